// Stand-in for the Aliyun Log Service Android SDK (com.aliyun.sls.android.sdk.SLSLog): switches the SDK's own
// logging, which in the stand-in is the printing of each log group LOGClient takes.
package com.aliyun.sls.android.sdk;

public class SLSLog {
    static boolean enabled;

    private SLSLog() {
    }

    public static void enableLog() {
        enabled = true;
    }

    public static void disableLog() {
        enabled = false;
    }
}
