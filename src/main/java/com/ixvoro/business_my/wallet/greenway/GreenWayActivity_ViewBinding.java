/*
 * Connects the activity's view fields to views found in a root view, and clears them again. The
 * constructor assigns all six fields in one pass. unbind nulls them so the activity no longer
 * holds the views. A binding can be unbound only once.
 */
package com.ixvoro.business_my.wallet.greenway;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GreenWayActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which marks the binding as cleared.
     */
    private GreenWayActivity target;

    @UiThread
    public GreenWayActivity_ViewBinding(final GreenWayActivity target, View source) {
        this.target = target;

        // Each lookup requires the view to exist with the given type; the quoted field name
        // identifies the field when the lookup fails.
        target.toolbar = Utils.findRequiredViewAsType(source, com.ixvoro.business_my.BusinessMyViewIds.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvSwitch = Utils.findRequiredViewAsType(source, com.ixvoro.business_my.BusinessMyViewIds.activity_green_way_tv_switch, "field 'tvSwitch'", TextView.class);
        target.etQuota = Utils.findRequiredViewAsType(source, com.ixvoro.business_my.BusinessMyViewIds.activity_green_way_et_quota, "field 'etQuota'", EditText.class);
        target.etTradeCode = Utils.findRequiredViewAsType(source, com.ixvoro.business_my.BusinessMyViewIds.activity_green_way_et_trade_code, "field 'etTradeCode'", EditText.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, com.ixvoro.business_my.BusinessMyViewIds.activity_green_way_tv_submit, "field 'tvSubmit'", TextView.class);
        target.llInput = Utils.findRequiredViewAsType(source, com.ixvoro.business_my.BusinessMyViewIds.activity_green_way_ll_input, "field 'llInput'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GreenWayActivity target = this.target;
        if (target == null) {
            // A second unbind fails here instead of silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so the check above catches any repeat call.
        this.target = null;

        target.toolbar = null;
        target.tvSwitch = null;
        target.etQuota = null;
        target.etTradeCode = null;
        target.tvSubmit = null;
        target.llInput = null;
    }
}
