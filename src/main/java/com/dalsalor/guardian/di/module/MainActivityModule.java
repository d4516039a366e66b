/*
 * Dagger module that exposes the MainView passed to its constructor as an activity-scoped binding;
 * the component builder must receive this module because it has no no-arg constructor.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.version.MainView;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class MainActivityModule {
    private final MainView view;

    public MainActivityModule(MainView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public MainView provideMainView() {
        return view;
    }
}
