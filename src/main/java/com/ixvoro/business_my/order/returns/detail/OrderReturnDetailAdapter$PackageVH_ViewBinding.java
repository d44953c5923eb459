/*
 * Connects the seven views of a package row in OrderReturnDetailAdapter.PackageVH to its layout
 * when the holder calls ButterKnife.bind. unbind later nulls the same seven fields and may run
 * only once.
 */
package com.ixvoro.business_my.order.returns.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class OrderReturnDetailAdapter$PackageVH_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind; null afterwards, which is what the guard in unbind checks.
   */
  private OrderReturnDetailAdapter.PackageVH target;

  @UiThread
  public OrderReturnDetailAdapter$PackageVH_ViewBinding(OrderReturnDetailAdapter.PackageVH target,
      View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws IllegalStateException, quoting the field, when the
    // id is missing or the view is of another class.
    target.mImageUrl = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_detail_package_item_imageUrl, "field 'mImageUrl'", ImageView.class);
    target.mTvSkuName = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_detail_package_item_tv_sku_name, "field 'mTvSkuName'", TextView.class);
    target.mTvSalesCount = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_detail_package_item_tv_salesCount, "field 'mTvSalesCount'", TextView.class);
    target.mTvPackagePrice = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_detail_package_item_tv_package_price, "field 'mTvPackagePrice'", TextView.class);
    target.mTvSaleprice = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_detail_package_item_tv_saleprice, "field 'mTvSaleprice'", TextView.class);
    // mLine is fetched as a plain View, so the layout may use any view class for it.
    target.mLine = Utils.findRequiredView(source, BusinessMyViewIds.view_my_order_detail_package_item_line, "field 'mLine'");
    target.mParent = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_detail_package_item_parent, "field 'mParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderReturnDetailAdapter.PackageVH target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all seven view references so the holder stops pointing into the row's views.
    target.mImageUrl = null;
    target.mTvSkuName = null;
    target.mTvSalesCount = null;
    target.mTvPackagePrice = null;
    target.mTvSaleprice = null;
    target.mLine = null;
    target.mParent = null;
  }
}
