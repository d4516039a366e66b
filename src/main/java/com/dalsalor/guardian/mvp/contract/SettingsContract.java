/*
 * Subinterface with no methods, so a SettingsContract.Model implementation also counts as the
 * settings-package SettingsModel.
 */
package com.dalsalor.guardian.mvp.contract;

/** The same empty settings model, under the name SettingsModel2 uses. */
public interface SettingsContract {
    interface Model extends com.dalsalor.guardian.mvp.contract.settings.SettingsModel {
    }
}
