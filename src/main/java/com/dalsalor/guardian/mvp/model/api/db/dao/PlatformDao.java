/*
 * Maps Platform objects to rows of the PLATFORM table and back. Column 0 is the row id "_id", and
 * columns 1 to 3 hold id, name and icon as text. Writes go through bindValues, which fills
 * statement parameters 1 to 4 in that order. Reads go through readEntity, which pulls the same
 * columns by offset, so the Properties ordinals must stay in step with both. After an insert,
 * updateKeyAfterInsert stores the new row id into dbId.
 */
package com.dalsalor.guardian.mvp.model.api.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalsalor.guardian.mvp.model.entity.Platform;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "PLATFORM" (a game platform), in the style greenDAO generates. */
public class PlatformDao extends AbstractDao<Platform, Long> {

    public static final String TABLENAME = "PLATFORM";

    /** Properties of entity Platform; can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag makes dbId the key column "_id". Each ordinal is
         * also the cursor offset used in readEntity.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Icon = new Property(3, String.class, "icon", false, "ICON");
    }

    public PlatformDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, the CREATE fails if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // "_id" INTEGER PRIMARY KEY aliases SQLite's rowid, so an insert with no bound dbId has a
        // new id assigned.
        db.execSQL("CREATE TABLE " + constraint + "\"PLATFORM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + //
                "\"ID\" TEXT," + //
                "\"NAME\" TEXT," + //
                "\"ICON\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PLATFORM\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Platform entity) {
        // Clearing first leaves every parameter skipped below as NULL, rather than a value left
        // over from an entity bound earlier on the same reused statement.
        stmt.clearBindings();
        Long dbId = entity.getDbId();
        // A null dbId stays unbound, so "_id" is written as NULL and SQLite picks the next rowid.
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(4, icon);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Platform entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset points at this row's "_id" column; a NULL there yields a null key.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public Platform readEntity(Cursor cursor, int offset) {
        Platform entity = new Platform();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Platform entity, int offset) {
        // offset is where this entity's columns begin in the row. Each field reads offset plus its
        // Properties ordinal, and a NULL column sets the field to null.
        entity.setDbId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIcon(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(Platform entity, long rowId) {
        entity.setDbId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Platform entity) {
        return entity != null ? entity.getDbId() : null;
    }

    @Override
    public boolean hasKey(Platform entity) {
        // Throws NullPointerException for a null entity, whereas getKey returns null for one.
        return entity.getDbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
