/*
 * Wires a SplashActivity to a SplashPresenter that takes only the view from SplashModule. The
 * Builder still requires an AppComponent as well as the module. inject() passes the memoized
 * presenter provider to the activity's members injector.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.SplashModule;
import com.dalsalor.guardian.mvp.presenter.SplashPresenter;
import com.dalsalor.guardian.mvp.ui.activity.SplashActivity;
import com.dalsalor.guardian.mvp.ui.activity.SplashActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component of SplashActivity (AppComponent + SplashModule), written in the shape Dagger 2.11 generates.
 */
@ActivityScope
public final class SplashComponent {
    private final Provider<SplashPresenter> presenterProvider;

    private SplashComponent(Builder builder) {
        final AppComponent app = builder.appComponent;
        final SplashModule module = builder.splashModule;
        // The presenter depends only on the module's view, so it is built lazily on the first
        // get() and reused for the component's lifetime.
        this.presenterProvider = DoubleCheck.provider(() -> new SplashPresenter(module.provideView()));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(SplashActivity target) {
        SplashActivity_MembersInjector.create(presenterProvider).injectMembers(target);
    }

    public static final class Builder {
        private AppComponent appComponent;
        private SplashModule splashModule;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder splashModule(SplashModule splashModule) {
            this.splashModule = Preconditions.checkNotNull(splashModule);
            return this;
        }

        public SplashComponent build() {
            // Both setters must have been called, even though the presenter itself draws only on
            // the module.
            if (appComponent == null || splashModule == null) {
                throw new IllegalStateException("appComponent and splashModule must be set");
            }
            return new SplashComponent(this);
        }
    }
}
