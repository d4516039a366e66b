/*
 * Declares the recharge screen's six requests, each returning an RxJava Observable: look up game
 * accounts, fetch a discount, create an order by either of two payment routes, read the balance
 * and list recently paid games.
 */
package com.dalsalor.guardian.mvp.contract.pay;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.ChargeAccountResult;
import com.dalsalor.guardian.mvp.model.entity.RecentPayGame;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/** Requests of the game-recharge screen; parameters in the order of the CommonService calls. */
public interface PayModel extends IModel {
    /**
     * Here pid comes after account, while in getDiscount it comes before account; the orders
     * differ, so match each signature separately.
     */
    Observable<ChargeAccountResult> queryChargeAccount(String cid, String os, String account, String pid, String gameid);

    Observable<BaseResult> getDiscount(String cid, String gameid, String pid, String account, String channel);

    /**
     * All fifteen values are strings, amount included, so no numeric check happens at this
     * boundary.
     */
    Observable<BaseResult> submitOrder(String cid, String pid, String os, String userId, String account, String amount,
                                       String gameid, String channel, String channelName, String gameName, String password,
                                       String server, String roleName, String remark, String inputAccount);

    /**
     * Takes the same fields as submitOrder, plus payPassword placed right after password; a
     * shifted argument still compiles.
     */
    Observable<BaseResult> submitPayment(String cid, String pid, String os, String userId, String account, String amount,
                                         String gameid, String channel, String channelName, String gameName, String password,
                                         String payPassword, String server, String roleName, String remark, String inputAccount);

    Observable<BaseResult> getBalance(String userId);

    Observable<RecentPayGame> getRecentPayGames(String userId);
}
