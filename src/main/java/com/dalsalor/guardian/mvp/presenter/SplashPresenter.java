/*
 * Keeps only the view; BasePresenter gets null as the model, so mModel is null.
 */
package com.dalsalor.guardian.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * Splash screen: nothing to request.
 */
public class SplashPresenter extends BasePresenter<IModel, IView> {
    public SplashPresenter(IView view) {
        super(null, view);
    }
}
