/*
 * Builds VersionPresenter instances for Dagger through the Factory interface. It keeps a members
 * injector and five providers, one for each presenter constructor parameter; there is no
 * error-handler provider. get() reads each provider, constructs the presenter and runs the members
 * injector on it. The static create() only forwards to the constructor.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.version.MainView;
import com.dalsalor.guardian.mvp.model.VersionModel;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class VersionPresenterFactory implements Factory<VersionPresenter> {
  private final MembersInjector<VersionPresenter> membersInjector;

  private final Provider<VersionModel> modelProvider;

  private final Provider<MainView> viewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public VersionPresenterFactory(MembersInjector<VersionPresenter> membersInjector,
      Provider<VersionModel> modelProvider, Provider<MainView> viewProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Assertions are active only when enabled for the VM. Without them, a null argument is stored
    // and fails later inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert appManagerProvider != null;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public VersionPresenter get() {
    // Each call reads every provider again. The order must match the presenter constructor: model,
    // view, application, image loader, app manager.
    return MembersInjectors.injectMembers(
        membersInjector,
        new VersionPresenter(
            modelProvider.get(),
            viewProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Forwards its six arguments unchanged, in order, to the constructor and returns the object as a
   * Factory.
   */
  public static Factory<VersionPresenter> create(
      MembersInjector<VersionPresenter> membersInjector,
      Provider<VersionModel> modelProvider,
      Provider<MainView> viewProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new VersionPresenterFactory(
        membersInjector,
        modelProvider,
        viewProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
