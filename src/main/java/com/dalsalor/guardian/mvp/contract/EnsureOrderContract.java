/*
 * Both interfaces are empty, so the screen and its model rely only on IView and IModel.
 */
package com.dalsalor.guardian.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/** The order-confirmation screen: no requests. */
public interface EnsureOrderContract {
    interface EnsureOrderView extends IView {
    }

    interface EnsureOrderModel extends IModel {
    }
}
