/*
 * Wires the four views of a benefit row into a ConfirmOrderAdapter.BenefitHolder, and releases
 * them again on unbind. The constructor finds each view by resource id inside source and writes it
 * straight into the holder's package-visible fields. unbind clears the stored target and those
 * fields, so it may run only once.
 */
package com.ixvoro.business_cart.ui.confirm;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.drawable2.ResourceIds;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ConfirmOrderAdapter$BenefitHolder_ViewBinding
        implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks this binding as already released.
     */
    private ConfirmOrderAdapter.BenefitHolder target;

    @UiThread
    public ConfirmOrderAdapter$BenefitHolder_ViewBinding(ConfirmOrderAdapter.BenefitHolder target, View source) {
        this.target = target;
        // The required lookup throws, with a message naming the field, when the id is absent or
        // holds another widget type, so a layout change fails at construction rather than at first
        // use.
        target.mTvCurrentBenefit = Utils.findRequiredViewAsType(source, ResourceIds.view_benefit_item_tvCurrentBenefit, "field 'mTvCurrentBenefit'", TextView.class);
        target.mTvEndTime = Utils.findRequiredViewAsType(source, ResourceIds.view_benefit_item_tvEndTime, "field 'mTvEndTime'", TextView.class);
        target.mTvDeductAmount = Utils.findRequiredViewAsType(source, ResourceIds.view_benefit_item_tvDeductAmount, "field 'mTvDeductAmount'", TextView.class);
        target.vDivider = Utils.findRequiredView(source, ResourceIds.view_benefit_item_v_divider, "field 'vDivider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmOrderAdapter.BenefitHolder target = this.target;
        if (target == null) {
            // A second unbind lands here instead of passing silently.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTvCurrentBenefit = null;
        target.mTvEndTime = null;
        target.mTvDeductAmount = null;
        target.vDivider = null;
    }
}
