/*
 * Downloads an update APK named by the start intent and opens the system installer when the
 * download finishes. onStartCommand runs RxDownload's download stream on the io scheduler and
 * observes it on the main thread, ignoring progress events. Both the error path and the completion
 * path stop the service, and onDestroy disposes the latest subscription.
 */
package com.dalsalor.guardian.app;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.content.FileProvider;

import java.io.File;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import zlc.season.rxdownload2.entity.DownloadBean;

/**
 * Optional app update: downloads extra "url" in the background (extra1 "0" keeps it out of 我的下载),
 * then opens the installer through the FileProvider.
 */
public class UpdateService extends Service {
    private Disposable disposable;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A redelivery without an intent, or a start without "url", does nothing and only stops
        // this start id.
        final String url = intent == null ? null : intent.getStringExtra("url");
        if (url == null) {
            stopSelf(startId);
            // START_NOT_STICKY means the system does not restart a killed service, so an
            // interrupted download is not resumed.
            return START_NOT_STICKY;
        }
        DownloadBean bean = new DownloadBean();
        bean.setUrl(url);
        bean.setExtra1("0");
        // disposable holds the subscription of the latest start, and that is the one onDestroy
        // disposes.
        disposable = GuardianApplication.getDownloader().download(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(status -> {
                }, throwable -> {
                    throwable.printStackTrace();
                    stopSelf();
                }, () -> {
                    // The saved file is looked up by URL only at completion, and the installer is
                    // opened before the service stops.
                    install(GuardianApplication.getDownloader().getRealFiles(url)[0]);
                    stopSelf();
                });
        return START_NOT_STICKY;
    }

    private void install(File apk) {
        // NEW_TASK is needed because the activity is started from a Service, not from an activity.
        Intent intent = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(FileProvider.getUriForFile(this, "com.dalsalor.guardian.fileProvider", apk),
                    "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}
