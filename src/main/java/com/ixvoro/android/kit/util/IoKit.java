/*
 * Turns strings into bytes, and closes streams or cursors by logging any close error instead of
 * throwing it.
 */
package com.ixvoro.android.kit.util;

import android.database.Cursor;

import java.io.Closeable;

public class IoKit extends BaseKit {

    IoKit() {
    }

    public byte[] toBytes(String source) {
        return isNull(source) ? null : source.getBytes();
    }

    public void closeQuietly(Closeable closeable) {
        // Null is ignored, so callers can pass a cursor from a query that never ran, as CacheKit
        // does in its finally blocks.
        if (isNotNull(closeable)) {
            try {
                closeable.close();
            } catch (Throwable t) {
                getLogKit().formatLog(t);
            }
        }
    }

    public void closeQuietly(Cursor cursor) {
        if (isNotNull(cursor)) {
            try {
                cursor.close();
            } catch (Throwable t) {
                getLogKit().formatLog(t);
            }
        }
    }
}
