/*
 * Implements CommentComponent with one presenter provider serving both comment activities.
 * initialize wraps a ReplyCommentModel-based model and the module's view in cached providers. It
 * then feeds them, together with four app-component method references, to CommentPresenterFactory
 * under a further cache. Because CommentActivity and ReplyCommentActivity draw from the same
 * provider, both get the same CommentPresenter, model and view from one component instance.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.CommentModule;
import com.dalsalor.guardian.mvp.contract.CommentContract;
import com.dalsalor.guardian.mvp.model.ReplyCommentModel;
import com.dalsalor.guardian.mvp.presenter.CommentPresenter;
import com.dalsalor.guardian.mvp.presenter.CommentPresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.CommentActivity;
import com.dalsalor.guardian.mvp.ui.activity.ReplyCommentActivity;
import com.dalsalor.guardian.mvp.ui.activity.ReplyCommentActivity_MembersInjector;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerCommentComponent implements CommentComponent {
    /**
     * Shared by both inject methods; whichever inject runs first triggers construction.
     */
    private Provider<CommentPresenter> commentPresenterProvider;

    private DaggerCommentComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        final AppComponent app = builder.appComponent;
        final CommentModule module = builder.commentModule;
        // The model is built from the repository manager only and passed through
        // module.provideCommentModel, once per instance.
        Provider<CommentContract.CommentModel> modelProvider = DoubleCheck.provider(
                () -> module.provideCommentModel(new ReplyCommentModel(app.repositoryManager())));
        Provider<CommentContract.CommentView> viewProvider = DoubleCheck.provider(module::provideCommentView);
        // With the no-op members injector the factory only constructs the presenter, setting no
        // fields afterwards. The outer DoubleCheck keeps that construction to one call.
        this.commentPresenterProvider = DoubleCheck.provider(CommentPresenterFactory.create(
                MembersInjectors.<CommentPresenter>noOp(), modelProvider, viewProvider,
                app::rxErrorHandler, app::application, app::imageLoader, app::appManager));
    }

    @Override
    public void inject(CommentActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, commentPresenterProvider);
    }

    @Override
    public void inject(ReplyCommentActivity activity) {
        // ReplyCommentActivity uses its own members injector rather than
        // BaseActivity_MembersInjector, but receives the same provider as CommentActivity.
        ReplyCommentActivity_MembersInjector.create(commentPresenterProvider).injectMembers(activity);
    }

    public static final class Builder {
        private CommentModule commentModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The module is checked first, then the app component; either gap throws
         * IllegalStateException with the missing type's canonical name.
         */
        public CommentComponent build() {
            if (commentModule == null) {
                throw new IllegalStateException(CommentModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerCommentComponent(this);
        }

        public Builder commentModule(CommentModule commentModule) {
            this.commentModule = Preconditions.checkNotNull(commentModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
