/*
 * Resolves the five view fields of a ConfirmOrderAdapter.OtherPayVh, the row for one payment
 * method, and releases them on unbind. Each required lookup by resource id throws, naming the
 * field, when the view is missing or of another class. The holder's bind method fills the text,
 * icon and selection image through these fields.
 */
package com.ixvoro.business_cart.ui.confirm;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.drawable2.ResourceIds;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ConfirmOrderAdapter$OtherPayVh_ViewBinding
        implements Unbinder {
    /**
     * Non-null from construction until unbind.
     */
    private ConfirmOrderAdapter.OtherPayVh target;

    @UiThread
    public ConfirmOrderAdapter$OtherPayVh_ViewBinding(ConfirmOrderAdapter.OtherPayVh target, View source) {
        this.target = target;
        target.tvName = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_confirm_other_pay_title, "field 'tvName'", TextView.class);
        target.tvSuffix = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_confirm_other_pay_suffix, "field 'tvSuffix'", TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_confirm_other_pay_description, "field 'tvDescription'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_confirm_other_pay_icon, "field 'ivIcon'", ImageView.class);
        // ivSelect shows either a radio selector or a disabled image, depending on whether the
        // method is enabled locally.
        target.ivSelect = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_confirm_other_pay_select, "field 'ivSelect'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmOrderAdapter.OtherPayVh target = this.target;
        // A repeated unbind fails here instead of silently succeeding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvName = null;
        target.tvSuffix = null;
        target.tvDescription = null;
        target.ivIcon = null;
        target.ivSelect = null;
    }
}
