/*
 * Provides the comment screen's view and binds ReplyCommentModel as its CommentModel.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.CommentContract;
import com.dalsalor.guardian.mvp.model.ReplyCommentModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class CommentModule {
    private CommentContract.CommentView view;

    public CommentModule(CommentContract.CommentView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public CommentContract.CommentView provideCommentView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    public CommentContract.CommentModel provideCommentModel(ReplyCommentModel model) {
        return model;
    }
}
