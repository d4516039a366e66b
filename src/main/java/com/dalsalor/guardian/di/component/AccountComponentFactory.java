/*
 * Builds the AccountActivity presenter from an AppComponent and an AccountModule and hands it to
 * the activity on inject. The Builder must receive both before build(). The private constructor
 * then wires one memoized presenter provider, so every inject on the same instance shares one
 * AccountPresenter. Nothing is asked of the module or the app component until the first inject
 * pulls a presenter from that provider.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.AccountModule;
import com.dalsalor.guardian.mvp.model.UserIconModel;
import com.dalsalor.guardian.mvp.presenter.AccountPresenter;
import com.dalsalor.guardian.mvp.presenter.PresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.AccountActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component of AccountActivity (AppComponent + AccountModule), written in the shape Dagger 2.11 generates.
 */
@ActivityScope
public final class AccountComponentFactory {
    /**
     * DoubleCheck caches the first get(): the factory runs once and every later call returns that
     * same presenter.
     */
    private final Provider<AccountPresenter> presenterProvider;

    private AccountComponentFactory(Builder builder) {
        final AppComponent app = builder.appComponent;
        final AccountModule module = builder.accountModule;
        // The model lambda creates a UserIconModel from the app's repository manager, Gson and
        // application and passes it through module.provideAccountModel. Because the lambda sits
        // behind the outer DoubleCheck, this construction happens at most once. The no-op members
        // injector means nothing is set on the presenter after construction.
        this.presenterProvider = DoubleCheck.provider(PresenterFactory.create(MembersInjectors.<AccountPresenter>noOp(),
                () -> module.provideAccountModel(new UserIconModel(app.repositoryManager(), app.gson(), app.application())),
                module::provideAccountView, app::rxErrorHandler, app::application, app::imageLoader, app::appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The same cached provider is handed over each time, so injecting a second AccountActivity
     * with this instance gives it the first activity's presenter.
     */
    public void inject(AccountActivity target) {
        BaseActivity_MembersInjector.injectMPresenter(target, presenterProvider);
    }

    public static final class Builder {
        private AppComponent appComponent;
        private AccountModule accountModule;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder accountModule(AccountModule accountModule) {
            this.accountModule = Preconditions.checkNotNull(accountModule);
            return this;
        }

        /**
         * The setters already throw NullPointerException on null, so this check only catches a
         * setter that was never called; that case fails here rather than later inside a provider
         * lambda.
         */
        public AccountComponentFactory build() {
            if (appComponent == null || accountModule == null) {
                throw new IllegalStateException("appComponent and accountModule must be set");
            }
            return new AccountComponentFactory(this);
        }
    }
}
