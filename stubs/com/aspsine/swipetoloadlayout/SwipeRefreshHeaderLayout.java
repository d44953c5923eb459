// Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout): base of a refresh header. SwipeToLoadLayout calls
// these as the pull goes on; y is the distance pulled down (positive).
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeRefreshHeaderLayout extends FrameLayout {

    public SwipeRefreshHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** A pull starts. */
    public void onPrepare() {
    }

    /** The pull moved to y; isComplete once the refresh has finished and the header is going back. */
    public void onMove(int y, boolean isComplete, boolean automatic) {
    }

    /** The finger is lifted. */
    public void onRelease() {
    }

    /** The refresh runs. */
    public void onRefresh() {
    }

    /** The refresh finished. */
    public void onComplete() {
    }

    /** Back at rest. */
    public void onReset() {
    }
}
