/*
 * Builds OrderPresenter objects for Dagger. The constructor, or the static create method that only
 * forwards to it, stores a members injector and one Provider for each presenter constructor
 * argument. Each get() call asks every provider for a value, constructs a new presenter with them
 * and runs the members injector on it before returning it. Nothing is cached here, so each call
 * yields a separate presenter.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.order.OrderModel;
import com.dalsalor.guardian.mvp.contract.order.OrderView;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class OrderPresenterFactory implements Factory<OrderPresenter> {
  private final MembersInjector<OrderPresenter> membersInjector;

  private final Provider<OrderModel> modelProvider;

  private final Provider<OrderView> viewProvider;

  private final Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  public OrderPresenterFactory(
      MembersInjector<OrderPresenter> membersInjector,
      Provider<OrderModel> modelProvider,
      Provider<OrderView> viewProvider,
      Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    // These assert statements run only when Java assertions are enabled; otherwise a null argument
    // is stored as it is.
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
  public OrderPresenter get() {
    // Java evaluates arguments left to right, so the model is fetched first and the app manager
    // last. Their positions must match OrderPresenter's constructor: model, view, error handler,
    // application, image loader, app manager.
    return MembersInjectors.injectMembers(
        membersInjector,
        new OrderPresenter(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Returns a new factory on each call and adds no checks beyond the constructor's.
   */
  public static Factory<OrderPresenter> create(
      MembersInjector<OrderPresenter> membersInjector,
      Provider<OrderModel> modelProvider,
      Provider<OrderView> viewProvider,
      Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    return new OrderPresenterFactory(
        membersInjector,
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
