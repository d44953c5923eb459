/*
 * Room DAO for the log table: inserts records, reads the oldest ones in id order, and deletes rows
 * matched by their primary key.
 */
package com.ixvoro.android.zaltelor.core.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface LogDao {
    @Insert
    void insertLogs(LogEntity[] logs);

    @Insert
    void insertLogList(List<LogEntity> logs);

    /**
     * The oldest records first, at most limit of them.
     */
    @Query("SELECT * FROM log ORDER BY id LIMIT :limit")
    List<LogEntity> loadLogs(int limit);

    @Delete
    void deleteLogs(List<LogEntity> logs);
}
