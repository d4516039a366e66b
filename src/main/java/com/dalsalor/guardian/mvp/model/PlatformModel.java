/*
 * Lists platforms and the games on a platform, page by page. Each method builds a CommonService
 * request and passes it to CommonCache, which either returns a stored Reply or subscribes to the
 * request. flatMap then unwraps that Reply to its data. A game page is evicted and fetched again
 * when refresh is true, while the platform list is never evicted from here.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.platform.PlatformContract;
import com.dalsalor.guardian.mvp.model.api.cache.CommonCache;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.PlatformGameResult;
import com.dalsalor.guardian.mvp.model.entity.PlatformResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.Reply;

/**
 * Describe: 平台
 */
public class PlatformModel extends BaseModel implements PlatformContract {
    private Gson gson;
    private Application application;

    public PlatformModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<PlatformResult> getPlatforms(String cid) {
        // The cache key is the constant 1 and does not include cid, so every call shares one
        // cached entry. EvictDynamicKey(false) means this method never forces a reload.
        Observable<PlatformResult> result = mRepositoryManager.obtainRetrofitService(CommonService.class).getPlatform(cid);
        return mRepositoryManager.obtainCacheService(CommonCache.class)
                .getPlatform(result, new DynamicKey(1), new EvictDynamicKey(false))
                .flatMap(new Function<Reply<PlatformResult>, ObservableSource<PlatformResult>>() {
                    @Override
                    public ObservableSource<PlatformResult> apply(@NonNull Reply<PlatformResult> listReply) throws Exception {
                        return Observable.just(listReply.getData());
                    }
                });
    }

    @Override
    public Observable<PlatformGameResult> getPlatformGames(String pid,String page, String cid, boolean refresh) {
        Observable<PlatformGameResult> result = mRepositoryManager.obtainRetrofitService(CommonService.class).getPlatformGame(pid,page,cid);
        // Each platform page is cached separately under "pid*page", so platform 5, page 2 gives
        // "5*2". A refresh of true evicts only that page's entry.
        return mRepositoryManager.obtainCacheService(CommonCache.class)
                .getPlatformGame(result, new DynamicKey(pid+"*"+page), new EvictDynamicKey(refresh))
                .flatMap(new Function<Reply<PlatformGameResult>, ObservableSource<PlatformGameResult>>() {
                    @Override
                    public ObservableSource<PlatformGameResult> apply(@NonNull Reply<PlatformGameResult> listReply) throws Exception {
                        // Only the payload is emitted; the Reply's source information is dropped.
                        return Observable.just(listReply.getData());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
