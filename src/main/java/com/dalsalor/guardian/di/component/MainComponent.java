/*
 * Gives MainActivity a VersionPresenter built by VersionPresenterFactory from a cached
 * VersionModel, the main view from MainActivityModule, and the app's application, image loader and
 * app manager. The model provider is created first because the presenter factory takes it as an
 * argument. Both are wrapped in DoubleCheck, so one model and one presenter exist per component.
 * Injection passes the presenter provider to BaseActivity's static injectMPresenter.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.MainActivityModule;
import com.dalsalor.guardian.mvp.model.VersionModel;
import com.dalsalor.guardian.mvp.model.VersionModelFactory;
import com.dalsalor.guardian.mvp.presenter.VersionPresenter;
import com.dalsalor.guardian.mvp.presenter.VersionPresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.MainActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component of MainActivity (AppComponent + MainActivityModule), written in the shape Dagger 2.11 generates.
 */
@ActivityScope
public final class MainComponent {
    /**
     * The only provider held as a field; the model provider is a constructor local passed to the
     * presenter factory.
     */
    private final Provider<VersionPresenter> versionPresenterProvider;

    private MainComponent(Builder builder) {
        final AppComponent app = builder.appComponent;
        final MainActivityModule module = builder.mainActivityModule;
        // Cached separately, so however many times it is read, the VersionModel is built only once
        // from repositoryManager, gson and application.
        Provider<VersionModel> versionModelProvider = DoubleCheck.provider(VersionModelFactory.create(
                MembersInjectors.<VersionModel>noOp(), app::repositoryManager, app::gson, app::application));
        // No rxErrorHandler is passed to this factory. The view comes from the module each time
        // the uncached module::provideMainView provider is read.
        this.versionPresenterProvider = DoubleCheck.provider(VersionPresenterFactory.create(
                MembersInjectors.<VersionPresenter>noOp(), versionModelProvider, module::provideMainView,
                app::application, app::imageLoader, app::appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(MainActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, versionPresenterProvider);
    }

    public static final class Builder {
        private AppComponent appComponent;
        private MainActivityModule mainActivityModule;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder mainActivityModule(MainActivityModule mainActivityModule) {
            this.mainActivityModule = Preconditions.checkNotNull(mainActivityModule);
            return this;
        }

        public MainComponent build() {
            if (appComponent == null || mainActivityModule == null) {
                throw new IllegalStateException("appComponent and mainActivityModule must be set");
            }
            return new MainComponent(this);
        }
    }
}
