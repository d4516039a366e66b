/*
 * Supplies WithdrawalsRecordActivity with one WithdrawalsRecordPresenter. It is built on first
 * request from a WithdrawalsModel over the app's repositoryManager, which the
 * WithdrawalsRecordModule may adapt, plus the module's record view. The builder must receive an
 * AppComponent and the module before build(). The DoubleCheck-cached provider keeps returning that
 * first presenter for as long as this component lives.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.WithdrawalsRecordModule;
import com.dalsalor.guardian.mvp.model.WithdrawalsModel;
import com.dalsalor.guardian.mvp.presenter.WithdrawalsRecordPresenter;
import com.dalsalor.guardian.mvp.ui.activity.WithdrawalsRecordActivity;
import com.dalsalor.guardian.mvp.ui.activity.WithdrawalsRecordActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/** Component of WithdrawalsRecordActivity (AppComponent + WithdrawalsRecordModule), in the shape Dagger 2.11 generates. */
@ActivityScope
public final class DaggerWithdrawalsRecordComponent {
    /**
     * Shared by every inject call on this component, so a fresh component is needed for a fresh
     * presenter.
     */
    private final Provider<WithdrawalsRecordPresenter> presenterProvider;

    private DaggerWithdrawalsRecordComponent(Builder builder) {
        final AppComponent app = builder.appComponent;
        final WithdrawalsRecordModule module = builder.withdrawalsRecordModule;
        // The WithdrawalsModel is passed through provideWithdrawalsRecordModel, so the module
        // decides which model the presenter finally holds.
        this.presenterProvider = DoubleCheck.provider(() -> new WithdrawalsRecordPresenter(
                module.provideWithdrawalsRecordModel(new WithdrawalsModel(app.repositoryManager())), module.provideWithdrawalsRecordView()));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(WithdrawalsRecordActivity target) {
        WithdrawalsRecordActivity_MembersInjector.create(presenterProvider).injectMembers(target);
    }

    public static final class Builder {
        private AppComponent appComponent;
        private WithdrawalsRecordModule withdrawalsRecordModule;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder withdrawalsRecordModule(WithdrawalsRecordModule withdrawalsRecordModule) {
            this.withdrawalsRecordModule = Preconditions.checkNotNull(withdrawalsRecordModule);
            return this;
        }

        /**
         * Both fields start null and the setters reject null, so a null here means a setter was
         * skipped.
         */
        public DaggerWithdrawalsRecordComponent build() {
            if (appComponent == null || withdrawalsRecordModule == null) {
                throw new IllegalStateException("appComponent and withdrawalsRecordModule must be set");
            }
            return new DaggerWithdrawalsRecordComponent(this);
        }
    }
}
