/*
 * Dagger module for the login screen: it hands the view it was built with to the graph and binds
 * the injected LoginModel to the login-package LoginContract type, both cached once per
 * activity-scoped component.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.LoginContract;
import com.dalsalor.guardian.mvp.model.LoginModel;
import com.jess.arms.di.scope.ActivityScope;
import dagger.Module;
import dagger.Provides;

@Module
public class LoginModule {
    private final LoginContract.View view;

    /**
     * The module has no no-arg constructor, so Dagger cannot create it; the component builder must
     * be given this instance.
     */
    public LoginModule(LoginContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public LoginContract.View provideLoginView() {
        return view;
    }

    @ActivityScope
    @Provides
    public com.dalsalor.guardian.mvp.contract.login.LoginContract provideLoginModel(LoginModel model) {
        return model;
    }
}
