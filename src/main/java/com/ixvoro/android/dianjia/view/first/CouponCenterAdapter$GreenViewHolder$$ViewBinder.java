/*
 * Binds the six views of a green coupon row into a GreenViewHolder. Each view is found by id, cast
 * to its field type and stored, and the tvCheck view also gets a debouncing click listener that
 * calls checkCoupon. unbind nulls the same six fields.
 */
package com.ixvoro.android.dianjia.view.first;

import com.ixvoro.android.dianjia.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CouponCenterAdapter$GreenViewHolder$$ViewBinder<T extends CouponCenterAdapter.GreenViewHolder> implements ButterKnife.ViewBinder<T>  {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.coupon_center_adapter_tv_sku_name, "field 'tvSkuName'");
        target.tvSkuName = (TextView) finder.castView(view, R.id.coupon_center_adapter_tv_sku_name, "field 'tvSkuName'");

        // This row uses the unsuffixed coupon_center_adapter_iv_status id while the blue row uses
        // a suffixed one; it has to match the @Bind on GreenViewHolder.
        view = (View) finder.findRequiredView(source, R.id.coupon_center_adapter_iv_status, "field 'ivStatus'");
        target.ivStatus = (ImageView) finder.castView(view, R.id.coupon_center_adapter_iv_status, "field 'ivStatus'");

        view = (View) finder.findRequiredView(source, R.id.tv_tag, "field 'tvTag'");
        target.tvTag = (TextView) finder.castView(view, R.id.tv_tag, "field 'tvTag'");

        view = (View) finder.findRequiredView(source, R.id.tv_circle_time, "field 'tvCircleTime'");
        target.tvCircleTime = (TextView) finder.castView(view, R.id.tv_circle_time, "field 'tvCircleTime'");

        // Both the tvCheck field and the checkCoupon handler hang off tv_check, so a missing view
        // fails with a message naming both.
        view = (View) finder.findRequiredView(source, R.id.tv_check, "field 'tvCheck' and method 'checkCoupon'");
        target.tvCheck = (TextView) finder.castView(view, R.id.tv_check, "field 'tvCheck'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.checkCoupon();
            }
        });

        view = (View) finder.findRequiredView(source, R.id.v_bottom, "field 'vBottom'");
        // vBottom is stored as a plain View without castView.
        target.vBottom = view;
    }

    @Override
    public void unbind(T target) {
        target.tvSkuName = null;
        target.ivStatus = null;
        target.tvTag = null;
        target.tvCircleTime = null;
        target.tvCheck = null;
        target.vBottom = null;
    }
}
