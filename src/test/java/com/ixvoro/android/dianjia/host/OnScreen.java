package com.ixvoro.android.dianjia.host;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What a user sees and taps on a screen as the phone lays it out (a test sets the phone's size with
 * {@code @Config(qualifiers = OnScreen.PHONE)}).
 */
public final class OnScreen {

    /** A phone's screen. */
    public static final String PHONE = "w411dp-h891dp";

    private OnScreen() {
    }

    /** Whether the view is shown: it and its parents visible, and some of it on the screen. */
    public static boolean shown(View view) {
        return view != null && view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    /**
     * Taps the middle of the view as a finger does: the touch goes into the window at that place, so it reaches
     * whatever is shown there (not the listener's own view, as performClick would).
     */
    public static void tap(View view) {
        drag(view, 0);
    }

    /** The finger goes down at the middle of the shown view, moves down by dy pixels in ten steps, and lifts. */
    public static void drag(View view, int dy) {
        press(view, dy);
        frame();
    }

    /** The touches of drag alone; the caller runs the looper (the record screen's preview re-posts itself). */
    public static void press(View view, int dy) {
        assertTrue(view + " is not shown", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        View root = view.getRootView();
        int[] at = new int[2];
        int[] origin = new int[2];
        view.getLocationInWindow(at);
        root.getLocationInWindow(origin);
        float x = at[0] - origin[0] + view.getWidth() / 2f;
        float y = at[1] - origin[1] + view.getHeight() / 2f;
        long start = SystemClock.uptimeMillis();
        touch(root, start, start, MotionEvent.ACTION_DOWN, x, y);
        for (int step = 1; dy != 0 && step <= 10; step++) {
            touch(root, start, start + step * 20, MotionEvent.ACTION_MOVE, x, y + dy * step / 10f);
        }
        touch(root, start, start + 250, MotionEvent.ACTION_UP, x, y + dy);
    }

    private static void touch(View root, long down, long time, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, time, action, x, y, 0);
        root.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The texts shown under the view, in order (empty ones left out). */
    public static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && shown(view) && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(shownTexts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** Lets the screen draw its next frames (layout included) and run what a tap posted. */
    private static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }
}
