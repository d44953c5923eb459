package com.ixvoro.android.dianjia.view.first;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds RedViewHolder's fields to the views in its item layout and routes btnCheck clicks to
 * checkCoupon.
 */
public class CouponCenterAdapter$RedViewHolder$$ViewBinder<T extends CouponCenterAdapter.RedViewHolder> implements ButterKnife.ViewBinder<T>  {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // All lookups are required. A layout missing any of these ids, or holding the wrong widget
        // type for a cast, fails at bind time when the holder is created.
        View view;
        view = (View) finder.findRequiredView(source, 2131233670, "field 'ivEnvelop'");
        target.ivEnvelop = (ImageView) finder.castView(view, 2131233670, "field 'ivEnvelop'");

        view = (View) finder.findRequiredView(source, 2131233679, "field 'tvCouponName'");
        target.tvCouponName = (TextView) finder.castView(view, 2131233679, "field 'tvCouponName'");

        view = (View) finder.findRequiredView(source, 2131233682, "field 'tvRule'");
        target.tvRule = (TextView) finder.castView(view, 2131233682, "field 'tvRule'");

        view = (View) finder.findRequiredView(source, 2131233674, "field 'tvAmount'");
        target.tvAmount = (TextView) finder.castView(view, 2131233674, "field 'tvAmount'");

        view = (View) finder.findRequiredView(source, 2131233673, "field 'flLinearCoupon'");
        target.flLinearCoupon = (FrameLayout) finder.castView(view, 2131233673, "field 'flLinearCoupon'");

        view = (View) finder.findRequiredView(source, 2131233676, "field 'tvCircleTime'");
        target.tvCircleTime = (TextView) finder.castView(view, 2131233676, "field 'tvCircleTime'");

        view = (View) finder.findRequiredView(source, 2131233668, "field 'btnCheck' and method 'checkCoupon'");
        target.btnCheck = (TextView) finder.castView(view, 2131233668, "field 'btnCheck'");
        // Debouncing drops a second click in quick succession. Along with checkCoupon disabling
        // btnCheck, this keeps a double tap from sending two claim messages.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.checkCoupon();
            }
        });

        view = (View) finder.findRequiredView(source, 2131233671, "field 'ivStatus'");
        target.ivStatus = (ImageView) finder.castView(view, 2131233671, "field 'ivStatus'");

        view = (View) finder.findRequiredView(source, 2131233687, "field 'vBottom'");
        // vBottom needs only the View type, so it is assigned without a cast.
        target.vBottom = view;

        view = (View) finder.findRequiredView(source, 2131233686, "field 'tvCircleTag'");
        target.tvCircleTag = (TextView) finder.castView(view, 2131233686, "field 'tvCircleTag'");

        view = (View) finder.findRequiredView(source, 2131233678, "field 'tvCondition'");
        target.tvCondition = (TextView) finder.castView(view, 2131233678, "field 'tvCondition'");
    }

    @Override
    public void unbind(T target) {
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
