/*
 * Produces SettingsPresenter instances for Dagger via the Factory interface. It stores a members
 * injector and one provider for each of the six presenter constructor parameters. get() reads
 * every provider, builds the presenter, and runs the members injector on it before returning it.
 * The static create() simply calls the constructor, letting callers hold only the Factory type.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.settings.OrderHistoryView;
import com.dalsalor.guardian.mvp.contract.settings.SettingsModel;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SettingsPresenterFactory implements Factory<SettingsPresenter> {
  private final MembersInjector<SettingsPresenter> membersInjector;

  private final Provider<SettingsModel> modelProvider;

  private final Provider<OrderHistoryView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SettingsPresenterFactory(MembersInjector<SettingsPresenter> membersInjector,
      Provider<SettingsModel> modelProvider, Provider<OrderHistoryView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // These checks only run with Java assertions enabled. Otherwise a null argument is stored and
    // causes a failure later when get() uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert errorHandlerProvider != null;
    this.errorHandlerProvider = errorHandlerProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert appManagerProvider != null;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public SettingsPresenter get() {
    // Every call reads each provider anew, so shared instances depend on the providers' scoping.
    // The order must match the presenter constructor: model, view, error handler, application,
    // image loader, app manager.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SettingsPresenter(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Passes its seven arguments straight through, in the same order, to the constructor and returns
   * the new instance as a Factory.
   */
  public static Factory<SettingsPresenter> create(
      MembersInjector<SettingsPresenter> membersInjector,
      Provider<SettingsModel> modelProvider,
      Provider<OrderHistoryView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SettingsPresenterFactory(
        membersInjector,
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
