/*
 * Provides the change-login-password screen's view and reuses PasswordResetModel as its model,
 * bound to PasswordResetContract.Model rather than a contract of its own.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.ChangeLoginPwdContract;
import com.dalsalor.guardian.mvp.contract.PasswordResetContract;
import com.dalsalor.guardian.mvp.model.PasswordResetModel;
import com.jess.arms.di.scope.ActivityScope;
import dagger.Module;
import dagger.Provides;

@Module
public class ChangeLoginPwdModule {
    private final ChangeLoginPwdContract.ChangeLoginPwdContractView view;

    public ChangeLoginPwdModule(ChangeLoginPwdContract.ChangeLoginPwdContractView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public ChangeLoginPwdContract.ChangeLoginPwdContractView provideChangeLoginPwdView() {
        return view;
    }

    @ActivityScope
    @Provides
    public PasswordResetContract.Model providePasswordResetModel(PasswordResetModel model) {
        return model;
    }
}
