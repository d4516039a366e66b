/*
 * Dagger module for the withdrawal-record screen: it provides the RecordView given at construction
 * and binds WithdrawalsContract.Model to WithdrawalsModel, the same class the withdrawal screen
 * uses.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.WithdrawalsContract;
import com.dalsalor.guardian.mvp.model.WithdrawalsModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class WithdrawalsRecordModule {
    private final WithdrawalsContract.RecordView view;

    public WithdrawalsRecordModule(WithdrawalsContract.RecordView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public WithdrawalsContract.RecordView provideWithdrawalsRecordView() {
        return view;
    }

    /**
     * Returns the whole Model interface, so withdraw and getBalance are reachable here as well as
     * getWithdrawals.
     */
    @ActivityScope
    @Provides
    public WithdrawalsContract.Model provideWithdrawalsRecordModel(WithdrawalsModel model) {
        return model;
    }
}
