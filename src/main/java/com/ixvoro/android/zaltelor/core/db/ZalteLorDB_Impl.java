/*
 * Room database implementation for the single log table. createOpenHelper supplies the SQL that
 * creates and drops the table and the hook Room runs on open. logDao creates a single inner Dao on
 * first use, which runs each LogDao call as SQL on this database. Insert and delete each reuse one
 * compiled statement inside a transaction, so a whole list is written or removed together.
 */
package com.ixvoro.android.zaltelor.core.db;

import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The implementation Room's builder looks up for ZalteLorDB (what Room's annotation processor
 * would write; the build runs no such processor): the log table and its DAO.
 */
public final class ZalteLorDB_Impl extends ZalteLorDB {
    /**
     * volatile lets the double-checked creation in logDao hand a fully built Dao to other threads.
     */
    private volatile LogDao logDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Version 1 matches the @Database version. The last argument is the identity string
        // RoomOpenHelper records and compares on later opens.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // time is stored as INTEGER milliseconds; bind and loadLogs convert it to and from
                // Date.
                db.execSQL("CREATE TABLE IF NOT EXISTS `log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                        + " `time` INTEGER, `store` TEXT, `userId` TEXT, `data` TEXT)");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `log`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase and the invalidation tracker are set up on the open database before
                // any query runs.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        }, "zaltelor-log-1");
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "log");
    }

    @Override
    public void clearAllTables() {
        // Removes the rows but keeps the table, so AUTOINCREMENT ids continue from where they
        // were.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `log`");
    }

    @Override
    public LogDao logDao() {
        if (logDao == null) {
            synchronized (this) {
                if (logDao == null) {
                    logDao = new Dao();
                }
            }
        }
        return logDao;
    }

    private class Dao implements LogDao {
        @Override
        public void insertLogs(LogEntity[] logs) {
            // Arrays go through insertLogList, so both insert calls share one transaction path.
            insertLogList(java.util.Arrays.asList(logs));
        }

        @Override
        public void insertLogList(List<LogEntity> logs) {
            SupportSQLiteStatement statement = compileStatement("INSERT INTO `log` (`time`,`store`,`userId`,`data`) VALUES (?,?,?,?)");
            beginTransaction();
            try {
                for (LogEntity log : logs) {
                    bind(statement, 1, log.time == null ? null : log.time.getTime());
                    bind(statement, 2, log.store);
                    bind(statement, 3, log.userId);
                    bind(statement, 4, log.data);
                    // The returned rowid is written back, so the caller's entity carries its new
                    // id.
                    log.id = statement.executeInsert();
                }
                setTransactionSuccessful();
            } finally {
                // If an exception skips setTransactionSuccessful, endTransaction rolls back and no
                // part of the list stays.
                endTransaction();
                closeStatement(statement);
            }
        }

        @Override
        public List<LogEntity> loadLogs(int limit) {
            List<LogEntity> logs = new ArrayList<>();
            // Ascending id is insertion order. The try block closes the cursor even if reading
            // fails.
            try (Cursor cursor = query("SELECT `id`,`time`,`store`,`userId`,`data` FROM `log` ORDER BY `id` LIMIT ?", new Object[]{limit})) {
                while (cursor.moveToNext()) {
                    LogEntity log = new LogEntity();
                    log.id = cursor.getLong(0);
                    // A NULL time stays null instead of becoming a Date at 0 ms.
                    log.time = cursor.isNull(1) ? null : new Date(cursor.getLong(1));
                    log.store = cursor.getString(2);
                    log.userId = cursor.getString(3);
                    log.data = cursor.getString(4);
                    logs.add(log);
                }
            }
            return logs;
        }

        @Override
        public void deleteLogs(List<LogEntity> logs) {
            SupportSQLiteStatement statement = compileStatement("DELETE FROM `log` WHERE `id` = ?");
            beginTransaction();
            try {
                for (LogEntity log : logs) {
                    // Only the id matters; an id with no row just deletes nothing.
                    statement.bindLong(1, log.id);
                    statement.executeUpdateDelete();
                }
                setTransactionSuccessful();
            } finally {
                endTransaction();
                closeStatement(statement);
            }
        }

        private void closeStatement(SupportSQLiteStatement statement) {
            try {
                // Close failures are swallowed so they cannot replace an exception already leaving
                // the transaction.
                statement.close();
            } catch (Exception ignored) {
            }
        }

        private void bind(SupportSQLiteStatement statement, int index, Object value) {
            // For example, a time of 1000 ms arrives as Long 1000 and goes to bindLong, while a
            // String or any other value is bound as text through toString.
            if (value == null) {
                statement.bindNull(index);
            } else if (value instanceof Long) {
                statement.bindLong(index, (Long) value);
            } else {
                statement.bindString(index, value.toString());
            }
        }
    }
}
