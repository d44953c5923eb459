/*
 * Maps AddressTable entities to and from the nine-column ADDRESS_TABLE for greenDAO. The static
 * createTable and dropTable methods manage the schema. The two bindValues overloads fill insert
 * and update statements, and readKey and readEntity rebuild keys and entities from a cursor
 * starting at a given column offset. Column order must agree in four places: the Properties
 * ordinals, the CREATE TABLE column list, the cursor offsets, and the bind indexes, which are the
 * ordinal plus one because SQLite bind parameters start at 1. The row id is the Long key: it is
 * written back after an insert, and a null id means the entity has no key yet.
 */
package com.ixvoro.reslibrary.bin;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ixvoro.reslibrary.AddressTable;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "ADDRESS_TABLE".
 */
public class AddressTableDao extends org.greenrobot.greendao.AbstractDao<AddressTable, Long> {

    /**
     * createTable and dropTable spell the table name out in their SQL instead of reading this
     * constant, so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "ADDRESS_TABLE";

    /**
     * Properties of entity AddressTable.
     */
    public static class Properties {
        /**
         * The Id property has ordinal 0 and the primary-key flag set, and it is stored in column
         * "_id". Every ordinal here equals the cursor offset used in readEntity and is one less
         * than the bind index used in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Province = new Property(1, String.class, "province", false, "PROVINCE");
        public final static Property ProvinceCode = new Property(2, String.class, "provinceCode", false, "PROVINCE_CODE");
        public final static Property City = new Property(3, String.class, "city", false, "CITY");
        public final static Property CityCode = new Property(4, String.class, "cityCode", false, "CITY_CODE");
        public final static Property District = new Property(5, String.class, "district", false, "DISTRICT");
        public final static Property DistrictCode = new Property(6, String.class, "districtCode", false, "DISTRICT_CODE");
        public final static Property Township = new Property(7, String.class, "township", false, "TOWNSHIP");
        public final static Property TownshipCode = new Property(8, String.class, "townshipCode", false, "TOWNSHIP_CODE");
    }


    public AddressTableDao(org.greenrobot.greendao.internal.DaoConfig config, AddressTableSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // When ifNotExists is true the SQL becomes CREATE TABLE IF NOT EXISTS "ADDRESS_TABLE"
        // (...), so a repeated call is harmless. When it is false, a repeated call fails because
        // the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Declaring _id as INTEGER PRIMARY KEY makes it SQLite's rowid. An insert with no id bound
        // therefore gets a new row id, which updateKeyAfterInsert copies back. All other columns
        // are nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"ADDRESS_TABLE\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PROVINCE\" TEXT," + // 1: province
                "\"PROVINCE_CODE\" TEXT," + // 2: provinceCode
                "\"CITY\" TEXT," + // 3: city
                "\"CITY_CODE\" TEXT," + // 4: cityCode
                "\"DISTRICT\" TEXT," + // 5: district
                "\"DISTRICT_CODE\" TEXT," + // 6: districtCode
                "\"TOWNSHIP\" TEXT," + // 7: township
                "\"TOWNSHIP_CODE\" TEXT);"); // 8: townshipCode
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADDRESS_TABLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AddressTable entity) {
        // Clearing first matters because a reused statement would otherwise keep old values in
        // parameters that are skipped below. For example, if city is null after an entity whose
        // city was "X", parameter 4 is sent as NULL, not "X".
        stmt.clearBindings();

        // A null id is left unbound and so goes in as NULL, which on insert lets SQLite assign the
        // rowid.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(2, province);
        }

        String provinceCode = entity.getProvinceCode();
        if (provinceCode != null) {
            stmt.bindString(3, provinceCode);
        }

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(4, city);
        }

        String cityCode = entity.getCityCode();
        if (cityCode != null) {
            stmt.bindString(5, cityCode);
        }

        String district = entity.getDistrict();
        if (district != null) {
            stmt.bindString(6, district);
        }

        String districtCode = entity.getDistrictCode();
        if (districtCode != null) {
            stmt.bindString(7, districtCode);
        }

        String township = entity.getTownship();
        if (township != null) {
            stmt.bindString(8, township);
        }

        // The bind index 9 is the townshipCode ordinal 8 plus one.
        String townshipCode = entity.getTownshipCode();
        if (townshipCode != null) {
            stmt.bindString(9, townshipCode);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AddressTable entity) {
        // Same binding as the DatabaseStatement overload, but for a raw Android SQLiteStatement.
        // Any column change must be made in both overloads.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(2, province);
        }

        String provinceCode = entity.getProvinceCode();
        if (provinceCode != null) {
            stmt.bindString(3, provinceCode);
        }

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(4, city);
        }

        String cityCode = entity.getCityCode();
        if (cityCode != null) {
            stmt.bindString(5, cityCode);
        }

        String district = entity.getDistrict();
        if (district != null) {
            stmt.bindString(6, district);
        }

        String districtCode = entity.getDistrictCode();
        if (districtCode != null) {
            stmt.bindString(7, districtCode);
        }

        String township = entity.getTownship();
        if (township != null) {
            stmt.bindString(8, township);
        }

        String townshipCode = entity.getTownshipCode();
        if (townshipCode != null) {
            stmt.bindString(9, townshipCode);
        }
    }

    @Override
    protected final Long updateKeyAfterInsert(AddressTable entity, long rowId) {
        // Writes the new rowid into the entity, so getKey and hasKey see the key right after the
        // insert. The same value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AddressTable entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AddressTable entity) {
        // False for an entity that has not been inserted. Unlike getKey, a null entity here throws
        // NullPointerException.
        return entity.getId() != null;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets this entity's columns start anywhere in the cursor, and the id is the
        // first of them.
        int elementOffset = offset + 0;
        return cursor.isNull(elementOffset) ? null : cursor.getLong(elementOffset);
    }

    @Override
    public AddressTable readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so SQL NULL becomes Java null instead of
        // depending on what getLong or getString return for NULL. The arguments follow column
        // order: the id, then eight strings.
        AddressTable entity = new AddressTable(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // province
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // provinceCode
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // city
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // cityCode
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // district
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // districtCode
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // township
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // townshipCode
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AddressTable entity, int offset) {
        // Refills an existing entity in place and overwrites every field, including fields that
        // are now NULL, so no earlier value survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProvince(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProvinceCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCity(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCityCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDistrict(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDistrictCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTownship(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTownshipCode(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows existing rows for this entity to be updated.
        return true;
    }

}
