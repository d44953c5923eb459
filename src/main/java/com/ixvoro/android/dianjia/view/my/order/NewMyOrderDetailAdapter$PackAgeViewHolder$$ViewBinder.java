package com.ixvoro.android.dianjia.view.my.order;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Looks up each view of the package row by ID and stores it in the holder. Every one is required,
 * so a layout lacking any of them fails here with an error naming the field.
 */
public class NewMyOrderDetailAdapter$PackAgeViewHolder$$ViewBinder<T extends NewMyOrderDetailAdapter.PackAgeViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, 2131234099, "field 'mImageUrl'");
        target.mImageUrl = finder.castView(view, 2131234099, "field 'mImageUrl'");
        view = (View) finder.findRequiredView(source, 2131234105, "field 'mTvSkuName'");
        target.mTvSkuName = finder.castView(view, 2131234105, "field 'mTvSkuName'");
        view = (View) finder.findRequiredView(source, 2131234104, "field 'mTvSalesCount'");
        target.mTvSalesCount = finder.castView(view, 2131234104, "field 'mTvSalesCount'");
        view = (View) finder.findRequiredView(source, 2131234102, "field 'mTvPackagePrice'");
        target.mTvPackagePrice = finder.castView(view, 2131234102, "field 'mTvPackagePrice'");
        view = (View) finder.findRequiredView(source, 2131234103, "field 'mTvSaleprice'");
        target.mTvSaleprice = finder.castView(view, 2131234103, "field 'mTvSaleprice'");
        view = (View) finder.findRequiredView(source, 2131234100, "field 'mLine'");
        // Kept as a plain View without a cast.
        target.mLine = view;
        view = (View) finder.findRequiredView(source, 2131234101, "field 'mParent'");
        target.mParent = finder.castView(view, 2131234101, "field 'mParent'");
    }

    /**
     * Clears every field so the holder no longer refers to the row's views.
     */
    @Override
    public void unbind(T target) {
        target.mImageUrl = null;
        target.mTvSkuName = null;
        target.mTvSalesCount = null;
        target.mTvPackagePrice = null;
        target.mTvSaleprice = null;
        target.mLine = null;
        target.mParent = null;
    }
}
