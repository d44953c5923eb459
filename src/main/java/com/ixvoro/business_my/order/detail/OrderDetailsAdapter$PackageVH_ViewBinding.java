/*
 * Binds the seven views of a package row into PackageVH: the image, name, count, package price,
 * sale price, divider line and clickable parent. PackageVH attaches its tap handler to mParent
 * right after this constructor runs, and its bind method fills the text and image fields. unbind
 * clears all seven fields and can succeed once.
 */
package com.ixvoro.business_my.order.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class OrderDetailsAdapter$PackageVH_ViewBinding implements Unbinder {
  private OrderDetailsAdapter.PackageVH holder;

  @UiThread
  public OrderDetailsAdapter$PackageVH_ViewBinding(OrderDetailsAdapter.PackageVH holder, View source) {
    // The holder is stored before any lookup, so unbind can clear it later. A failed lookup throws
    // after the holder is stored and leaves the earlier fields assigned.
    this.holder = holder;
    holder.mImageUrl = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_detail_package_item_imageUrl, "field 'mImageUrl'", ImageView.class);
    holder.mTvSkuName = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_detail_package_item_tv_sku_name, "field 'mTvSkuName'", TextView.class);
    holder.mTvSalesCount = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_detail_package_item_tv_salesCount, "field 'mTvSalesCount'", TextView.class);
    holder.mTvPackagePrice = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_detail_package_item_tv_package_price, "field 'mTvPackagePrice'", TextView.class);
    holder.mTvSaleprice = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_detail_package_item_tv_saleprice, "field 'mTvSaleprice'", TextView.class);
    // mLine is taken as a plain View without a type check, matching the holder's field type.
    holder.mLine = Utils.findRequiredView(source, BusinessMyViewIds.view_my_order_detail_package_item_line, "field 'mLine'");
    holder.mParent = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_detail_package_item_parent, "field 'mParent'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // The null check makes unbind single-use: the first call clears this.holder, and the next one
    // throws.
    OrderDetailsAdapter.PackageVH holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;
    holder.mImageUrl = null;
    holder.mTvSkuName = null;
    holder.mTvSalesCount = null;
    holder.mTvPackagePrice = null;
    holder.mTvSaleprice = null;
    holder.mLine = null;
    holder.mParent = null;
  }
}
