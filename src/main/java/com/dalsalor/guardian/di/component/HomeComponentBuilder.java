/*
 * HomeComponentBuilder is itself the component for HomeFragment. Its Builder takes an AppComponent
 * and a HomeFragmentModule, and inject hands the fragment a cached HomePresenter. The presenter is
 * built on the first request to its provider from the module's home model and home view, and the
 * same instance is returned afterwards.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.HomeFragmentModule;
import com.dalsalor.guardian.mvp.presenter.HomePresenter;
import com.dalsalor.guardian.mvp.ui.fragment.HomeFragment;
import com.dalsalor.guardian.mvp.ui.fragment.HomeFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component of HomeFragment (AppComponent + HomeFragmentModule), written in the shape Dagger 2.11 generates.
 */
@FragmentScope
public final class HomeComponentBuilder {
    private final Provider<HomePresenter> presenterProvider;

    private HomeComponentBuilder(Builder builder) {
        final AppComponent app = builder.appComponent;
        final HomeFragmentModule module = builder.homeFragmentModule;
        // The module builds the model directly from repositoryManager, gson and application, with
        // no model factory or separate cache. Since this lambda runs once under DoubleCheck, the
        // model, view and presenter are each made once per component.
        this.presenterProvider = DoubleCheck.provider(() -> new HomePresenter(module.provideHomeModel(app.repositoryManager(), app.gson(), app.application()),
                module.provideHomeView()));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(HomeFragment target) {
        HomeFragment_MembersInjector.create(presenterProvider).injectMembers(target);
    }

    public static final class Builder {
        private AppComponent appComponent;
        private HomeFragmentModule homeFragmentModule;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder homeFragmentModule(HomeFragmentModule homeFragmentModule) {
            this.homeFragmentModule = Preconditions.checkNotNull(homeFragmentModule);
            return this;
        }

        public HomeComponentBuilder build() {
            // Guards against a skipped setter; with a null module, the lambda would fail only
            // later, on the first presenter request.
            if (appComponent == null || homeFragmentModule == null) {
                throw new IllegalStateException("appComponent and homeFragmentModule must be set");
            }
            return new HomeComponentBuilder(this);
        }
    }
}
