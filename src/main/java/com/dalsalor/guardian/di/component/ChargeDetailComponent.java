/*
 * Provides the two presenters of the charge screen from one AppComponent and one
 * ChargeDetailModule: a PayPresenter for ChargeDetailActivity and an OrderPresenter for
 * ChargeDetailFragment. The constructor builds both providers up front, each wrapped in its own
 * DoubleCheck. The activity and the fragment therefore never share a presenter, while repeated
 * injects of the same target type on one instance do. Nothing reaches the module or the app
 * component until an inject first asks for a presenter.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.ChargeDetailModule;
import com.dalsalor.guardian.mvp.model.ChargeDetailModel;
import com.dalsalor.guardian.mvp.presenter.OrderPresenter;
import com.dalsalor.guardian.mvp.presenter.OrderPresenterFactory;
import com.dalsalor.guardian.mvp.presenter.PayPresenter;
import com.dalsalor.guardian.mvp.presenter.PayPresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.ChargeDetailActivity;
import com.dalsalor.guardian.mvp.ui.fragment.ChargeDetailFragment;
import com.dalsalor.guardian.mvp.ui.fragment.ChargeDetailFragment_MembersInjector;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component of the charge screen (AppComponent + ChargeDetailModule), in the shape Dagger 2.11 generates: PayPresenter
 * for ChargeDetailActivity, OrderPresenter for ChargeDetailFragment.
 */
@ActivityScope
public final class ChargeDetailComponent {
    /**
     * Cached provider for the activity's presenter, independent of the order one below.
     */
    private final Provider<PayPresenter> payPresenterProvider;
    private final Provider<OrderPresenter> orderPresenterProvider;

    private ChargeDetailComponent(Builder builder) {
        final AppComponent app = builder.appComponent;
        final ChargeDetailModule module = builder.chargeDetailModule;
        // The pay model is built from the repository manager alone, not the Gson and application
        // other models here take, and goes through module.providePayModel. The view comes from
        // provideChargeDetailView, and the remaining four dependencies are method references into
        // the app component.
        this.payPresenterProvider = DoubleCheck.provider(PayPresenterFactory.create(MembersInjectors.<PayPresenter>noOp(),
                () -> module.providePayModel(new ChargeDetailModel(app.repositoryManager())), module::provideChargeDetailView,
                app::rxErrorHandler, app::application, app::imageLoader, app::appManager));
        // Model and view both come from the module by method reference, with no app-backed model
        // built here. How the order model is made is left entirely to module.provideOrderModel.
        this.orderPresenterProvider = DoubleCheck.provider(OrderPresenterFactory.create(MembersInjectors.<OrderPresenter>noOp(),
                module::provideOrderModel, module::provideOrderView, app::rxErrorHandler, app::application, app::imageLoader,
                app::appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(ChargeDetailActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, payPresenterProvider);
    }

    /**
     * A fragment is not a BaseActivity, so its own members injector receives the order presenter
     * provider instead.
     */
    public void inject(ChargeDetailFragment fragment) {
        ChargeDetailFragment_MembersInjector.create(orderPresenterProvider).injectMembers(fragment);
    }

    public static final class Builder {
        private AppComponent appComponent;
        private ChargeDetailModule chargeDetailModule;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder chargeDetailModule(ChargeDetailModule chargeDetailModule) {
            this.chargeDetailModule = Preconditions.checkNotNull(chargeDetailModule);
            return this;
        }

        /**
         * Requires both setters to have run; a missing one gives IllegalStateException before any
         * provider is created.
         */
        public ChargeDetailComponent build() {
            if (appComponent == null || chargeDetailModule == null) {
                throw new IllegalStateException("appComponent and chargeDetailModule must be set");
            }
            return new ChargeDetailComponent(this);
        }
    }
}
