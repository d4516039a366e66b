/*
 * Implements GameDetailComponent, serving two presenters from one shared model and view.
 * initialize first caches a GameDetailModel passed through the module and caches the module's
 * view. It then builds GameDetailPresenter2 for GameInfoActivity via its factory and
 * GameDetailPresenter for GameDetailFragment via a lambda. Because both presenters read the same
 * cached model and view providers, activity and fragment injected by one instance talk to the same
 * model and view objects.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.GameDetailModule;
import com.dalsalor.guardian.mvp.contract.gamedetail.GameDetailContract;
import com.dalsalor.guardian.mvp.contract.gamedetail.GameDetailView;
import com.dalsalor.guardian.mvp.model.GameDetailModel;
import com.dalsalor.guardian.mvp.presenter.GameDetailPresenter;
import com.dalsalor.guardian.mvp.presenter.GameDetailPresenter2;
import com.dalsalor.guardian.mvp.presenter.GameDetailPresenter_Factory;
import com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.guardian.mvp.ui.fragment.GameDetailFragment;
import com.dalsalor.guardian.mvp.ui.fragment.GameDetailFragment_MembersInjector;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerGameDetailComponent implements GameDetailComponent {
    /**
     * Serves GameInfoActivity; cached separately from the fragment presenter below.
     */
    private Provider<GameDetailPresenter2> gameDetailPresenter2Provider;
    private Provider<GameDetailPresenter> gameDetailPresenterProvider;

    private DaggerGameDetailComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        final AppComponent app = builder.appComponent;
        final GameDetailModule module = builder.gameDetailModule;
        // Shared by both presenters. If the activity is injected and then the fragment,
        // GameDetailModel is constructed and provideGameDetailModel called only once, at whichever
        // presenter is built first.
        final Provider<GameDetailContract> modelProvider = DoubleCheck.provider(
                () -> module.provideGameDetailModel(new GameDetailModel(app.repositoryManager(), app.gson(), app.application())));
        // Also shared, so both presenters receive the identical view object from the module.
        final Provider<GameDetailView> viewProvider = DoubleCheck.provider(module::provideGameDetailView);
        // The factory gets the cached model and view plus four app-component method references,
        // with no members injection after construction.
        this.gameDetailPresenter2Provider = DoubleCheck.provider(GameDetailPresenter_Factory.create(
                MembersInjectors.<GameDetailPresenter2>noOp(), modelProvider, viewProvider,
                app::rxErrorHandler, app::application, app::imageLoader, app::appManager));
        // Built directly rather than by a factory: the app-component methods are called inside the
        // lambda, once, when the fragment's presenter is first requested.
        this.gameDetailPresenterProvider = DoubleCheck.provider(() -> new GameDetailPresenter(modelProvider.get(),
                viewProvider.get(), app.rxErrorHandler(), app.application(), app.imageLoader(), app.appManager()));
    }

    @Override
    public void inject(GameInfoActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, gameDetailPresenter2Provider);
    }

    @Override
    public void inject(GameDetailFragment fragment) {
        // The fragment uses its own members injector and receives the other presenter provider,
        // not the activity's.
        GameDetailFragment_MembersInjector.create(gameDetailPresenterProvider).injectMembers(fragment);
    }

    public static final class Builder {
        private GameDetailModule gameDetailModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The module is checked before the app component; a missing one throws
         * IllegalStateException naming its type.
         */
        public GameDetailComponent build() {
            if (gameDetailModule == null) {
                throw new IllegalStateException(GameDetailModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerGameDetailComponent(this);
        }

        public Builder gameDetailModule(GameDetailModule gameDetailModule) {
            this.gameDetailModule = Preconditions.checkNotNull(gameDetailModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
