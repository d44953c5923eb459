// Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout): base of a load-more footer. SwipeToLoadLayout calls
// these as the pull goes on; y is the distance pulled up (negative).
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeLoadMoreFooterLayout extends FrameLayout {

    public SwipeLoadMoreFooterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** A pull starts. */
    public void onPrepare() {
    }

    /** The pull moved to y; isComplete once loading has finished and the footer is going back. */
    public void onMove(int y, boolean isComplete, boolean automatic) {
    }

    /** The finger is lifted. */
    public void onRelease() {
    }

    /** Loading runs. */
    public void onLoadMore() {
    }

    /** Loading finished. */
    public void onComplete() {
    }

    /** Back at rest. */
    public void onReset() {
    }
}
