/*
 * Maps SubPackage objects to rows of the SUB_PACKAGE table and back, with "_id" as the row id
 * followed by eleven columns. bindValues fills statement parameters 1 to 12, and readEntity reads
 * cursor columns offset to offset plus 11, both in Properties ordinal order. A column added or
 * moved must therefore change Properties, both methods and the CREATE statement together. Every
 * column is nullable text except DOWNLOAD_TIME, a required integer backed by a primitive long.
 * Inserts hand the new row id back to the object through updateKeyAfterInsert.
 */
package com.dalsalor.guardian.mvp.model.api.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalsalor.guardian.mvp.model.entity.SubPackage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "SUB_PACKAGE" (requested channel packages), in the style greenDAO generates. */
public class SubPackageDao extends AbstractDao<SubPackage, Long> {

    public static final String TABLENAME = "SUB_PACKAGE";

    /** Properties of entity SubPackage; can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * Each ordinal doubles as the cursor offset from the start of this entity's columns, and
         * the statement parameter for it is the ordinal plus one.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property Channel = new Property(1, String.class, "channel", false, "CHANNEL");
        public final static Property Download_url = new Property(2, String.class, "download_url", false, "DOWNLOAD_URL");
        public final static Property Pfgameid = new Property(3, String.class, "pfgameid", false, "PFGAMEID");
        public final static Property Platformid = new Property(4, String.class, "platformid", false, "PLATFORMID");
        public final static Property Pfgamename = new Property(5, String.class, "pfgamename", false, "PFGAMENAME");
        public final static Property Platformname = new Property(6, String.class, "platformname", false, "PLATFORMNAME");
        public final static Property Extra = new Property(7, String.class, "extra", false, "EXTRA");
        public final static Property Userid = new Property(8, String.class, "userid", false, "USERID");
        /**
         * Typed long.class rather than Long, so the field can never be null; this matches the NOT
         * NULL column.
         */
        public final static Property Download_time = new Property(9, long.class, "download_time", false, "DOWNLOAD_TIME");
        public final static Property Icon = new Property(10, String.class, "icon", false, "ICON");
        public final static Property GameId = new Property(11, String.class, "gameId", false, "GAME_ID");
    }

    public SubPackageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With false, the CREATE fails on a database that already has the table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // DOWNLOAD_TIME is the only NOT NULL column. Every other column accepts NULL, which
        // bindValues writes for null fields.
        db.execSQL("CREATE TABLE " + constraint + "\"SUB_PACKAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + //
                "\"CHANNEL\" TEXT," + //
                "\"DOWNLOAD_URL\" TEXT," + //
                "\"PFGAMEID\" TEXT," + //
                "\"PLATFORMID\" TEXT," + //
                "\"PFGAMENAME\" TEXT," + //
                "\"PLATFORMNAME\" TEXT," + //
                "\"EXTRA\" TEXT," + //
                "\"USERID\" TEXT," + //
                "\"DOWNLOAD_TIME\" INTEGER NOT NULL," + //
                "\"ICON\" TEXT," + //
                "\"GAME_ID\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SUB_PACKAGE\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SubPackage entity) {
        // Clearing first means every null field skipped below is written as NULL, not a value left
        // from the entity bound before on the same reused statement.
        stmt.clearBindings();
        Long dbId = entity.getDbId();
        // An unbound dbId goes in as NULL, and because "_id" is INTEGER PRIMARY KEY, SQLite
        // assigns the next rowid.
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
        String channel = entity.getChannel();
        if (channel != null) {
            stmt.bindString(2, channel);
        }
        String download_url = entity.getDownload_url();
        if (download_url != null) {
            stmt.bindString(3, download_url);
        }
        String pfgameid = entity.getPfgameid();
        if (pfgameid != null) {
            stmt.bindString(4, pfgameid);
        }
        String platformid = entity.getPlatformid();
        if (platformid != null) {
            stmt.bindString(5, platformid);
        }
        String pfgamename = entity.getPfgamename();
        if (pfgamename != null) {
            stmt.bindString(6, pfgamename);
        }
        String platformname = entity.getPlatformname();
        if (platformname != null) {
            stmt.bindString(7, platformname);
        }
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(8, extra);
        }
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(9, userid);
        }
        // Always bound with no null check, because download_time is a primitive; a time never set
        // is stored as 0.
        stmt.bindLong(10, entity.getDownload_time());
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(11, icon);
        }
        String gameId = entity.getGameId();
        if (gameId != null) {
            stmt.bindString(12, gameId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SubPackage entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the "_id" column at offset; NULL gives a null key.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public SubPackage readEntity(Cursor cursor, int offset) {
        SubPackage entity = new SubPackage();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SubPackage entity, int offset) {
        // Each setter reads the column at offset plus its ordinal. For example, with offset 0 the
        // channel is column 1 and download_time is column 9.
        entity.setDbId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setChannel(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDownload_url(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPfgameid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPlatformid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPfgamename(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPlatformname(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setExtra(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUserid(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // No isNull check here, since DOWNLOAD_TIME is NOT NULL and the field is a primitive that
        // cannot hold null.
        entity.setDownload_time(cursor.getLong(offset + 9));
        entity.setIcon(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setGameId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
    }

    @Override
    protected final Long updateKeyAfterInsert(SubPackage entity, long rowId) {
        // Stores the rowid SQLite assigned, so that later updates and deletes of this same object
        // address its row.
        entity.setDbId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SubPackage entity) {
        return entity != null ? entity.getDbId() : null;
    }

    @Override
    public boolean hasKey(SubPackage entity) {
        // Throws NullPointerException for a null entity, unlike getKey above. An object never
        // inserted reports no key.
        return entity.getDbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
