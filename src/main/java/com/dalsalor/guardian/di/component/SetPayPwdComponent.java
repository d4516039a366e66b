/*
 * Wires a SetPayPwdActivity to a PayPasswordPresenter without factory classes: the provider lambda
 * calls the presenter constructor itself, after building a PayPasswordModel and passing it through
 * the module. The Builder needs both parts before build(). inject() hands the memoized provider to
 * the activity's members injector.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.SetPayPwdModule;
import com.dalsalor.guardian.mvp.model.PayPasswordModel;
import com.dalsalor.guardian.mvp.presenter.PayPasswordPresenter;
import com.dalsalor.guardian.mvp.ui.activity.SetPayPwdActivity;
import com.dalsalor.guardian.mvp.ui.activity.SetPayPwdActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component of SetPayPwdActivity (AppComponent + SetPayPwdModule), written in the shape Dagger 2.11 generates.
 */
@ActivityScope
public final class SetPayPwdComponent {
    private final Provider<PayPasswordPresenter> presenterProvider;

    private SetPayPwdComponent(Builder builder) {
        final AppComponent app = builder.appComponent;
        final SetPayPwdModule module = builder.setPayPwdModule;
        // The constructor arguments are model, view, error handler, application, image loader and
        // app manager. The whole lambda, including building the model, runs once because
        // DoubleCheck keeps the first result.
        this.presenterProvider = DoubleCheck.provider(() -> new PayPasswordPresenter(module.providePayPasswordModel(
                new PayPasswordModel(app.repositoryManager(), app.gson(), app.application())), module.providePayPasswordView(),
                app.rxErrorHandler(), app.application(), app.imageLoader(), app.appManager()));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(SetPayPwdActivity target) {
        SetPayPwdActivity_MembersInjector.create(presenterProvider).injectMembers(target);
    }

    public static final class Builder {
        private AppComponent appComponent;
        private SetPayPwdModule setPayPwdModule;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder setPayPwdModule(SetPayPwdModule setPayPwdModule) {
            this.setPayPwdModule = Preconditions.checkNotNull(setPayPwdModule);
            return this;
        }

        public SetPayPwdComponent build() {
            // Setters throw on null, so this branch means a setter was skipped.
            if (appComponent == null || setPayPwdModule == null) {
                throw new IllegalStateException("appComponent and setPayPwdModule must be set");
            }
            return new SetPayPwdComponent(this);
        }
    }
}
