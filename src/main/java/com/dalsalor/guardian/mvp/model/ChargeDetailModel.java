/*
 * Implements the recharge screen's requests by forwarding each one to the matching CommonService
 * Retrofit call, with no caching, mapping or checks in between. Each method gets the service
 * through service() and returns the call's Observable without subscribing to it. The request
 * therefore runs only when the presenter subscribes, and its errors reach that subscriber.
 */
package com.dalsalor.guardian.mvp.model;

import com.dalsalor.guardian.mvp.contract.pay.PayModel;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.ChargeAccountResult;
import com.dalsalor.guardian.mvp.model.entity.RecentPayGame;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

/** The game-recharge screen's requests: account lookup, discount, Alipay and coin orders, balance, recent games. */
public class ChargeDetailModel extends BaseModel implements PayModel {

    /**
     * The repository manager comes from the caller; BaseModel keeps it as mRepositoryManager,
     * which service() reads.
     */
    public ChargeDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Looks the service up on every call instead of holding it in a field.
     */
    private CommonService service() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class);
    }

    @Override
    public Observable<ChargeAccountResult> queryChargeAccount(String cid, String os, String account, String pid, String gameid) {
        // The interface name differs from the service name, but the arguments pass in the same
        // order.
        return service().getUserAccount(cid, os, account, pid, gameid);
    }

    @Override
    public Observable<BaseResult> getDiscount(String cid, String gameid, String pid, String account, String channel) {
        return service().getDiscount(cid, gameid, pid, account, channel);
    }

    @Override
    public Observable<BaseResult> submitOrder(String cid, String pid, String os, String userId, String account, String amount,
                                              String gameid, String channel, String channelName, String gameName, String password,
                                              String server, String roleName, String remark, String inputAccount) {
        // submitOrder maps to getZfbOrder; the names differ, so search by the service name when
        // tracing a request.
        return service().getZfbOrder(cid, pid, os, userId, account, amount, gameid, channel, channelName, gameName, password,
                server, roleName, remark, inputAccount);
    }

    @Override
    public Observable<BaseResult> submitPayment(String cid, String pid, String os, String userId, String account, String amount,
                                                String gameid, String channel, String channelName, String gameName, String password,
                                                String payPassword, String server, String roleName, String remark, String inputAccount) {
        // submitPayment maps to getPtbOrder, and in both payPassword sits between password and
        // server.
        return service().getPtbOrder(cid, pid, os, userId, account, amount, gameid, channel, channelName, gameName, password,
                payPassword, server, roleName, remark, inputAccount);
    }

    @Override
    public Observable<BaseResult> getBalance(String userId) {
        // getBalance maps to getAppBalance, the same call that UserCenterModel and
        // WithdrawalsModel make.
        return service().getAppBalance(userId);
    }

    @Override
    public Observable<RecentPayGame> getRecentPayGames(String userId) {
        return service().getRecentPayGames(userId);
    }
}
