/*
 * Contract for the coin balance and top-up: the model's raw Observables carry the server's
 * answers, and the view gets the balance text or the order string to pay with Alipay.
 */
package com.dalsalor.guardian.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/** Platform-coin balance and top-up. The models answer BaseResult (read raw and as BaseResult&lt;String&gt;). */
public interface BalanceContract {
    interface BalanceView extends IView {
        void showBalance(String balance);

        /** The order string of the coin top-up the server made. */
        void payWithAlipay(String payInfo);
    }

    interface BalanceModel extends IModel {
        /**
         * Raw Observable, so callers must cast the emitted item themselves; recharge is raw as
         * well.
         */
        Observable getBalance(String userId);

        Observable recharge(String pid, String userId, String amount);
    }
}
