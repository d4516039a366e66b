/*
 * Provides the download screen's view and binds SettingsModelThree as the ProfileModel, both
 * activity-scoped.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.profile.MyDownloadView;
import com.dalsalor.guardian.mvp.contract.profile.ProfileModel;
import com.dalsalor.guardian.mvp.model.SettingsModelThree;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class DownloadActivityModule {
    private MyDownloadView view;

    public DownloadActivityModule(MyDownloadView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public MyDownloadView provideMyDownloadView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    public ProfileModel provideProfileModel(SettingsModelThree model) {
        return model;
    }
}
