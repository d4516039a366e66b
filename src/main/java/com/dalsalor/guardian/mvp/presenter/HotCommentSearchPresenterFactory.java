/*
 * Builds HotCommentSearchPresenter objects through Dagger's Factory contract. Its constructor
 * records a MembersInjector and one provider per presenter constructor argument. createInstance,
 * which get calls, reads all six providers, builds the presenter with their values in model, view,
 * error handler, application, image loader, app manager order, and runs member injection on it.
 * There is no caching, so two get calls give two different presenters.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.HotCommentSearchContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HotCommentSearchPresenterFactory implements Factory<HotCommentSearchPresenter> {
    private final MembersInjector<HotCommentSearchPresenter> membersInjector;
    private final Provider<HotCommentSearchContract.HotCommentSearchModel> modelProvider;

    private final Provider<HotCommentSearchContract.HotCommentSearchView> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    public HotCommentSearchPresenterFactory(
            MembersInjector<HotCommentSearchPresenter> membersInjector,
            Provider<HotCommentSearchContract.HotCommentSearchModel> modelProvider,
            Provider<HotCommentSearchContract.HotCommentSearchView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        // The asserts guard against null only when the JVM runs with assertions on; without them,
        // a null provider is accepted and fails at the first build.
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
    public HotCommentSearchPresenter get() {
        // Returns a newly built presenter each time rather than a shared one.
        return createInstance();
    }

    /**
     * Static form of the constructor; it accepts the injector and providers in the same order and
     * returns the new factory typed as Factory.
     */
    public static Factory<HotCommentSearchPresenter> create(

        MembersInjector<HotCommentSearchPresenter> membersInjector,
        Provider<HotCommentSearchContract.HotCommentSearchModel> modelProvider,
        Provider<HotCommentSearchContract.HotCommentSearchView> viewProvider,
        Provider<RxErrorHandler> errorHandlerProvider,
        Provider<Application> applicationProvider,
        Provider<ImageLoader> imageLoaderProvider,
        Provider<AppManager> appManagerProvider) {
        return new HotCommentSearchPresenterFactory(
                membersInjector, modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    public HotCommentSearchPresenter createInstance() {
        // injectMembers runs after construction, so any injected members are set only once the
        // constructor has finished, and the same object is returned.
        return MembersInjectors.injectMembers(
                membersInjector, new HotCommentSearchPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get()));
    }
}
