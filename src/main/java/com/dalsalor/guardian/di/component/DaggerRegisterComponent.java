/*
 * Produces RegisterActivity's presenter, a LoginPresenter2 made by LoginPresenterFactory, from an
 * AppComponent and a RegisterModule. The login model comes from LoginModelFactory and goes through
 * the module's provideLoginModel before reaching the presenter. It joins the module's view and the
 * app's error handler, application, image loader and app manager. Both builder setters must be
 * called before build(), and the presenter provider keeps its first result for the component's
 * lifetime.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.RegisterModule;
import com.dalsalor.guardian.mvp.model.LoginModel;
import com.dalsalor.guardian.mvp.model.LoginModelFactory;
import com.dalsalor.guardian.mvp.presenter.LoginPresenter2;
import com.dalsalor.guardian.mvp.presenter.LoginPresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.RegisterActivity;
import com.dalsalor.guardian.mvp.ui.activity.RegisterActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component of RegisterActivity (AppComponent + RegisterModule), written in the shape Dagger 2.11 generates.
 */
@ActivityScope
public final class DaggerRegisterComponent {
    private final Provider<LoginPresenter2> presenterProvider;

    private DaggerRegisterComponent(Builder builder) {
        final AppComponent app = builder.appComponent;
        final RegisterModule module = builder.registerModule;
        // The model lambda creates a fresh LoginModelFactory on every call and takes one model
        // from it. It is not cached on its own; only the outer presenter provider is.
        this.presenterProvider = DoubleCheck.provider(LoginPresenterFactory.create(MembersInjectors.<LoginPresenter2>noOp(),
                () -> module.provideLoginModel(LoginModelFactory.create(MembersInjectors.<LoginModel>noOp(), app::repositoryManager,
                        app::gson, app::application).get()),
                module::provideLoginView, app::rxErrorHandler, app::application, app::imageLoader, app::appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(RegisterActivity target) {
        RegisterActivity_MembersInjector.create(presenterProvider).injectMembers(target);
    }

    public static final class Builder {
        private AppComponent appComponent;
        private RegisterModule registerModule;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder registerModule(RegisterModule registerModule) {
            this.registerModule = Preconditions.checkNotNull(registerModule);
            return this;
        }

        /**
         * A component built with a null field would fail at once with a NullPointerException,
         * because bound method references such as app::rxErrorHandler evaluate their receiver
         * inside the constructor.
         */
        public DaggerRegisterComponent build() {
            if (appComponent == null || registerModule == null) {
                throw new IllegalStateException("appComponent and registerModule must be set");
            }
            return new DaggerRegisterComponent(this);
        }
    }
}
