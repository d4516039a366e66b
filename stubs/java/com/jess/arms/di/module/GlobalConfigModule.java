package com.jess.arms.di.module;

import android.app.Application;

import com.google.gson.Gson;

import java.io.File;

/** Stand-in for MVPArms' GlobalConfigModule: the settings a ConfigModule gives (base URL, Gson, cache directory). */
public final class GlobalConfigModule {
    private final String baseUrl;
    private final Gson gson;
    private final File cacheFile;

    private GlobalConfigModule(Builder builder) {
        this.baseUrl = builder.baseUrl;
        this.gson = builder.gson;
        this.cacheFile = builder.cacheFile;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String provideBaseUrl() {
        if (baseUrl == null) {
            throw new IllegalStateException("No base URL: a ConfigModule must set it");
        }
        return baseUrl;
    }

    public Gson provideGson() {
        return gson != null ? gson : new Gson();
    }

    public File provideCacheFile(Application application) {
        return cacheFile != null ? cacheFile : application.getCacheDir();
    }

    public static final class Builder {
        private String baseUrl;
        private Gson gson;
        private File cacheFile;

        public Builder baseurl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder gson(Gson gson) {
            this.gson = gson;
            return this;
        }

        public Builder cacheFile(File cacheFile) {
            this.cacheFile = cacheFile;
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
