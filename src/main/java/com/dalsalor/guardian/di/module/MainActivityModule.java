package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.MainContract;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class MainActivityModule {
    private final MainContract.MainView view;

    public MainActivityModule(MainContract.MainView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public MainContract.MainView provideMainView() {
        return view;
    }
}
