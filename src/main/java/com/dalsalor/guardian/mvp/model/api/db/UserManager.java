/*
 * Binds the generic table helper to the UserDataBean DAO from the application's DAO session; it
 * adds no methods.
 */
package com.dalsalor.guardian.mvp.model.api.db;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.model.entity.UserDataBean;

/** The table of the signed-in user (one row while signed in). */
public class UserManager extends BaseDbManager<UserDataBean> {

    public UserManager() {
        super(GuardianApplication.getDaoSession().getUserDataBeanDao());
    }
}
