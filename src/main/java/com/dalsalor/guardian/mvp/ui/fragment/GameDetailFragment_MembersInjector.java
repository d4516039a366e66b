/*
 * Fills a GameDetailFragment's presenter from a Provider of GameDetailPresenter; the provider is
 * fixed per injector, so every fragment passed to injectMembers is handed to the base fragment's
 * injector with the same provider.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import com.dalsalor.guardian.mvp.presenter.GameDetailPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GameDetailFragment_MembersInjector implements MembersInjector<GameDetailFragment> {
    private final Provider<GameDetailPresenter> presenterProvider;

    public GameDetailFragment_MembersInjector(Provider<GameDetailPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<GameDetailFragment> create(Provider<GameDetailPresenter> presenterProvider) {
        return new GameDetailFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(GameDetailFragment instance) {
        // The check comes first so a null fragment is never passed to the base injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
