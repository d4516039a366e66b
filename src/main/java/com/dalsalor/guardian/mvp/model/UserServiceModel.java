/*
 * Serves the user-service and order screens. The service list goes through the CommonCache
 * provider and is unwrapped from its Reply. Order history, order cancellation and repeat payment
 * are plain CommonService calls that always hit the network. Gson and Application are released on
 * destroy.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.userservice.ServiceModel;
import com.dalsalor.guardian.mvp.model.api.cache.CommonCache;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.OrderHistoryResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.Reply;

public class UserServiceModel extends BaseModel implements ServiceModel {
    private Gson gson;
    private Application application;

    public UserServiceModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }


    @Override
    public Observable<UserServiceResult> getUserService(String cid) {

        // Building the request sends nothing. The cache provider subscribes to it only when it has
        // no stored copy to return.
        Observable<UserServiceResult> dataObservable = mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getUserService(cid);

        // The key is the constant 1 and eviction is always false, so the first result stored is
        // reused for every later call whatever cid is passed. Nothing in this method replaces that
        // entry.
        Observable<UserServiceResult> userServiceResultObservable = mRepositoryManager
                .obtainCacheService(CommonCache.class).getUserService(dataObservable, new DynamicKey(1), new EvictDynamicKey(false))
                .flatMap(new Function<Reply<UserServiceResult>, ObservableSource<UserServiceResult>>() {
                    @Override
                    public ObservableSource<UserServiceResult> apply(Reply<UserServiceResult> resultReply) throws Exception {
                        // Unwrap the cached reply to its data
                        return Observable.just(resultReply.getData());
                    }
                });
        return userServiceResultObservable;
    }

    @Override
    public Observable<OrderHistoryResult> getOrderHistory(String userId, int status, String page, boolean refresh) {
        // No cache is involved, so each call fetches again. The request is built from userId,
        // status and page only.
        Observable<OrderHistoryResult> dataObservable = mRepositoryManager.obtainRetrofitService(CommonService.class).getChargeList(userId, status, page);
        return dataObservable;
    }

    @Override
    public Observable<BaseResult> cancelOrder(String userId, String id) {
        // Cancellation is sent directly with the user id and the order id, with no local check of
        // either.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).chargeCancel(userId, id);
    }

    @Override
    public Observable<BaseResult> payOrderAgain(String cid, String os, String pid, String orderid) {
        // The four arguments are forwarded in the order received. The caller is responsible for
        // supplying os and pid, unlike RechargeModel, which fills some values itself.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).dupRecharge(cid, os, pid, orderid);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        // The fields are nulled once the base class has torn down.
        this.application = null;
    }
}
