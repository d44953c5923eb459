package com.ixvoro.android.dianjia.view.my.order;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds only the clickable container. The row fails here if its layout lacks it.
 */
public class NewMyOrderDetailAdapter$SeeMoreViewHolder$$ViewBinder<T extends NewMyOrderDetailAdapter.SeeMoreViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, 2131234118, "field 'mLlParent'");
        target.mLlParent = finder.castView(view, 2131234118, "field 'mLlParent'");
    }

    @Override
    public void unbind(T target) {
        target.mLlParent = null;
    }
}
