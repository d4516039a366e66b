/*
 * Supplies PtbPayActivity with a BalancePresenter built over a RechargeModel, using an
 * AppComponent for shared services and a PtbPayModule for the model and view bindings. Both inputs
 * must be set on the builder before build(). The constructor only composes providers, and the
 * presenter provider is cached, so one component yields one presenter across repeated inject
 * calls.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.PtbPayModule;
import com.dalsalor.guardian.mvp.model.RechargeModel;
import com.dalsalor.guardian.mvp.presenter.BalancePresenter;
import com.dalsalor.guardian.mvp.presenter.BalancePresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.PtbPayActivity;
import com.dalsalor.guardian.mvp.ui.activity.PtbPayActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Component of PtbPayActivity (AppComponent + PtbPayModule), in the shape Dagger 2.11 generates. */
@ActivityScope
public final class DaggerPtbPayComponent {
    private final Provider<BalancePresenter> presenterProvider;

    private DaggerPtbPayComponent(Builder builder) {
        final AppComponent app = builder.appComponent;
        final PtbPayModule module = builder.ptbPayModule;
        // The model and view providers are not wrapped in DoubleCheck. Each get on them builds a
        // new RechargeModel from repositoryManager, gson and application, or asks the module for
        // its view again, so caching happens only at the presenter level.
        this.presenterProvider = DoubleCheck.provider(BalancePresenterFactory.create(MembersInjectors.<BalancePresenter>noOp(),
                () -> module.provideBalanceModel(new RechargeModel(app.repositoryManager(), app.gson(), app.application())),
                module::provideBalanceView, app::rxErrorHandler, app::application, app::imageLoader, app::appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Any presenter obtained from this provider is the same instance, whichever activity is
     * injected.
     */
    public void inject(PtbPayActivity activity) {
        PtbPayActivity_MembersInjector.create(presenterProvider).injectMembers(activity);
    }

    public static final class Builder {
        private AppComponent appComponent;
        private PtbPayModule ptbPayModule;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder ptbPayModule(PtbPayModule ptbPayModule) {
            this.ptbPayModule = Preconditions.checkNotNull(ptbPayModule);
            return this;
        }

        public DaggerPtbPayComponent build() {
            if (appComponent == null || ptbPayModule == null) {
                throw new IllegalStateException("appComponent and ptbPayModule must be set");
            }
            return new DaggerPtbPayComponent(this);
        }
    }
}
