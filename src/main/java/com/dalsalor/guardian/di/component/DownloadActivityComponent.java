/*
 * Declares the Dagger component for MyDownloadActivity, combining DownloadActivityModule with the
 * AppComponent it depends on. The static builder() simply returns the builder of the generated
 * DaggerDownloadActivityComponent.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.DownloadActivityModule;
import com.dalsalor.guardian.mvp.ui.activity.MyDownloadActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = DownloadActivityModule.class, dependencies = AppComponent.class)
public interface DownloadActivityComponent {
    void inject(MyDownloadActivity activity);

    static DaggerDownloadActivityComponent.Builder builder() {
        return DaggerDownloadActivityComponent.builder();
    }
}
