/*
 * Dagger module for the user-center fragment: it provides the view it was built with and
 * constructs a UserCenterModel directly from the injected IRepositoryManager instead of letting
 * Dagger construct the model.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.UserCenterContract;
import com.dalsalor.guardian.mvp.model.UserCenterModel;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;

import dagger.Module;
import dagger.Provides;

@Module
public class UserCenterModule {
    private final UserCenterContract.UserCenterView view;

    public UserCenterModule(UserCenterContract.UserCenterView view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    public UserCenterContract.UserCenterView provideUserCenterView() {
        return view;
    }

    /**
     * Fragment-scoped, so the model is created once per component; a new component creates a new
     * model.
     */
    @FragmentScope
    @Provides
    public UserCenterContract.Model provideUserCenterModel(IRepositoryManager repositoryManager) {
        return new UserCenterModel(repositoryManager);
    }
}
