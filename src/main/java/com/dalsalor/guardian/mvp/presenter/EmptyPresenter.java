/*
 * Only the view is kept: BasePresenter receives null for the model, so mModel is null here.
 */
package com.dalsalor.guardian.mvp.presenter;

import com.dalsalor.guardian.mvp.contract.EmptyContract;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;

/**
 * Placeholder tab: nothing to request.
 */
public class EmptyPresenter extends BasePresenter<IModel, EmptyContract.EmptyView> {
    public EmptyPresenter(EmptyContract.EmptyView view) {
        super(null, view);
    }
}
