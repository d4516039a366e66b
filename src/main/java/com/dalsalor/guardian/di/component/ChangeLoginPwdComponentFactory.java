/*
 * Supplies ChangeLoginPwdActivity with a presenter built from an AppComponent and a
 * ChangeLoginPwdModule. The Builder collects both, build() refuses to proceed without them, and
 * the constructor turns them into a single cached presenter provider. The presenter, its
 * PasswordResetModel and the module calls are created lazily, on the first inject, and then reused
 * for every later inject on the same instance.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.ChangeLoginPwdModule;
import com.dalsalor.guardian.mvp.model.PasswordResetModel;
import com.dalsalor.guardian.mvp.presenter.ChangeLoginPwdPresenter;
import com.dalsalor.guardian.mvp.ui.activity.ChangeLoginPwdActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component of ChangeLoginPwdActivity (AppComponent + ChangeLoginPwdModule), written in the shape Dagger 2.11 generates.
 */
@ActivityScope
public final class ChangeLoginPwdComponentFactory {
    /**
     * Holds the only presenter this instance will ever hand out, once first requested.
     */
    private final Provider<ChangeLoginPwdPresenter> presenterProvider;

    private ChangeLoginPwdComponentFactory(Builder builder) {
        final AppComponent app = builder.appComponent;
        final ChangeLoginPwdModule module = builder.changeLoginPwdModule;
        // The lambda constructs the presenter directly, without a factory class. The model is a
        // new PasswordResetModel fed by repository manager, Gson and application and routed
        // through the module. The view comes from module.provideChangeLoginPwdView.
        this.presenterProvider = DoubleCheck.provider(() -> new ChangeLoginPwdPresenter(module.providePasswordResetModel(
                new PasswordResetModel(app.repositoryManager(), app.gson(), app.application())), module.provideChangeLoginPwdView()));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(ChangeLoginPwdActivity target) {
        BaseActivity_MembersInjector.injectMPresenter(target, presenterProvider);
    }

    public static final class Builder {
        private AppComponent appComponent;
        private ChangeLoginPwdModule changeLoginPwdModule;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder changeLoginPwdModule(ChangeLoginPwdModule changeLoginPwdModule) {
            this.changeLoginPwdModule = Preconditions.checkNotNull(changeLoginPwdModule);
            return this;
        }

        /**
         * Both setters must have run; a missing one gives IllegalStateException naming both
         * fields, while a null argument already failed in its setter.
         */
        public ChangeLoginPwdComponentFactory build() {
            if (appComponent == null || changeLoginPwdModule == null) {
                throw new IllegalStateException("appComponent and changeLoginPwdModule must be set");
            }
            return new ChangeLoginPwdComponentFactory(this);
        }
    }
}
