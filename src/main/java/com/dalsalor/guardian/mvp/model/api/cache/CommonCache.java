/*
 * Declares the RxCache providers that models wrap their network Observables with. Each method
 * takes the live request, a DynamicKey that keeps cached entries apart (for example one per page
 * or per id) and an EvictDynamicKey. It returns a Reply, which carries the data together with
 * where it came from. A caller that wants fresh data sets evict to true for that key.
 */
package com.dalsalor.guardian.mvp.model.api.cache;

import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.GameDetailResult;
import com.dalsalor.guardian.mvp.model.entity.HomeDataResult;
import com.dalsalor.guardian.mvp.model.entity.HotCommentResult;
import com.dalsalor.guardian.mvp.model.entity.PlatformGameResult;
import com.dalsalor.guardian.mvp.model.entity.PlatformResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.Reply;

/**
 * RxCache providers: each answers from the cache kept under its DynamicKey, or loads from the given Observable when
 * there is none or the EvictDynamicKey says to drop it.
 */
public interface CommonCache {

    /**
     * Keyed by page, so page 1 and page 2 of the home list are cached separately.
     */
    Observable<Reply<HomeDataResult>> getHomeData(Observable<HomeDataResult> data, DynamicKey page, EvictDynamicKey evict);

    Observable<Reply<HotCommentResult>> getHotCommentGame(Observable<HotCommentResult> data, DynamicKey page,
                                                          EvictDynamicKey evict);

    /**
     * This parameter is named key, not page; the caller decides what value it holds.
     */
    Observable<Reply<PlatformResult>> getPlatform(Observable<PlatformResult> data, DynamicKey key, EvictDynamicKey evict);

    Observable<Reply<PlatformGameResult>> getPlatformGame(Observable<PlatformGameResult> data, DynamicKey key,
                                                          EvictDynamicKey evict);

    Observable<Reply<UserServiceResult>> getUserService(Observable<UserServiceResult> data, DynamicKey key,
                                                        EvictDynamicKey evict);

    /**
     * Game details and download info have providers here, but discounts do not, so discounts are
     * never cached through this interface.
     */
    Observable<Reply<GameDetailResult>> getGameDetail(Observable<GameDetailResult> data, DynamicKey key,
                                                      EvictDynamicKey evict);

    Observable<Reply<DownloadInfoResult>> getDownloadInfo(Observable<DownloadInfoResult> data, DynamicKey key,
                                                          EvictDynamicKey evict);
}
