package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.GameDetailModule;
import com.dalsalor.guardian.mvp.contract.GameDetailContract;
import com.dalsalor.guardian.mvp.model.GameDetailModel;
import com.dalsalor.guardian.mvp.presenter.GameDetailPresenter;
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
        Provider<GameDetailContract.Model> modelProvider = DoubleCheck.provider(
                () -> module.provideGameDetailModel(new GameDetailModel(app.repositoryManager(), app.gson(), app.application())));
        Provider<GameDetailContract.GameDetailView> viewProvider = DoubleCheck.provider(module::provideGameDetailView);
        this.gameDetailPresenterProvider = DoubleCheck.provider(GameDetailPresenter_Factory.create(
                MembersInjectors.<GameDetailPresenter>noOp(), modelProvider, viewProvider,
                app::rxErrorHandler, app::application, app::imageLoader, app::appManager));
    }

    @Override
    public void inject(GameInfoActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, gameDetailPresenterProvider);
    }

    @Override
    public void inject(GameDetailFragment fragment) {
        GameDetailFragment_MembersInjector.create(gameDetailPresenterProvider).injectMembers(fragment);
    }

    public static final class Builder {
        private GameDetailModule gameDetailModule;
        private AppComponent appComponent;

        private Builder() {
        }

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
