/*
 * Turns a started download into a stored AppMessage once it completes, independent of any screen.
 * GuardianApplication registers the single instance on the event bus, and both subscribers run on
 * the main thread, keeping one RxDownload status subscription per URL in watches. When the first
 * COMPLETED status arrives, finished() looks up the saved file and asks the package manager to
 * parse it as an APK. It then inserts a row unless one for the same URL already exists.
 */
package com.dalsalor.guardian.app;

import android.content.pm.PackageInfo;

import com.dalsalor.guardian.app.utils.AppContextHolder;
import com.dalsalor.guardian.mvp.model.api.db.AppMessageManager;
import com.dalsalor.guardian.mvp.model.api.db.dao.AppMessageDao;
import com.dalsalor.guardian.mvp.model.entity.AppMessage;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.google.gson.Gson;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import zlc.season.rxdownload2.entity.DownloadBean;
import zlc.season.rxdownload2.entity.DownloadFlag;

/**
 * Receives "listen_download_finish" (a started DownloadBean) and "stop_listen_download_finish" (its url): watches
 * the download until it completes, then keeps its AppMessage row (package name and file) as the download popup does,
 * also when the popup was closed meanwhile.
 */
public class DownloadWatcher {
    private static final DownloadWatcher INSTANCE = new DownloadWatcher();
    /**
     * Keyed by download URL, so at most one watch is kept per URL.
     */
    private final Map<String, Disposable> watches = new HashMap<>();

    public static void register() {
        EventBus.getDefault().register(INSTANCE);
    }

    @Subscriber(tag = "listen_download_finish", mode = ThreadMode.MAIN)
    public void listen(final DownloadBean bean) {
        // Any earlier watch for the same URL is disposed first, so listening twice never leaves
        // two subscriptions that could each insert a row.
        stop(bean.getUrl());
        // take(1) ends the stream after the first COMPLETED status, so finished() runs at most
        // once per listen call.
        watches.put(bean.getUrl(), GuardianApplication.getDownloader().receiveDownloadStatus(bean.getUrl())
                .filter(event -> event.getFlag() == DownloadFlag.COMPLETED).take(1).subscribe(event -> finished(bean)));
    }

    @Subscriber(tag = "stop_listen_download_finish", mode = ThreadMode.MAIN)
    public void stop(String url) {
        Disposable watch = watches.remove(url);
        if (watch != null) {
            watch.dispose();
        }
    }

    private void finished(DownloadBean bean) {
        // The stream has already completed through take(1), so the entry is only dropped, not
        // disposed.
        watches.remove(bean.getUrl());
        AppMessageManager messages = new AppMessageManager();
        File[] files = GuardianApplication.getDownloader().getRealFiles(bean.getUrl());
        // Nothing is stored when the downloader knows no file for the URL, or when a row with this
        // URL is already in the table, so the row is never duplicated.
        if (files == null || !messages.getQueryBuilder().where(AppMessageDao.Properties.Url.eq(bean.getUrl())).list().isEmpty()) {
            return;
        }
        // Flags 0 is enough because only the package name is read; a file that isn't a valid APK
        // gives null and no row is written.
        PackageInfo apk = AppContextHolder.getContext().getPackageManager().getPackageArchiveInfo(files[0].getAbsolutePath(), 0);
        if (apk != null) {
            // extra2 holds DownloadInfo as JSON, and its platform id and name are copied to the
            // row; extra3 carries the game id.
            DownloadInfoResult.DownloadInfo info = new Gson().fromJson(bean.getExtra2(), DownloadInfoResult.DownloadInfo.class);
            AppMessage message = new AppMessage();
            message.setUrl(bean.getUrl());
            message.setPlatformId(info.getPlatformid());
            message.setPlatfromName(info.getPlatformname());
            message.setName(bean.getSaveName());
            message.setPackageName(apk.packageName);
            message.setGameId(bean.getExtra3());
            message.setFilePath(files[0].getAbsolutePath());
            messages.insert(message);
        }
    }
}
