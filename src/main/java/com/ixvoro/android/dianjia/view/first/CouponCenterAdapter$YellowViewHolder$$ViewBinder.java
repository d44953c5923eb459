/*
 * Attaches the eleven views of a yellow coupon row to a YellowViewHolder using the ButterKnife
 * ViewBinder contract. For each field, bind locates the view by id in the source, casts it to the
 * declared widget type and assigns it. The check button also gets a debouncing click listener that
 * calls checkCoupon on the holder. unbind then nulls the eleven fields. Every lookup is required,
 * so an id renamed in the row layout or on the holder's @Bind must be renamed here too, or bind
 * throws.
 */
package com.ixvoro.android.dianjia.view.first;

import com.ixvoro.android.dianjia.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CouponCenterAdapter$YellowViewHolder$$ViewBinder<T extends CouponCenterAdapter.YellowViewHolder> implements ButterKnife.ViewBinder<T>  {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails fast with the quoted field name when the layout lacks this id.
        view = (View) finder.findRequiredView(source, R.id.coupon_center_adapter_iv_envelop_0b9b, "field 'ivEnvelop'");
        target.ivEnvelop = (ImageView) finder.castView(view, R.id.coupon_center_adapter_iv_envelop_0b9b, "field 'ivEnvelop'");

        view = (View) finder.findRequiredView(source, R.id.coupon_center_adapter_tv_coupon_name_0ba4, "field 'tvCouponName'");
        target.tvCouponName = (TextView) finder.castView(view, R.id.coupon_center_adapter_tv_coupon_name_0ba4, "field 'tvCouponName'");

        view = (View) finder.findRequiredView(source, R.id.coupon_center_adapter_tv_rule_0ba7, "field 'tvRule'");
        target.tvRule = (TextView) finder.castView(view, R.id.coupon_center_adapter_tv_rule_0ba7, "field 'tvRule'");

        view = (View) finder.findRequiredView(source, R.id.coupon_center_adapter_tv_amount_0b9f, "field 'tvAmount'");
        target.tvAmount = (TextView) finder.castView(view, R.id.coupon_center_adapter_tv_amount_0b9f, "field 'tvAmount'");

        // castView expects a FrameLayout here, matching the holder's flLinearCoupon field type.
        view = (View) finder.findRequiredView(source, R.id.coupon_center_adapter_fl_linear_coupon_0b9e, "field 'flLinearCoupon'");
        target.flLinearCoupon = (FrameLayout) finder.castView(view, R.id.coupon_center_adapter_fl_linear_coupon_0b9e, "field 'flLinearCoupon'");

        view = (View) finder.findRequiredView(source, R.id.coupon_center_adapter_tv_circle_time_0ba1, "field 'tvCircleTime'");
        target.tvCircleTime = (TextView) finder.castView(view, R.id.coupon_center_adapter_tv_circle_time_0ba1, "field 'tvCircleTime'");

        // This one lookup serves the btnCheck field and the checkCoupon handler, which is why its
        // description mentions both.
        view = (View) finder.findRequiredView(source, R.id.coupon_center_adapter_btn_check_0b99, "field 'btnCheck' and method 'checkCoupon'");
        target.btnCheck = (TextView) finder.castView(view, R.id.coupon_center_adapter_btn_check_0b99, "field 'btnCheck'");
        // Taps that arrive before the listener's posted re-enable runs are ignored, so a fast
        // double tap sends at most one claim message.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.checkCoupon();
            }
        });

        view = (View) finder.findRequiredView(source, R.id.coupon_center_adapter_iv_status_0b9c, "field 'ivStatus'");
        target.ivStatus = (ImageView) finder.castView(view, R.id.coupon_center_adapter_iv_status_0b9c, "field 'ivStatus'");

        view = (View) finder.findRequiredView(source, R.id.coupon_center_adapter_v_bottom_0bac, "field 'vBottom'");
        // No cast is needed because vBottom is declared as View.
        target.vBottom = view;

        view = (View) finder.findRequiredView(source, R.id.coupon_center_adapter_tv_circle_tag_0bab, "field 'tvCircleTag'");
        target.tvCircleTag = (TextView) finder.castView(view, R.id.coupon_center_adapter_tv_circle_tag_0bab, "field 'tvCircleTag'");

        view = (View) finder.findRequiredView(source, R.id.coupon_center_adapter_tv_condition_0ba3, "field 'tvCondition'");
        target.tvCondition = (TextView) finder.castView(view, R.id.coupon_center_adapter_tv_condition_0ba3, "field 'tvCondition'");
    }

    @Override
    public void unbind(T target) {
        // Only field references are cleared; the listener attached in bind remains on the view.
        target.ivEnvelop = null;
        target.tvCouponName = null;
        target.tvRule = null;
        target.tvAmount = null;
        target.flLinearCoupon = null;
        target.tvCircleTime = null;
        target.btnCheck = null;
        target.ivStatus = null;
        target.vBottom = null;
        target.tvCircleTag = null;
        target.tvCondition = null;
    }
}
