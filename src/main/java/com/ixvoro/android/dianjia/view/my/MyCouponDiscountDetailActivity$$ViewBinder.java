package com.ixvoro.android.dianjia.view.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * findRequiredView throws when a view with the id is absent, and castView fails when the view is
 * not of the field's type. The quoted text names the field in those errors.
 */
public class MyCouponDiscountDetailActivity$$ViewBinder<T extends MyCouponDiscountDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Ids must match the @Bind ids on MyCouponDiscountDetailActivity; change both together.
        View view;
        view = finder.findRequiredView(source, 2131231565, "field 'toolbar'");
        target.toolbar = finder.castView(view, 2131231565, "field 'toolbar'");
        view = finder.findRequiredView(source, 2131231561, "field 'ivEnvelop'");
        target.ivEnvelop = finder.castView(view, 2131231561, "field 'ivEnvelop'");
        view = finder.findRequiredView(source, 2131231568, "field 'tvAmount'");
        target.tvAmount = finder.castView(view, 2131231568, "field 'tvAmount'");
        view = finder.findRequiredView(source, 2131231569, "field 'tvCouponName'");
        target.tvCouponName = finder.castView(view, 2131231569, "field 'tvCouponName'");
        view = finder.findRequiredView(source, 2131231573, "field 'tvUseTime'");
        target.tvUseTime = finder.castView(view, 2131231573, "field 'tvUseTime'");
        view = finder.findRequiredView(source, 2131231571, "field 'tvRange'");
        target.tvRange = finder.castView(view, 2131231571, "field 'tvRange'");
        view = finder.findRequiredView(source, 2131231570, "field 'tvDesc'");
        target.tvDesc = finder.castView(view, 2131231570, "field 'tvDesc'");
        view = finder.findRequiredView(source, 2131231562, "field 'ivStatus'");
        target.ivStatus = finder.castView(view, 2131231562, "field 'ivStatus'");
        view = finder.findRequiredView(source, 2131231564, "field 'linearColor'");
        target.linearColor = finder.castView(view, 2131231564, "field 'linearColor'");
        view = finder.findRequiredView(source, 2131231572, "field 'tvUnit'");
        target.tvUnit = finder.castView(view, 2131231572, "field 'tvUnit'");
        view = finder.findRequiredView(source, 2131231567, "field 'scroll'");
        target.scroll = finder.castView(view, 2131231567, "field 'scroll'");
    }

    /**
     * Clears every field set in bind so the activity stops holding the views. A field added to
     * bind needs a line here.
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
