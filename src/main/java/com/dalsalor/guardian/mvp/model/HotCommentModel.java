/*
 * Loads the hot-comment list for a page and cid. The Retrofit request is passed through the
 * CommonCache provider, which serves a stored copy or fetches anew, and the Reply wrapper is then
 * removed so callers receive a plain HotCommentResult. The update flag controls whether the stored
 * copy for the page is evicted before the lookup.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.hotcomment.HotCommentContract;
import com.dalsalor.guardian.mvp.model.api.cache.CommonCache;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.HotCommentResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.Reply;

public class HotCommentModel extends BaseModel implements HotCommentContract {
    private Gson gson;
    private Application application;

    public HotCommentModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<HotCommentResult> getHotComment(String page, String cid, boolean update) {
        // Building this Observable sends nothing yet. The cache provider decides whether to
        // subscribe to it at all.
        Observable<HotCommentResult> dataObservable = mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getHotComment(page, cid);
        Observable<HotCommentResult> hotCommentObservable = mRepositoryManager
                .obtainCacheService(CommonCache.class).getHotCommentGame(dataObservable, new DynamicKey("*" + page), new EvictDynamicKey(update))
                .flatMap(new Function<Reply<HotCommentResult>, ObservableSource<HotCommentResult>>() {
                    @Override
                    public ObservableSource<HotCommentResult> apply(Reply<HotCommentResult> hotCommentReply) throws Exception {
                        // Unwrap the cached reply to its data
                        return Observable.just(hotCommentReply.getData());
                    }
                });
        return hotCommentObservable;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
