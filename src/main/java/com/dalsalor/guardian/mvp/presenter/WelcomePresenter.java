/*
 * Only a view is kept: null goes to BasePresenter as the model, so mModel stays null.
 */
package com.dalsalor.guardian.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * Welcome screen: nothing to request.
 */
public class WelcomePresenter extends BasePresenter<IModel, IView> {
    public WelcomePresenter(IView view) {
        super(null, view);
    }
}
