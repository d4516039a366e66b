/*
 * Implements DetailCommentComponent to give DetailCommentFragment its presenter. initialize chains
 * three cached providers: a CommentModel passed through the module, the module's view, and a
 * DetailCommentPresenter built from both. The builder must hold the module and the app component
 * before build(). Nothing is constructed until the fragment's injector first calls get(), and one
 * instance then always yields the same presenter.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.DetailCommentModule;
import com.dalsalor.guardian.mvp.contract.CommentContract;
import com.dalsalor.guardian.mvp.contract.DetailCommentContract;
import com.dalsalor.guardian.mvp.model.CommentModel;
import com.dalsalor.guardian.mvp.presenter.DetailCommentPresenter;
import com.dalsalor.guardian.mvp.ui.fragment.DetailCommentFragment;
import com.dalsalor.guardian.mvp.ui.fragment.DetailCommentFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerDetailCommentComponent implements DetailCommentComponent {
    /**
     * Not final because it is assigned inside initialize; it is set exactly once, during
     * construction.
     */
    private Provider<DetailCommentPresenter> detailCommentPresenterProvider;

    private DaggerDetailCommentComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        final AppComponent app = builder.appComponent;
        final DetailCommentModule module = builder.detailCommentModule;
        // The model uses the app's repository manager, Gson and application and passes through
        // module.provideDetailCommentModel; DoubleCheck keeps this to one construction.
        final Provider<CommentContract.Model> modelProvider = DoubleCheck.provider(
                () -> module.provideDetailCommentModel(new CommentModel(app.repositoryManager(), app.gson(), app.application())));
        final Provider<DetailCommentContract.DetailCommentView> viewProvider = DoubleCheck.provider(module::provideDetailCommentView);
        // The presenter takes the already-cached model and view, so a second get() creates neither
        // a new presenter nor a new model.
        this.detailCommentPresenterProvider = DoubleCheck.provider(
                () -> new DetailCommentPresenter(modelProvider.get(), viewProvider.get()));
    }

    @Override
    public void inject(DetailCommentFragment fragment) {
        // The fragment gets the provider through its own members injector, as fragments are not
        // covered by BaseActivity_MembersInjector.
        DetailCommentFragment_MembersInjector.create(detailCommentPresenterProvider).injectMembers(fragment);
    }

    public static final class Builder {
        private DetailCommentModule detailCommentModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * A missing module is reported before a missing app component; both throw
         * IllegalStateException naming the type.
         */
        public DetailCommentComponent build() {
            if (detailCommentModule == null) {
                throw new IllegalStateException(DetailCommentModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerDetailCommentComponent(this);
        }

        public Builder detailCommentModule(DetailCommentModule detailCommentModule) {
            this.detailCommentModule = Preconditions.checkNotNull(detailCommentModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
