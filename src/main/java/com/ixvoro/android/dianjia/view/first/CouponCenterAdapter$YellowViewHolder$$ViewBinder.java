package com.ixvoro.android.dianjia.view.first;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds YellowViewHolder's fields to the views in its item layout and routes btnCheck clicks to
 * checkCoupon.
 */
public class CouponCenterAdapter$YellowViewHolder$$ViewBinder<T extends CouponCenterAdapter.YellowViewHolder> implements ButterKnife.ViewBinder<T>  {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // All lookups are required. A layout missing any of these ids, or holding a different
        // widget type than the cast expects, fails when the holder is created rather than on first
        // use.
        View view;
        view = (View) finder.findRequiredView(source, 2131233691, "field 'ivEnvelop'");
        target.ivEnvelop = (ImageView) finder.castView(view, 2131233691, "field 'ivEnvelop'");

        view = (View) finder.findRequiredView(source, 2131233700, "field 'tvCouponName'");
        target.tvCouponName = (TextView) finder.castView(view, 2131233700, "field 'tvCouponName'");

        view = (View) finder.findRequiredView(source, 2131233703, "field 'tvRule'");
        target.tvRule = (TextView) finder.castView(view, 2131233703, "field 'tvRule'");

        view = (View) finder.findRequiredView(source, 2131233695, "field 'tvAmount'");
        target.tvAmount = (TextView) finder.castView(view, 2131233695, "field 'tvAmount'");

        view = (View) finder.findRequiredView(source, 2131233694, "field 'flLinearCoupon'");
        target.flLinearCoupon = (FrameLayout) finder.castView(view, 2131233694, "field 'flLinearCoupon'");

        view = (View) finder.findRequiredView(source, 2131233697, "field 'tvCircleTime'");
        target.tvCircleTime = (TextView) finder.castView(view, 2131233697, "field 'tvCircleTime'");

        view = (View) finder.findRequiredView(source, 2131233689, "field 'btnCheck' and method 'checkCoupon'");
        target.btnCheck = (TextView) finder.castView(view, 2131233689, "field 'btnCheck'");
        // Debouncing drops a second click in quick succession. Together with checkCoupon disabling
        // btnCheck, this keeps one tap to one claim message.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.checkCoupon();
            }
        });

        view = (View) finder.findRequiredView(source, 2131233692, "field 'ivStatus'");
        target.ivStatus = (ImageView) finder.castView(view, 2131233692, "field 'ivStatus'");

        view = (View) finder.findRequiredView(source, 2131233708, "field 'vBottom'");
        // vBottom needs only the View type, so it is assigned without a cast.
        target.vBottom = view;

        view = (View) finder.findRequiredView(source, 2131233707, "field 'tvCircleTag'");
        target.tvCircleTag = (TextView) finder.castView(view, 2131233707, "field 'tvCircleTag'");

        view = (View) finder.findRequiredView(source, 2131233699, "field 'tvCondition'");
        target.tvCondition = (TextView) finder.castView(view, 2131233699, "field 'tvCondition'");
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
