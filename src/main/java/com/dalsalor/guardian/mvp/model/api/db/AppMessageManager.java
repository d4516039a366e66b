/*
 * Binds the generic table helper to the AppMessage DAO taken from the application's DAO session;
 * it adds no methods.
 */
package com.dalsalor.guardian.mvp.model.api.db;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.model.entity.AppMessage;

/** The table of the downloaded packages. */
public class AppMessageManager extends BaseDbManager<AppMessage> {

    public AppMessageManager() {
        super(GuardianApplication.getDaoSession().getAppMessageDao());
    }
}
