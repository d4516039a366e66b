/*
 * Builds CommentPresenter objects through Dagger's Factory interface. The constructor stores a
 * MembersInjector and one Provider for each argument of the CommentPresenter constructor. get and
 * createInstance read every provider, call that constructor in the order model, view, error
 * handler, application, image loader, app manager, and then run member injection on the new
 * object. Nothing is cached, so each get call yields a new presenter.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.CommentContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommentPresenterFactory implements Factory<CommentPresenter> {
    private final MembersInjector<CommentPresenter> membersInjector;
    private final Provider<CommentContract.CommentModel> modelProvider;

    private final Provider<CommentContract.CommentView> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    public CommentPresenterFactory(
            MembersInjector<CommentPresenter> membersInjector,
            Provider<CommentContract.CommentModel> modelProvider,
            Provider<CommentContract.CommentView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
        // stored and fails later inside createInstance.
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
    public CommentPresenter get() {
        // No instance is kept, so callers that need one shared presenter must hold on to the
        // returned object themselves.
        return createInstance();
    }

    /**
     * Same result as calling the constructor with these arguments in the same order.
     */
    public static Factory<CommentPresenter> create(

        MembersInjector<CommentPresenter> membersInjector,
        Provider<CommentContract.CommentModel> modelProvider,
        Provider<CommentContract.CommentView> viewProvider,
        Provider<RxErrorHandler> errorHandlerProvider,
        Provider<Application> applicationProvider,
        Provider<ImageLoader> imageLoaderProvider,
        Provider<AppManager> appManagerProvider) {
        return new CommentPresenterFactory(
                membersInjector, modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    public CommentPresenter createInstance() {
        // Each provider's get is called once per build, and injectMembers applies the injector to
        // the constructed presenter and returns that same object.
        return MembersInjectors.injectMembers(
                membersInjector, new CommentPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get()));
    }
}
