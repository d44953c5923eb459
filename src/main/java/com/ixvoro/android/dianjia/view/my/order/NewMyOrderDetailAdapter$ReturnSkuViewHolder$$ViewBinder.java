package com.ixvoro.android.dianjia.view.my.order;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Looks up each view of the returned-item row by ID and stores it in the holder. All are required,
 * so a missing one fails here with an error naming the field. The gift tag in the shared layout is
 * not looked up.
 */
public class NewMyOrderDetailAdapter$ReturnSkuViewHolder$$ViewBinder<T extends NewMyOrderDetailAdapter.ReturnSkuViewHolder> implements ButterKnife.ViewBinder<T> {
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
        // Kept as a plain View without a cast.
        target.vItemLine = view;
        view = (View) finder.findRequiredView(source, 2131234199, "field 'tvExchange'");
        target.tvExchange = finder.castView(view, 2131234199, "field 'tvExchange'");
    }

    /**
     * Clears every field so the holder no longer refers to the row's views.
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
    }
}
