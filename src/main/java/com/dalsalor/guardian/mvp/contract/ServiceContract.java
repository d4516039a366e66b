/*
 * Contract of an order-history tab: the model fetches orders page by page for one status, cancels
 * or re-pays an order and loads the service contacts, and the view receives rows, empty pages,
 * failures, the pay string and the contacts.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.OrderHistoryResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

/** Order history of one status, re-pay and cancel of unpaid orders, and the customer-service contacts. */
public interface ServiceContract {
    interface ServiceView extends IView {
        void setServiceData(UserServiceResult.DataBean data);

        /** The order string of an unpaid order paid again. */
        void payByAlipay(String payInfo);

        /** refresh: first page (replace) or next page (append). */
        void updateOrders(List<OrderHistoryResult.DataBeanX.DataBean> orders, boolean refresh);

        /** The page asked for has no rows. */
        void showEmpty();

        /** The page asked for did not come (refresh as in updateOrders). */
        void onOrdersFailed(boolean refresh);

        void onCancelSuccess();

        void showError(String message);
    }

    interface ServiceModel extends IModel {
        Observable<UserServiceResult> getUserService(String cid);

        /**
         * status is an int while page is a string; refresh is passed to the model as well as back
         * to the view through updateOrders and onOrdersFailed.
         */
        Observable<OrderHistoryResult> getOrderHistory(String userId, int status, String page, boolean refresh);

        /**
         * Raw Observable: the interface does not fix the emitted type, so callers cast it.
         */
        Observable cancelOrder(String userId, String id);

        /**
         * Raw as well; the view's payByAlipay takes the resulting order string.
         */
        Observable payOrderAgain(String cid, String os, String pid, String orderid);
    }
}
