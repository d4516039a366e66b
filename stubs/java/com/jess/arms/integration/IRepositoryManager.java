package com.jess.arms.integration;

/** Stand-in for MVPArms' IRepositoryManager: the Retrofit services and RxCache providers of the app. */
public interface IRepositoryManager {
    <T> T obtainRetrofitService(Class<T> service);

    <T> T obtainCacheService(Class<T> cache);
}
