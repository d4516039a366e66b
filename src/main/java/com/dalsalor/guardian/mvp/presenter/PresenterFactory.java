/*
 * Builds AccountPresenter objects for Dagger using AccountContract's model and view types. It
 * stores a MembersInjector and six providers matching the AccountPresenter constructor arguments.
 * Each get calls createInstance, which reads every provider, constructs the presenter in model,
 * view, error handler, application, image loader, app manager order, and then applies member
 * injection. No presenter is reused between calls.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.AccountContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PresenterFactory implements Factory<AccountPresenter> {
    private final MembersInjector<AccountPresenter> membersInjector;
    private final Provider<AccountContract.AccountModel> modelProvider;

    private final Provider<AccountContract.AccountContractView> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    public PresenterFactory(
            MembersInjector<AccountPresenter> membersInjector,
            Provider<AccountContract.AccountModel> modelProvider,
            Provider<AccountContract.AccountContractView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        // These null checks apply only with assertions enabled; otherwise a null provider is
        // stored and causes an error when createInstance runs.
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
    public AccountPresenter get() {
        // Every call makes a new AccountPresenter, so any sharing has to happen in the caller.
        return createInstance();
    }

    /**
     * Returns a new PresenterFactory from the same arguments the constructor takes, in the same
     * order.
     */
    public static Factory<AccountPresenter> create(

        MembersInjector<AccountPresenter> membersInjector,
        Provider<AccountContract.AccountModel> modelProvider,
        Provider<AccountContract.AccountContractView> viewProvider,
        Provider<RxErrorHandler> errorHandlerProvider,
        Provider<Application> applicationProvider,
        Provider<ImageLoader> imageLoaderProvider,
        Provider<AppManager> appManagerProvider) {
        return new PresenterFactory(
                membersInjector, modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    public AccountPresenter createInstance() {
        // The six provider values are read once per build and passed to the constructor, then
        // injectMembers fills injected members on that presenter and returns it.
        return MembersInjectors.injectMembers(
                membersInjector, new AccountPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get()));
    }
}
