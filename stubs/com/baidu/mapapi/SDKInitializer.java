// Stand-in for the Baidu map SDK (com.baidu.mapapi.SDKInitializer): keeps the application context that the stand-in
// GeoCoder works with.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context context;

    private SDKInitializer() {
    }

    public static void initialize(Context context) {
        SDKInitializer.context = context.getApplicationContext();
    }

    /** The context given to initialize, or null before. */
    public static Context getContext() {
        return context;
    }
}
