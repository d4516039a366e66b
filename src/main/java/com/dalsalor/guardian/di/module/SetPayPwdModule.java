/*
 * Dagger module for setting the pay password: the PayPasswordView given at construction and the
 * injected PayPasswordModel class are provided under the PayPasswordContract interfaces, once per
 * activity-scoped component.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.PayPasswordContract;
import com.dalsalor.guardian.mvp.model.PayPasswordModel;
import com.jess.arms.di.scope.ActivityScope;
import dagger.Module;
import dagger.Provides;

@Module
public class SetPayPwdModule {
    private final PayPasswordContract.PayPasswordView view;

    public SetPayPwdModule(PayPasswordContract.PayPasswordView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public PayPasswordContract.PayPasswordView providePayPasswordView() {
        return view;
    }

    /**
     * The returned type is PayPasswordContract.PayPasswordModel, which offers only
     * resetPayPassword; the edit call lives on the wider Model interface.
     */
    @ActivityScope
    @Provides
    public PayPasswordContract.PayPasswordModel providePayPasswordModel(PayPasswordModel model) {
        return model;
    }
}
