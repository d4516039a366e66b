/*
 * Binds the generic table helper to the Platform DAO from the application's DAO session; it adds
 * no methods.
 */
package com.dalsalor.guardian.mvp.model.api.db;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.model.entity.Platform;

/** The table of the game platforms. */
public class PlatformManager extends BaseDbManager<Platform> {

    public PlatformManager() {
        super(GuardianApplication.getDaoSession().getPlatformDao());
    }
}
