/*
 * Connects an activity-title row holder to its layout: bind stores the two text views found in the
 * source on the holder, and unbind sets both back to null.
 */
package com.ixvoro.android.dianjia.view.product.list;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class OrderRebateAdapter$ActiveTitleViewHolder$$ViewBinder<T extends OrderRebateAdapter.ActiveTitleViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the layout lacks the id, so a bound holder always has both
        // fields set.
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
        target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
        view = finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
        target.tvHint = finder.castView(view, R.id.tv_hint, "field 'tvHint'");
    }

    @Override public void unbind(T target) {
        target.tvType = null;
        target.tvHint = null;
    }
}
