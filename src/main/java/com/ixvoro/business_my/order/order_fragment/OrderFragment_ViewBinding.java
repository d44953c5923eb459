/*
 * Binds four views of an OrderFragment from a root view by id: the recycler view, the
 * swipe-refresh layout, the network-error panel and its retry text. Each lookup is cast to the
 * expected type and fails when the view is missing or has the wrong type. unbind nulls those
 * fields and the stored target, so a second call throws IllegalStateException.
 */
package com.ixvoro.business_my.order.order_fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.reslibrary.widget.swipe.SwipeToRefreshLayout;

public class OrderFragment_ViewBinding implements Unbinder {
    private OrderFragment target;

    @UiThread
    public OrderFragment_ViewBinding(OrderFragment target, View source) {
        this.target = target;

        target.swipeTarget = Utils.findRequiredViewAsType(source, BusinessMyViewIds.swipe_target,
                "field 'swipeTarget'", RecyclerView.class);
        target.mOrderRefresh = Utils.findRequiredViewAsType(source, BusinessMyViewIds.fragment_order_refresh,
                "field 'mOrderRefresh'", SwipeToRefreshLayout.class);
        target.mLlErrorParent = Utils.findRequiredViewAsType(source, BusinessMyViewIds.network_error_ll_parent,
                "field 'mLlErrorParent'", LinearLayout.class);
        target.mTvLoadAgain = Utils.findRequiredViewAsType(source, BusinessMyViewIds.network_error_tv_load_again,
                "field 'mTvLoadAgain'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeated unbind hits the null check above.
        this.target = null;

        target.swipeTarget = null;
        target.mOrderRefresh = null;
        target.mLlErrorParent = null;
        target.mTvLoadAgain = null;
    }
}
