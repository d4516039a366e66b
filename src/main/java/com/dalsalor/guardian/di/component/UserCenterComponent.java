/*
 * Wires a UserCenterFragment to a UserCenterPresenter made from a model and a view supplied by
 * UserCenterModule. The model comes from giving the app's repository manager to
 * provideUserCenterModel. The presenter provider is memoized and injected through the framework's
 * base-fragment injector.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.UserCenterModule;
import com.dalsalor.guardian.mvp.presenter.UserCenterPresenter;
import com.dalsalor.guardian.mvp.ui.fragment.UserCenterFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component of UserCenterFragment (AppComponent + UserCenterModule), written in the shape Dagger 2.11 generates.
 */
@FragmentScope
public final class UserCenterComponent {
    private final Provider<UserCenterPresenter> presenterProvider;

    private UserCenterComponent(Builder builder) {
        final AppComponent app = builder.appComponent;
        final UserCenterModule module = builder.userCenterModule;
        // Only the repository manager is taken from AppComponent, and the module decides how the
        // model is built from it. This lambda runs once, on the first get().
        this.presenterProvider = DoubleCheck.provider(() -> new UserCenterPresenter(module.provideUserCenterModel(app.repositoryManager()),
                module.provideUserCenterView()));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(UserCenterFragment target) {
        // Goes through BaseFragment_MembersInjector rather than a fragment-specific injector
        // class, so the memoized presenter is reused on repeat calls.
        BaseFragment_MembersInjector.injectMPresenter(target, presenterProvider);
    }

    public static final class Builder {
        private AppComponent appComponent;
        private UserCenterModule userCenterModule;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder userCenterModule(UserCenterModule userCenterModule) {
            this.userCenterModule = Preconditions.checkNotNull(userCenterModule);
            return this;
        }

        public UserCenterComponent build() {
            // A missing AppComponent or module fails here at build time, not later during
            // injection.
            if (appComponent == null || userCenterModule == null) {
                throw new IllegalStateException("appComponent and userCenterModule must be set");
            }
            return new UserCenterComponent(this);
        }
    }
}
