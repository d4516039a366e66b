/*
 * Gives a HomeFragment its HomePresenter: the injector keeps one provider and, on each
 * injectMembers call, rejects a null fragment and otherwise delegates to the base fragment's
 * presenter injector.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import com.dalsalor.guardian.mvp.presenter.HomePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
    private final Provider<HomePresenter> presenterProvider;

    public HomeFragment_MembersInjector(Provider<HomePresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Returns a new injector on every call; nothing is cached.
     */
    public static MembersInjector<HomeFragment> create(Provider<HomePresenter> presenterProvider) {
        return new HomeFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(HomeFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
