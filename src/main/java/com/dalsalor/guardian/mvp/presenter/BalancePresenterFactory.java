/*
 * Builds a new BalancePresenter each time get() is called, in the shape of a Dagger factory. The
 * static create() wraps the members injector and the six providers, and the constructor stores
 * them after assert checks. createPresenter asks every provider for a value, passes the values to
 * the presenter constructor in its parameter order, and runs the members injector on the result
 * before returning it.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.BalanceContract.BalanceModel;
import com.dalsalor.guardian.mvp.contract.BalanceContract.BalanceView;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BalancePresenterFactory implements Factory<BalancePresenter> {
    private final MembersInjector<BalancePresenter> membersInjector;
    private final Provider<BalanceModel> balanceModelProvider;
    private final Provider<BalanceView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public BalancePresenterFactory(MembersInjector<BalancePresenter> membersInjector, Provider<BalanceModel> balanceModelProvider,
                                   Provider<BalanceView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
                                   Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        // These checks run only when Java assertions are enabled; with them off, a null argument
        // is stored as it is.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert balanceModelProvider != null;
        this.balanceModelProvider = balanceModelProvider;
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
     * The return type is Factory<BalancePresenter>, so callers see only get().
     */
    public static Factory<BalancePresenter> create(MembersInjector<BalancePresenter> membersInjector,
                                                   Provider<BalanceModel> balanceModelProvider, Provider<BalanceView> viewProvider,
                                                   Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
                                                   Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new BalancePresenterFactory(membersInjector, balanceModelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * get() delegates to createPresenter on every call and caches nothing, so each injection site
     * receives its own presenter.
     */
    @Override
    public BalancePresenter get() {
        return createPresenter();
    }

    public BalancePresenter createPresenter() {
        // The providers are read in the constructor's order: model, view, error handler,
        // application, image loader, app manager. injectMembers then runs on the fully built
        // presenter and returns that same presenter.
        return MembersInjectors.injectMembers(
                membersInjector,
                new BalancePresenter(
                        balanceModelProvider.get(),
                        viewProvider.get(),
                        errorHandlerProvider.get(),
                        applicationProvider.get(),
                        imageLoaderProvider.get(),
                        appManagerProvider.get()));
    }
}
