package com.ixvoro.android.dianjia.view.my.order;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds the same IDs as the plain return row, plus the gift tag. Both rows inflate one layout, so
 * the gift tag must exist there even though the plain return row never reads it.
 */
public class NewMyOrderDetailAdapter$ReturnSkuDetailViewHolder$$ViewBinder<T extends NewMyOrderDetailAdapter.ReturnSkuDetailViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, 2131234193, "field 'ivItemImage'");
        target.ivItemImage = finder.castView(view, 2131234193, "field 'ivItemImage'");
        view = (View) finder.findRequiredView(source, 2131234197, "field 'tvItemSkuName'");
        target.tvItemSkuName = finder.castView(view, 2131234197, "field 'tvItemSkuName'");
        view = (View) finder.findRequiredView(source, 2131234198, "field 'tvItemSpecifications'");
        target.tvItemSpecifications = finder.castView(view, 2131234198, "field 'tvItemSpecifications'");
        view = (View) finder.findRequiredView(source, 2131234195, "field 'tvItemReturnCount'");
        target.tvItemReturnCount = finder.castView(view, 2131234195, "field 'tvItemReturnCount'");
        view = (View) finder.findRequiredView(source, 2131234196, "field 'tvItemReturnPrice'");
        target.tvItemReturnPrice = finder.castView(view, 2131234196, "field 'tvItemReturnPrice'");
        view = (View) finder.findRequiredView(source, 2131234191, "field 'tvItemActualAmount'");
        target.tvItemActualAmount = finder.castView(view, 2131234191, "field 'tvItemActualAmount'");
        view = (View) finder.findRequiredView(source, 2131234194, "field 'vItemLine'");
        // Kept as a plain View, since binding only toggles its visibility.
        target.vItemLine = view;
        view = (View) finder.findRequiredView(source, 2131234199, "field 'tvExchange'");
        target.tvExchange = finder.castView(view, 2131234199, "field 'tvExchange'");
        view = (View) finder.findRequiredView(source, 2131234192, "field 'tvGift'");
        target.tvGift = finder.castView(view, 2131234192, "field 'tvGift'");
    }

    /**
     * Clears every field, including the gift tag, so the holder no longer refers to the row's
     * views.
     */
    @Override
    public void unbind(T target) {
        target.ivItemImage = null;
        target.tvItemSkuName = null;
        target.tvItemSpecifications = null;
        target.tvItemReturnCount = null;
        target.tvItemReturnPrice = null;
        target.tvItemActualAmount = null;
        target.vItemLine = null;
        target.tvExchange = null;
        target.tvGift = null;
    }
}
