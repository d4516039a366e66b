/*
 * Dagger module for the order-history activity: it provides the OrderHistoryView given at
 * construction and binds the settings-package SettingsModel interface to the model-package class
 * of the same simple name.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.settings.OrderHistoryView;
import com.dalsalor.guardian.mvp.contract.settings.SettingsModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class OrderHistoryActivityModule {
    private final OrderHistoryView view;

    public OrderHistoryActivityModule(OrderHistoryView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public OrderHistoryView provideOrderHistoryView() {
        return view;
    }

    @ActivityScope
    @Provides
    public SettingsModel provideSettingsModel(com.dalsalor.guardian.mvp.model.SettingsModel model) {
        return model;
    }
}
