/*
 * Provides the game fragment's view and a PlatformModel that is constructed by hand, both
 * fragment-scoped.
 */
package com.dalsalor.guardian.di.module;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.GameContract;
import com.dalsalor.guardian.mvp.contract.platform.PlatformContract;
import com.dalsalor.guardian.mvp.model.PlatformModel;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;

import dagger.Module;
import dagger.Provides;

@Module
public class GameFragmentModule {
    private final GameContract.GameView view;

    public GameFragmentModule(GameContract.GameView view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    public GameContract.GameView provideGameView() {
        return view;
    }

    @FragmentScope
    @Provides
    public PlatformContract providePlatformModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        return new PlatformModel(repositoryManager, gson, application);
    }
}
