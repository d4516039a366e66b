package com.jess.arms.integration;

import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import io.rx_cache2.internal.RxCache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** Stand-in for MVPArms' RepositoryManager: one Retrofit and one RxCache, each service or provider made once. */
public class RepositoryManager implements IRepositoryManager {
    private final Retrofit mRetrofit;
    private final RxCache mRxCache;
    private final Map<Class<?>, Object> mRetrofitServiceCache = new HashMap<>();
    private final Map<Class<?>, Object> mCacheServiceCache = new HashMap<>();

    public RepositoryManager(String baseUrl, Gson gson, File cacheDirectory) {
        // A bare OkHttpClient with default timeouts and no interceptors; MVPArms' ClientModule
        // instead builds the client with its own timeouts and request interceptor.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        mRxCache = new RxCache(cacheDirectory);
    }

    @Override
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        Object instance = mRetrofitServiceCache.get(service);
        if (instance == null) {
            instance = mRetrofit.create(service);
            mRetrofitServiceCache.put(service, instance);
        }
        return service.cast(instance);
    }

    @Override
    public synchronized <T> T obtainCacheService(Class<T> cache) {
        Object instance = mCacheServiceCache.get(cache);
        if (instance == null) {
            instance = mRxCache.using(cache);
            mCacheServiceCache.put(cache, instance);
        }
        return cache.cast(instance);
    }
}
