/*
 * Supplies an EmptyFragment with an EmptyPresenter: injectMembers rejects a null fragment with a
 * NullPointerException and otherwise forwards the fragment and the kept provider to the base
 * fragment's presenter injector.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import com.dalsalor.guardian.mvp.presenter.EmptyPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EmptyFragment_MembersInjector implements MembersInjector<EmptyFragment> {
    private final Provider<EmptyPresenter> presenterProvider;

    public EmptyFragment_MembersInjector(Provider<EmptyPresenter> presenterProvider) {
        assert presenterProvider != null;
        // The provider is only kept here; nothing is requested from it at construction.
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<EmptyFragment> create(Provider<EmptyPresenter> presenterProvider) {
        return new EmptyFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(EmptyFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
