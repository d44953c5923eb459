/*
 * Links the activity's annotated view fields to views looked up by id in the given source view. On
 * unbind it sets those fields, and then its own target reference, back to null.
 */
package com.ixvoro.business_my.coupon.UseCoupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.R;
import com.ixvoro.reslibrary.widget.swipe.SwipeToRefreshLayout;

public class UseCouponActivity_ViewBinding<T extends UseCouponActivity> implements Unbinder {
    protected T target;

    @UiThread
    public UseCouponActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required: ButterKnife throws if the id is missing from source or the view
        // is not of the given class, and the quoted field text names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);

        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipe_to_load_layout, "field 'swipeToLoadLayout'", SwipeToRefreshLayout.class);
        target.mTvNumText = Utils.findRequiredViewAsType(source, R.id.activity_use_coupon_cart_num_text, "field 'mTvNumText'", TextView.class);
        target.mRlCartNumLayout = Utils.findRequiredViewAsType(source, R.id.activity_use_coupon_cart_num_layout, "field 'mRlCartNumLayout'", RelativeLayout.class);
        target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.activity_use_coupon_ll_empty, "field 'mLlEmpty'", LinearLayout.class);
        target.mLlParent = Utils.findRequiredViewAsType(source, R.id.activity_use_coupon_layout, "field 'mLlParent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.swipeTarget = null;
        target.swipeToLoadLayout = null;
        target.mTvNumText = null;
        target.mRlCartNumLayout = null;
        target.mLlEmpty = null;
        target.mLlParent = null;

        // Cleared last, after the fields, so that any later unbind call reaches the check above.
        this.target = null;
    }
}
