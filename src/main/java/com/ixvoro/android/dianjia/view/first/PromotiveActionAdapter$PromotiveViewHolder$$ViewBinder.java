/*
 * Fills the seven view fields of a PromotiveViewHolder by finding each id in the item view and
 * casting it to the field's type, then nulls the same seven fields on unbind so the holder keeps
 * no view references afterwards.
 */
package com.ixvoro.android.dianjia.view.first;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class PromotiveActionAdapter$PromotiveViewHolder$$ViewBinder<T extends PromotiveActionAdapter.PromotiveViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup is required: findRequiredView throws when the id is missing, so each id
        // bound here must exist in the layout this holder is built from, and the quoted string
        // names the field in that error.
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
        target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
        view = finder.findRequiredView(source, R.id.tv_discount, "field 'mTvDiscount'");
        target.mTvDiscount = finder.castView(view, R.id.tv_discount, "field 'mTvDiscount'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
        target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
        view = finder.findRequiredView(source, R.id.tv_original_price, "field 'mTvOriginalPrice'");
        target.mTvOriginalPrice = finder.castView(view, R.id.tv_original_price, "field 'mTvOriginalPrice'");
        view = finder.findRequiredView(source, R.id.ll_parent, "field 'mLlParent'");
        target.mLlParent = finder.castView(view, R.id.ll_parent, "field 'mLlParent'");
        view = finder.findRequiredView(source, R.id.ivOut, "field 'ivOut'");
        target.ivOut = finder.castView(view, R.id.ivOut, "field 'ivOut'");
        view = finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'");
        target.tvMoney = finder.castView(view, R.id.tvMoney, "field 'tvMoney'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind sets; a field added to bind must also be nulled
        // here.
        target.mIvIcon = null;
        target.mTvDiscount = null;
        target.mTvPrice = null;
        target.mTvOriginalPrice = null;
        target.mLlParent = null;
        target.ivOut = null;
        target.tvMoney = null;
    }
}
