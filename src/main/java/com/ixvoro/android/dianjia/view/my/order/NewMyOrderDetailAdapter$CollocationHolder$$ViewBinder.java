package com.ixvoro.android.dianjia.view.my.order;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Looks up each view by its ID in the inflated row and stores it in the matching holder field.
 * Every view is required, so a layout lacking one fails here with an error naming the field.
 */
public class NewMyOrderDetailAdapter$CollocationHolder$$ViewBinder<T extends NewMyOrderDetailAdapter.CollocationHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, 2131234075, "field 'mImageUrl'");
        target.mImageUrl = finder.castView(view, 2131234075, "field 'mImageUrl'");
        view = (View) finder.findRequiredView(source, 2131234077, "field 'mTvSkuName'");
        target.mTvSkuName = finder.castView(view, 2131234077, "field 'mTvSkuName'");
        view = (View) finder.findRequiredView(source, 2131234078, "field 'mSpecifications'");
        target.mSpecifications = finder.castView(view, 2131234078, "field 'mSpecifications'");
        view = (View) finder.findRequiredView(source, 2131234079, "field 'mTvCount'");
        target.mTvCount = finder.castView(view, 2131234079, "field 'mTvCount'");
        view = (View) finder.findRequiredView(source, 2131234080, "field 'mTvSaleprice'");
        target.mTvSaleprice = finder.castView(view, 2131234080, "field 'mTvSaleprice'");
        view = (View) finder.findRequiredView(source, 2131234076, "field 'mParent'");
        target.mParent = finder.castView(view, 2131234076, "field 'mParent'");
        view = (View) finder.findRequiredView(source, 2131234081, "field 'mViewLine'");
        // Kept as a plain View without a cast, since only its visibility is changed.
        target.mViewLine = view;
    }

    /**
     * Clears every field so the holder no longer refers to the row's views.
     */
    @Override
    public void unbind(T target) {
        target.mImageUrl = null;
        target.mTvSkuName = null;
        target.mSpecifications = null;
        target.mTvCount = null;
        target.mTvSaleprice = null;
        target.mParent = null;
        target.mViewLine = null;
    }
}
