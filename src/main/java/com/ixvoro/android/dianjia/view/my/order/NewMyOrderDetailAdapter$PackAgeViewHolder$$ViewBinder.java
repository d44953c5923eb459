/*
 * Fills the fields of PackAgeViewHolder, the package row of the order detail list, from views
 * found by id, and clears them in unbind. Each required lookup reports the quoted field name when
 * a view is missing. castView narrows the found View to the field's declared type, which is
 * inferred from the assignment; the divider mLine stays a plain View. The ids here carry their own
 * prefixes, so this row's layout must contain these ids and not the ones the collocation row uses.
 */
package com.ixvoro.android.dianjia.view.my.order;

import com.ixvoro.android.dianjia.R;

import android.view.View;

import butterknife.ButterKnife;

public class NewMyOrderDetailAdapter$PackAgeViewHolder$$ViewBinder<T extends NewMyOrderDetailAdapter.PackAgeViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.new_my_order_detail_adapter_image_url, "field 'mImageUrl'");
        target.mImageUrl = finder.castView(view, R.id.new_my_order_detail_adapter_image_url, "field 'mImageUrl'");
        view = (View) finder.findRequiredView(source, R.id.new_my_order_detail_adapter_tv_sku_name_0d39, "field 'mTvSkuName'");
        target.mTvSkuName = finder.castView(view, R.id.new_my_order_detail_adapter_tv_sku_name_0d39, "field 'mTvSkuName'");
        view = (View) finder.findRequiredView(source, R.id.tv_sales_count, "field 'mTvSalesCount'");
        target.mTvSalesCount = finder.castView(view, R.id.tv_sales_count, "field 'mTvSalesCount'");
        view = (View) finder.findRequiredView(source, R.id.tv_package_price, "field 'mTvPackagePrice'");
        target.mTvPackagePrice = finder.castView(view, R.id.tv_package_price, "field 'mTvPackagePrice'");
        view = (View) finder.findRequiredView(source, R.id.new_my_order_detail_adapter_tv_saleprice, "field 'mTvSaleprice'");
        target.mTvSaleprice = finder.castView(view, R.id.new_my_order_detail_adapter_tv_saleprice, "field 'mTvSaleprice'");
        view = (View) finder.findRequiredView(source, R.id.line, "field 'mLine'");
        target.mLine = view;
        view = (View) finder.findRequiredView(source, R.id.new_my_order_detail_adapter_parent, "field 'mParent'");
        target.mParent = finder.castView(view, R.id.new_my_order_detail_adapter_parent, "field 'mParent'");
    }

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
