/*
 * Attaches the thirteen views of the cart-level discount row to a ConfirmOrderAdapter.DiscountVh
 * and detaches them on unbind. The constructor assigns every field through a required lookup keyed
 * by resource id, so a layout missing any of them fails at construction with a message naming that
 * field. The LinearLayout fields serve the holder as click targets or as containers it refills,
 * while the plain View fields only have their visibility toggled. unbind drops the target and then
 * each field, and refuses a second call.
 */
package com.ixvoro.business_cart.ui.confirm;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.drawable2.ResourceIds;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ConfirmOrderAdapter$DiscountVh_ViewBinding
        implements Unbinder {
    /**
     * Holds the holder being filled; becomes null on unbind so that a repeated unbind is detected.
     */
    private ConfirmOrderAdapter.DiscountVh target;

    @UiThread
    public ConfirmOrderAdapter$DiscountVh_ViewBinding(ConfirmOrderAdapter.DiscountVh target, View source) {
        this.target = target;
        target.tvPoints = Utils.findRequiredViewAsType(source, ResourceIds.adapter_confirm_discount_tv_points, "field 'tvPoints'", TextView.class);
        target.tvPointsDesc = Utils.findRequiredViewAsType(source, ResourceIds.adapter_confirm_discount_tv_points_description, "field 'tvPointsDesc'", TextView.class);
        target.tvShouldAmount = Utils.findRequiredViewAsType(source, ResourceIds.adapter_confirm_discount_tv_should_amount, "field 'tvShouldAmount'", TextView.class);
        // llBenefitUse, llBenefitChange and llPointsUse get click listeners in the holder's
        // constructor right after this binding returns, so they must be resolved here first.
        target.llBenefitUse = Utils.findRequiredViewAsType(source, ResourceIds.adapter_confirm_discount_ll_benefit_use, "field 'llBenefitUse'", LinearLayout.class);
        target.llBenefitChange = Utils.findRequiredViewAsType(source, ResourceIds.adapter_confirm_discount_ll_benefit_change, "field 'llBenefitChange'", LinearLayout.class);
        // llBenefits is the container the holder empties and refills with one row per deducted
        // coupon.
        target.llBenefits = Utils.findRequiredViewAsType(source, ResourceIds.adapter_confirm_discount_ll_benefits, "field 'llBenefits'", LinearLayout.class);
        target.llPointsUse = Utils.findRequiredViewAsType(source, ResourceIds.adapter_confirm_discount_ll_points_use, "field 'llPointsUse'", LinearLayout.class);
        target.ivBenefitSwitch = Utils.findRequiredViewAsType(source, ResourceIds.adapter_confirm_discount_iv_benefit_switch, "field 'ivBenefitSwitch'", ImageView.class);
        target.ivPointsSwitch = Utils.findRequiredViewAsType(source, ResourceIds.adapter_confirm_discount_iv_points_switch, "field 'ivPointsSwitch'", ImageView.class);
        // The separators below are typed as plain View, so the untyped required lookup is used for
        // them.
        target.vBenefitSwitch = Utils.findRequiredView(source, ResourceIds.adapter_confirm_discount_v_benefit_switch, "field 'vBenefitSwitch'");
        target.vBenefitLine = Utils.findRequiredView(source, ResourceIds.adapter_confirm_discount_v_benefit_line, "field 'vBenefitLine'");
        target.vBenefitLine2 = Utils.findRequiredView(source, ResourceIds.adapter_confirm_discount_v_benefit_line2, "field 'vBenefitLine2'");
        target.vPointsLine = Utils.findRequiredView(source, ResourceIds.adapter_confirm_discount_v_points_line, "field 'vPointsLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmOrderAdapter.DiscountVh target = this.target;
        // Reached only when unbind is called a second time.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling each field drops the holder's references to the row's views; any later access
        // through the holder sees null.
        target.tvPoints = null;
        target.tvPointsDesc = null;
        target.tvShouldAmount = null;
        target.llBenefitUse = null;
        target.llBenefitChange = null;
        target.llBenefits = null;
        target.llPointsUse = null;
        target.ivBenefitSwitch = null;
        target.ivPointsSwitch = null;
        target.vBenefitSwitch = null;
        target.vBenefitLine = null;
        target.vBenefitLine2 = null;
        target.vPointsLine = null;
    }
}
