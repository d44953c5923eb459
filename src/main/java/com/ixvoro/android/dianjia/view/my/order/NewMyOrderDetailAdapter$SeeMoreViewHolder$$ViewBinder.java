/*
 * Binds the single clickable container of the see-more row to SeeMoreViewHolder.mLlParent,
 * throwing with the field name if the layout lacks it, and nulls it in unbind; the holder attaches
 * its click listener to this view right after binding.
 */
package com.ixvoro.android.dianjia.view.my.order;

import com.ixvoro.android.dianjia.R;

import android.view.View;

import butterknife.ButterKnife;

public class NewMyOrderDetailAdapter$SeeMoreViewHolder$$ViewBinder<T extends NewMyOrderDetailAdapter.SeeMoreViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.new_my_order_detail_adapter_ll_parent_0d46, "field 'mLlParent'");
        target.mLlParent = finder.castView(view, R.id.new_my_order_detail_adapter_ll_parent_0d46, "field 'mLlParent'");
    }

    @Override
    public void unbind(T target) {
        target.mLlParent = null;
    }
}
