package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.AllGameCommentContract;
import com.dalsalor.guardian.mvp.model.GameCommentModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class GameCommentModule {
    private AllGameCommentContract.AllGameCommentView view;

    public GameCommentModule(AllGameCommentContract.AllGameCommentView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AllGameCommentContract.AllGameCommentView provideGameCommentView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    AllGameCommentContract.Model provideGameCommentModel(GameCommentModel model) {
        return model;
    }
}
