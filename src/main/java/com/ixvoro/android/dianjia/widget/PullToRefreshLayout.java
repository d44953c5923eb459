/*
 * Drives both pull-to-refresh and pull-to-load by moving one value, the header's top margin. At
 * -barHeight both bars are hidden. Dragging down raises the margin toward 0, which reveals the
 * header. Dragging up lowers it toward -2*barHeight, which slides the content up and reveals the
 * footer. onInterceptTouchEvent decides when a drag becomes a pull and takes the gesture;
 * onTouchEvent then moves the margin and, on release, either calls OnRefreshListener or snaps
 * back. While refreshing is set no new pull can start.
 */
package com.ixvoro.android.dianjia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvoro.android.dianjia.util.CommonTools;

/**
 * Vertical layout around one scrolling view (its child in the layout file). Pulling down while
 * that view is at its top shows a header and, released past it, asks the listener to refresh;
 * pulling up at its bottom shows a footer and asks it to load more. The header sits above the
 * top edge (negative top margin) and the footer below the bottom edge; a pull moves that margin.
 * The owner calls onHeaderRefreshComplete / onFooterRefreshComplete / onRefreshComplete when done.
 */
public class PullToRefreshLayout extends LinearLayout {

    /**
     * PULL_NONE means the layout is not handling the gesture; PULL_DOWN and PULL_UP say which bar
     * the gesture is revealing.
     */
    private static final int PULL_NONE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 2;

    /**
     * One height serves both bars. It is also the header's hidden margin and the pull distance
     * that must be passed to trigger.
     */
    private final int barHeight = CommonTools.dpToPx(50);
    /**
     * A drag shorter than this, measured from ACTION_DOWN, stays with the content, so taps and
     * small jitters are not treated as pulls.
     */
    private final int touchSlop;
    private TextView headerView;
    private TextView footerView;
    private boolean headerRefresh = true;
    private boolean footerRefresh = true;
    /**
     * Set when a release calls the listener and cleared only in onRefreshComplete; while true, the
     * intercept ignores moves.
     */
    private boolean refreshing;
    private int pullMode = PULL_NONE;
    private float lastY;
    private OnRefreshListener onRefreshListener;
    private IsMoveListener isMoveListener;

    public interface OnRefreshListener {
        void onHeaderRefresh(View view);

        void onFooterRefresh(View view);
    }

    /**
     * move(1) while a pull is in progress, move(0) when it ends.
     */
    public interface IsMoveListener {
        void move(int isMove);
    }

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The constructor runs before inflation adds the XML child, so the header is always child
        // 0, hidden above the top edge by its negative margin.
        headerView = createBar("下拉刷新");
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, barHeight);
        params.topMargin = -barHeight;
        addView(headerView, 0, params);
    }

    private TextView createBar(String text) {
        TextView bar = new TextView(getContext());
        bar.setGravity(Gravity.CENTER);
        bar.setText(text);
        return bar;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Added after inflation, so the footer always ends up last, after the content.
        footerView = createBar("上拉加载");
        addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setIsMoveListener(IsMoveListener listener) {
        isMoveListener = listener;
    }

    public void setHeaderRefresh(boolean enable) {
        headerRefresh = enable;
    }

    public void setFooterRefresh(boolean enable) {
        footerRefresh = enable;
    }

    public void onHeaderRefreshComplete() {
        onRefreshComplete();
    }

    public void onFooterRefreshComplete() {
        onRefreshComplete();
    }

    /**
     * Resets the margin to -barHeight whichever bar was showing, hiding both bars.
     */
    public void onRefreshComplete() {
        refreshing = false;
        setHeaderTopMargin(-barHeight);
    }

    /**
     * Only true acts; false leaves a running refresh as it is.
     */
    public void setRefreshComplete(boolean complete) {
        if (complete) {
            onHeaderRefreshComplete();
        }
    }

    public void setLoadMoreComplete(boolean complete) {
        if (complete) {
            onFooterRefreshComplete();
        }
    }

    private View getContent() {
        // Child 1 is the content only once header, content and footer are all present. Before the
        // footer is added, or with no content child, this returns null and no pull starts.
        return getChildCount() > 2 ? getChildAt(1) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                pullMode = PULL_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - lastY;
                View content = getContent();
                // For example, with a slop of 16 and a move of 10, the gesture stays with the
                // content.
                if (refreshing || content == null || Math.abs(dy) < touchSlop) {
                    break;
                }
                // canScrollVertically(-1) is false only when the content is at its top, so a
                // downward pull is taken only there; the upward check mirrors it at the bottom.
                if (dy > 0 && headerRefresh && !content.canScrollVertically(-1)) {
                    pullMode = PULL_DOWN;
                } else if (dy < 0 && footerRefresh && footerView != null && !content.canScrollVertically(1)) {
                    pullMode = PULL_UP;
                }
                if (pullMode != PULL_NONE) {
                    // Restarting from here keeps the margin from jumping by the slop distance
                    // already travelled.
                    lastY = ev.getRawY();
                    // Returning true takes the rest of the gesture from the child; later events
                    // come to onTouchEvent.
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pullMode == PULL_NONE) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // The margin moves by half the finger travel. With barHeight 150 and a 100 px drag
                // down, -150 becomes -100, so 300 px of drag are needed to reach 0.
                int margin = getHeaderTopMargin() + (int) ((event.getRawY() - lastY) / 2);
                lastY = event.getRawY();
                if (pullMode == PULL_DOWN) {
                    // The clamps stop a down pull from rising past the hidden position and an up
                    // pull from falling back past it when the finger reverses.
                    margin = Math.max(margin, -barHeight);
                } else {
                    margin = Math.min(margin, -barHeight);
                }
                setHeaderTopMargin(margin);
                if (isMoveListener != null) {
                    isMoveListener.move(1);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int mode = pullMode;
                pullMode = PULL_NONE;
                if (isMoveListener != null) {
                    isMoveListener.move(0);
                }
                // A down pull triggers once the header is fully shown (margin ≥ 0). An up pull
                // triggers once the content has moved up a whole bar (margin ≤ -2*barHeight). The
                // margin is pinned at that value while the refresh runs.
                if (mode == PULL_DOWN && getHeaderTopMargin() >= 0) {
                    refreshing = true;
                    setHeaderTopMargin(0);
                    if (onRefreshListener != null) {
                        onRefreshListener.onHeaderRefresh(this);
                    }
                } else if (mode == PULL_UP && getHeaderTopMargin() <= -2 * barHeight) {
                    refreshing = true;
                    setHeaderTopMargin(-2 * barHeight);
                    if (onRefreshListener != null) {
                        onRefreshListener.onFooterRefresh(this);
                    }
                } else {
                    // Short of the threshold, the margin snaps back to the hidden position without
                    // calling the listener.
                    setHeaderTopMargin(-barHeight);
                }
                return true;
        }
        // Any other action during a pull is consumed as well, so the content never sees part of
        // it.
        return true;
    }

    private int getHeaderTopMargin() {
        return ((LayoutParams) headerView.getLayoutParams()).topMargin;
    }

    private void setHeaderTopMargin(int margin) {
        LayoutParams params = (LayoutParams) headerView.getLayoutParams();
        params.topMargin = margin;
        // Reassigning the params is what makes the new margin take effect in layout.
        headerView.setLayoutParams(params);
    }
}
