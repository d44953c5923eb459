/*
 * Maps ConstractInfo objects to the CONSTRACT_INFO table, which has one nullable text column,
 * PHONE_NUMBER, and no primary key. The static createTable and dropTable methods manage the
 * schema. The two bindValues overloads write an entity into a statement at parameter 1. The
 * readEntity overloads read that column back from a cursor at the given offset. The key type is
 * Void and every key method returns null or false, so an entity never carries an identity.
 */
package com.ixvoro.android.dianjia.neighbor.greendao.bin;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ixvoro.android.dianjia.neighbor.greendao.model.ConstractInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

public class ConstractInfoDao extends AbstractDao<ConstractInfo, Void> {

    public static final String TABLENAME = "CONSTRACT_INFO";

    public ConstractInfoDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    public ConstractInfoDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement reads CREATE TABLE IF NOT EXISTS "CONSTRACT_INFO"
        // ("PHONE_NUMBER" TEXT);, so calling it again on an existing table does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CONSTRACT_INFO\" (" +
                "\"PHONE_NUMBER\" TEXT);"); // 0: phoneNumber
    }

    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONSTRACT_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, ConstractInfo entity) {
        // Bindings are cleared first so that a null phone number leaves parameter 1 unbound, which
        // SQLite treats as NULL, instead of reusing the last entity's value.
        stmt.clearBindings();

        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(1, phoneNumber);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ConstractInfo entity) {
        // Same binding rule as the overload above, for the platform SQLiteStatement.
        stmt.clearBindings();

        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(1, phoneNumber);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No primary key exists, so there is no key to read.
        return null;
    }

    @Override
    public ConstractInfo readEntity(Cursor cursor, int offset) {
        // Column offset+0 is PHONE_NUMBER; a NULL in that column becomes a null phoneNumber rather
        // than an error.
        ConstractInfo entity = new ConstractInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // phoneNumber
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ConstractInfo entity, int offset) {
        // Overwrites the phone number of an existing entity in place, with the same null handling.
        entity.setPhoneNumber(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
    }

    @Override
    protected final Void updateKeyAfterInsert(ConstractInfo entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(ConstractInfo entity) {
        // Returns null for every entity because the table has no key column.
        return null;
    }

    @Override
    public boolean hasKey(ConstractInfo entity) {
        // Always false, so no entity is ever treated as already keyed.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Properties of entity ConstractInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 matches the offset+0 read in readEntity; false marks it as not a primary key.
         */
        public final static Property PhoneNumber = new Property(0, String.class, "phoneNumber", false, "PHONE_NUMBER");
    }

}
