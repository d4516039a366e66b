/*
 * Supplies PayPresenter objects for Dagger. It holds a members injector plus a Provider for the
 * model, the view and each of the four other PayPresenter constructor arguments. These are set
 * once through the constructor or the static create that forwards to it. get() pulls one value
 * from every provider, builds a fresh presenter, applies the members injector to it and returns
 * it, so no presenter is reused between calls.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.pay.ChargeDetailView;
import com.dalsalor.guardian.mvp.contract.pay.PayModel;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class PayPresenterFactory implements Factory<PayPresenter> {
  private final MembersInjector<PayPresenter> membersInjector;

  private final Provider<PayModel> modelProvider;

  private final Provider<ChargeDetailView> viewProvider;

  private final Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  public PayPresenterFactory(
      MembersInjector<PayPresenter> membersInjector,
      Provider<PayModel> modelProvider,
      Provider<ChargeDetailView> viewProvider,
      Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    // The asserts check only when assertions are enabled; when they are off, a null argument is
    // kept in its field without complaint.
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
  public PayPresenter get() {
    // Provider values are fetched in argument order, model first and app manager last. The
    // positions must line up with PayPresenter's constructor, where the error handler comes before
    // the application.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PayPresenter(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Static entry point that wraps the constructor; every call creates a separate factory.
   */
  public static Factory<PayPresenter> create(
      MembersInjector<PayPresenter> membersInjector,
      Provider<PayModel> modelProvider,
      Provider<ChargeDetailView> viewProvider,
      Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    return new PayPresenterFactory(
        membersInjector,
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
