/*
 * Gives EnsureOrderActivity a presenter built by calling the EnsureOrderModule for both its model
 * and its view. build() insists on both the AppComponent and the module. The constructor wraps
 * presenter creation in DoubleCheck, so the module methods run once, on the first inject. Every
 * later inject through the same instance then reuses that presenter.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.EnsureOrderModule;
import com.dalsalor.guardian.mvp.presenter.EnsureOrderPresenter;
import com.dalsalor.guardian.mvp.ui.activity.EnsureOrderActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Component of EnsureOrderActivity (AppComponent + EnsureOrderModule), in the shape Dagger 2.11 generates. */
@ActivityScope
public final class DaggerEnsureOrderComponent {
    private final Provider<EnsureOrderPresenter> presenterProvider;

    private DaggerEnsureOrderComponent(Builder builder) {
        final EnsureOrderModule module = builder.ensureOrderModule;
        // The module supplies the model and view directly; the presenter is constructed inside the
        // cached lambda, not through a factory class.
        this.presenterProvider = DoubleCheck.provider(
                () -> new EnsureOrderPresenter(module.provideEnsureOrderModel(), module.provideEnsureOrderView()));
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Only the provider is handed over; construction waits for its first get().
     */
    public void inject(EnsureOrderActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider);
    }

    public static final class Builder {
        private AppComponent appComponent;
        private EnsureOrderModule ensureOrderModule;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder ensureOrderModule(EnsureOrderModule ensureOrderModule) {
            this.ensureOrderModule = Preconditions.checkNotNull(ensureOrderModule);
            return this;
        }

        /**
         * Throws IllegalStateException if either setter was skipped; a null passed to a setter
         * already failed there.
         */
        public DaggerEnsureOrderComponent build() {
            if (appComponent == null || ensureOrderModule == null) {
                throw new IllegalStateException("appComponent and ensureOrderModule must be set");
            }
            return new DaggerEnsureOrderComponent(this);
        }
    }
}
