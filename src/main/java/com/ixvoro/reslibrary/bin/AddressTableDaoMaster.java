/*
 * Registers AddressTableDao for a database at schema version 1 and hands out sessions that build
 * DAOs from that registered configuration. The nested open helper creates the table when a new
 * database is opened. Construct the master first, then call newSession to get DAOs.
 */
package com.ixvoro.reslibrary.bin;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.database.StandardDatabase;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class AddressTableDaoMaster extends org.greenrobot.greendao.AbstractDaoMaster {
    /**
     * The same value goes to both the open helper and the master. Raising it makes
     * SQLiteOpenHelper call onUpgrade on existing databases.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        AddressTableDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        AddressTableDao.dropTable(db, ifExists);
    }

    /**
     * The class is abstract, so it must be subclassed before use. It supplies only onCreate.
     */
    public static abstract class AddressTableOpenHelper extends org.greenrobot.greendao.database.DatabaseOpenHelper {

        public AddressTableOpenHelper(
                Context context,
                String name,
                SQLiteDatabase.CursorFactory factory
        ) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(org.greenrobot.greendao.database.Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // ifNotExists is false because onCreate runs only for a new database, where the table
            // cannot exist yet.
            createAllTables(db, false);
        }
    }

    /**
     * Wraps a raw SQLiteDatabase.
     */
    public AddressTableDaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * Registers the AddressTable DAO for the given database.
     */
    public AddressTableDaoMaster(org.greenrobot.greendao.database.Database db) {
        super(db, SCHEMA_VERSION);
        // Registration builds the DaoConfig for AddressTableDao in daoConfigMap.
        // AddressTableSession later looks it up there.
        registerDaoClass(AddressTableDao.class);
    }

    public AddressTableSession newSession() {
        // The default Session identity scope caches entities by key within that one session.
        return new AddressTableSession(db, org.greenrobot.greendao.identityscope.IdentityScopeType.Session, daoConfigMap);
    }

    public AddressTableSession newSession(org.greenrobot.greendao.identityscope.IdentityScopeType type) {
        return new AddressTableSession(db, type, daoConfigMap);
    }

}
