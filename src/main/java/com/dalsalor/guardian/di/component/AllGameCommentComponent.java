/*
 * Declares the activity-scoped component that injects GameCommentActivity from GameCommentModule
 * plus AppComponent's bindings; DaggerAllGameCommentComponent implements it.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.GameCommentModule;
import com.dalsalor.guardian.mvp.ui.activity.GameCommentActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = GameCommentModule.class, dependencies = AppComponent.class)
public interface AllGameCommentComponent {
    void inject(GameCommentActivity activity);
}
