/*
 * Supplies PlatformPresenter instances to Dagger through a Provider for each constructor argument
 * and a MembersInjector. Every get() pulls one value from each provider, builds a new presenter
 * and injects its members. Nothing is fetched from the providers until get() is called. The static
 * create method simply wraps the constructor.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.platform.PlatformContract;
import com.dalsalor.guardian.mvp.contract.GameContract.GameView;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class PlatformPresenter_Factory implements Factory<PlatformPresenter> {
  private final MembersInjector<PlatformPresenter> membersInjector;
  private final Provider<PlatformContract> modelProvider;
  private final Provider<GameView> viewProvider;
  private final Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  public PlatformPresenter_Factory(
      MembersInjector<PlatformPresenter> membersInjector,
      Provider<PlatformContract> modelProvider,
      Provider<GameView> viewProvider,
      Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    // These null checks take effect only with Java assertions enabled. Without them, a missing
    // provider surfaces later as a NullPointerException in get().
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
  public PlatformPresenter get() {
    // The provider values must match PlatformPresenter's parameter order. The injected instance is
    // the one returned.
    return MembersInjectors.injectMembers(membersInjector, new PlatformPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get()));
  }

  public static Factory<PlatformPresenter> create(
      MembersInjector<PlatformPresenter> membersInjector,
      Provider<PlatformContract> modelProvider,
      Provider<GameView> viewProvider,
      Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    // This is equivalent to calling the constructor, and the result is exposed only as a Factory.
    return new PlatformPresenter_Factory(membersInjector, modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
