/*
 * Provides the home fragment's view and a HomeDataModel built from app-wide dependencies, both
 * fragment-scoped.
 */
package com.dalsalor.guardian.di.module;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.HomeContract;
import com.dalsalor.guardian.mvp.model.HomeDataModel;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;

import dagger.Module;
import dagger.Provides;

@Module
public class HomeFragmentModule {
    private final HomeContract.HomeView view;

    public HomeFragmentModule(HomeContract.HomeView view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    public HomeContract.HomeView provideHomeView() {
        return view;
    }

    @FragmentScope
    @Provides
    public com.dalsalor.guardian.mvp.contract.home.HomeContract provideHomeModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        return new HomeDataModel(repositoryManager, gson, application);
    }
}
