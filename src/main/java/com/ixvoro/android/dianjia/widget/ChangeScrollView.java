/*
 * ScrollView subclass that forwards the four values of onScrollChanged, the new and old horizontal
 * and vertical offsets, to one settable listener after the ScrollView itself has handled the
 * change.
 */
package com.ixvoro.android.dianjia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports each scroll to its listener.
 */
public class ChangeScrollView extends ScrollView {

    /**
     * Holds one listener at a time: setting another replaces it, and setting null stops the calls.
     */
    private OnScrllChangeListener onScrllChangeListener;

    public interface OnScrllChangeListener {
        void onScrllChange(int l, int t, int oldl, int oldt);
    }

    public ChangeScrollView(Context context) {
        super(context);
    }

    public ChangeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrllChangeListener(OnScrllChangeListener listener) {
        onScrllChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Super runs first, so the view's own scroll handling is finished by the time the listener
        // sees the offsets.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrllChangeListener != null) {
            onScrllChangeListener.onScrllChange(l, t, oldl, oldt);
        }
    }
}
