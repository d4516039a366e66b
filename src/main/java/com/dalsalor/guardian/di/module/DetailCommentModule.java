/*
 * Provides the detail-comment fragment's view and binds CommentModel to CommentContract.Model,
 * both fragment-scoped.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.CommentContract;
import com.dalsalor.guardian.mvp.contract.DetailCommentContract;
import com.dalsalor.guardian.mvp.model.CommentModel;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class DetailCommentModule {
    private DetailCommentContract.DetailCommentView view;

    public DetailCommentModule(DetailCommentContract.DetailCommentView view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    public DetailCommentContract.DetailCommentView provideDetailCommentView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    public CommentContract.Model provideDetailCommentModel(CommentModel model) {
        return model;
    }
}
