/*
 * Fills a PackageViewHolder's name, count and price TextViews by looking them up by id in its
 * inflated package row through ButterKnife, and releases them in unbind; the binding holds the
 * holder only until unbind runs.
 */
package com.ixvoro.business_cart.ui.confirm;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.drawable2.ResourceIds;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ConfirmOrderSkuAdapter$PackageViewHolder_ViewBinding implements Unbinder {
    private ConfirmOrderSkuAdapter.PackageViewHolder target;

    /**
     * Marked for the UI thread because it reads the view tree of source.
     */
    @UiThread
    public ConfirmOrderSkuAdapter$PackageViewHolder_ViewBinding(ConfirmOrderSkuAdapter.PackageViewHolder target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, ResourceIds.activiy_cart_confirm_order_package_tv_name, "field 'tvName'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, ResourceIds.activiy_cart_confirm_order_package_tv_number, "field 'tvNumber'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, ResourceIds.activiy_cart_confirm_order_package_tv_price, "field 'tvPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmOrderSkuAdapter.PackageViewHolder target = this.target;
        // Because target is cleared first, a repeated unbind hits this check and throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvNumber = null;
        target.tvPrice = null;
    }
}
