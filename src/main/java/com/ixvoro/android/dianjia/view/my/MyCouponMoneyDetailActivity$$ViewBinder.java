package com.ixvoro.android.dianjia.view.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * findRequiredView throws when the id is absent, and castView fails on a view of the wrong type.
 * The quoted text names the field in those errors.
 */
public class MyCouponMoneyDetailActivity$$ViewBinder<T extends MyCouponMoneyDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Ids must match the @Bind ids on MyCouponMoneyDetailActivity; change both together.
        View view;
        view = finder.findRequiredView(source, 2131231593, "field 'toolbar'");
        target.toolbar = finder.castView(view, 2131231593, "field 'toolbar'");
        view = finder.findRequiredView(source, 2131231589, "field 'ivEnvelop'");
        target.ivEnvelop = finder.castView(view, 2131231589, "field 'ivEnvelop'");
        view = finder.findRequiredView(source, 2131231596, "field 'tvAmount'");
        target.tvAmount = finder.castView(view, 2131231596, "field 'tvAmount'");
        view = finder.findRequiredView(source, 2131231597, "field 'tvCouponName'");
        target.tvCouponName = finder.castView(view, 2131231597, "field 'tvCouponName'");
        view = finder.findRequiredView(source, 2131231601, "field 'tvUseTime'");
        target.tvUseTime = finder.castView(view, 2131231601, "field 'tvUseTime'");
        view = finder.findRequiredView(source, 2131231599, "field 'tvRange'");
        target.tvRange = finder.castView(view, 2131231599, "field 'tvRange'");
        view = finder.findRequiredView(source, 2131231598, "field 'tvDesc'");
        target.tvDesc = finder.castView(view, 2131231598, "field 'tvDesc'");
        view = finder.findRequiredView(source, 2131231590, "field 'ivStatus'");
        target.ivStatus = finder.castView(view, 2131231590, "field 'ivStatus'");
        view = finder.findRequiredView(source, 2131231592, "field 'linearColor'");
        target.linearColor = finder.castView(view, 2131231592, "field 'linearColor'");
        view = finder.findRequiredView(source, 2131231600, "field 'tvUnit'");
        target.tvUnit = finder.castView(view, 2131231600, "field 'tvUnit'");
        view = finder.findRequiredView(source, 2131231595, "field 'scroll'");
        target.scroll = finder.castView(view, 2131231595, "field 'scroll'");
    }

    /**
     * Clears every field set in bind. A field added there needs a line here too.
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
