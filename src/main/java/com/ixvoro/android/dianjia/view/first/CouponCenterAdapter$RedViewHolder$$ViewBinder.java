/*
 * Attaches the eleven views of a red coupon row to a RedViewHolder. bind finds each view by id,
 * casts it to the field's widget type and stores it. The check button also gets a debouncing
 * listener that forwards taps to checkCoupon. unbind sets the same eleven fields back to null. The
 * ids here must stay in step with the @Bind annotations on RedViewHolder and with the row layout,
 * since every lookup is required and throws when the view is absent.
 */
package com.ixvoro.android.dianjia.view.first;

import com.ixvoro.android.dianjia.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CouponCenterAdapter$RedViewHolder$$ViewBinder<T extends CouponCenterAdapter.RedViewHolder> implements ButterKnife.ViewBinder<T>  {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string is used only in the exception message when the view is missing or
        // has the wrong type.
        view = (View) finder.findRequiredView(source, R.id.coupon_center_adapter_iv_envelop_0b86, "field 'ivEnvelop'");
        target.ivEnvelop = (ImageView) finder.castView(view, R.id.coupon_center_adapter_iv_envelop_0b86, "field 'ivEnvelop'");

        view = (View) finder.findRequiredView(source, R.id.coupon_center_adapter_tv_coupon_name_0b8f, "field 'tvCouponName'");
        target.tvCouponName = (TextView) finder.castView(view, R.id.coupon_center_adapter_tv_coupon_name_0b8f, "field 'tvCouponName'");

        view = (View) finder.findRequiredView(source, R.id.coupon_center_adapter_tv_rule, "field 'tvRule'");
        target.tvRule = (TextView) finder.castView(view, R.id.coupon_center_adapter_tv_rule, "field 'tvRule'");

        view = (View) finder.findRequiredView(source, R.id.coupon_center_adapter_tv_amount_0b8a, "field 'tvAmount'");
        target.tvAmount = (TextView) finder.castView(view, R.id.coupon_center_adapter_tv_amount_0b8a, "field 'tvAmount'");

        view = (View) finder.findRequiredView(source, R.id.coupon_center_adapter_fl_linear_coupon, "field 'flLinearCoupon'");
        // flLinearCoupon is cast to FrameLayout, so the layout must declare this id on a
        // FrameLayout or a subclass of it.
        target.flLinearCoupon = (FrameLayout) finder.castView(view, R.id.coupon_center_adapter_fl_linear_coupon, "field 'flLinearCoupon'");

        view = (View) finder.findRequiredView(source, R.id.coupon_center_adapter_tv_circle_time_0b8c, "field 'tvCircleTime'");
        target.tvCircleTime = (TextView) finder.castView(view, R.id.coupon_center_adapter_tv_circle_time_0b8c, "field 'tvCircleTime'");

        // The check button is both bound to btnCheck and wired to checkCoupon, so its description
        // names the field and the method.
        view = (View) finder.findRequiredView(source, R.id.coupon_center_adapter_btn_check_0b84, "field 'btnCheck' and method 'checkCoupon'");
        target.btnCheck = (TextView) finder.castView(view, R.id.coupon_center_adapter_btn_check_0b84, "field 'btnCheck'");
        // The debouncing listener discards taps until its posted re-enable has run, so quick
        // repeated taps yield one checkCoupon call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.checkCoupon();
            }
        });

        view = (View) finder.findRequiredView(source, R.id.coupon_center_adapter_iv_status_0b87, "field 'ivStatus'");
        target.ivStatus = (ImageView) finder.castView(view, R.id.coupon_center_adapter_iv_status_0b87, "field 'ivStatus'");

        view = (View) finder.findRequiredView(source, R.id.coupon_center_adapter_v_bottom_0b97, "field 'vBottom'");
        // vBottom needs no cast because the field is a plain View.
        target.vBottom = view;

        view = (View) finder.findRequiredView(source, R.id.coupon_center_adapter_tv_circle_tag_0b96, "field 'tvCircleTag'");
        target.tvCircleTag = (TextView) finder.castView(view, R.id.coupon_center_adapter_tv_circle_tag_0b96, "field 'tvCircleTag'");

        view = (View) finder.findRequiredView(source, R.id.coupon_center_adapter_tv_condition, "field 'tvCondition'");
        target.tvCondition = (TextView) finder.castView(view, R.id.coupon_center_adapter_tv_condition, "field 'tvCondition'");
    }

    @Override
    public void unbind(T target) {
        // unbind nulls each field assigned in bind, in the same order; the click listener set on
        // the check button is not removed here.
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
