/*
 * Declares one Dagger component, built from GameDetailModule and an AppComponent dependency, that
 * can inject both GameInfoActivity and GameDetailFragment from the same instance. builder()
 * returns the generated DaggerGameDetailComponent builder.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.GameDetailModule;
import com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.guardian.mvp.ui.fragment.GameDetailFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = GameDetailModule.class, dependencies = AppComponent.class)
public interface GameDetailComponent {
    void inject(GameInfoActivity activity);

    void inject(GameDetailFragment fragment);

    static DaggerGameDetailComponent.Builder builder() {
        return DaggerGameDetailComponent.builder();
    }
}
