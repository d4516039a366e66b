/*
 * Builds a once-only LoginPresenter from an AppComponent and a LoginModule and gives it to
 * LoginActivity through the base-activity injector. The builder needs both inputs before build().
 * The constructor creates nothing beyond a cached provider, so the login model and view are made
 * on the first request for the presenter.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.LoginModule;
import com.dalsalor.guardian.mvp.model.LoginModel;
import com.dalsalor.guardian.mvp.model.LoginModelFactory;
import com.dalsalor.guardian.mvp.presenter.LoginPresenter;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component of LoginActivity (AppComponent + LoginModule), written in the shape Dagger 2.11 generates.
 */
@ActivityScope
public final class DaggerLoginComponent {
    private final Provider<LoginPresenter> presenterProvider;

    private DaggerLoginComponent(Builder builder) {
        final AppComponent app = builder.appComponent;
        final LoginModule module = builder.loginModule;
        // The whole chain runs inside one DoubleCheck lambda. A LoginModelFactory over the app's
        // repositoryManager, gson and application is created and asked once for a LoginModel,
        // which goes through the module's provideLoginModel before reaching the presenter along
        // with the module's view.
        this.presenterProvider = DoubleCheck.provider(() -> new LoginPresenter(module.provideLoginModel(LoginModelFactory.create(MembersInjectors.<LoginModel>noOp(),
                app::repositoryManager, app::gson, app::application).get()), module.provideLoginView()));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(LoginActivity target) {
        // Passes the provider itself, not a presenter instance, to BaseActivity's static
        // injectMPresenter.
        BaseActivity_MembersInjector.injectMPresenter(target, presenterProvider);
    }

    public static final class Builder {
        private AppComponent appComponent;
        private LoginModule loginModule;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder loginModule(LoginModule loginModule) {
            this.loginModule = Preconditions.checkNotNull(loginModule);
            return this;
        }

        public DaggerLoginComponent build() {
            if (appComponent == null || loginModule == null) {
                throw new IllegalStateException("appComponent and loginModule must be set");
            }
            return new DaggerLoginComponent(this);
        }
    }
}
