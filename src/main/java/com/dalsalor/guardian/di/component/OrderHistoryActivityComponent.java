/*
 * Wires an OrderHistoryActivity to a SettingsPresenter whose model is a SettingsModel passed
 * through OrderHistoryActivityModule. The Builder requires both the AppComponent and the module.
 * The constructor builds one memoized presenter provider, and inject() passes it to the activity's
 * members injector.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.OrderHistoryActivityModule;
import com.dalsalor.guardian.mvp.model.SettingsModel;
import com.dalsalor.guardian.mvp.presenter.SettingsPresenter;
import com.dalsalor.guardian.mvp.presenter.SettingsPresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.OrderHistoryActivity;
import com.dalsalor.guardian.mvp.ui.activity.OrderHistoryActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Component of OrderHistoryActivity (AppComponent + OrderHistoryActivityModule), in the shape Dagger 2.11 generates. */
@ActivityScope
public final class OrderHistoryActivityComponent {
    /**
     * Holds a SettingsPresenter, not an order-specific presenter, and is memoized so the activity
     * gets one instance per component.
     */
    private final Provider<SettingsPresenter> presenterProvider;

    private OrderHistoryActivityComponent(Builder builder) {
        final AppComponent app = builder.appComponent;
        final OrderHistoryActivityModule module = builder.orderHistoryActivityModule;
        // SettingsModel is constructed directly from the app's repository manager, Gson and
        // application rather than through a factory, then passed through provideSettingsModel. The
        // view comes from provideOrderHistoryView. The lambda runs only when the presenter is
        // first requested.
        this.presenterProvider = DoubleCheck.provider(SettingsPresenterFactory.create(MembersInjectors.<SettingsPresenter>noOp(),
                () -> module.provideSettingsModel(new SettingsModel(app.repositoryManager(), app.gson(), app.application())),
                module::provideOrderHistoryView, app::rxErrorHandler, app::application, app::imageLoader, app::appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(OrderHistoryActivity activity) {
        OrderHistoryActivity_MembersInjector.create(presenterProvider).injectMembers(activity);
    }

    public static final class Builder {
        private AppComponent appComponent;
        private OrderHistoryActivityModule orderHistoryActivityModule;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder orderHistoryActivityModule(OrderHistoryActivityModule module) {
            this.orderHistoryActivityModule = Preconditions.checkNotNull(module);
            return this;
        }

        public OrderHistoryActivityComponent build() {
            // Both parts are mandatory, so a missing one fails here rather than as a null during
            // injection.
            if (appComponent == null || orderHistoryActivityModule == null) {
                throw new IllegalStateException("appComponent and orderHistoryActivityModule must be set");
            }
            return new OrderHistoryActivityComponent(this);
        }
    }
}
