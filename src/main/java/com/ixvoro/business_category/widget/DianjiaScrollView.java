/*
 * A ScrollView that forwards every scroll-position change to one optional listener. It passes the
 * new and old horizontal and vertical offsets through unchanged. The superclass handler runs first
 * and the listener second. Setting a listener replaces the previous one, and passing null stops
 * forwarding.
 */
package com.ixvoro.business_category.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class DianjiaScrollView extends ScrollView {

    private OnScrollingListener scrollListener;

    public DianjiaScrollView(Context context) {
        super(context);
    }

    public DianjiaScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DianjiaScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScroll(l, t, oldl, oldt);
        }
    }

    public void setOnScrollingListener(OnScrollingListener listener) {
        this.scrollListener = listener;
    }

    /**
     * Parameters follow View.onScrollChanged: l and t are the new scroll x and y in pixels, and
     * oldl and oldt are the previous values.
     */
    public interface OnScrollingListener {

        void onScroll(int l, int t, int oldl, int oldt);
    }
}
