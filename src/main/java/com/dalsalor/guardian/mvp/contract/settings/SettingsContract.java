package com.dalsalor.guardian.mvp.contract.settings;

/** SettingsModel under the name the model class uses. */
public interface SettingsContract extends SettingsModel {
}
