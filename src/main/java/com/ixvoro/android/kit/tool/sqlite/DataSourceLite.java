/*
 * Room database declaration with one entity table at schema version 1, without schema export.
 */
package com.ixvoro.android.kit.tool.sqlite;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = { DataEntity.class }, version = 1, exportSchema = false)
abstract class DataSourceLite extends RoomDatabase {

}
