/*
 * Dagger module for the platform-coin top-up screen: the BalanceView passed in is provided as is,
 * and BalanceContract.BalanceModel resolves to the injected RechargeModel, one instance each per
 * activity-scoped component.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.BalanceContract;
import com.dalsalor.guardian.mvp.model.RechargeModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class PtbPayModule {
    private final BalanceContract.BalanceView view;

    public PtbPayModule(BalanceContract.BalanceView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public BalanceContract.BalanceView provideBalanceView() {
        return view;
    }

    @ActivityScope
    @Provides
    public BalanceContract.BalanceModel provideBalanceModel(RechargeModel model) {
        return model;
    }
}
