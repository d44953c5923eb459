/*
 * Static pass-through wrappers that hand a tag and message straight to Android's Log at info or
 * debug level.
 */
package com.ixvoro.android.dianjia.util;

import android.util.Log;

/**
 * Logging for the older screens.
 */
public class LogUtil {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
