/*
 * GameComponentBuilder is itself the component. Its nested Builder collects an AppComponent and a
 * GameFragmentModule, and build() returns a GameComponentBuilder that injects GameFragment.
 * PlatformPresenter_Factory makes the PlatformPresenter on first request and the result is cached,
 * so repeated inject calls share one presenter.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.GameFragmentModule;
import com.dalsalor.guardian.mvp.presenter.PlatformPresenter;
import com.dalsalor.guardian.mvp.presenter.PlatformPresenter_Factory;
import com.dalsalor.guardian.mvp.ui.fragment.GameFragment;
import com.dalsalor.guardian.mvp.ui.fragment.GameFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component of GameFragment (AppComponent + GameFragmentModule), written in the shape Dagger 2.11 generates.
 */
@FragmentScope
public final class GameComponentBuilder {
    private final Provider<PlatformPresenter> presenterProvider;

    private GameComponentBuilder(Builder builder) {
        final AppComponent app = builder.appComponent;
        final GameFragmentModule module = builder.gameFragmentModule;
        // The model provider is not cached. Each get calls providePlatformModel with the app's
        // repositoryManager, gson and application, so the module builds the model. The view comes
        // from provideGameView, and the other services are read from the AppComponent on each get.
        this.presenterProvider = DoubleCheck.provider(PlatformPresenter_Factory.create(MembersInjectors.<PlatformPresenter>noOp(),
                () -> module.providePlatformModel(app.repositoryManager(), app.gson(), app.application()), module::provideGameView,
                app::rxErrorHandler, app::application, app::imageLoader, app::appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(GameFragment target) {
        GameFragment_MembersInjector.create(presenterProvider).injectMembers(target);
    }

    public static final class Builder {
        private AppComponent appComponent;
        private GameFragmentModule gameFragmentModule;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder gameFragmentModule(GameFragmentModule gameFragmentModule) {
            this.gameFragmentModule = Preconditions.checkNotNull(gameFragmentModule);
            return this;
        }

        /**
         * Both dependencies are needed at construction time. Bound method references such as
         * app::rxErrorHandler and module::provideGameView are evaluated there and throw
         * NullPointerException on a null receiver.
         */
        public GameComponentBuilder build() {
            if (appComponent == null || gameFragmentModule == null) {
                throw new IllegalStateException("appComponent and gameFragmentModule must be set");
            }
            return new GameComponentBuilder(this);
        }
    }
}
