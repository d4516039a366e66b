/*
 * Provides the game-detail view and binds GameDetailModel to GameDetailContract.Model, both
 * activity-scoped.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.GameDetailContract;
import com.dalsalor.guardian.mvp.model.GameDetailModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class GameDetailModule {
    private GameDetailContract.GameDetailView view;

    public GameDetailModule(GameDetailContract.GameDetailView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public GameDetailContract.GameDetailView provideGameDetailView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    public GameDetailContract.Model provideGameDetailModel(GameDetailModel model) {
        return model;
    }
}
