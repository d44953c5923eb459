/*
 * Connects a coupon-header row holder to its single text view. The view is looked up by id in the
 * constructor, and unbind releases it.
 */
package com.ixvoro.business_cart.ui;

import app.drawable2.ResourceIds;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SkuHorizontalAdapter$CouponHeadHolder_ViewBinding implements Unbinder {
    private SkuHorizontalAdapter.CouponHeadHolder target;

    @UiThread
    public SkuHorizontalAdapter$CouponHeadHolder_ViewBinding(SkuHorizontalAdapter.CouponHeadHolder target, View source) {
        this.target = target;
        target.mTvValue = Utils.findRequiredViewAsType(source, ResourceIds.view_usable_coupon_title_item_tv_value, "field 'mTvValue'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SkuHorizontalAdapter.CouponHeadHolder target = this.target;
        // This field is cleared before the view, so a second unbind throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTvValue = null;
    }
}
