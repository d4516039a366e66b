/*
 * Registers the four table DAOs with greenDAO, creates or drops all their tables together, and
 * builds DAO sessions over one database. OpenHelper creates every table when the database is first
 * made. DevOpenHelper, on any version change, drops every table and creates it again, so all
 * stored rows are lost.
 */
package com.dalsalor.guardian.mvp.model.api.db.dao;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/** Master of DAO (schema version 1): knows all DAOs and makes sessions, in the style greenDAO generates. */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Both the master and the open helper take this value; raising it makes onUpgrade run on an
     * existing database.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // The create list, the drop list and the registration list must name the same DAOs, or a
        // registered DAO would have no table.
        PlatformDao.createTable(db, ifNotExists);
        UserDataBeanDao.createTable(db, ifNotExists);
        SubPackageDao.createTable(db, ifNotExists);
        AppMessageDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        PlatformDao.dropTable(db, ifExists);
        UserDataBeanDao.dropTable(db, ifExists);
        SubPackageDao.dropTable(db, ifExists);
        AppMessageDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(PlatformDao.class);
        registerDaoClass(UserDataBeanDao.class);
        registerDaoClass(SubPackageDao.class);
        registerDaoClass(AppMessageDao.class);
    }

    @Override
    public DaoSession newSession() {
        // IdentityScopeType.Session makes the session cache the entities it loads, so loading the
        // same row twice returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}. */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // ifNotExists is false because this runs only for a new database; a table that already
            // existed would raise an error.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all tables on upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Drops with ifExists true so a missing table does not stop the upgrade, then rebuilds
            // the schema with empty tables.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
