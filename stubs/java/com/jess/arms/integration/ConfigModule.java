package com.jess.arms.integration;

import android.content.Context;

import com.jess.arms.di.module.GlobalConfigModule;

/** Stand-in for MVPArms' ConfigModule: the app's configuration, named in the manifest meta-data. */
public interface ConfigModule {
    void applyOptions(Context context, GlobalConfigModule.Builder builder);
}
