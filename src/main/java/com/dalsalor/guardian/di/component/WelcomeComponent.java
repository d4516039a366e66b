/*
 * Wires a WelcomeActivity to a WelcomePresenter built only from the view that WelcomeModule
 * supplies. The Builder takes the AppComponent and WelcomeModule, and build() checks that both
 * were given. inject() passes the memoized presenter provider to the activity's members injector.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.WelcomeModule;
import com.dalsalor.guardian.mvp.presenter.WelcomePresenter;
import com.dalsalor.guardian.mvp.ui.activity.WelcomeActivity;
import com.dalsalor.guardian.mvp.ui.activity.WelcomeActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component of WelcomeActivity (AppComponent + WelcomeModule), written in the shape Dagger 2.11 generates.
 */
@ActivityScope
public final class WelcomeComponent {
    private final Provider<WelcomePresenter> presenterProvider;

    private WelcomeComponent(Builder builder) {
        final AppComponent app = builder.appComponent;
        final WelcomeModule module = builder.welcomeModule;
        // The presenter is created on the first get() and then kept, so repeated injections share
        // it.
        this.presenterProvider = DoubleCheck.provider(() -> new WelcomePresenter(module.provideView()));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(WelcomeActivity target) {
        WelcomeActivity_MembersInjector.create(presenterProvider).injectMembers(target);
    }

    public static final class Builder {
        private AppComponent appComponent;
        private WelcomeModule welcomeModule;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder welcomeModule(WelcomeModule welcomeModule) {
            this.welcomeModule = Preconditions.checkNotNull(welcomeModule);
            return this;
        }

        public WelcomeComponent build() {
            // Setters reject null values, so this only catches a setter that was never called.
            if (appComponent == null || welcomeModule == null) {
                throw new IllegalStateException("appComponent and welcomeModule must be set");
            }
            return new WelcomeComponent(this);
        }
    }
}
