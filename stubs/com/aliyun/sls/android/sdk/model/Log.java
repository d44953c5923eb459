// Stand-in for the Aliyun Log Service Android SDK (com.aliyun.sls.android.sdk.model.Log): one log entry, a time in
// seconds and key/value contents.
package com.aliyun.sls.android.sdk.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class Log {
    int time;
    final Map<String, String> contents = new LinkedHashMap<>();

    public void PutTime(int time) {
        this.time = time;
    }

    public void PutContent(String key, String value) {
        contents.put(key, value);
    }
}
