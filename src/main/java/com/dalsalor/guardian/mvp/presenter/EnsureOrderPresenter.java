/*
 * Forwards the model and view to BasePresenter and declares no methods of its own, so it offers
 * only what BasePresenter provides.
 */
package com.dalsalor.guardian.mvp.presenter;

import com.dalsalor.guardian.mvp.contract.EnsureOrderContract;
import com.jess.arms.mvp.BasePresenter;

/** The order-confirmation screen's presenter: the screen makes no requests. */
public class EnsureOrderPresenter extends BasePresenter<EnsureOrderContract.EnsureOrderModel, EnsureOrderContract.EnsureOrderView> {
    public EnsureOrderPresenter(EnsureOrderContract.EnsureOrderModel model, EnsureOrderContract.EnsureOrderView rootView) {
        super(model, rootView);
    }
}
