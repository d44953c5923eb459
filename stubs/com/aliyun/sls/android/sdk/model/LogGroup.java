// Stand-in for the Aliyun Log Service Android SDK (com.aliyun.sls.android.sdk.model.LogGroup): entries of one topic and
// source, posted together.
package com.aliyun.sls.android.sdk.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class LogGroup {
    private final String topic;
    private final String source;
    private final List<Log> logs = new ArrayList<>();

    public LogGroup(String topic, String source) {
        this.topic = topic;
        this.source = source;
    }

    public void PutLog(Log log) {
        logs.add(log);
    }

    /** The group as JSON: topic, source and each entry's time and contents. */
    public String LogGroupToJsonString() {
        try {
            JSONArray entries = new JSONArray();
            for (Log log : logs) {
                JSONObject entry = new JSONObject(log.contents);
                entry.put("__time__", log.time);
                entries.put(entry);
            }
            return new JSONObject().put("__topic__", topic).put("__source__", source).put("__logs__", entries)
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
