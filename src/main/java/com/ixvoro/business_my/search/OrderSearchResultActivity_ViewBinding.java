/*
 * Connects the activity's six view fields to views found by id under the given source view, and
 * clears them again on unbind. Each lookup is required and type-checked, so a missing id or a
 * wrong view class fails during binding instead of leaving a null field. unbind works once: it
 * clears target first, so a second call throws IllegalStateException.
 */
package com.ixvoro.business_my.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.reslibrary.widget.swipe.SwipeToRefreshLayout;

public class OrderSearchResultActivity_ViewBinding implements Unbinder {
    private OrderSearchResultActivity target;

    @UiThread
    public OrderSearchResultActivity_ViewBinding(OrderSearchResultActivity target, View source) {
        this.target = target;

        // Each field is filled on its own, so the lookup order has no effect; the quoted text
        // names the field in the failure message.
        target.toolbar = Utils.findRequiredViewAsType(source,
                BusinessMyViewIds.activity_search_result_toolbar,
                "field 'toolbar'",
                Toolbar.class);

        target.tvKeyword = Utils.findRequiredViewAsType(source,
                BusinessMyViewIds.activity_search_result_tv_keyword,
                "field 'tvKeyword'",
                TextView.class);

        target.mOrderRefresh = Utils.findRequiredViewAsType(source,
                BusinessMyViewIds.activity_search_result_sf,
                "field 'mOrderRefresh'",
                SwipeToRefreshLayout.class);

        target.swipeTarget = Utils.findRequiredViewAsType(source,
                BusinessMyViewIds.swipe_target,
                "field 'swipeTarget'",
                RecyclerView.class);

        target.mLlErrorParent = Utils.findRequiredViewAsType(source,
                BusinessMyViewIds.network_error_ll_parent,
                "field 'mLlErrorParent'",
                LinearLayout.class);

        target.mTvLoadAgain = Utils.findRequiredViewAsType(source,
                BusinessMyViewIds.network_error_tv_load_again,
                "field 'mTvLoadAgain'",
                TextView.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        OrderSearchResultActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference before the fields means any later unbind fails the check above.
        this.target = null;

        target.toolbar = null;
        target.tvKeyword = null;
        target.mOrderRefresh = null;
        target.swipeTarget = null;
        target.mLlErrorParent = null;
        target.mTvLoadAgain = null;
    }
}
