/*
 * Fills and later clears the six view fields of a ReturnFirstAdapter.PackageViewHolder from one
 * inflated package row. The constructor stores each required view into the holder. unbind nulls
 * the same fields and throws if it is run twice.
 */
package com.ixvoro.business_my.order.return_first;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class ReturnFirstAdapter$PackageViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being served; unbind clears it to mark the binding as spent.
   */
  private ReturnFirstAdapter.PackageViewHolder target;

  @UiThread
  public ReturnFirstAdapter$PackageViewHolder_ViewBinding(
      ReturnFirstAdapter.PackageViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of the wrong class, throws an exception naming the field.
    target.mIvShopPic = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_return_package_item_iv_shop_pic, "field 'mIvShopPic'", ImageView.class);
    target.mIvPicOutOfStock = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_return_package_item_iv_pic_out_of_stock, "field 'mIvPicOutOfStock'", ImageView.class);
    target.mTvSkuName = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_return_package_item_tv_sku_name, "field 'mTvSkuName'", TextView.class);
    target.mTvPackagePrice = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_return_package_item_tv_package_price, "field 'mTvPackagePrice'", TextView.class);
    target.mTvSaleprice = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_return_package_item_tv_saleprice, "field 'mTvSaleprice'", TextView.class);
    target.mTvTotalYuan = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_return_package_item_tv_total_yuan, "field 'mTvTotalYuan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnFirstAdapter.PackageViewHolder target = this.target;
    // A repeated unbind throws, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All six fields are nulled, so the holder no longer references the row's views.
    target.mIvShopPic = null;
    target.mIvPicOutOfStock = null;
    target.mTvSkuName = null;
    target.mTvPackagePrice = null;
    target.mTvSaleprice = null;
    target.mTvTotalYuan = null;
  }
}
