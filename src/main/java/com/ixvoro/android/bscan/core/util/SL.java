/*
 * Gates android.util.Log at debug, warn and error level on BScan.enableLog, which is read anew on
 * every call, so switching the flag takes effect from the next message on.
 */
package com.ixvoro.android.bscan.core.util;

import android.util.Log;

import com.ixvoro.android.bscan.core.BScan;

/**
 * Standard log of the scanner: written only while BScan.enableLog is set.
 */
public class SL {

    public static void d(String tag, String msg) {
        if (BScan.enableLog) {
            Log.d(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (BScan.enableLog) {
            Log.w(tag, msg);
        }
    }

    /**
     * Passes the Throwable on so Log prints its stack trace.
     */
    public static void w(String tag, String msg, Throwable t) {
        if (BScan.enableLog) {
            Log.w(tag, msg, t);
        }
    }

    public static void e(String tag, String msg, Throwable t) {
        if (BScan.enableLog) {
            Log.e(tag, msg, t);
        }
    }
}
