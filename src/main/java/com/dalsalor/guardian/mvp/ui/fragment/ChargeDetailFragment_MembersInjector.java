/*
 * Injects the OrderPresenter into a ChargeDetailFragment: the provider is stored when the injector
 * is made and, for each fragment passed to injectMembers, handed with it to the base fragment's
 * presenter injector.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import com.dalsalor.guardian.mvp.presenter.OrderPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChargeDetailFragment_MembersInjector implements MembersInjector<ChargeDetailFragment> {
    private final Provider<OrderPresenter> presenterProvider;

    public ChargeDetailFragment_MembersInjector(Provider<OrderPresenter> presenterProvider) {
        // Checked only when Java assertions are enabled; otherwise a null provider is stored
        // without complaint.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ChargeDetailFragment> create(Provider<OrderPresenter> presenterProvider) {
        return new ChargeDetailFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ChargeDetailFragment instance) {
        // A null fragment fails here before the base injector is reached.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
