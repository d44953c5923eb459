/*
 * Holds process-wide captcha settings in static fields: endpoint strings and a token taken from
 * StringTable when the class loads, plus mode, timeout and retry delay. Callers read the values
 * through getters. applyOverrides(true) swaps every string field to a second set from StringTable,
 * and the setters change the numeric fields, so later readers see any change.
 */
package cn.zenbedex.captchalib.config;

import cn.zenbedex.captchalib.strings.StringTable;

public class CaptchaConfig {
    private static String primaryUrl = StringTable.keyPathB;
    private static String secondaryUrl = StringTable.keyPathA;
    private static String host = StringTable.keyPathC;
    private static int mode = 1;
    private static int timeout = StringTable.defaultTimeout;
    private static int retryDelay = 4000;
    private static String token = StringTable.segmentA;
    private static String fallbackUrl = StringTable.keyPathD;

    public static String getToken() {
        return token;
    }

    /**
     * With false nothing changes, and mode, timeout and retryDelay are never touched here.
     */
    public static void applyOverrides(boolean flag) {
        if(flag) {
            primaryUrl = StringTable.keyPathH;
            secondaryUrl = StringTable.keyPathF;
            token = StringTable.segmentB;
            host = StringTable.keyPathG;
            fallbackUrl = StringTable.keyPathE;
        }
    }

    public static int getTimeout() {
        return timeout;
    }

    public static int getRetryDelay() {
        return retryDelay;
    }

    public static String getSecondaryUrl() {
        return secondaryUrl;
    }

    public static int getMode() {
        return mode;
    }

    public static String getFallbackUrl() {
        return fallbackUrl;
    }

    public static String getHost() {
        return host;
    }

    /**
     * Replaces the initial 6000 from StringTable.defaultTimeout with 2000, which is lower than
     * StringTable.minTimeout; no shown method restores the default.
     */
    public static void useShortTimeout() {
        timeout = 2000;
    }

    public static String getPrimaryUrl() {
        return primaryUrl;
    }

    public static void setMode(int mode) {
        CaptchaConfig.mode = mode;
    }

    public static void setRetryDelay(int delay) {
        retryDelay = delay;
    }
}
