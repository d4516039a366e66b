/*
 * Loads home feed data for a cid, page and type through two stages. A Retrofit request is built
 * first and handed to the CommonCache provider. The provider returns either the stored copy for
 * that page or the network result, and the Reply wrapper is then stripped before the data reaches
 * the caller. The update flag decides whether the stored copy is discarded first.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.home.HomeContract;
import com.dalsalor.guardian.mvp.model.api.cache.CommonCache;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.HomeDataResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.Reply;

public class HomeDataModel extends BaseModel implements HomeContract {
    private Gson gson;
    private Application application;

    public HomeDataModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<HomeDataResult> getHomeData(String cid, String page, String type, boolean update) {
        // The third request argument is always "1". Only cid, page and type come from the caller,
        // and the request is not sent until the cache layer subscribes to it.
        Observable<HomeDataResult> dataObservable = mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getHomeData(cid, page, "1", type);
        // Entries are keyed by page alone, so cid and type are not part of the key. Once page "2"
        // is stored, a later call for page "2" gets that copy whatever cid or type it passes,
        // unless update is true. With update true, EvictDynamicKey drops that page's entry and the
        // network request runs again.
        Observable<HomeDataResult> homeDataResultObservable = mRepositoryManager
                .obtainCacheService(CommonCache.class).getHomeData(dataObservable, new DynamicKey(page), new EvictDynamicKey(update))
                .flatMap(new Function<Reply<HomeDataResult>, ObservableSource<HomeDataResult>>() {
                    @Override
                    public ObservableSource<HomeDataResult> apply(Reply<HomeDataResult> homeDataResultReply) throws Exception {
                        // Unwrap the cached reply to its data
                        return Observable.just(homeDataResultReply.getData());
                    }
                });
        return homeDataResultObservable;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
