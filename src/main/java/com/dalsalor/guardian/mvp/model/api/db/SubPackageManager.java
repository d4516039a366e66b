/*
 * Binds the generic table helper to the SubPackage DAO from the application's DAO session; it adds
 * no methods.
 */
package com.dalsalor.guardian.mvp.model.api.db;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.model.entity.SubPackage;

/** The table of the requested channel packages. */
public class SubPackageManager extends BaseDbManager<SubPackage> {

    public SubPackageManager() {
        super(GuardianApplication.getDaoSession().getSubPackageDao());
    }
}
