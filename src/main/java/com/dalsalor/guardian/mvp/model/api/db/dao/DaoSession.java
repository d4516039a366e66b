/*
 * Builds one session's DAOs from a shared map of per-DAO configs and registers each DAO against
 * its entity class. This lets the base session route entity-based calls to the right DAO. For each
 * DAO, the constructor takes its config from the map, clones it and gives the clone its own
 * identity scope of the requested type. Sessions built from the same map therefore keep separate
 * entity caches. Callers then reach each DAO through its getter.
 */
package com.dalsalor.guardian.mvp.model.api.db.dao;

import com.dalsalor.guardian.mvp.model.entity.AppMessage;
import com.dalsalor.guardian.mvp.model.entity.Platform;
import com.dalsalor.guardian.mvp.model.entity.SubPackage;
import com.dalsalor.guardian.mvp.model.entity.UserDataBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/** Holds the DAOs of one session (entity identity scope), in the style greenDAO generates. */
public class DaoSession extends AbstractDaoSession {

    /**
     * Created once in the constructor and never replaced; each DAO receives this session as its
     * owner.
     */
    private final PlatformDao platformDao;
    private final UserDataBeanDao userDataBeanDao;
    private final SubPackageDao subPackageDao;
    private final AppMessageDao appMessageDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);
        platformDao = new PlatformDao(config(daoConfigMap, PlatformDao.class, type), this);
        userDataBeanDao = new UserDataBeanDao(config(daoConfigMap, UserDataBeanDao.class, type), this);
        subPackageDao = new SubPackageDao(config(daoConfigMap, SubPackageDao.class, type), this);
        appMessageDao = new AppMessageDao(config(daoConfigMap, AppMessageDao.class, type), this);
        // Registration maps entity class to DAO. After it, base-class calls that take only an
        // entity find the DAO by the entity's class.
        registerDao(Platform.class, platformDao);
        registerDao(UserDataBean.class, userDataBeanDao);
        registerDao(SubPackage.class, subPackageDao);
        registerDao(AppMessage.class, appMessageDao);
    }

    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap,
                                    Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        // If a DAO class is missing from the map, get returns null and clone() throws
        // NullPointerException, so the map must hold all four DAO classes. Cloning keeps the
        // shared config untouched when initIdentityScope runs.
        DaoConfig config = daoConfigMap.get(daoClass).clone();
        config.initIdentityScope(type);
        return config;
    }

    public PlatformDao getPlatformDao() {
        return platformDao;
    }

    public UserDataBeanDao getUserDataBeanDao() {
        return userDataBeanDao;
    }

    public SubPackageDao getSubPackageDao() {
        return subPackageDao;
    }

    public AppMessageDao getAppMessageDao() {
        return appMessageDao;
    }
}
