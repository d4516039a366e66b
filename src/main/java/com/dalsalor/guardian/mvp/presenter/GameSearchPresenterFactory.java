/*
 * Builds GameSearchPresenter objects for Dagger. It keeps a MembersInjector and six providers, one
 * for each GameSearchPresenter constructor argument. Each get goes through createInstance, which
 * reads all six providers, constructs the presenter with their values in model, view, error
 * handler, application, image loader, app manager order, and applies the members injector before
 * returning it. A new presenter is made on every call.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.GameSearchContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GameSearchPresenterFactory implements Factory<GameSearchPresenter> {
    private final MembersInjector<GameSearchPresenter> membersInjector;
    private final Provider<GameSearchContract.GameSearchModel> modelProvider;

    private final Provider<GameSearchContract.GameSearchView> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    public GameSearchPresenterFactory(
            MembersInjector<GameSearchPresenter> membersInjector,
            Provider<GameSearchContract.GameSearchModel> modelProvider,
            Provider<GameSearchContract.GameSearchView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        // Null checks here depend on assertions being enabled at runtime; when they are off, a
        // null provider only shows up as an error at the first createInstance.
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
    public GameSearchPresenter get() {
        // Never returns a stored presenter; every call constructs and injects a new one.
        return createInstance();
    }

    /**
     * Static shortcut equivalent to the constructor, taking the same seven arguments in the same
     * order.
     */
    public static Factory<GameSearchPresenter> create(

        MembersInjector<GameSearchPresenter> membersInjector,
        Provider<GameSearchContract.GameSearchModel> modelProvider,
        Provider<GameSearchContract.GameSearchView> viewProvider,
        Provider<RxErrorHandler> errorHandlerProvider,
        Provider<Application> applicationProvider,
        Provider<ImageLoader> imageLoaderProvider,
        Provider<AppManager> appManagerProvider) {
        return new GameSearchPresenterFactory(
                membersInjector, modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    public GameSearchPresenter createInstance() {
        // The six provider values go straight into the constructor, and member injection runs on
        // the finished object, which is then returned unchanged.
        return MembersInjectors.injectMembers(
                membersInjector, new GameSearchPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get()));
    }
}
