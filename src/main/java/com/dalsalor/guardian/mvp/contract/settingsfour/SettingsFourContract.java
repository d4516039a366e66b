package com.dalsalor.guardian.mvp.contract.settingsfour;

import com.jess.arms.mvp.IModel;

/** An empty model (SettingsModelFour). */
public interface SettingsFourContract extends IModel {
}
