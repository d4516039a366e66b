/*
 * Provides the order-confirmation view and an EnsureOrderModel with an empty body, both
 * activity-scoped.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.EnsureOrderContract;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class EnsureOrderModule {
    private final EnsureOrderContract.EnsureOrderView view;

    public EnsureOrderModule(EnsureOrderContract.EnsureOrderView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public EnsureOrderContract.EnsureOrderView provideEnsureOrderView() {
        return view;
    }

    /** The screen makes no requests. */
    @ActivityScope
    @Provides
    public EnsureOrderContract.EnsureOrderModel provideEnsureOrderModel() {
        // The lambda form requires EnsureOrderModel to have a single abstract method. Scope makes
        // this one instance per component.
        return () -> {
        };
    }
}
