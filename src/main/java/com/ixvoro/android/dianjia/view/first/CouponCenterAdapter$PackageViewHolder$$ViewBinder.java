/*
 * Binds the six views of a coupon package row into a PackageViewHolder by id, casting each to its
 * field type. Clicks on the check button go through a debouncing listener to checkCoupon. Unlike
 * the coloured coupon rows there is no status image or condition text here, and unbind clears
 * exactly the fields bind set.
 */
package com.ixvoro.android.dianjia.view.first;

import com.ixvoro.android.dianjia.R;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CouponCenterAdapter$PackageViewHolder$$ViewBinder<T extends CouponCenterAdapter.PackageViewHolder> implements ButterKnife.ViewBinder<T>  {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup is required: a missing id throws with the quoted field name as context, and
        // a view of the wrong class fails in castView.
        view = (View) finder.findRequiredView(source, R.id.coupon_center_adapter_tv_coupon_name_0b7c, "field 'tvCouponName'");
        target.tvCouponName = (TextView) finder.castView(view, R.id.coupon_center_adapter_tv_coupon_name_0b7c, "field 'tvCouponName'");

        view = (View) finder.findRequiredView(source, R.id.coupon_center_adapter_tv_amount_0b78, "field 'tvAmount'");
        target.tvAmount = (TextView) finder.castView(view, R.id.coupon_center_adapter_tv_amount_0b78, "field 'tvAmount'");

        view = (View) finder.findRequiredView(source, R.id.coupon_center_adapter_tv_circle_time_0b7a, "field 'tvCircleTime'");
        target.tvCircleTime = (TextView) finder.castView(view, R.id.coupon_center_adapter_tv_circle_time_0b7a, "field 'tvCircleTime'");

        view = (View) finder.findRequiredView(source, R.id.coupon_center_adapter_btn_check, "field 'btnCheck' and method 'checkCoupon'");
        target.btnCheck = (TextView) finder.castView(view, R.id.coupon_center_adapter_btn_check, "field 'btnCheck'");
        // The listener ignores further clicks until its posted re-enable runs, so one quick series
        // of taps yields one checkCoupon call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.checkCoupon();
            }
        });

        view = (View) finder.findRequiredView(source, R.id.coupon_center_adapter_v_bottom_0b82, "field 'vBottom'");
        // vBottom keeps the raw View since its field type is View.
        target.vBottom = view;

        view = (View) finder.findRequiredView(source, R.id.coupon_center_adapter_tv_circle_tag, "field 'tvCircleTag'");
        target.tvCircleTag = (TextView) finder.castView(view, R.id.coupon_center_adapter_tv_circle_tag, "field 'tvCircleTag'");
    }

    @Override
    public void unbind(T target) {
        target.tvCouponName = null;
        target.tvAmount = null;
        target.tvCircleTime = null;
        target.btnCheck = null;
        target.vBottom = null;
        target.tvCircleTag = null;
    }
}
