/*
 * Attaches the five views of a package row holder by id during bind and clears the same five
 * fields in unbind. Each lookup fails with an error naming the field when the inflated layout
 * lacks the id or holds a view of another type, so the holder's @Bind ids and this class must
 * agree.
 */
package com.ixvoro.android.dianjia.view.my.order;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class MyOrderReturnFirstAdapter$PackageViewHolder$$ViewBinder<T extends MyOrderReturnFirstAdapter.PackageViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_order_return_first_adapter_iv_shop_pic_0d88, "field 'mIvShopPic'");
    target.mIvShopPic = finder.castView(view, R.id.my_order_return_first_adapter_iv_shop_pic_0d88, "field 'mIvShopPic'");
    view = finder.findRequiredView(source, R.id.iv_pic_outOfStock, "field 'mIvPicOutOfStock'");
    target.mIvPicOutOfStock = finder.castView(view, R.id.iv_pic_outOfStock, "field 'mIvPicOutOfStock'");
    view = finder.findRequiredView(source, R.id.tv_sku_name, "field 'mTvSkuName'");
    target.mTvSkuName = finder.castView(view, R.id.tv_sku_name, "field 'mTvSkuName'");
    view = finder.findRequiredView(source, R.id.tv_package_price, "field 'mTvPackagePrice'");
    target.mTvPackagePrice = finder.castView(view, R.id.tv_package_price, "field 'mTvPackagePrice'");
    view = finder.findRequiredView(source, R.id.my_order_return_first_adapter_tv_saleprice_0d8a, "field 'mTvSaleprice'");
    target.mTvSaleprice = finder.castView(view, R.id.my_order_return_first_adapter_tv_saleprice_0d8a, "field 'mTvSaleprice'");
  }

  /**
   * Drops the holder's references to the row's views; the views themselves are left as they are.
   */
  @Override public void unbind(T target) {
    target.mIvShopPic = null;
    target.mIvPicOutOfStock = null;
    target.mTvSkuName = null;
    target.mTvPackagePrice = null;
    target.mTvSaleprice = null;
  }
}
