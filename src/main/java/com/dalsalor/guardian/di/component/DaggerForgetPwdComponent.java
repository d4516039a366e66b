/*
 * Supplies ForgetPwdActivity with a presenter built from an AppComponent and a ForgetPwdModule.
 * The Builder collects both, and build() fails if either is absent. The constructor captures them
 * in one cached lambda that creates a PasswordResetModel, routes it through the module and pairs
 * it with the module's view. All of this happens on the first inject and is reused afterwards.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.ForgetPwdModule;
import com.dalsalor.guardian.mvp.model.PasswordResetModel;
import com.dalsalor.guardian.mvp.presenter.ForgetPwdPresenter;
import com.dalsalor.guardian.mvp.ui.activity.ForgetPwdActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component of ForgetPwdActivity (AppComponent + ForgetPwdModule), written in the shape Dagger 2.11 generates.
 */
@ActivityScope
public final class DaggerForgetPwdComponent {
    /**
     * Cached by DoubleCheck: the presenter and its model are created once per instance.
     */
    private final Provider<ForgetPwdPresenter> presenterProvider;

    private DaggerForgetPwdComponent(Builder builder) {
        final AppComponent app = builder.appComponent;
        final ForgetPwdModule module = builder.forgetPwdModule;
        // The PasswordResetModel is made here from repository manager, Gson and application, so
        // this component never shares its model with another component's instance.
        this.presenterProvider = DoubleCheck.provider(() -> new ForgetPwdPresenter(module.providePasswordResetModel(
                new PasswordResetModel(app.repositoryManager(), app.gson(), app.application())), module.provideForgetPwdView()));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(ForgetPwdActivity target) {
        BaseActivity_MembersInjector.injectMPresenter(target, presenterProvider);
    }

    public static final class Builder {
        private AppComponent appComponent;
        private ForgetPwdModule forgetPwdModule;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder forgetPwdModule(ForgetPwdModule forgetPwdModule) {
            this.forgetPwdModule = Preconditions.checkNotNull(forgetPwdModule);
            return this;
        }

        /**
         * Guards against a skipped setter; null arguments already failed in the setters with
         * NullPointerException.
         */
        public DaggerForgetPwdComponent build() {
            if (appComponent == null || forgetPwdModule == null) {
                throw new IllegalStateException("appComponent and forgetPwdModule must be set");
            }
            return new DaggerForgetPwdComponent(this);
        }
    }
}
