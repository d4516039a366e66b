/*
 * A started service that polls every three seconds, on the main thread, for game packages the
 * server is still building. Each poll loads all SubPackage rows and asks CommonService for a URL
 * for each row that has none. A reply with code 0 and a non-empty URL makes start() delete the row
 * and hand a DownloadBean to RxDownload's download service. All subscriptions share one
 * CompositeDisposable, which is disposed when the service is destroyed.
 */
package com.dalsalor.guardian.app;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.dalsalor.guardian.mvp.model.api.db.SubPackageManager;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.SubPackage;
import com.jess.arms.base.App;

import org.simple.eventbus.EventBus;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import zlc.season.rxdownload2.entity.DownloadBean;

/**
 * Polls the game packages still being built (SubPackage rows without a download URL). When the server
 * gives a URL, the row gives way to the download, which starts (extra1 "1": listed in 我的下载) and "get_subpackage"
 * is posted.
 */
public class SubPackageService extends Service {
    private static final long POLL_SECONDS = 3;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final SubPackageManager manager = new SubPackageManager();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The initial delay of 0 runs the first poll at once, and observeOn keeps poll() and the
        // DAO calls on the main thread.
        disposables.add(Observable.interval(0, POLL_SECONDS, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> poll()));
    }

    private void poll() {
        CommonService service = ((App) getApplication()).getAppComponent().repositoryManager()
                .obtainRetrofitService(CommonService.class);
        for (final SubPackage row : manager.loadAll()) {
            // Rows that already carry a URL are not queried again.
            if (!TextUtils.isEmpty(row.getDownload_url())) {
                continue;
            }
            disposables.add(service.getSubPackageUrl(row.getUserid(), row.getPfgameid(), row.getPlatformid(), row.getChannel())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        // The URL is checked again when the reply arrives, so a row object that
                        // start() already handled after an earlier reply is not started a second
                        // time.
                        if (result.getCode() == 0 && !TextUtils.isEmpty(result.getData())
                                && TextUtils.isEmpty(row.getDownload_url())) {
                            start(row, result.getData());
                        }
                    }, Throwable::printStackTrace));
        }
    }

    private void start(SubPackage row, String url) {
        // The URL is set on the object before the delete, because the check in the reply handler
        // reads it.
        row.setDownload_url(url);
        manager.delete(row);
        DownloadBean bean = new DownloadBean();
        // For example, game "Foo" on platform 7 is saved as Foo_7.apk.
        bean.setSaveName(row.getPfgamename() + "_" + row.getPlatformid() + ".apk");
        bean.setUrl(url);
        // extra2 keeps the row's extra text, which DownloadWatcher later parses as DownloadInfo
        // JSON; extra3 is the game id and extra4 the icon.
        bean.setExtra1("1");
        bean.setExtra2(row.getExtra());
        bean.setExtra3(row.getGameId());
        bean.setExtra4(row.getIcon());
        // transformService starts the download through RxDownload's service. "get_subpackage" is
        // posted with an empty payload once that emits.
        disposables.add(Observable.just(1).compose(GuardianApplication.getDownloader().transformService(bean))
                .subscribe(o -> EventBus.getDefault().post("", "get_subpackage"), Throwable::printStackTrace));
    }

    @Override
    public void onDestroy() {
        // Stops polling along with any pending URL requests and download hand-offs.
        disposables.dispose();
        super.onDestroy();
    }
}
