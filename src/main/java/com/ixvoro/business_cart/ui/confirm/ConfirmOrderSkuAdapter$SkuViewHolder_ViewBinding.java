/*
 * Binds a SkuViewHolder to the six views of its row. The three TextViews are fetched with a type
 * check, and the three plain Views are fetched without one. Unbind drops all six references so the
 * holder no longer keeps the row's views, and it can be called only once.
 */
package com.ixvoro.business_cart.ui.confirm;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.drawable2.ResourceIds;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ConfirmOrderSkuAdapter$SkuViewHolder_ViewBinding implements Unbinder {
    private ConfirmOrderSkuAdapter.SkuViewHolder target;

    @UiThread
    public ConfirmOrderSkuAdapter$SkuViewHolder_ViewBinding(ConfirmOrderSkuAdapter.SkuViewHolder target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, ResourceIds.view_cart_order_sku_list_item_tvName, "field 'tvName'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, ResourceIds.view_cart_order_sku_list_item_tvNumber, "field 'tvNumber'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, ResourceIds.view_cart_order_sku_list_item_tvPrice, "field 'tvPrice'", TextView.class);
        // These three only need to be a View, so no class is passed and any widget with the id
        // satisfies the lookup.
        target.shortLine = Utils.findRequiredView(source, ResourceIds.view_cart_order_sku_list_item_short_line, "field 'shortLine'");
        target.longLine = Utils.findRequiredView(source, ResourceIds.view_cart_order_sku_list_item_long_line, "field 'longLine'");
        target.view = Utils.findRequiredView(source, ResourceIds.view_cart_order_sku_list_item_view, "field 'view'");
    }

    /**
     * CallSuper requires any subclass that overrides unbind to call this version, so the fields
     * here still get cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        ConfirmOrderSkuAdapter.SkuViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvNumber = null;
        target.tvPrice = null;
        target.shortLine = null;
        target.longLine = null;
        target.view = null;
    }
}
