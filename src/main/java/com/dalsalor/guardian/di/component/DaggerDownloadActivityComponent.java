/*
 * Implements DownloadActivityComponent to give MyDownloadActivity a ProfilePresenter. initialize
 * stacks the providers in dependency order. A SettingsModelThree factory fed by app method
 * references comes first, then a cached model that wraps its result through the module, then the
 * module's cached view. Last is a cached ProfilePresenterFactory that also takes four
 * app-component dependencies. The builder must hold both the module and the app component. The
 * whole chain is built lazily, at most once per instance, on the first inject.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.DownloadActivityModule;
import com.dalsalor.guardian.mvp.contract.profile.MyDownloadView;
import com.dalsalor.guardian.mvp.contract.profile.ProfileModel;
import com.dalsalor.guardian.mvp.model.SettingsModelThree;
import com.dalsalor.guardian.mvp.model.SettingsModelThreeFactory;
import com.dalsalor.guardian.mvp.presenter.ProfilePresenter;
import com.dalsalor.guardian.mvp.presenter.ProfilePresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.MyDownloadActivity;
import com.dalsalor.guardian.mvp.ui.activity.MyDownloadActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerDownloadActivityComponent implements DownloadActivityComponent {
    /**
     * Cached; a second MyDownloadActivity injected by this instance receives the same presenter.
     */
    private Provider<ProfilePresenter> profilePresenterProvider;

    private DaggerDownloadActivityComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        final AppComponent app = builder.appComponent;
        final DownloadActivityModule module = builder.downloadActivityModule;
        // This factory is not itself wrapped in DoubleCheck. Its get() is only called inside the
        // cached model lambda below, so at most one SettingsModelThree is built per instance.
        // Passing method references means the app component is queried only when that factory
        // runs.
        final Provider<SettingsModelThree> settingsModelThreeProvider = SettingsModelThreeFactory.create(
                MembersInjectors.<SettingsModelThree>noOp(), app::repositoryManager, app::gson, app::application);
        // The settings model goes through module.provideProfileModel, which decides the
        // ProfileModel the presenter sees.
        final Provider<ProfileModel> modelProvider = DoubleCheck.provider(
                () -> module.provideProfileModel(settingsModelThreeProvider.get()));
        final Provider<MyDownloadView> viewProvider = DoubleCheck.provider(module::provideMyDownloadView);
        // The no-op injector means the factory only constructs; the outer DoubleCheck ensures it
        // constructs once.
        this.profilePresenterProvider = DoubleCheck.provider(ProfilePresenterFactory.create(
                MembersInjectors.<ProfilePresenter>noOp(), modelProvider, viewProvider,
                app::rxErrorHandler, app::application, app::imageLoader, app::appManager));
    }

    @Override
    public void inject(MyDownloadActivity activity) {
        // The activity's own members injector receives the provider.
        MyDownloadActivity_MembersInjector.create(profilePresenterProvider).injectMembers(activity);
    }

    public static final class Builder {
        private DownloadActivityModule downloadActivityModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both the module and the app component must be set; the module is checked first and each
         * failure names its type.
         */
        public DownloadActivityComponent build() {
            if (downloadActivityModule == null) {
                throw new IllegalStateException(DownloadActivityModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerDownloadActivityComponent(this);
        }

        public Builder downloadActivityModule(DownloadActivityModule downloadActivityModule) {
            this.downloadActivityModule = Preconditions.checkNotNull(downloadActivityModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
