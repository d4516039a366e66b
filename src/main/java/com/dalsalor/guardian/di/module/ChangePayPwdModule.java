/*
 * Provides the change-pay-password view and binds PayPasswordModel to PayPasswordContract.Model,
 * the same model type the set-pay-password screen uses.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.ChangePayPwdContract;
import com.dalsalor.guardian.mvp.contract.PayPasswordContract;
import com.dalsalor.guardian.mvp.model.PayPasswordModel;
import com.jess.arms.di.scope.ActivityScope;
import dagger.Module;
import dagger.Provides;

@Module
public class ChangePayPwdModule {
    private final ChangePayPwdContract.ChangePayPwdContractView view;

    public ChangePayPwdModule(ChangePayPwdContract.ChangePayPwdContractView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public ChangePayPwdContract.ChangePayPwdContractView provideChangePayPwdView() {
        return view;
    }

    @ActivityScope
    @Provides
    public PayPasswordContract.Model providePayPasswordModel(PayPasswordModel model) {
        return model;
    }
}
