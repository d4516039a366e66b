/*
 * Builds GameDetailPresenter2 instances for Dagger. It holds one Provider for each constructor
 * argument plus a MembersInjector. Each get() reads every provider once, constructs a new
 * presenter and runs member injection on it before returning it. The providers are only stored at
 * construction and are first read in get(), so no value is fetched until a presenter is requested.
 * create is a static shortcut for the constructor.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.gamedetail.GameDetailContract;
import com.dalsalor.guardian.mvp.contract.gamedetail.GameDetailView;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class GameDetailPresenter_Factory implements Factory<GameDetailPresenter2> {
  /**
   * This is applied to each new presenter after its constructor runs, for members that the
   * constructor doesn't take.
   */
  private final MembersInjector<GameDetailPresenter2> membersInjector;
  private final Provider<GameDetailContract> modelProvider;
  private final Provider<GameDetailView> viewProvider;
  private final Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  public GameDetailPresenter_Factory(
      MembersInjector<GameDetailPresenter2> membersInjector,
      Provider<GameDetailContract> modelProvider,
      Provider<GameDetailView> viewProvider,
      Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails with a NullPointerException in get().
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

  public static Factory<GameDetailPresenter2> create(
      MembersInjector<GameDetailPresenter2> membersInjector,
      Provider<GameDetailContract> modelProvider,
      Provider<GameDetailView> viewProvider,
      Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    // This returns the same object the constructor builds, typed as the Factory interface.
    return new GameDetailPresenter_Factory(membersInjector, modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public GameDetailPresenter2 get() {
    // Arguments must follow the presenter's constructor order: model, view, error handler,
    // application, image loader, app manager. injectMembers runs the injector on the new instance
    // and returns that same instance.
    return MembersInjectors.injectMembers(membersInjector, new GameDetailPresenter2(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get()));
  }
}
