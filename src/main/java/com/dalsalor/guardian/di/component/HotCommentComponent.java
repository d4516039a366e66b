/*
 * Provides HotCommentsFragment with a HotCommentsPresenter made from a HotCommentModel and the
 * view from HotCommentModule. The model comes straight from HotCommentModelFactory over the app's
 * repositoryManager, gson and application, so the module supplies only the view. Both the
 * AppComponent and the module must be given to the builder before build(), and the presenter is
 * created once, on first request.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.HotCommentModule;
import com.dalsalor.guardian.mvp.model.HotCommentModel;
import com.dalsalor.guardian.mvp.model.HotCommentModelFactory;
import com.dalsalor.guardian.mvp.presenter.HotCommentsPresenter;
import com.dalsalor.guardian.mvp.ui.fragment.HotCommentsFragment;
import com.dalsalor.guardian.mvp.ui.fragment.HotCommentsFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component of HotCommentsFragment (AppComponent + HotCommentModule), written in the shape Dagger 2.11 generates.
 */
@FragmentScope
public final class HotCommentComponent {
    private final Provider<HotCommentsPresenter> presenterProvider;

    private HotCommentComponent(Builder builder) {
        final AppComponent app = builder.appComponent;
        final HotCommentModule module = builder.hotCommentModule;
        // A new HotCommentModelFactory is created inside the cached lambda and asked for one
        // model, so the factory and its model are made once per component. The noOp injector gives
        // the model no field injection.
        this.presenterProvider = DoubleCheck.provider(() -> new HotCommentsPresenter(HotCommentModelFactory.create(MembersInjectors.<HotCommentModel>noOp(),
                app::repositoryManager, app::gson, app::application).get(), module.provideHotCommentView()));
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each call hands the target the same cached provider.
     */
    public void inject(HotCommentsFragment target) {
        HotCommentsFragment_MembersInjector.create(presenterProvider).injectMembers(target);
    }

    public static final class Builder {
        private AppComponent appComponent;
        private HotCommentModule hotCommentModule;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder hotCommentModule(HotCommentModule hotCommentModule) {
            this.hotCommentModule = Preconditions.checkNotNull(hotCommentModule);
            return this;
        }

        public HotCommentComponent build() {
            if (appComponent == null || hotCommentModule == null) {
                throw new IllegalStateException("appComponent and hotCommentModule must be set");
            }
            return new HotCommentComponent(this);
        }
    }
}
