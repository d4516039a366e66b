/*
 * Provides the all-comments view for a game and binds GameCommentModel to
 * GameCommentContract.Model, both activity-scoped.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.AllGameCommentContract;
import com.dalsalor.guardian.mvp.contract.GameCommentContract;
import com.dalsalor.guardian.mvp.model.GameCommentModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class GameCommentModule {
    /**
     * Typed by AllGameCommentContract, while the model uses GameCommentContract, so this module
     * joins the two contracts.
     */
    private AllGameCommentContract.AllGameCommentView view;

    public GameCommentModule(AllGameCommentContract.AllGameCommentView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public AllGameCommentContract.AllGameCommentView provideGameCommentView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    public GameCommentContract.Model provideGameCommentModel(GameCommentModel model) {
        return model;
    }
}
