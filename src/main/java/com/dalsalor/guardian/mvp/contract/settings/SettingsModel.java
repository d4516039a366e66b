package com.dalsalor.guardian.mvp.contract.settings;

import com.jess.arms.mvp.IModel;

/** The order-history screen's model: no requests. */
public interface SettingsModel extends IModel {
}
