/*
 * Dagger module for registration: it exposes the LoginView given at construction and binds
 * LoginContract.LoginModel to the injected LoginModel, the same model class LoginModule binds
 * under another contract type.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.LoginContract;
import com.dalsalor.guardian.mvp.model.LoginModel;
import com.jess.arms.di.scope.ActivityScope;
import dagger.Module;
import dagger.Provides;

@Module
public class RegisterModule {
    private final LoginContract.LoginView view;

    public RegisterModule(LoginContract.LoginView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public LoginContract.LoginView provideLoginView() {
        return view;
    }

    @ActivityScope
    @Provides
    public LoginContract.LoginModel provideLoginModel(LoginModel model) {
        return model;
    }
}
