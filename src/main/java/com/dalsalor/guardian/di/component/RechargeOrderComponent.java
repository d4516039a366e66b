/*
 * Wires an OrderFragment to a ServicePresenter backed by a UserServiceModel. The constructor
 * builds two memoized providers: one for the model and one for the presenter that reads it, so
 * each is created once per component. inject() hands the presenter provider to the framework's
 * base-fragment injector instead of a fragment-specific one.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.RechargeOrderModule;
import com.dalsalor.guardian.mvp.model.UserServiceModelFactory;
import com.dalsalor.guardian.mvp.model.UserServiceModel;
import com.dalsalor.guardian.mvp.presenter.ServicePresenter;
import com.dalsalor.guardian.mvp.presenter.ServicePresenterFactory;
import com.dalsalor.guardian.mvp.ui.fragment.OrderFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Component of one order-history tab, OrderFragment (AppComponent + RechargeOrderModule), in the shape Dagger 2.11 generates. */
@FragmentScope
public final class RechargeOrderComponent {
    private final Provider<ServicePresenter> presenterProvider;

    private RechargeOrderComponent(Builder builder) {
        final AppComponent app = builder.appComponent;
        final RechargeOrderModule module = builder.rechargeOrderModule;
        // Kept as its own memoized provider, so the model is built from the repository manager,
        // Gson and application at most once, even if the presenter lambda ran again.
        final Provider<UserServiceModel> modelProvider = DoubleCheck.provider(UserServiceModelFactory.create(
                MembersInjectors.<UserServiceModel>noOp(), app::repositoryManager, app::gson, app::application));
        // The model goes through provideServiceModel, and the view comes from provideServiceView.
        // The remaining arguments come from AppComponent, all in the factory's parameter order.
        this.presenterProvider = DoubleCheck.provider(ServicePresenterFactory.create(MembersInjectors.<ServicePresenter>noOp(),
                () -> module.provideServiceModel(modelProvider.get()), module::provideServiceView, app::rxErrorHandler,
                app::application, app::imageLoader, app::appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(OrderFragment fragment) {
        // Because presenterProvider is memoized, injecting the fragment again supplies the same
        // presenter instance.
        BaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider);
    }

    public static final class Builder {
        private AppComponent appComponent;
        private RechargeOrderModule rechargeOrderModule;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder rechargeOrderModule(RechargeOrderModule rechargeOrderModule) {
            this.rechargeOrderModule = Preconditions.checkNotNull(rechargeOrderModule);
            return this;
        }

        public RechargeOrderComponent build() {
            // Setters throw on null, so reaching this branch means one of them was skipped.
            if (appComponent == null || rechargeOrderModule == null) {
                throw new IllegalStateException("appComponent and rechargeOrderModule must be set");
            }
            return new RechargeOrderComponent(this);
        }
    }
}
