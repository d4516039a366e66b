package com.jess.arms.base;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Stand-in for MVPArms' BaseApplication: in onCreate it applies every ConfigModule named in the manifest's
 * application meta-data (android:value="ConfigModule") and builds the AppComponent from the result.
 */
public class BaseApplication extends Application implements App {
    private AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        try {
            Bundle metaData = getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (metaData != null) {
                for (String key : metaData.keySet()) {
                    if ("ConfigModule".equals(metaData.get(key))) {
                        ((ConfigModule) Class.forName(key).newInstance()).applyOptions(this, builder);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
            throw new RuntimeException("Unable to apply the ConfigModule", e);
        }
        mAppComponent = new Component(this, builder.build());
    }

    @Override
    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    /** The application-wide singletons, built once from the configuration. */
    private static final class Component implements AppComponent {
        private final Application application;
        private final Gson gson;
        private final IRepositoryManager repositoryManager;
        /**
         * The error handler and image loader are made with no options from the GlobalConfigModule.
         * MVPArms builds them from the configured error listener and image-loader strategy.
         */
        private final RxErrorHandler rxErrorHandler = new RxErrorHandler();
        private final ImageLoader imageLoader = new ImageLoader();
        private final AppManager appManager;

        Component(Application application, GlobalConfigModule config) {
            this.application = application;
            this.gson = config.provideGson();
            this.repositoryManager = new RepositoryManager(config.provideBaseUrl(), gson,
                    config.provideCacheFile(application));
            this.appManager = new AppManager(application);
        }

        @Override public Application application() { return application; }
        @Override public IRepositoryManager repositoryManager() { return repositoryManager; }
        @Override public RxErrorHandler rxErrorHandler() { return rxErrorHandler; }
        @Override public ImageLoader imageLoader() { return imageLoader; }
        @Override public Gson gson() { return gson; }
        @Override public AppManager appManager() { return appManager; }
    }
}
