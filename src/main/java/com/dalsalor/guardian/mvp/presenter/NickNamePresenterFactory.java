/*
 * Creates NickNamePresenter objects for Dagger through the Factory interface. Its constructor
 * stores a members injector and six providers, one for each presenter constructor parameter. Each
 * get() reads every provider, builds a presenter from those values, and then runs the members
 * injector on it. The static create() only forwards its arguments to the constructor, so callers
 * see just the Factory type.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.nickname.NickNameModel;
import com.dalsalor.guardian.mvp.contract.nickname.NickNameView;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NickNamePresenterFactory implements Factory<NickNamePresenter> {
  private final MembersInjector<NickNamePresenter> membersInjector;

  private final Provider<NickNameModel> modelProvider;

  private final Provider<NickNameView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public NickNamePresenterFactory(MembersInjector<NickNamePresenter> membersInjector,
      Provider<NickNameModel> modelProvider, Provider<NickNameView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Java assertions only run when enabled for the VM; otherwise a null argument is kept and
    // fails later, inside get().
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
  public NickNamePresenter get() {
    // Providers are read on every call, so sharing depends on how they are scoped. The arguments
    // follow the presenter constructor's order: model, view, error handler, application, image
    // loader, app manager. Reordering either side without the other would pass values of the wrong
    // kind.
    return MembersInjectors.injectMembers(
        membersInjector,
        new NickNamePresenter(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Forwards its seven arguments unchanged, in order, to the constructor and returns the new
   * object as a Factory.
   */
  public static Factory<NickNamePresenter> create(
      MembersInjector<NickNamePresenter> membersInjector,
      Provider<NickNameModel> modelProvider,
      Provider<NickNameView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new NickNamePresenterFactory(
        membersInjector,
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
