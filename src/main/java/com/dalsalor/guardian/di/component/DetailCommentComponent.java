/*
 * Declares the Dagger component that injects DetailCommentFragment using DetailCommentModule and
 * an AppComponent dependency. builder() forwards to the generated DaggerDetailCommentComponent, so
 * callers can reach it through this interface.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.DetailCommentModule;
import com.dalsalor.guardian.mvp.ui.fragment.DetailCommentFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = DetailCommentModule.class, dependencies = AppComponent.class)
public interface DetailCommentComponent {
    void inject(DetailCommentFragment fragment);

    static DaggerDetailCommentComponent.Builder builder() {
        return DaggerDetailCommentComponent.builder();
    }
}
