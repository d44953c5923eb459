/*
 * A SwipeToLoadLayout that fits the custom header and footer views itself once inflated from XML.
 * It also gives plainly named calls to end the refresh and load-more animations.
 */
package com.ixvoro.reslibrary.widget.swipe;

import android.content.Context;
import android.util.AttributeSet;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * 根据第三方刷新框架封装，带有自定义FooterView和HeaderView
 */

public class SwipeToRefreshLayout extends SwipeToLoadLayout {

    public SwipeToRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeToRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 初始化View
     */
    private void initViews() {
        SwipeToLoadHeaderView swipeToLoadHeaderView = new SwipeToLoadHeaderView(getContext());
        SwipeToLoadFooterView swipeToLoadFooterView = new SwipeToLoadFooterView(getContext());
        setRefreshHeaderView(swipeToLoadHeaderView);
        setLoadMoreFooterView(swipeToLoadFooterView);
    }

    /**
     * 停止刷新动画
     */
    public void stopRefreshing() {
        setRefreshing(false);
    }

    /**
     * 停止加载更多动画
     */
    public void stopLoadingMore() {
        setLoadingMore(false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // initViews runs only here, after the base class finishes inflation. A layout built with a
        // constructor in code gets no header or footer from this class.
        initViews();
    }

}
