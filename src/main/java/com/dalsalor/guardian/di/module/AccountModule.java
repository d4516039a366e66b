/*
 * Supplies the account screen's view and binds UserIconModel as its AccountModel, both
 * activity-scoped.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.AccountContract;
import com.dalsalor.guardian.mvp.model.UserIconModel;
import com.jess.arms.di.scope.ActivityScope;
import dagger.Module;
import dagger.Provides;

@Module
public class AccountModule {
    /**
     * Returned exactly as given to the constructor, with no null check.
     */
    private final AccountContract.AccountContractView view;

    public AccountModule(AccountContract.AccountContractView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public AccountContract.AccountContractView provideAccountView() {
        return view;
    }

    @ActivityScope
    @Provides
    public AccountContract.AccountModel provideAccountModel(UserIconModel model) {
        return model;
    }
}
