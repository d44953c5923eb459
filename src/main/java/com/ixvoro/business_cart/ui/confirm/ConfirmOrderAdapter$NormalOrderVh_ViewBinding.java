/*
 * Connects the thirty-four view fields of a ConfirmOrderAdapter.NormalOrderVh to the views of its
 * inflated order row, and disconnects them on unbind. Each field is resolved by resource id inside
 * source with a required lookup, so a layout that lacks an id, or holds a different widget class
 * there, fails at construction with a message naming that field. The holder's constructor attaches
 * its click listeners and remark watcher immediately after this binding returns, and its bind
 * method fills and toggles these fields, so every lookup here must succeed first. unbind releases
 * the target and all fields once; a second call throws.
 */
package com.ixvoro.business_cart.ui.confirm;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.drawable2.ResourceIds;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ConfirmOrderAdapter$NormalOrderVh_ViewBinding
        implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; its null state is what makes a repeated unbind
     * detectable.
     */
    private ConfirmOrderAdapter.NormalOrderVh target;

    @UiThread
    public ConfirmOrderAdapter$NormalOrderVh_ViewBinding(ConfirmOrderAdapter.NormalOrderVh target, View source) {
        this.target = target;
        // The description string only feeds the error message, so it should keep naming the field
        // it fills for a failure to point at the right member.
        target.tvOrderTag = Utils.findRequiredViewAsType(source, ResourceIds.adapter_confirm_order_tv_tag, "field 'tvOrderTag'", TextView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, ResourceIds.adapter_confirm_order_tv_total_amount, "field 'tvTotalAmount'", TextView.class);
        target.tvMoreTag = Utils.findRequiredViewAsType(source, ResourceIds.adapter_confirm_order_sku_tv_more_tag, "field 'tvMoreTag'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, ResourceIds.adapter_confirm_order_sku_tv_count, "field 'tvCount'", TextView.class);
        target.tvPointsDesc = Utils.findRequiredViewAsType(source, ResourceIds.adapter_confirm_order_tv_points_description, "field 'tvPointsDesc'", TextView.class);
        target.tvPoints = Utils.findRequiredViewAsType(source, ResourceIds.adapter_confirm_order_tv_points, "field 'tvPoints'", TextView.class);
        target.tvShouldAmount = Utils.findRequiredViewAsType(source, ResourceIds.adapter_confirm_order_tv_should_amount, "field 'tvShouldAmount'", TextView.class);
        target.tvBookingTime = Utils.findRequiredViewAsType(source, ResourceIds.adapter_confirm_order_tv_booking_time, "field 'tvBookingTime'", TextView.class);
        // The three thumbnail slots receive images for the first three order items; the box
        // layouts bound below control whether each slot shows.
        target.ivSkuFir = Utils.findRequiredViewAsType(source, ResourceIds.adapter_confirm_order_sku_iv_first, "field 'ivSkuFir'", ImageView.class);
        target.ivSkuSec = Utils.findRequiredViewAsType(source, ResourceIds.adapter_confirm_order_sku_iv_second, "field 'ivSkuSec'", ImageView.class);
        target.ivSkuThird = Utils.findRequiredViewAsType(source, ResourceIds.adapter_confirm_order_sku_iv_third, "field 'ivSkuThird'", ImageView.class);
        target.ivBenefit = Utils.findRequiredViewAsType(source, ResourceIds.adapter_confirm_order_iv_benefit_switch, "field 'ivBenefit'", ImageView.class);
        target.ivPoints = Utils.findRequiredViewAsType(source, ResourceIds.adapter_confirm_order_iv_points_switch, "field 'ivPoints'", ImageView.class);
        target.ivDeliver = Utils.findRequiredViewAsType(source, ResourceIds.adapter_confirm_order_iv_deliver_switch, "field 'ivDeliver'", ImageView.class);
        // The holder switches these boxes between VISIBLE and INVISIBLE depending on how many
        // order items there are, so they keep their space in the row.
        target.llSkuFirBox = Utils.findRequiredViewAsType(source, ResourceIds.adapter_confirm_order_sku_ll_first_box, "field 'llSkuFirBox'", LinearLayout.class);
        target.llSkuSecBox = Utils.findRequiredViewAsType(source, ResourceIds.adapter_confirm_order_sku_ll_second_box, "field 'llSkuSecBox'", LinearLayout.class);
        target.llSkuThirdBox = Utils.findRequiredViewAsType(source, ResourceIds.adapter_confirm_order_sku_ll_third_box, "field 'llSkuThirdBox'", LinearLayout.class);
        // llMatchDiscount is a container that the holder empties and refills with promotion rows
        // on each bind.
        target.llMatchDiscount = Utils.findRequiredViewAsType(source, ResourceIds.adapter_confirm_order_ll_match_discounts, "field 'llMatchDiscount'", LinearLayout.class);
        // llBenefitUse and llBenefitChange, like llPointsUse, llBooking, llDeliver and llSkuParent
        // below, get click listeners in the holder's constructor, so they must be resolved here
        // before those listeners are attached.
        target.llBenefitUse = Utils.findRequiredViewAsType(source, ResourceIds.adapter_confirm_order_ll_benefit_use, "field 'llBenefitUse'", LinearLayout.class);
        target.llBenefitChange = Utils.findRequiredViewAsType(source, ResourceIds.adapter_confirm_order_ll_benefit_change, "field 'llBenefitChange'", LinearLayout.class);
        target.llBenefits = Utils.findRequiredViewAsType(source, ResourceIds.adapter_confirm_order_ll_benefits, "field 'llBenefits'", LinearLayout.class);
        target.llPointsUse = Utils.findRequiredViewAsType(source, ResourceIds.adapter_confirm_order_ll_points_use, "field 'llPointsUse'", LinearLayout.class);
        // Separators such as pointsLine are declared as plain View, so the untyped required lookup
        // is used and the holder only changes their visibility.
        target.pointsLine = Utils.findRequiredView(source, ResourceIds.adapter_confirm_order_v_points_line, "field 'pointsLine'");
        target.llDeliver = Utils.findRequiredViewAsType(source, ResourceIds.adapter_confirm_order_ll_deliver, "field 'llDeliver'", LinearLayout.class);
        target.llBooking = Utils.findRequiredViewAsType(source, ResourceIds.adapter_confirm_order_ll_booking, "field 'llBooking'", LinearLayout.class);
        target.llSkuParent = Utils.findRequiredViewAsType(source, ResourceIds.adapter_confirm_order_sku_ll_parent, "field 'llSkuParent'", LinearLayout.class);
        // etRemark receives a text watcher in the holder's constructor that copies the typed
        // remark into the bound order.
        target.etRemark = Utils.findRequiredViewAsType(source, ResourceIds.adapter_confirm_order_et_remark, "field 'etRemark'", EditText.class);
        // llDiscountLayout wraps the benefit and points rows and is shown or hidden as a whole,
        // depending on the order's discount display flag.
        target.llDiscountLayout = Utils.findRequiredViewAsType(source, ResourceIds.adapter_confirm_order_ll_discount, "field 'llDiscountLayout'", LinearLayout.class);
        target.matchDiscountLine = Utils.findRequiredView(source, ResourceIds.adapter_confirm_order_v_match_discount_line, "field 'matchDiscountLine'");
        target.benefitSwitchLine = Utils.findRequiredView(source, ResourceIds.adapter_confirm_order_v_benefit_switch_line, "field 'benefitSwitchLine'");
        target.benefitLine = Utils.findRequiredView(source, ResourceIds.adapter_confirm_order_v_benefit_line, "field 'benefitLine'");
        target.benefitLine2 = Utils.findRequiredView(source, ResourceIds.adapter_confirm_order_v_benefit_line2, "field 'benefitLine2'");
        target.deliverLine = Utils.findRequiredView(source, ResourceIds.adapter_confirm_order_v_deliver_line, "field 'deliverLine'");
        target.bookingLine = Utils.findRequiredView(source, ResourceIds.adapter_confirm_order_v_booking_line, "field 'bookingLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmOrderAdapter.NormalOrderVh target = this.target;
        // Reached when unbind runs a second time.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling each field below drops the holder's references to the row's views; any later
        // access to them through the holder would see null.
        this.target = null;
        target.tvOrderTag = null;
        target.tvTotalAmount = null;
        target.tvMoreTag = null;
        target.tvCount = null;
        target.tvPointsDesc = null;
        target.tvPoints = null;
        target.tvShouldAmount = null;
        target.tvBookingTime = null;
        target.ivSkuFir = null;
        target.ivSkuSec = null;
        target.ivSkuThird = null;
        target.ivBenefit = null;
        target.ivPoints = null;
        target.ivDeliver = null;
        target.llSkuFirBox = null;
        target.llSkuSecBox = null;
        target.llSkuThirdBox = null;
        target.llMatchDiscount = null;
        target.llBenefitUse = null;
        target.llBenefitChange = null;
        target.llBenefits = null;
        target.llPointsUse = null;
        target.pointsLine = null;
        target.llDeliver = null;
        target.llBooking = null;
        target.llSkuParent = null;
        target.etRemark = null;
        target.llDiscountLayout = null;
        target.matchDiscountLine = null;
        target.benefitSwitchLine = null;
        target.benefitLine = null;
        target.benefitLine2 = null;
        target.deliverLine = null;
        target.bookingLine = null;
    }
}
