package com.dalsalor.guardian.mvp.contract.settingstwo;

import com.jess.arms.mvp.IModel;

/** An empty model (SettingsModelTwo). */
public interface SettingsTwoContract extends IModel {
}
