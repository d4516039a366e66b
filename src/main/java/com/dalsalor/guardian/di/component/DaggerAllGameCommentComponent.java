/*
 * Implements AllGameCommentComponent by wiring three cached providers: the model, the view, and
 * the presenter built from those two. The constructor delegates to initialize, which reads the
 * builder's module and app component once; the builder is not consulted afterwards. Each provider
 * keeps its first result. One instance therefore yields one model, one view and one
 * AllGameCommentPresenter, however often inject runs.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.GameCommentModule;
import com.dalsalor.guardian.mvp.contract.AllGameCommentContract;
import com.dalsalor.guardian.mvp.contract.GameCommentContract;
import com.dalsalor.guardian.mvp.model.GameCommentModel;
import com.dalsalor.guardian.mvp.presenter.AllGameCommentPresenter;
import com.dalsalor.guardian.mvp.ui.activity.GameCommentActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerAllGameCommentComponent implements AllGameCommentComponent {
    /**
     * Assigned in initialize rather than in the constructor body, which is why it cannot be
     * declared final.
     */
    private Provider<AllGameCommentPresenter> allGameCommentPresenterProvider;

    private DaggerAllGameCommentComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        final AppComponent app = builder.appComponent;
        final GameCommentModule module = builder.gameCommentModule;
        // The lambda builds a GameCommentModel from repository manager, Gson and application and
        // hands it through the module. DoubleCheck limits this to the first get().
        final Provider<GameCommentContract.Model> modelProvider = DoubleCheck.provider(
                () -> module.provideGameCommentModel(new GameCommentModel(app.repositoryManager(), app.gson(), app.application())));
        final Provider<AllGameCommentContract.AllGameCommentView> viewProvider = DoubleCheck.provider(module::provideGameCommentView);
        // The presenter receives the model and view through get(), so the model construction above
        // is deferred until the presenter itself is first requested.
        this.allGameCommentPresenterProvider = DoubleCheck.provider(
                () -> new AllGameCommentPresenter(modelProvider.get(), viewProvider.get()));
    }

    @Override
    public void inject(GameCommentActivity activity) {
        // The activity receives the cached provider; the presenter graph is built on that
        // provider's first get().
        BaseActivity_MembersInjector.injectMPresenter(activity, allGameCommentPresenterProvider);
    }

    public static final class Builder {
        private GameCommentModule gameCommentModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The module is checked before the app component, so a builder missing both reports the
         * module first. Each message names the missing type by its canonical name.
         */
        public AllGameCommentComponent build() {
            if (gameCommentModule == null) {
                throw new IllegalStateException(GameCommentModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerAllGameCommentComponent(this);
        }

        public Builder gameCommentModule(GameCommentModule gameCommentModule) {
            this.gameCommentModule = Preconditions.checkNotNull(gameCommentModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
