/*
 * Wires the views of one blue coupon row into a CouponCenterAdapter.BlueViewHolder through the
 * ButterKnife ViewBinder contract. bind looks up each view by id in the source, casts it to the
 * holder field's type and stores it. It also attaches a click listener to the check button that
 * calls the holder's checkCoupon. unbind nulls every field that bind assigned. The ids must match
 * the @Bind annotations on the holder and exist in the inflated row layout, or bind fails.
 */
package com.ixvoro.android.dianjia.view.first;

import com.ixvoro.android.dianjia.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CouponCenterAdapter$BlueViewHolder$$ViewBinder<T extends CouponCenterAdapter.BlueViewHolder> implements ButterKnife.ViewBinder<T>  {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from the source, and the quoted
        // description names the holder field in that error.
        view = (View) finder.findRequiredView(source, R.id.coupon_center_adapter_iv_envelop, "field 'ivEnvelop'");
        // castView throws if the found view is not an ImageView, so changing this widget's type in
        // the layout breaks binding here.
        target.ivEnvelop = (ImageView) finder.castView(view, R.id.coupon_center_adapter_iv_envelop, "field 'ivEnvelop'");

        view = (View) finder.findRequiredView(source, R.id.coupon_center_adapter_tv_coupon_name, "field 'tvCouponName'");
        target.tvCouponName = (TextView) finder.castView(view, R.id.coupon_center_adapter_tv_coupon_name, "field 'tvCouponName'");

        view = (View) finder.findRequiredView(source, R.id.tv_rule, "field 'tvRule'");
        target.tvRule = (TextView) finder.castView(view, R.id.tv_rule, "field 'tvRule'");

        view = (View) finder.findRequiredView(source, R.id.coupon_center_adapter_tv_amount, "field 'tvAmount'");
        target.tvAmount = (TextView) finder.castView(view, R.id.coupon_center_adapter_tv_amount, "field 'tvAmount'");

        view = (View) finder.findRequiredView(source, R.id.fl_linear_coupon, "field 'flLinearCoupon'");
        target.flLinearCoupon = (FrameLayout) finder.castView(view, R.id.fl_linear_coupon, "field 'flLinearCoupon'");

        view = (View) finder.findRequiredView(source, R.id.coupon_center_adapter_tv_circle_time, "field 'tvCircleTime'");
        target.tvCircleTime = (TextView) finder.castView(view, R.id.coupon_center_adapter_tv_circle_time, "field 'tvCircleTime'");

        // One lookup backs both the btnCheck field and the checkCoupon click handler, which is why
        // the description names both.
        view = (View) finder.findRequiredView(source, R.id.btn_check, "field 'btnCheck' and method 'checkCoupon'");
        target.btnCheck = (TextView) finder.castView(view, R.id.btn_check, "field 'btnCheck'");
        // DebouncingOnClickListener drops further clicks until the main thread runs its posted
        // re-enable, so a quick double tap calls checkCoupon once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.checkCoupon();
            }
        });

        view = (View) finder.findRequiredView(source, R.id.coupon_center_adapter_iv_status_0b60, "field 'ivStatus'");
        target.ivStatus = (ImageView) finder.castView(view, R.id.coupon_center_adapter_iv_status_0b60, "field 'ivStatus'");

        view = (View) finder.findRequiredView(source, R.id.coupon_center_adapter_v_bottom, "field 'vBottom'");
        // The vBottom field is a plain View, so no cast is needed.
        target.vBottom = view;

        view = (View) finder.findRequiredView(source, R.id.tv_circle_tag, "field 'tvCircleTag'");
        target.tvCircleTag = (TextView) finder.castView(view, R.id.tv_circle_tag, "field 'tvCircleTag'");

        view = (View) finder.findRequiredView(source, R.id.tv_condition, "field 'tvCondition'");
        target.tvCondition = (TextView) finder.castView(view, R.id.tv_condition, "field 'tvCondition'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields releases the holder's references to the row views; the click
        // listener stays attached to the view itself.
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
