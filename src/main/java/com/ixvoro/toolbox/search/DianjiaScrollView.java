/*
 * A ScrollView that forwards every scroll change to one optional listener, so callers can react to
 * the offsets without subclassing.
 */
package com.ixvoro.toolbox.search;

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
        // super runs first so the view's own scroll handling is done before the listener sees the
        // new and old offsets.
        if(scrollListener != null)
            scrollListener.onScrolled(l,t,oldl,oldt);
    }

    /**
     * Keeps a single listener; a later call replaces the earlier one, and null stops the
     * callbacks.
     */
    public void setOnScrollingListener(OnScrollingListener scrollListener){
        this.scrollListener = scrollListener;
    }

    public interface OnScrollingListener {
        public void onScrolled(int l, int t, int oldl, int oldt);
    }
}
