/*
 * Wires a NickNameActivity to a NickNamePresenter built from the screen's module and the app-wide
 * AppComponent. The Builder collects both parts, and build() stops if either is missing. The
 * constructor composes one memoized presenter provider, which inject() hands to the activity's
 * members injector. Calls must come in the order builder(), both setters, build(), then inject().
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.NickNameActivityModule;
import com.dalsalor.guardian.mvp.model.NicknameModel;
import com.dalsalor.guardian.mvp.model.NicknameModelFactory;
import com.dalsalor.guardian.mvp.presenter.NickNamePresenter;
import com.dalsalor.guardian.mvp.presenter.NickNamePresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.NickNameActivity;
import com.dalsalor.guardian.mvp.ui.activity.NickNameActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component of NickNameActivity (AppComponent + NickNameActivityModule), written in the shape Dagger 2.11 generates.
 */
@ActivityScope
public final class NickNameActivityComponent {
    /**
     * Wrapped by DoubleCheck, so every get() on one component instance returns the same presenter,
     * which matches the activity scope.
     */
    private final Provider<NickNamePresenter> presenterProvider;

    private NickNameActivityComponent(Builder builder) {
        final AppComponent app = builder.appComponent;
        final NickNameActivityModule module = builder.nickNameActivityModule;
        // The arguments follow the factory's parameter order: members injector, model, view, error
        // handler, application, image loader, app manager. The model lambda builds a NicknameModel
        // from the repository manager, Gson and application each time it runs. Because the
        // presenter is memoized, it runs at most once per component.
        this.presenterProvider = DoubleCheck.provider(NickNamePresenterFactory.create(MembersInjectors.<NickNamePresenter>noOp(),
                () -> module.provideNickNameModel(NicknameModelFactory.create(MembersInjectors.<NicknameModel>noOp(),
                        app::repositoryManager, app::gson, app::application).get()),
                module::provideNickNameView, app::rxErrorHandler, app::application, app::imageLoader, app::appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(NickNameActivity target) {
        // A new members injector is made on every call, but each one reads the same memoized
        // presenter provider.
        NickNameActivity_MembersInjector.create(presenterProvider).injectMembers(target);
    }

    public static final class Builder {
        private AppComponent appComponent;
        private NickNameActivityModule nickNameActivityModule;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder nickNameActivityModule(NickNameActivityModule nickNameActivityModule) {
            this.nickNameActivityModule = Preconditions.checkNotNull(nickNameActivityModule);
            return this;
        }

        public NickNameActivityComponent build() {
            // The setters already reject null, so this branch only catches a setter that was never
            // called.
            if (appComponent == null || nickNameActivityModule == null) {
                throw new IllegalStateException("appComponent and nickNameActivityModule must be set");
            }
            return new NickNameActivityComponent(this);
        }
    }
}
