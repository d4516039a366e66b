/*
 * Provides the forgot-password view and binds PasswordResetModel to PasswordResetContract.Model,
 * the same model binding ChangeLoginPwdModule uses.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.ForgetPwdContract;
import com.dalsalor.guardian.mvp.contract.PasswordResetContract;
import com.dalsalor.guardian.mvp.model.PasswordResetModel;
import com.jess.arms.di.scope.ActivityScope;
import dagger.Module;
import dagger.Provides;

@Module
public class ForgetPwdModule {
    private final ForgetPwdContract.ForgetPwdView view;

    public ForgetPwdModule(ForgetPwdContract.ForgetPwdView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public ForgetPwdContract.ForgetPwdView provideForgetPwdView() {
        return view;
    }

    @ActivityScope
    @Provides
    public PasswordResetContract.Model providePasswordResetModel(PasswordResetModel model) {
        return model;
    }
}
