/*
 * Builds the WithdrawalsPresenter for WithdrawalsActivity by hand. A WithdrawalsModel over the
 * app's repositoryManager is handed to the WithdrawalsModule, whose returned model and view go
 * straight into the presenter constructor. Nothing is built until the cached presenter provider is
 * first asked, and from then on the same presenter is returned. Set appComponent and
 * withdrawalsModule on the builder before build().
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.WithdrawalsModule;
import com.dalsalor.guardian.mvp.model.WithdrawalsModel;
import com.dalsalor.guardian.mvp.presenter.WithdrawalsPresenter;
import com.dalsalor.guardian.mvp.ui.activity.WithdrawalsActivity;
import com.dalsalor.guardian.mvp.ui.activity.WithdrawalsActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/** Component of WithdrawalsActivity (AppComponent + WithdrawalsModule), in the shape Dagger 2.11 generates. */
@ActivityScope
public final class DaggerWithdrawalsComponent {
    private final Provider<WithdrawalsPresenter> presenterProvider;

    private DaggerWithdrawalsComponent(Builder builder) {
        final AppComponent app = builder.appComponent;
        final WithdrawalsModule module = builder.withdrawalsModule;
        // No factory is used here, so the presenter gets only a model and a view, not the error
        // handler or other app services that the factory-built presenters take.
        this.presenterProvider = DoubleCheck.provider(() -> new WithdrawalsPresenter(
                module.provideWithdrawalsModel(new WithdrawalsModel(app.repositoryManager())), module.provideWithdrawalsView()));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(WithdrawalsActivity target) {
        WithdrawalsActivity_MembersInjector.create(presenterProvider).injectMembers(target);
    }

    public static final class Builder {
        private AppComponent appComponent;
        private WithdrawalsModule withdrawalsModule;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder withdrawalsModule(WithdrawalsModule withdrawalsModule) {
            this.withdrawalsModule = Preconditions.checkNotNull(withdrawalsModule);
            return this;
        }

        public DaggerWithdrawalsComponent build() {
            // Checked here because a component missing its module or AppComponent would otherwise
            // fail with a NullPointerException only later, when the presenter is first requested.
            if (appComponent == null || withdrawalsModule == null) {
                throw new IllegalStateException("appComponent and withdrawalsModule must be set");
            }
            return new DaggerWithdrawalsComponent(this);
        }
    }
}
