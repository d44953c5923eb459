/*
 * Keeps JSON-serialized objects under string keys in an SQLite table with a small in-memory LRU in
 * front, and returns them only if they are recent enough. Each cacheType is reduced to its MD5 hex
 * first, so the same string always maps to the same row and memory entry. put writes the row,
 * trims the oldest row when the database file exceeds maxBytes, and then fills the memory cache.
 * Reads try memory first and fall back to the database, turning JSON back into an object with the
 * given Type.
 */
package com.ixvoro.android.kit.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;
import androidx.collection.LruCache;
import androidx.core.util.Pair;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CacheKit extends BaseKit {


    private static class DatabaseHelper extends SQLiteOpenHelper {
        /**
         * Create a helper object to create, open, and/or manage a database.
         * The database is not actually created or opened until one of
         * {@link #getWritableDatabase} or {@link #getReadableDatabase} is called.
         *
         * @param context      to use to open or create the database
         * @param name         of the database file, or null for an in-memory database
         * @param version      number of the database (starting at 1);
         */
        DatabaseHelper(@Nullable Context context, @Nullable String name, int version) {
            super(context, name, null, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Dropping first lets onUpgrade reuse this method, so a version change discards every
            // cached row and starts with an empty table.
            db.execSQL("DROP TABLE IF EXISTS `cache`");
            // type holds the MD5 hex key and is the primary key, data holds JSON text, and time
            // holds System.currentTimeMillis at the write.
            db.execSQL("CREATE TABLE IF NOT EXISTS `cache` (`type` TEXT PRIMARY KEY NOT NULL,`data` TEXT, `time` INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            onCreate(db);
        }
    }

    private static class Holder {
        private static final CacheKit INSTANCE = new CacheKit();
    }

    private DatabaseHelper dbHelper;
    /**
     * 10 * 1024 * 1024 = 10485760 bytes, the database file size above which put trims.
     */
    private int defaultMaxBytes = 10 * 1024 * 1024;
    private long maxBytes = defaultMaxBytes;

    private SQLiteDatabase getDatabase() {
        return dbHelper.getWritableDatabase();
    }

    /**
     * Holds up to 16 entries, each counted as one because sizeOf is not overridden; the Pair keeps
     * the write time next to the original object, not its JSON.
     */
    private final LruCache<String, Pair<Long, Object>> memoryCache = new LruCache<>(16);

    CacheKit() {
        try {
            // getAppContext must already be set through BaseKit.init when the shared instance is
            // first requested. A failure here is only logged and leaves dbHelper null, so later
            // database calls throw inside their callers' catch blocks.
            dbHelper = new DatabaseHelper(getAppContext(), "cache_kit.db", 1);
        } catch (Throwable t) {
            formatLog(t);
        }
    }

    static CacheKit sharedInstance() {
        return Holder.INSTANCE;
    }

    public boolean put(String cacheType, Object data) {
        long now = System.currentTimeMillis();
        return putAt(cacheType, data, now);
    }

    private boolean putAt(String cacheType, Object data, long now) {
        try {
            SQLiteDatabase database = getDatabase();
            String key = getEncodeKit().md5Hex(cacheType);
            // INSERT OR REPLACE on the primary key overwrites the earlier data and time for the
            // same cacheType.
            String sql = "INSERT OR REPLACE INTO cache (type,data,time) VALUES (?,?,?)";
            database.execSQL(sql, new Object[]{key, getJsonKit().toJson(data), now});
            // Measures the database file on disk, not the number of rows.
            long length = getFileKit().sizeOf(database.getPath());
            if (length > maxBytes) {
                // Deletes only the single oldest row, and never the key just written: with rows
                // written at 100, 200 and now, the row from 100 goes.
                trim(database, key, 1);
            }
            // Memory is filled after the database write, so a write that throws leaves this key's
            // memory entry untouched.
            memoryCache.put(key, Pair.create(now, data));
        } catch (Throwable throwable) {
            formatLog(throwable, cacheType, data);
        }
        return true;
    }

    private void trim(SQLiteDatabase database, String data, int deleteCount) {
        Cursor cursor = null;
        try {
            // The select and the delete share one transaction; endTransaction in finally commits
            // only if setTransactionSuccessful was reached.
            database.beginTransaction();
            String sql = "SELECT type FROM cache ORDER BY time ASC LIMIT ?";
            cursor = database.rawQuery(sql, new String[]{String.valueOf(deleteCount)});
            List<String> types = new ArrayList<>();
            int index = cursor.getColumnIndexOrThrow("type");
            while (cursor.moveToNext()) {
                String value = cursor.getString(index);
                // data is the key to keep; if it is among the oldest rows it is skipped, so fewer
                // than deleteCount rows may be deleted.
                if (!isEqual(data, value)) {
                    types.add(value);
                }
            }
            if (isNotEmpty(types)) {
                sql = "DELETE FROM cache WHERE type IN (";
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(sql);
                // One placeholder per key, e.g. two keys give DELETE FROM cache WHERE type IN
                // (?,?).
                for (int i = 0, z = types.size(); i < z; i++) {
                    stringBuilder.append("?");
                    if (i < z - 1) {
                        stringBuilder.append(",");
                    }
                }
                stringBuilder.append(")");
                database.execSQL(stringBuilder.toString(), types.toArray());
            }
            database.setTransactionSuccessful();
        } catch (Throwable throwable) {
            formatLog(throwable);
        } finally {
            getIoKit().closeQuietly(cursor);
            database.endTransaction();
        }
    }

    @Nullable
    public <T> T get(String cacheType, Type typeof) {
        // Integer.MAX_VALUE milliseconds is about 24.8 days, so entries older than that are not
        // returned even here.
        return getIfNotOlderThan(cacheType, typeof, Integer.MAX_VALUE);
    }

    @Nullable
    public <T> T getIfNotOlderThan(String cacheType, Type typeof, long durationMillis) {
        // A zero or negative age limit always misses.
        if (durationMillis <= 0) {// no cache
            return null;
        }
        try {
            String key = getEncodeKit().md5Hex(cacheType);

            Pair<Long, Object> cachePair = memoryCache.get(key);
            // A memory entry decides the result on its own: an entry that is present but too old
            // returns null without checking the database.
            if (cachePair != null && cachePair.first != null && cachePair.second != null) {
                long timeBound = System.currentTimeMillis() - durationMillis;
                // Example: now 10000 and durationMillis 3000 give timeBound 7000, so an entry
                // written at 8000 is returned and one written at 6000 is not. The clamp to 0 keeps
                // very large durations from making the bound negative.
                if (Math.max(timeBound, 0L) < cachePair.first) {
                    // Returns the very object passed to put, and its type is not checked against
                    // typeof.
                    @SuppressWarnings("unchecked") T data = (T) cachePair.second;
                    return data;
                }
                return null;
            }
        } catch (Throwable throwable) {
            formatLog(throwable, cacheType);
        }

        Cursor cursor = null;
        try {
            SQLiteDatabase database = getDatabase();
            String key = getEncodeKit().md5Hex(cacheType);
            long now = System.currentTimeMillis();
            long timeBound = now - durationMillis;
            // Unlike the memory check, both bounds here are inclusive, and a row stamped later
            // than now is excluded.
            String sql = "SELECT data FROM cache WHERE type=? AND time>=? AND time<=? LIMIT 1";
            cursor = database.rawQuery(sql, new String[]{key, String.valueOf(Math.max(timeBound, 0L)), String.valueOf(now)});
            int dataIndex = cursor.getColumnIndexOrThrow("data");
            // Returns on the first pass; when no row matches, moveToFirst is false and the method
            // falls through to null. A row read here is not copied into the memory cache.
            while (cursor.moveToFirst()) {
                String data = cursor.getString(dataIndex);
                @SuppressWarnings("unchecked") T t = (T) getJsonKit().fromJson(data, typeof);
                return t;
            }
        } catch (Throwable throwable) {
            formatLog(throwable, cacheType);
        } finally {
            getIoKit().closeQuietly(cursor);
        }
        return null;
    }
}
