/*
 * Connects a PackageItemViewHolder to the views of its inflated row through ButterKnife. The
 * constructor looks up the name text, the count text and the long divider by id and stores them in
 * the holder's fields, and unbind clears them again. Unbind may run once per binding, and a second
 * call throws.
 */
package com.ixvoro.business_cart.ui.confirm;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.drawable2.ResourceIds;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ConfirmOrderSkuAdapter$PackageItemViewHolder_ViewBinding implements Unbinder {
    private ConfirmOrderSkuAdapter.PackageItemViewHolder target;

    /**
     * Each lookup fails with an error naming the field if source lacks the id or, for the two text
     * fields, if the view found is not a TextView.
     */
    @UiThread
    public ConfirmOrderSkuAdapter$PackageItemViewHolder_ViewBinding(ConfirmOrderSkuAdapter.PackageItemViewHolder target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, ResourceIds.activiy_cart_confirm_order_package_sku_tv_name, "field 'tvName'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, ResourceIds.activiy_cart_confirm_order_package_sku_tv_number, "field 'tvNumber'", TextView.class);
        target.longLine = Utils.findRequiredView(source, ResourceIds.activiy_cart_confirm_order_package_sku_long_line, "field 'longLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmOrderSkuAdapter.PackageItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvNumber = null;
        target.longLine = null;
    }
}
