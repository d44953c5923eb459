package com.ixvoro.android.zaltelor.core.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * Local store of the log records waiting for upload.
 */
@Database(entities = {LogEntity.class}, version = 1, exportSchema = false)
public abstract class ZalteLorDB extends RoomDatabase {
    public abstract LogDao logDao();
}
