/*
 * Declares the activity-scoped component that injects both CommentActivity and
 * ReplyCommentActivity from CommentModule and AppComponent's bindings; DaggerCommentComponent
 * implements it.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.CommentModule;
import com.dalsalor.guardian.mvp.ui.activity.CommentActivity;
import com.dalsalor.guardian.mvp.ui.activity.ReplyCommentActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = CommentModule.class, dependencies = AppComponent.class)
public interface CommentComponent {
    void inject(CommentActivity activity);

    void inject(ReplyCommentActivity activity);
}
