/*
 * Holds one log entry: creation time, module, message, and extra key-value fields.
 */
package zaltelor.manager;

import java.util.Date;
import java.util.HashMap;

public class LogRecord {
    public Date time;
    public String module;
    public String message;

    public HashMap<String, Object> extras = new HashMap<>();

    public LogRecord() {
        time = new Date();
    }

    /**
     * Skips null or empty keys, stores null values as empty strings, overwrites a duplicate key,
     * and returns this for chaining.
     */
    public LogRecord addExtra(String key, String value) {
        if (key != null && !key.isEmpty()) {
            if(value==null){
                extras.put(key, "");
            }else{
                extras.put(key, value);
            }
        }
        return this;
    }

}
