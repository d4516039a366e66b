package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

import javax.inject.Provider;

/** Stand-in for the Dagger-made BaseFragment_MembersInjector of MVPArms. */
public final class BaseFragment_MembersInjector {
    private BaseFragment_MembersInjector() {
    }

    public static <P extends IPresenter> void injectMPresenter(BaseFragment<P> instance, Provider<P> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
