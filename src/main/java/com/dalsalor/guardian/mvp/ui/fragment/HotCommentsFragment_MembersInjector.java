/*
 * Sets up a HotCommentsFragment's presenter by forwarding the fragment and a stored Provider of
 * HotCommentsPresenter to the base fragment's injector; a null fragment raises a
 * NullPointerException with a fixed message instead.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import com.dalsalor.guardian.mvp.presenter.HotCommentsPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HotCommentsFragment_MembersInjector implements MembersInjector<HotCommentsFragment> {
    private final Provider<HotCommentsPresenter> presenterProvider;

    public HotCommentsFragment_MembersInjector(Provider<HotCommentsPresenter> presenterProvider) {
        // Checked only when Java assertions are enabled; otherwise the field may hold null.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<HotCommentsFragment> create(Provider<HotCommentsPresenter> presenterProvider) {
        return new HotCommentsFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(HotCommentsFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
