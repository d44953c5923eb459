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
     * whatever is shown there.
     */
    public static void tap(View view) {
        frame();
        assertTrue(view + " is not shown", shown(view));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, x, y, 0);
        view.getRootView().dispatchTouchEvent(down);
        view.getRootView().dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        frame();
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
