// Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout.SwipeToLoadLayout): a small working pull-to-refresh /
// pull-to-load-more container. Its content is the first child that is not the header or the footer (no id needed);
// the header (a SwipeRefreshHeaderLayout) sits above the content and the footer (a SwipeLoadMoreFooterLayout)
// below it. Pulling the content down past the header's height, or up past the footer's, starts a refresh or a
// load-more; setRefreshing/setLoadingMore start or end them from code. Moves are immediate (no animation).
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Stacks the header directly above the content and the footer directly below it, all shifted by
 * offset, and a pull moves them by half the finger's travel: a 300 px drag down gives offset 150,
 * which starts a refresh on release only if the header is at least 150 px tall. A finished,
 * cancelled or short pull calls onReset and snaps straight back. onMove is always given isComplete
 * and automatic as false, whereas the library's header sees its way back through onMove with
 * isComplete true. While a refresh or load-more runs, further drags neither move the content nor
 * start another pull.
 */
public class SwipeToLoadLayout extends ViewGroup {
    private static final int IDLE = 0;
    private static final int PULLING_DOWN = 1;
    private static final int REFRESHING = 2;
    private static final int PULLING_UP = 3;
    private static final int LOADING_MORE = 4;

    private final int touchSlop;
    private View header;
    private View footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private int status = IDLE;
    /** How far the content is moved: down (header shown) when positive, up (footer shown) when negative. */
    private int offset;
    private float downY;

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setRefreshHeaderView(View view) {
        if (header != null) {
            removeView(header);
        }
        header = view;
        addView(view);
    }

    public void setLoadMoreFooterView(View view) {
        if (footer != null) {
            removeView(footer);
        }
        footer = view;
        addView(view);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public boolean isRefreshing() {
        return status == REFRESHING;
    }

    public boolean isLoadingMore() {
        return status == LOADING_MORE;
    }

    /** True while a refresh runs, as isRefreshing. */
    public boolean isRefreshRunning() {
        return isRefreshing();
    }

    /** True while a load-more runs, as isLoadingMore. */
    public boolean isLoadMoreRunning() {
        return isLoadingMore();
    }

    /** true shows the header refreshing and calls the refresh listener; false ends a running refresh. */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            if (status == REFRESHING || header == null) {
                return;
            }
            status = REFRESHING;
            offset = header.getMeasuredHeight();
            if (header instanceof SwipeRefreshHeaderLayout) {
                ((SwipeRefreshHeaderLayout) header).onRefresh();
            }
            requestLayout();
            if (refreshListener != null) {
                refreshListener.onRefresh();
            }
        } else if (status == REFRESHING) {
            if (header instanceof SwipeRefreshHeaderLayout) {
                ((SwipeRefreshHeaderLayout) header).onComplete();
            }
            reset();
        }
    }

    /** true shows the footer loading and calls the load-more listener; false ends a running load-more. */
    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore) {
            if (status == LOADING_MORE || footer == null) {
                return;
            }
            status = LOADING_MORE;
            offset = -footer.getMeasuredHeight();
            if (footer instanceof SwipeLoadMoreFooterLayout) {
                ((SwipeLoadMoreFooterLayout) footer).onLoadMore();
            }
            requestLayout();
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }
        } else if (status == LOADING_MORE) {
            if (footer instanceof SwipeLoadMoreFooterLayout) {
                ((SwipeLoadMoreFooterLayout) footer).onComplete();
            }
            reset();
        }
    }

    private void reset() {
        status = IDLE;
        offset = 0;
        if (header instanceof SwipeRefreshHeaderLayout) {
            ((SwipeRefreshHeaderLayout) header).onReset();
        }
        if (footer instanceof SwipeLoadMoreFooterLayout) {
            ((SwipeLoadMoreFooterLayout) footer).onReset();
        }
        requestLayout();
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = content();
        int width = 0;
        int height = 0;
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            width = content.getMeasuredWidth();
            height = content.getMeasuredHeight();
        }
        width = resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        height = resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int innerWidth = width - getPaddingLeft() - getPaddingRight();
        int innerHeight = height - getPaddingTop() - getPaddingBottom();
        if (content != null) {
            content.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY));
        }
        int edgeWidthSpec = MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY);
        int edgeHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (header != null) {
            header.measure(edgeWidthSpec, edgeHeightSpec);
        }
        if (footer != null) {
            footer.measure(edgeWidthSpec, edgeHeightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop() + offset;
        View content = content();
        int contentHeight = 0;
        if (content != null) {
            contentHeight = content.getMeasuredHeight();
            content.layout(left, top, left + content.getMeasuredWidth(), top + contentHeight);
        }
        if (header != null) {
            header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
        }
        if (footer != null) {
            int footerTop = top + contentHeight;
            footer.layout(left, footerTop, left + footer.getMeasuredWidth(), footerTop + footer.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && startPull(ev.getY() - downY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (status == IDLE && !startPull(dy)) {
                    return false;
                }
                if (status == PULLING_DOWN) {
                    offset = Math.max(0, (int) (dy / 2));
                    ((SwipeRefreshHeaderLayout) header).onMove(offset, false, false);
                    requestLayout();
                } else if (status == PULLING_UP) {
                    offset = Math.min(0, (int) (dy / 2));
                    ((SwipeLoadMoreFooterLayout) footer).onMove(offset, false, false);
                    requestLayout();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (status == PULLING_DOWN) {
                    ((SwipeRefreshHeaderLayout) header).onRelease();
                    if (offset >= header.getMeasuredHeight()) {
                        status = IDLE;
                        setRefreshing(true);
                    } else {
                        reset();
                    }
                } else if (status == PULLING_UP) {
                    ((SwipeLoadMoreFooterLayout) footer).onRelease();
                    if (-offset >= footer.getMeasuredHeight()) {
                        status = IDLE;
                        setLoadingMore(true);
                    } else {
                        reset();
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /** Starts a pull when the move goes past the touch slop toward an enabled end the content cannot scroll to. */
    private boolean startPull(float dy) {
        View content = content();
        if (status != IDLE || content == null || !isEnabled()) {
            return false;
        }
        if (dy > touchSlop && refreshEnabled && header instanceof SwipeRefreshHeaderLayout
                && !content.canScrollVertically(-1)) {
            status = PULLING_DOWN;
            ((SwipeRefreshHeaderLayout) header).onPrepare();
            return true;
        }
        if (dy < -touchSlop && loadMoreEnabled && footer instanceof SwipeLoadMoreFooterLayout
                && !content.canScrollVertically(1)) {
            status = PULLING_UP;
            ((SwipeLoadMoreFooterLayout) footer).onPrepare();
            return true;
        }
        return false;
    }
}
