package com.ixvoro.android.dianjia.view.my.order;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Looks up the ten views of the plain goods row by ID and stores them in the holder. All are
 * required, so a layout missing any of them fails here with an error naming the field.
 */
public class NewMyOrderDetailAdapter$SkuViewHolder$$ViewBinder<T extends NewMyOrderDetailAdapter.SkuViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, 2131234111, "field 'line'");
        // Kept as a plain View, since binding only toggles its visibility.
        target.line = view;
        view = (View) finder.findRequiredView(source, 2131234110, "field 'imageUrl'");
        target.imageUrl = finder.castView(view, 2131234110, "field 'imageUrl'");
        view = (View) finder.findRequiredView(source, 2131234115, "field 'skuName'");
        target.skuName = finder.castView(view, 2131234115, "field 'skuName'");
        view = (View) finder.findRequiredView(source, 2131234114, "field 'salesPrice'");
        target.salesPrice = finder.castView(view, 2131234114, "field 'salesPrice'");
        view = (View) finder.findRequiredView(source, 2131234113, "field 'salesCount'");
        target.salesCount = finder.castView(view, 2131234113, "field 'salesCount'");
        view = (View) finder.findRequiredView(source, 2131234109, "field 'gift'");
        target.gift = finder.castView(view, 2131234109, "field 'gift'");
        view = (View) finder.findRequiredView(source, 2131234116, "field 'specifications'");
        target.specifications = finder.castView(view, 2131234116, "field 'specifications'");
        view = (View) finder.findRequiredView(source, 2131234108, "field 'actualAmount'");
        target.actualAmount = finder.castView(view, 2131234108, "field 'actualAmount'");
        view = (View) finder.findRequiredView(source, 2131234117, "field 'tvExchangeVoucher'");
        target.tvExchangeVoucher = finder.castView(view, 2131234117, "field 'tvExchangeVoucher'");
        view = (View) finder.findRequiredView(source, 2131234112, "field 'mLlParent'");
        target.mLlParent = finder.castView(view, 2131234112, "field 'mLlParent'");
    }

    /**
     * Clears every field so the holder no longer refers to the row's views.
     */
    @Override
    public void unbind(T target) {
        target.line = null;
        target.imageUrl = null;
        target.skuName = null;
        target.salesPrice = null;
        target.salesCount = null;
        target.gift = null;
        target.specifications = null;
        target.actualAmount = null;
        target.tvExchangeVoucher = null;
        target.mLlParent = null;
    }
}
