package com.ixvoro.reslibrary.bin;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import f.b.a.i.d_2;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class AddressTableDaoMaster extends f.b.a.b_2 {
    /**
     * One constant feeds both the open helper and the master constructor, so they always agree.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(f.b.a.i.a_2 db, boolean ifNotExists) {
        // Only one table exists; a new DAO would have to be added here, in dropAllTables and in
        // the constructor.
        AddressTableDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(f.b.a.i.a_2 db, boolean ifExists) {
        AddressTableDao.dropTable(db, ifExists);
    }

    public static abstract class AddressTableOpenHelper extends f.b.a.i.b_2 {

        public AddressTableOpenHelper(
                Context context,
                String name,
                SQLiteDatabase.CursorFactory factory
        ) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void a(f.b.a.i.a_2 db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false, so this fails if the table already exists.
            createAllTables(db, false);
        }
    }

    /**
     * Wraps a raw SQLiteDatabase.
     */
    public AddressTableDaoMaster(SQLiteDatabase db) {
        this(new d_2(db));
    }

    /**
     * Registers the AddressTable DAO for the given database.
     */
    public AddressTableDaoMaster(f.b.a.i.a_2 db) {
        super(db, SCHEMA_VERSION);
        a(AddressTableDao.class);
    }

    /**
     * Each call builds a fresh session with its own DAO; nothing is cached here.
     */
    public AddressTableSession a() {
        return new AddressTableSession(a, f.b.a.j.d_2.Session, b);
    }

}
