package com.jess.arms.mvp;

/** Stand-in for MVPArms' BasePresenter: holds the model and the view, and lets both go in onDestroy. */
public class BasePresenter<M extends IModel, V extends IView> implements IPresenter {
    protected M mModel;
    protected V mRootView;

    public BasePresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
    }

    /**
     * There is no EventBus unregister or disposal here, unlike MVPArms' BasePresenter.
     */
    @Override
    public void onDestroy() {
        if (mModel != null) {
            mModel.onDestroy();
        }
        mModel = null;
        mRootView = null;
    }
}
