/*
 * Gives SearchActivity a GameSearchPresenter built from an AppComponent and a GameSearchModule.
 * build() requires both. The constructor then nests three caches: one for the model, one for the
 * view and one for the presenter the factory returns. Model and view are therefore created at most
 * once per instance, and only when the first inject calls get().
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.GameSearchModule;
import com.dalsalor.guardian.mvp.model.GameSearchModel;
import com.dalsalor.guardian.mvp.presenter.GameSearchPresenter;
import com.dalsalor.guardian.mvp.presenter.GameSearchPresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.SearchActivity;
import com.dalsalor.guardian.mvp.ui.activity.SearchActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component of SearchActivity (AppComponent + GameSearchModule), written in the shape Dagger 2.11 generates.
 */
@ActivityScope
public final class DaggerGameSearchComponent {
    /**
     * Built entirely in the constructor; the only state this instance holds.
     */
    private final Provider<GameSearchPresenter> presenterProvider;

    private DaggerGameSearchComponent(Builder builder) {
        final AppComponent app = builder.appComponent;
        final GameSearchModule module = builder.gameSearchModule;
        // The model is a GameSearchModel built from the repository manager alone and passed
        // through module.provideGameSearchModel. It and the view are each cached in their own
        // DoubleCheck before reaching the factory, which adds no members injection.
        this.presenterProvider = DoubleCheck.provider(GameSearchPresenterFactory.create(MembersInjectors.<GameSearchPresenter>noOp(),
                DoubleCheck.provider(() -> module.provideGameSearchModel(new GameSearchModel(app.repositoryManager()))),
                DoubleCheck.provider(module::provideGameSearchView), app::rxErrorHandler, app::application, app::imageLoader, app::appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(SearchActivity target) {
        // SearchActivity's own members injector receives the cached provider.
        SearchActivity_MembersInjector.create(presenterProvider).injectMembers(target);
    }

    public static final class Builder {
        private AppComponent appComponent;
        private GameSearchModule gameSearchModule;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder gameSearchModule(GameSearchModule gameSearchModule) {
            this.gameSearchModule = Preconditions.checkNotNull(gameSearchModule);
            return this;
        }

        /**
         * Throws IllegalStateException if either setter was never called; null arguments already
         * failed in the setters.
         */
        public DaggerGameSearchComponent build() {
            if (appComponent == null || gameSearchModule == null) {
                throw new IllegalStateException("appComponent and gameSearchModule must be set");
            }
            return new DaggerGameSearchComponent(this);
        }
    }
}
