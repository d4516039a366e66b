/*
 * Supplies a fresh LoginPresenter2 on every get() call, following Dagger's Factory contract.
 * create() stores a members injector and six providers, each checked with assert in the
 * constructor. createPresenter pulls one value from every provider, builds the presenter with them
 * in constructor order, and hands it to the members injector, which returns the same instance.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.LoginContract.LoginModel;
import com.dalsalor.guardian.mvp.contract.LoginContract.LoginView;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginPresenterFactory implements Factory<LoginPresenter2> {
    private final MembersInjector<LoginPresenter2> membersInjector;
    private final Provider<LoginModel> loginModelProvider;
    private final Provider<LoginView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public LoginPresenterFactory(MembersInjector<LoginPresenter2> membersInjector, Provider<LoginModel> loginModelProvider,
                                 Provider<LoginView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
                                 Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        // These asserts take effect only when assertions are enabled; otherwise a null argument is
        // kept without any check.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert loginModelProvider != null;
        this.loginModelProvider = loginModelProvider;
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

    /**
     * The static create() is the entry point for building the factory, and it is typed as
     * Factory<LoginPresenter2>.
     */
    public static Factory<LoginPresenter2> create(MembersInjector<LoginPresenter2> membersInjector,
                                                  Provider<LoginModel> loginModelProvider, Provider<LoginView> viewProvider,
                                                  Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
                                                  Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new LoginPresenterFactory(membersInjector, loginModelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * No instance is kept, so every call to get() builds a separate presenter through
     * createPresenter.
     */
    @Override
    public LoginPresenter2 get() {
        return createPresenter();
    }

    public LoginPresenter2 createPresenter() {
        // The arguments are read in the order model, view, error handler, application, image
        // loader, app manager, matching the LoginPresenter2 constructor; member injection runs
        // only after construction.
        return MembersInjectors.injectMembers(membersInjector, new LoginPresenter2(loginModelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get()));
    }
}
