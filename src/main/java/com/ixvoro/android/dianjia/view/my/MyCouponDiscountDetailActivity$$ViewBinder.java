/*
 * Wires each view field of the discount coupon detail screen to its view in the inflated layout,
 * and clears those fields again. bind looks up each id under source, casts the view to the field's
 * declared type and stores it on target. unbind sets the same eleven fields back to null. Both
 * methods must cover the same fields as the @Bind annotations in the activity.
 */
package com.ixvoro.android.dianjia.view.my;

import com.ixvoro.android.dianjia.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MyCouponDiscountDetailActivity$$ViewBinder<T extends MyCouponDiscountDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view holds each lookup only until it is cast and stored in the target field.
        View view;
        // findRequiredView throws with the quoted field description when the id is absent under
        // source, so a layout missing any of these ids stops binding at that view. castView
        // reports the same description if the view is not of the field's type.
        view = finder.findRequiredView(source, R.id.my_coupon_discount_detail_activity_toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.my_coupon_discount_detail_activity_toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.iv_envelop, "field 'ivEnvelop'");
        target.ivEnvelop = finder.castView(view, R.id.iv_envelop, "field 'ivEnvelop'");
        view = finder.findRequiredView(source, R.id.my_coupon_discount_detail_activity_tv_amount, "field 'tvAmount'");
        target.tvAmount = finder.castView(view, R.id.my_coupon_discount_detail_activity_tv_amount, "field 'tvAmount'");
        view = finder.findRequiredView(source, R.id.tv_coupon_name, "field 'tvCouponName'");
        target.tvCouponName = finder.castView(view, R.id.tv_coupon_name, "field 'tvCouponName'");
        view = finder.findRequiredView(source, R.id.tv_use_time, "field 'tvUseTime'");
        target.tvUseTime = finder.castView(view, R.id.tv_use_time, "field 'tvUseTime'");
        view = finder.findRequiredView(source, R.id.tv_range, "field 'tvRange'");
        target.tvRange = finder.castView(view, R.id.tv_range, "field 'tvRange'");
        view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
        target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
        view = finder.findRequiredView(source, R.id.iv_status, "field 'ivStatus'");
        target.ivStatus = finder.castView(view, R.id.iv_status, "field 'ivStatus'");
        view = finder.findRequiredView(source, R.id.linear_color, "field 'linearColor'");
        target.linearColor = finder.castView(view, R.id.linear_color, "field 'linearColor'");
        view = finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'");
        target.tvUnit = finder.castView(view, R.id.tv_unit, "field 'tvUnit'");
        view = finder.findRequiredView(source, R.id.scroll, "field 'scroll'");
        target.scroll = finder.castView(view, R.id.scroll, "field 'scroll'");
    }

    /**
     * Nulls every field set in bind, so the target no longer references the views. Any code that
     * touches them afterward reads null.
     */
    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.ivEnvelop = null;
        target.tvAmount = null;
        target.tvCouponName = null;
        target.tvUseTime = null;
        target.tvRange = null;
        target.tvDesc = null;
        target.ivStatus = null;
        target.linearColor = null;
        target.tvUnit = null;
        target.scroll = null;
    }
}
