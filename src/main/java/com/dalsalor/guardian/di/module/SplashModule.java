/*
 * Dagger module that provides the splash screen's view as a plain IView, so a presenter injected
 * with it can call only IView's methods.
 */
package com.dalsalor.guardian.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.IView;

import dagger.Module;
import dagger.Provides;

@Module
public class SplashModule {
    private final IView view;

    public SplashModule(IView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public IView provideView() {
        return view;
    }
}
