package com.ixvoro.android.zaltelor.core.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * One stored log record until it is uploaded: the store it goes to, the user it is grouped by,
 * and its fields as a JSON object text.
 */
@Entity(tableName = "log")
public class LogEntity {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public Date time;
    public String store;
    public String userId;
    public String data;
}
