/*
 * Maps AppMessage objects to rows of the APP_MESSAGE table and back for greenDAO. Properties fixes
 * each field's ordinal and column name. bindValues writes the fields into statement slots 1 to 8
 * in that order, and readEntity reads cursor columns offset through offset+7 in the same order, so
 * all three must stay aligned. The _id column doubles as the entity key: readKey reads it,
 * updateKeyAfterInsert stores it back after an insert, and it decides hasKey.
 */
package com.dalsalor.guardian.mvp.model.api.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalsalor.guardian.mvp.model.entity.AppMessage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "APP_MESSAGE" (downloaded packages), in the style greenDAO generates. */
public class AppMessageDao extends AbstractDao<AppMessage, Long> {

    /**
     * greenDAO uses this name in the SQL it builds, but createTable and dropTable spell the name
     * out directly, so a rename must change both.
     */
    public static final String TABLENAME = "APP_MESSAGE";

    /** Properties of entity AppMessage; can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * Ordinal 0 with pk set to true makes dbId the primary key, stored in the _id column.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property Url = new Property(1, String.class, "url", false, "URL");
        public final static Property PlatformId = new Property(2, String.class, "platformId", false, "PLATFORM_ID");
        /**
         * The spelling PlatfromName matches the column PLATFROM_NAME and the entity's accessors;
         * changing one without the others breaks the mapping.
         */
        public final static Property PlatfromName = new Property(3, String.class, "platfromName", false, "PLATFROM_NAME");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property PackageName = new Property(5, String.class, "packageName", false, "PACKAGE_NAME");
        public final static Property GameId = new Property(6, String.class, "gameId", false, "GAME_ID");
        public final static Property FilePath = new Property(7, String.class, "filePath", false, "FILE_PATH");
    }

    public AppMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // readEntity relies on this column order. Because _id is INTEGER PRIMARY KEY, SQLite
        // assigns the id when dbId is null.
        db.execSQL("CREATE TABLE " + constraint + "\"APP_MESSAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + //
                "\"URL\" TEXT," + //
                "\"PLATFORM_ID\" TEXT," + //
                "\"PLATFROM_NAME\" TEXT," + //
                "\"NAME\" TEXT," + //
                "\"PACKAGE_NAME\" TEXT," + //
                "\"GAME_ID\" TEXT," + //
                "\"FILE_PATH\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_MESSAGE\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppMessage entity) {
        // Statements are reused, so old bindings are cleared first; without this, a null field
        // would keep the previous entity's value.
        stmt.clearBindings();
        Long dbId = entity.getDbId();
        // A null field is left unbound, which SQLite stores as NULL; a null dbId lets the database
        // choose the id.
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }
        String platformId = entity.getPlatformId();
        if (platformId != null) {
            stmt.bindString(3, platformId);
        }
        String platfromName = entity.getPlatfromName();
        if (platfromName != null) {
            stmt.bindString(4, platfromName);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(6, packageName);
        }
        String gameId = entity.getGameId();
        if (gameId != null) {
            stmt.bindString(7, gameId);
        }
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(8, filePath);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AppMessage entity) {
        // Wraps the raw SQLite statement so that both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL key column rather than 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public AppMessage readEntity(Cursor cursor, int offset) {
        AppMessage entity = new AppMessage();
        // Delegates to the three-argument overload, which fills the new entity.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AppMessage entity, int offset) {
        // offset is where this entity's columns start in the cursor, and field k is read at offset
        // + k; for example, with offset 3, URL is read from column 4.
        entity.setDbId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPlatformId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPlatfromName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPackageName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGameId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFilePath(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(AppMessage entity, long rowId) {
        // Copies the row id the database assigned into the entity, so a later update or delete
        // finds the row.
        entity.setDbId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AppMessage entity) {
        // A null entity gives a null key here instead of throwing.
        return entity != null ? entity.getDbId() : null;
    }

    @Override
    public boolean hasKey(AppMessage entity) {
        // Unlike getKey, this assumes the entity is not null.
        return entity.getDbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update() on this DAO.
        return true;
    }
}
