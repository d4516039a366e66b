/*
 * Dagger module for the withdrawal screen: it provides the WithdrawalsContract.View it was built
 * with and binds WithdrawalsContract.Model to the injected WithdrawalsModel, one instance each per
 * activity-scoped component.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.WithdrawalsContract;
import com.dalsalor.guardian.mvp.model.WithdrawalsModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class WithdrawalsModule {
    private final WithdrawalsContract.View view;

    public WithdrawalsModule(WithdrawalsContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public WithdrawalsContract.View provideWithdrawalsView() {
        return view;
    }

    /**
     * WithdrawalsRecordModule binds the same model class, so both screens reach the same withdraw,
     * balance and record requests.
     */
    @ActivityScope
    @Provides
    public WithdrawalsContract.Model provideWithdrawalsModel(WithdrawalsModel model) {
        return model;
    }
}
