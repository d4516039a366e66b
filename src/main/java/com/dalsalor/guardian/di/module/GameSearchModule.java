/*
 * Supplies the game-search screen's dependencies to Dagger: the view given to the constructor is
 * returned as the contract's view, and the injected GameSearchModel is exposed as the contract's
 * model, both scoped to the activity.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.GameSearchContract;
import com.dalsalor.guardian.mvp.model.GameSearchModel;
import com.jess.arms.di.scope.ActivityScope;
import dagger.Module;
import dagger.Provides;

@Module
public class GameSearchModule {
    private final GameSearchContract.GameSearchView view;

    public GameSearchModule(GameSearchContract.GameSearchView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public GameSearchContract.GameSearchView provideGameSearchView() {
        return view;
    }

    @ActivityScope
    @Provides
    public GameSearchContract.GameSearchModel provideGameSearchModel(GameSearchModel model) {
        return model;
    }
}
