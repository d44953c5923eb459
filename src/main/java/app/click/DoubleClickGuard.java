/*
 * Tells whether a click hits the same View as the last accepted click within an interval, using
 * one static record shared by all callers.
 */
package app.click;

import android.view.View;

/**
 * 防止View重复点击
 *
 */
public class DoubleClickGuard {
    private static long lastClickTime;
    private static int lastViewId;

    /**
     * @param intervalMillis 毫秒
     * @return 同一View在间隔内再次点击时为true
     */
    public static boolean isRapidClick(View v, long intervalMillis) {
        int id = v.getId();
        long time = System.currentTimeMillis();
        // Math.abs keeps the gap positive even if the system clock moves backwards; a rejected
        // click leaves the record untouched, so the window counts from the last accepted click.
        long timeInterval = Math.abs(time - lastClickTime);
        if (timeInterval < intervalMillis && id == lastViewId) {
            return true;
        }
        lastClickTime = time;
        lastViewId = id;
        return false;
    }
}
