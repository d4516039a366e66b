/*
 * Dagger module for one order-history tab: it provides the ServiceView the fragment passed in and
 * binds ServiceContract.ServiceModel to the injected UserServiceModel.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.ServiceContract;
import com.dalsalor.guardian.mvp.model.UserServiceModel;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

/** One order-history tab (OrderFragment). */
@Module
public class RechargeOrderModule {
    private final ServiceContract.ServiceView view;

    public RechargeOrderModule(ServiceContract.ServiceView view) {
        this.view = view;
    }

    /**
     * Fragment scope rather than activity scope: each fragment component built with this module
     * caches its own view and model instances.
     */
    @FragmentScope
    @Provides
    public ServiceContract.ServiceView provideServiceView() {
        return view;
    }

    @FragmentScope
    @Provides
    public ServiceContract.ServiceModel provideServiceModel(UserServiceModel model) {
        return model;
    }
}
