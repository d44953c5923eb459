/*
 * Watches the activity's decor view through a global layout listener and compares the visible
 * window height with the last height it accepted, calling the listener on a show or a hide.
 * setListener is the only entry point: it builds an instance whose anonymous layout listener stays
 * registered on the decor view and holds that instance.
 */
package com.ixvoro.android.dianjia.view.product.search;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard comes up or goes down, from the change of the window's visible
 * height (a change of more than 200 pixels counts), with the keyboard's height.
 */
public class SoftKeyBoardListener {

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    private final View rootView;
    /**
     * Zero means no height has been recorded yet; the first layout only records the height and
     * reports nothing.
     */
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    private SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                // Example: with 1920 recorded and 1100 now, the drop is 820, so keyBoardShow(820)
                // fires and 1100 becomes the reference; going back to 1920 then fires
                // keyBoardHide(820). A 60-pixel change leaves the reference as it was.
                if (rootViewVisibleHeight - visibleHeight > 200) {
                    if (listener != null) {
                        listener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                    }
                    // Updated even when no listener is set, so later comparisons start from the
                    // new height.
                    rootViewVisibleHeight = visibleHeight;
                } else if (visibleHeight - rootViewVisibleHeight > 200) {
                    if (listener != null) {
                        listener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        // Each call registers another layout listener, so calling it twice on one activity reports
        // every change twice.
        new SoftKeyBoardListener(activity).listener = listener;
    }
}
