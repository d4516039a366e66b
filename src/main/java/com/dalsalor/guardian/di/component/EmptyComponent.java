/*
 * Injects EmptyFragment with an EmptyPresenter whose only input is the view supplied by
 * EmptyModule. The builder requires an AppComponent alongside the module, and build() will not
 * proceed until both are set. The presenter is made on the first request to the cached provider
 * and reused for every later inject on the same component.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.EmptyModule;
import com.dalsalor.guardian.mvp.presenter.EmptyPresenter;
import com.dalsalor.guardian.mvp.ui.fragment.EmptyFragment;
import com.dalsalor.guardian.mvp.ui.fragment.EmptyFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component of EmptyFragment (AppComponent + EmptyModule), written in the shape Dagger 2.11 generates.
 */
@FragmentScope
public final class EmptyComponent {
    private final Provider<EmptyPresenter> presenterProvider;

    private EmptyComponent(Builder builder) {
        final AppComponent app = builder.appComponent;
        final EmptyModule module = builder.emptyModule;
        // The view is fetched from the module when the presenter is first requested, not when the
        // component is constructed.
        this.presenterProvider = DoubleCheck.provider(() -> new EmptyPresenter(module.provideEmptyView()));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(EmptyFragment target) {
        EmptyFragment_MembersInjector.create(presenterProvider).injectMembers(target);
    }

    public static final class Builder {
        private AppComponent appComponent;
        private EmptyModule emptyModule;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * A null module fails at once with a NullPointerException from Preconditions, before
         * build() is reached.
         */
        public Builder emptyModule(EmptyModule emptyModule) {
            this.emptyModule = Preconditions.checkNotNull(emptyModule);
            return this;
        }

        public EmptyComponent build() {
            if (appComponent == null || emptyModule == null) {
                throw new IllegalStateException("appComponent and emptyModule must be set");
            }
            return new EmptyComponent(this);
        }
    }
}
