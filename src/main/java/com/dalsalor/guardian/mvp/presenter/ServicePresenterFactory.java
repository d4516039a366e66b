/*
 * Creates ServicePresenter instances for Dagger, making a new one on each get(). The static
 * create() builds the factory from a members injector and six providers, which the constructor
 * stores after assert checks. createPresenter reads one value from every provider, passes the
 * values to the ServicePresenter constructor in parameter order, and lets the members injector
 * finish the instance before returning it.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.ServiceContract.ServiceModel;
import com.dalsalor.guardian.mvp.contract.ServiceContract.ServiceView;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ServicePresenterFactory implements Factory<ServicePresenter> {
    private final MembersInjector<ServicePresenter> membersInjector;
    private final Provider<ServiceModel> serviceModelProvider;
    private final Provider<ServiceView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public ServicePresenterFactory(MembersInjector<ServicePresenter> membersInjector, Provider<ServiceModel> serviceModelProvider,
                                   Provider<ServiceView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
                                   Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        // The null checks apply only when Java assertions are enabled; without them any argument,
        // null included, is stored.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert serviceModelProvider != null;
        this.serviceModelProvider = serviceModelProvider;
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
     * create() only wraps the constructor and exposes the result through the
     * Factory<ServicePresenter> interface.
     */
    public static Factory<ServicePresenter> create(MembersInjector<ServicePresenter> membersInjector,
                                                   Provider<ServiceModel> serviceModelProvider, Provider<ServiceView> viewProvider,
                                                   Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
                                                   Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new ServicePresenterFactory(membersInjector, serviceModelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * get() builds anew each time by calling createPresenter, so no presenter is shared between
     * callers.
     */
    @Override
    public ServicePresenter get() {
        return createPresenter();
    }

    public ServicePresenter createPresenter() {
        // The providers are read in the order model, view, error handler, application, image
        // loader, app manager, matching the constructor. injectMembers receives the finished
        // presenter and returns it.
        return MembersInjectors.injectMembers(membersInjector, new ServicePresenter(serviceModelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get()));
    }
}
