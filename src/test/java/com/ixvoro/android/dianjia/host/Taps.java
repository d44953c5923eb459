package com.ixvoro.android.dianjia.host;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A finger on what the screen shows: the touch goes down at the middle of the shown view, through
 * its window's root as the system hands it on, so whichever view the layout puts there takes it
 * (not the listener's own view, as performClick would).
 */
public final class Taps {

    private Taps() {
    }

    public static void tap(View shown) {
        drag(shown, 0);
    }

    /** The finger goes down at the middle of the shown view, moves down by dy pixels in ten steps, and lifts. */
    public static void drag(View shown, int dy) {
        assertTrue(shown + " is not shown", shown.isShown() && shown.getWidth() > 0 && shown.getHeight() > 0);
        View root = shown.getRootView();
        int[] at = new int[2];
        int[] origin = new int[2];
        shown.getLocationInWindow(at);
        root.getLocationInWindow(origin);
        float x = at[0] - origin[0] + shown.getWidth() / 2f;
        float y = at[1] - origin[1] + shown.getHeight() / 2f;
        long start = SystemClock.uptimeMillis();
        touch(root, start, start, MotionEvent.ACTION_DOWN, x, y);
        for (int step = 1; dy != 0 && step <= 10; step++) {
            touch(root, start, start + step * 20, MotionEvent.ACTION_MOVE, x, y + dy * step / 10f);
        }
        touch(root, start, start + 250, MotionEvent.ACTION_UP, x, y + dy);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(View root, long down, long time, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, time, action, x, y, 0);
        root.dispatchTouchEvent(event);
        event.recycle();
    }
}
