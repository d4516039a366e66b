/*
 * Injects a PlatformPresenter into a GameFragment by handing the fragment and the stored provider
 * to the base fragment's presenter injector after a null check on the fragment.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import com.dalsalor.guardian.mvp.presenter.PlatformPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GameFragment_MembersInjector implements MembersInjector<GameFragment> {
    private final Provider<PlatformPresenter> presenterProvider;

    public GameFragment_MembersInjector(Provider<PlatformPresenter> presenterProvider) {
        // This assert runs only with Java assertions enabled, so a null provider can otherwise be
        // stored.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<GameFragment> create(Provider<PlatformPresenter> presenterProvider) {
        return new GameFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(GameFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
