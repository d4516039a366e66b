/*
 * Maps UserDataBean objects to rows of the USER_DATA_BEAN table and back, with "_id" as the row id
 * and six text columns after it. bindValues writes fields to statement parameters 1 to 7, and
 * readEntity reads them from cursor columns offset to offset plus 6, both in Properties ordinal
 * order. These three must therefore change together. All data columns are nullable, so a null
 * field round-trips as null. After an insert, updateKeyAfterInsert copies the new row id into
 * dbId.
 */
package com.dalsalor.guardian.mvp.model.api.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalsalor.guardian.mvp.model.entity.UserDataBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "USER_DATA_BEAN" (the signed-in user), in the style greenDAO generates. */
public class UserDataBeanDao extends AbstractDao<UserDataBean, Long> {

    public static final String TABLENAME = "USER_DATA_BEAN";

    /** Properties of entity UserDataBean; can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * dbId is the only key. id and userid are plain text columns with no uniqueness, so
         * inserting the same user twice as new objects gives two rows.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property Userid = new Property(2, String.class, "userid", false, "USERID");
        public final static Property Phone = new Property(3, String.class, "phone", false, "PHONE");
        public final static Property Nickname = new Property(4, String.class, "nickname", false, "NICKNAME");
        /**
         * Balance is kept as text, both in the entity and in the table, not as a number.
         */
        public final static Property Balance = new Property(5, String.class, "balance", false, "BALANCE");
        public final static Property Paypwd = new Property(6, String.class, "paypwd", false, "PAYPWD");
    }

    public UserDataBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Without IF NOT EXISTS, the CREATE fails when the table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_DATA_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + //
                "\"ID\" TEXT," + //
                "\"USERID\" TEXT," + //
                "\"PHONE\" TEXT," + //
                "\"NICKNAME\" TEXT," + //
                "\"BALANCE\" TEXT," + //
                "\"PAYPWD\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_DATA_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserDataBean entity) {
        // Cleared first so that a null field, skipped below, is written as NULL rather than a
        // value left bound from a previous entity.
        stmt.clearBindings();
        Long dbId = entity.getDbId();
        // A null dbId stays unbound, and SQLite then assigns the next rowid for "_id".
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(3, userid);
        }
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(5, nickname);
        }
        String balance = entity.getBalance();
        if (balance != null) {
            stmt.bindString(6, balance);
        }
        String paypwd = entity.getPaypwd();
        if (paypwd != null) {
            stmt.bindString(7, paypwd);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserDataBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the "_id" column at offset; NULL yields null.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public UserDataBean readEntity(Cursor cursor, int offset) {
        UserDataBean entity = new UserDataBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserDataBean entity, int offset) {
        // Columns are read at offset plus each field's ordinal, so offset 0 reads dbId from column
        // 0 and paypwd from column 6. A NULL column sets the field to null.
        entity.setDbId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPhone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNickname(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBalance(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPaypwd(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(UserDataBean entity, long rowId) {
        // rowId is what SQLite assigned on insert; saving it on the object ties later updates and
        // deletes of that object to this row.
        entity.setDbId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserDataBean entity) {
        return entity != null ? entity.getDbId() : null;
    }

    @Override
    public boolean hasKey(UserDataBean entity) {
        // Throws NullPointerException for a null entity, while getKey returns null for one.
        return entity.getDbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
