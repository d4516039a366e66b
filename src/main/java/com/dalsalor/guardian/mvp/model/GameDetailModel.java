/*
 * Supplies discount, game-detail and download-info data for a game on a given platform. Discounts
 * come straight from CommonService. Detail and download info go through RxCache: the network
 * Observable is handed to CommonCache with a key built from the game and platform ids, and the
 * returned Reply is unwrapped to its payload. Passing refresh as true evicts the entry for that
 * key so the network is queried again, while false lets a stored entry be served.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.GameDetailContract;
import com.dalsalor.guardian.mvp.model.api.cache.CommonCache;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.DiscountResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.GameDetailResult;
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
 * Describe: 游戏详情
 */
public class GameDetailModel extends BaseModel implements GameDetailContract.Model {
    private Gson gson;
    private Application application;

    public GameDetailModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<DiscountResult> getDiscount(String cid,String gameid,String platformid) {
        // Arguments reach the service in a different order from this method's parameters: gameid,
        // platformid, then cid.
        Observable<DiscountResult> result = mRepositoryManager.obtainRetrofitService(CommonService.class).getDiscountInfo(gameid,platformid,cid);
        return result;
    }

    @Override
    public Observable<GameDetailResult> getGameDetail(String cid,String gameid,String platformid, boolean refresh) {
        // Creating this Observable does not contact the server; RxCache subscribes to it only when
        // it needs fresh data.
        Observable<GameDetailResult> result = mRepositoryManager.obtainRetrofitService(CommonService.class).getGameDetail(cid,gameid,platformid);
        // The cache key joins the game and platform ids with an asterisk, so game 12 on platform 3
        // gives "12*3". Because cid is not part of the key, it only affects what is fetched on a
        // cache miss.
        return mRepositoryManager.obtainCacheService(CommonCache.class)
                .getGameDetail(result, new DynamicKey(gameid+"*"+platformid), new EvictDynamicKey(refresh))
                .flatMap(new Function<Reply<GameDetailResult>, ObservableSource<GameDetailResult>>() {
                    @Override
                    public ObservableSource<GameDetailResult> apply(@NonNull Reply<GameDetailResult> listReply) throws Exception {
                        // Reply also records where the data came from; only the payload is passed
                        // on.
                        return Observable.just(listReply.getData());
                    }
                });
    }

    @Override
    public Observable<DownloadInfoResult> getDownloadInfo(String cid,String gameid,String platformid,boolean refresh) {
        Observable<DownloadInfoResult> result = mRepositoryManager.obtainRetrofitService(CommonService.class).getDownloadInfo(cid,gameid,platformid);
        // Keyed and refreshed the same way as getGameDetail, but through the cache's separate
        // getDownloadInfo method.
        return mRepositoryManager.obtainCacheService(CommonCache.class)
                .getDownloadInfo(result, new DynamicKey(gameid+"*"+platformid), new EvictDynamicKey(refresh))
                .flatMap(new Function<Reply<DownloadInfoResult>, ObservableSource<DownloadInfoResult>>() {
                    @Override
                    public ObservableSource<DownloadInfoResult> apply(@NonNull Reply<DownloadInfoResult> listReply) throws Exception {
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
