/*
 * Supplies MVPArms with the options its Retrofit services and cache are built from.
 */
package com.dalsalor.guardian.app;

import android.content.Context;

import com.dalsalor.guardian.mvp.model.api.Api;
import com.google.gson.Gson;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import java.io.File;

/**
 * The app's MVPArms configuration, named in the manifest's meta-data: the Retrofit base URL (Api.APP_DOMAIN unless
 * the System property guardian.baseUrl names another), the Gson and the RxCache directory.
 */
public final class GlobalConfiguration implements ConfigModule {
    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        // A -Dguardian.baseUrl System property, when present, wins over Api.APP_DOMAIN. RxCache
        // files sit in a subfolder of the app cache directory, so clearing the app cache removes
        // them.
        builder.baseurl(System.getProperty("guardian.baseUrl", Api.APP_DOMAIN))
                .gson(new Gson())
                .cacheFile(new File(context.getCacheDir(), "RxCache"));
    }
}
