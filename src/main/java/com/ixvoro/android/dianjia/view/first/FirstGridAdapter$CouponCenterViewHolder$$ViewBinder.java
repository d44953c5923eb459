/*
 * Binds a FirstGridAdapter.CouponCenterViewHolder to its layout. Four views are found under the
 * source and stored on the holder. Then a debounced listener on ll_parent routes taps to
 * goToCouponCenter. ll_parent itself is not kept as a field, so unbind clears only the four stored
 * views.
 */
package com.ixvoro.android.dianjia.view.first;

import com.ixvoro.android.dianjia.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class FirstGridAdapter$CouponCenterViewHolder$$ViewBinder<T extends FirstGridAdapter.CouponCenterViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup throws if its id is missing, so fields assigned before a failing line stay
        // set while later ones stay unassigned.
        target.tvNoCoupons = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_no_coupons, "field 'tvNoCoupons'"), R.id.tv_no_coupons, "field 'tvNoCoupons'");
        target.llCoupons = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_coupons, "field 'llCoupons'"), R.id.ll_coupons, "field 'llCoupons'");
        target.tvCoupons = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_coupons, "field 'tvCoupons'"), R.id.tv_coupons, "field 'tvCoupons'");
        target.tvWho = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_who, "field 'tvWho'"), R.id.tv_who, "field 'tvWho'");
        ((View) finder.findRequiredView(source, R.id.ll_parent, "method 'goToCouponCenter'")).setOnClickListener(new DebouncingOnClickListener() {
            // Runs when ll_parent is tapped; the debouncing base class drops a second tap that
            // follows too quickly.
            public void doClick(View v) {
                target.goToCouponCenter();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields keeps the holder from pinning these views after unbind; the ll_parent
        // listener is left in place.
        target.tvNoCoupons = null;
        target.llCoupons = null;
        target.tvCoupons = null;
        target.tvWho = null;
    }
}
