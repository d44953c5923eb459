package com.ixvoro.android.zaltelor.core.db;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import zaltelor.manager.LogRecord;

/**
 * Turns log records into stored rows: the record's module is the store it goes to, its message the
 * user it is grouped by, its extras the row's JSON data.
 */
public class LogConverter {

    public static LogEntity toEntity(LogRecord record) {
        LogEntity entity = new LogEntity();
        entity.time = record.time;
        entity.store = record.module;
        entity.userId = record.message;
        entity.data = new JSONObject(record.extras).toString();
        return entity;
    }

    public static List<LogEntity> toEntities(List<LogRecord> records) {
        List<LogEntity> entities = new ArrayList<>();
        for (LogRecord record : records) {
            entities.add(toEntity(record));
        }
        return entities;
    }
}
