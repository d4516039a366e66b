/*
 * Supplies ChangePayPwdActivity with a presenter made from an AppComponent and a
 * ChangePayPwdModule. The Builder must be given both before build(). The constructor then captures
 * them in one DoubleCheck-wrapped lambda, so the PayPasswordModel and presenter are built once, on
 * the first inject, and shared by any later inject through this instance.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.ChangePayPwdModule;
import com.dalsalor.guardian.mvp.model.PayPasswordModel;
import com.dalsalor.guardian.mvp.presenter.ChangePayPwdPresenter;
import com.dalsalor.guardian.mvp.ui.activity.ChangePayPwdActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component of ChangePayPwdActivity (AppComponent + ChangePayPwdModule), written in the shape Dagger 2.11 generates.
 */
@ActivityScope
public final class ChangePayPwdComponentFactory {
    private final Provider<ChangePayPwdPresenter> presenterProvider;

    private ChangePayPwdComponentFactory(Builder builder) {
        final AppComponent app = builder.appComponent;
        final ChangePayPwdModule module = builder.changePayPwdModule;
        // The model is a PayPasswordModel built from the app's repository manager, Gson and
        // application and passed through module.providePayPasswordModel. The view is whatever
        // module.provideChangePayPwdView returns. Both calls run only inside the cached lambda.
        this.presenterProvider = DoubleCheck.provider(() -> new ChangePayPwdPresenter(module.providePayPasswordModel(
                new PayPasswordModel(app.repositoryManager(), app.gson(), app.application())), module.provideChangePayPwdView()));
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Only the provider is passed here; the presenter itself comes into being on its first get().
     */
    public void inject(ChangePayPwdActivity target) {
        BaseActivity_MembersInjector.injectMPresenter(target, presenterProvider);
    }

    public static final class Builder {
        private AppComponent appComponent;
        private ChangePayPwdModule changePayPwdModule;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder changePayPwdModule(ChangePayPwdModule changePayPwdModule) {
            this.changePayPwdModule = Preconditions.checkNotNull(changePayPwdModule);
            return this;
        }

        /**
         * Catches a setter that was never called; a null passed to a setter already threw
         * NullPointerException there.
         */
        public ChangePayPwdComponentFactory build() {
            if (appComponent == null || changePayPwdModule == null) {
                throw new IllegalStateException("appComponent and changePayPwdModule must be set");
            }
            return new ChangePayPwdComponentFactory(this);
        }
    }
}
