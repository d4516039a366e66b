/*
 * Gives a DetailCommentFragment its DetailCommentPresenter by passing the stored provider and the
 * fragment to the base fragment's presenter injector; this class itself adds only a null check on
 * the fragment.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import com.dalsalor.guardian.mvp.presenter.DetailCommentPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DetailCommentFragment_MembersInjector implements MembersInjector<DetailCommentFragment> {
    private final Provider<DetailCommentPresenter> presenterProvider;

    public DetailCommentFragment_MembersInjector(Provider<DetailCommentPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static factory with the same effect as the constructor, returned as the MembersInjector
     * interface.
     */
    public static MembersInjector<DetailCommentFragment> create(Provider<DetailCommentPresenter> presenterProvider) {
        return new DetailCommentFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(DetailCommentFragment instance) {
        // The NullPointerException carries a fixed message and stops injection before delegation.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
