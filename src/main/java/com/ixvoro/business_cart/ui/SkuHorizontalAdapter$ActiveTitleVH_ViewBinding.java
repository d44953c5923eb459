/*
 * Connects an activity-title row holder to its two text views. The constructor looks up each view
 * by id inside source and stores it in the holder. unbind clears those fields again.
 */
package com.ixvoro.business_cart.ui;

import app.drawable2.ResourceIds;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SkuHorizontalAdapter$ActiveTitleVH_ViewBinding implements Unbinder {
    private SkuHorizontalAdapter.ActiveTitleVH target;

    @UiThread
    public SkuHorizontalAdapter$ActiveTitleVH_ViewBinding(SkuHorizontalAdapter.ActiveTitleVH target, View source) {
        // The target is stored so that unbind can clear it later. If no view with a given id
        // exists under source, the lookup fails, and the quoted field name is used to describe
        // that failure.
        this.target = target;
        target.tvType = Utils.findRequiredViewAsType(source, ResourceIds.view_active_title_item_tv_active_type, "field 'tvType'", TextView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, ResourceIds.view_active_title_item_tv_active_hint, "field 'tvHint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SkuHorizontalAdapter.ActiveTitleVH target = this.target;
        // Only the first call to unbind clears the fields; any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvType = null;
        target.tvHint = null;
    }
}
