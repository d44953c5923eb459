/*
 * Resolves the five view fields of a ConfirmOrderAdapter.ReceiveAddressVH, the delivery-address
 * row, and clears them on unbind. Every lookup is required and keyed by resource id, so a missing
 * or mistyped view stops construction with a message naming the field. The holder attaches a click
 * listener to llAddress right after binding, which relies on it being resolved here.
 */
package com.ixvoro.business_cart.ui.confirm;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.drawable2.ResourceIds;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ConfirmOrderAdapter$ReceiveAddressVH_ViewBinding
        implements Unbinder {
    /**
     * Non-null between construction and unbind.
     */
    private ConfirmOrderAdapter.ReceiveAddressVH target;

    @UiThread
    public ConfirmOrderAdapter$ReceiveAddressVH_ViewBinding(ConfirmOrderAdapter.ReceiveAddressVH target, View source) {
        this.target = target;
        target.tvReceiver = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_confirm_address_tv_receiver, "field 'tvReceiver'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_confirm_address_tv_phone, "field 'tvPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_confirm_address_tv_address, "field 'tvAddress'", TextView.class);
        target.llAddress = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_confirm_address_ll, "field 'llAddress'", LinearLayout.class);
        // llReceiver is hidden by the holder when the address is empty, so it must exist even if
        // only the address text is shown.
        target.llReceiver = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_confirm_address_ll_receiver, "field 'llReceiver'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmOrderAdapter.ReceiveAddressVH target = this.target;
        // A second unbind throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvReceiver = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.llAddress = null;
        target.llReceiver = null;
    }
}
