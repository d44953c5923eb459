/*
 * A static logging helper. setLevel keeps the level within VERBOSE..ERROR. logAtLevel and verbose
 * write nothing until enable() has been called, while error and errorWithCause always write.
 * logAtLevel picks the Log method from the configured level, not from how severe the message is.
 */
package com.zhuge.analysis.logging;

import android.util.Log;

/**
 * Logging helper with a configurable level; most output is written only once enabled.
 */
public class Logger {

    private static int level = Log.INFO;
    public static boolean enabled = false;

    public static void setLevel(int level) {
        // Clamps out-of-range values. For example, Log.ASSERT (7) becomes ERROR (6) and 0 becomes
        // VERBOSE (2).
        if (level > Log.ERROR) {
            Logger.level = Log.ERROR;
        } else if (level < Log.VERBOSE) {
            Logger.level = Log.VERBOSE;
        } else {
            Logger.level = level;
        }
    }

    public static void logAtLevel(String tag, String msg) {
        if (!enabled) {
            return;
        }
        // Every message goes out at the single configured level. With the default INFO, each call
        // goes through Log.i.
        switch (level) {
            case Log.VERBOSE:
                Log.v(tag, msg);
                break;
            case Log.DEBUG:
                Log.d(tag, msg);
                break;
            case Log.ERROR:
                Log.e(tag, msg);
                break;
            case Log.WARN:
                Log.w(tag, msg);
                break;
            case Log.INFO:
                Log.i(tag, msg);
                break;
            default:
                Log.i(tag, msg);
                break;
        }
    }

    /**
     * There is no matching disable method, but enabled is public and can be reset directly.
     */
    public static void enable() {
        enabled = true;
    }


    public static void error(String tag, String msg) {
        // Does not check enabled, so errors are logged even before enable().
        Log.e(tag, msg);
    }


    public static void verbose(String msg) {
        if (!enabled) {
            return;
        }
        Log.v("ZhugeLog", msg);
    }

    public static void errorWithCause(String tag, String msg, Throwable throwable) {
        Log.e(tag, msg, throwable);
    }
}
