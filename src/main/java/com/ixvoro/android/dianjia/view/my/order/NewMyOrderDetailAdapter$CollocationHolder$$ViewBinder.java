/*
 * Connects the views of a collocation row in the order detail list to the fields of
 * CollocationHolder, and clears them again. bind looks up each view by id in the source, fails
 * with the quoted field name when an id is missing or has the wrong type, and stores it. unbind
 * sets the same seven fields back to null.
 */
package com.ixvoro.android.dianjia.view.my.order;

import com.ixvoro.android.dianjia.R;

import android.view.View;

import butterknife.ButterKnife;

public class NewMyOrderDetailAdapter$CollocationHolder$$ViewBinder<T extends NewMyOrderDetailAdapter.CollocationHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws rather than returning null, so a layout without this id stops
        // binding at the first missing view.
        view = (View) finder.findRequiredView(source, R.id.image_url, "field 'mImageUrl'");
        target.mImageUrl = finder.castView(view, R.id.image_url, "field 'mImageUrl'");
        view = (View) finder.findRequiredView(source, R.id.new_my_order_detail_adapter_tv_sku_name, "field 'mTvSkuName'");
        target.mTvSkuName = finder.castView(view, R.id.new_my_order_detail_adapter_tv_sku_name, "field 'mTvSkuName'");
        view = (View) finder.findRequiredView(source, R.id.specifications, "field 'mSpecifications'");
        target.mSpecifications = finder.castView(view, R.id.specifications, "field 'mSpecifications'");
        view = (View) finder.findRequiredView(source, R.id.new_my_order_detail_adapter_tv_count, "field 'mTvCount'");
        target.mTvCount = finder.castView(view, R.id.new_my_order_detail_adapter_tv_count, "field 'mTvCount'");
        view = (View) finder.findRequiredView(source, R.id.tv_saleprice, "field 'mTvSaleprice'");
        target.mTvSaleprice = finder.castView(view, R.id.tv_saleprice, "field 'mTvSaleprice'");
        view = (View) finder.findRequiredView(source, R.id.parent, "field 'mParent'");
        target.mParent = finder.castView(view, R.id.parent, "field 'mParent'");
        // The divider is kept as a plain View, so no cast is needed.
        view = (View) finder.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
        target.mViewLine = view;
    }

    @Override
    public void unbind(T target) {
        // Every field assigned in bind is reset here, so a new binding needs a matching null
        // reset.
        target.mImageUrl = null;
        target.mTvSkuName = null;
        target.mSpecifications = null;
        target.mTvCount = null;
        target.mTvSaleprice = null;
        target.mParent = null;
        target.mViewLine = null;
    }
}
