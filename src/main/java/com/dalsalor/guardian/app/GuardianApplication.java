/*
 * Sets up the process-wide state that other classes read statically: the application context, the
 * channel, a greenDAO session on guardian.db and the single RxDownload instance. onCreate fixes
 * their order, because DownloadWatcher reads both the downloader and the held context. Analytics
 * start only when a key is present. The signed-in user is not cached: each check queries the user
 * table again.
 */
package com.dalsalor.guardian.app;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalsalor.guardian.app.utils.AppConfig;
import com.dalsalor.guardian.app.utils.AppContextHolder;
import com.dalsalor.guardian.mvp.model.api.db.UserManager;
import com.dalsalor.guardian.mvp.model.api.db.dao.DaoMaster;
import com.dalsalor.guardian.mvp.model.api.db.dao.DaoSession;
import com.dalsalor.guardian.mvp.model.entity.UserDataBean;
import com.jess.arms.base.BaseApplication;
import com.umeng.analytics.MobclickAgent;

import zlc.season.rxdownload2.RxDownload;

/**
 * The application: the channel id from the manifest, the database, the one downloader, the signed-in user and
 * Umeng analytics (when the manifest names its app key).
 */
public class GuardianApplication extends BaseApplication {
    private static DaoSession daoSession;
    private static RxDownload downloader;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, since DownloadWatcher and the utils read the context through
        // AppContextHolder.
        AppContextHolder.set(this);
        Bundle meta = null;
        try {
            // When the lookup fails, meta stays null and both meta-data reads below fall back to
            // their defaults.
            meta = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // A missing or non-integer DALSALOR_CHANNEL entry reads as -1.
        AppConfig.channel = meta != null ? meta.getInt("DALSALOR_CHANNEL", -1) : -1;
        // DevOpenHelper is greenDAO's helper that drops and recreates all tables on a schema
        // upgrade, so stored rows do not survive a version bump.
        daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "guardian.db").getWritableDb()).newSession();
        // Created before register(), so the watcher's first event already finds a downloader.
        downloader = RxDownload.getInstance(this);
        DownloadWatcher.register();
        String umengKey = meta != null ? meta.getString("UMENG_APPKEY") : null;
        if (!TextUtils.isEmpty(umengKey)) {
            // The channel is passed to analytics as text, e.g. -1 becomes "-1".
            MobclickAgent.startWithConfigure(new MobclickAgent.UMAnalyticsConfig(this, umengKey, "" + AppConfig.channel));
        }
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    public static RxDownload getDownloader() {
        return downloader;
    }

    /** True while a signed-in user is stored. */
    public static boolean isLogin() {
        return getUserData() != null;
    }

    /** The stored user, or null when nobody is signed in. */
    public static UserDataBean getUserData() {
        // limit(1) keeps unique() from failing when several user rows exist, so any stored row
        // counts as signed in.
        return new UserManager().getQueryBuilder().limit(1).unique();
    }
}
