/*
 * Maps Address objects to and from the ADDRESS SQLite table for greenDAO 2. It creates and drops
 * the table, binds an entity's fields into insert statements and rebuilds entities from cursor
 * rows. All of this relies on one fixed column order shared by Properties, the CREATE statement,
 * bindValues and readEntity.
 */
package com.address;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * greenDAO 2 mapping of Address to the ADDRESS table.
 */
public class AddressDao extends AbstractDao<Address, Long> {

    public static final String TABLENAME = "ADDRESS";

    public static class Properties {
        /**
         * Ordinals 0 to 4 are the column positions used everywhere below, and id maps to the _id
         * primary key column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Province = new Property(1, String.class, "province", false, "PROVINCE");
        public final static Property City = new Property(2, String.class, "city", false, "CITY");
        public final static Property County = new Property(3, String.class, "county", false, "COUNTY");
        public final static Property Street = new Property(4, String.class, "street", false, "STREET");
    }

    public AddressDao(DaoConfig config) {
        super(config);
    }

    public AddressDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Declaring _id as INTEGER PRIMARY KEY makes it SQLite's row id, so an insert with no
        // bound id gets a new one.
        db.execSQL("CREATE TABLE " + constraint + "\"ADDRESS\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"PROVINCE\" TEXT," +
                "\"CITY\" TEXT," +
                "\"COUNTY\" TEXT," +
                "\"STREET\" TEXT);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADDRESS\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Address entity) {
        // Clearing first matters because the statement is reused: an unset field must bind as NULL
        // and not keep the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, and SQLite then assigns the next row id, for example
        // 8 after a largest id of 7.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        bindString(stmt, 2, entity.getProvince());
        bindString(stmt, 3, entity.getCity());
        bindString(stmt, 4, entity.getCounty());
        bindString(stmt, 5, entity.getStreet());
    }

    private static void bindString(SQLiteStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // offset lets this entity's columns start past position 0 of the cursor, and SQL NULL
        // becomes a null key.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected Address readEntity(Cursor cursor, int offset) {
        return new Address(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected void readEntity(Cursor cursor, Address entity, int offset) {
        // Refills an existing instance in place, with the same NULL-to-null rule as the readEntity
        // that builds a new Address.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setProvince(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCity(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCounty(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStreet(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected Long updateKeyAfterInsert(Address entity, long rowId) {
        // Writes the row id that SQLite assigned back into the entity, so later updates and
        // deletes find it.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(Address entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
