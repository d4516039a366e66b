/*
 * Lists the callbacks the game-recharge presenter uses to drive its screen: account lookup results
 * and validity, game lists, discount and balance, and then the handoff to either payment route.
 */
package com.dalsalor.guardian.mvp.contract.pay;

import com.dalsalor.guardian.mvp.model.entity.ChargeAccountResult;
import com.dalsalor.guardian.mvp.model.entity.GamesItem;
import com.jess.arms.mvp.IView;

import java.util.List;

/** The game-recharge screen as PayPresenter drives it. */
public interface ChargeDetailView extends IView {
    void showToast(String message);

    /** The game accounts matching the typed account: one is taken, several open the chooser. */
    void onAccountsLoaded(List<ChargeAccountResult.Account> accounts);

    /**
     * Marks whether the typed game account is accepted for recharge.
     */
    void setAccountValid(boolean valid);

    /** Recent orders (orders true) or downloaded games (false). */
    void showGames(List<GamesItem> items, boolean orders);

    /** The account's discount as a fraction, e.g. "0.8". */
    void showDiscount(String discount);

    /**
     * Receives the balance as a string, not as a number.
     */
    void showBalance(String balance);

    /** The order string of an Alipay order the server made. */
    void payByAlipay(String orderInfo);

    /** The server's answer to a platform-coin payment. */
    void onPayResult(String result);
}
