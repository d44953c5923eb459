/*
 * Wires the ten views of a product row in OrderReturnDetailAdapter.SkuVH to its layout when the
 * holder calls ButterKnife.bind. Each field is a required lookup, so a layout missing any of these
 * ids fails at bind time. unbind nulls all ten fields and may be called only once.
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

public class OrderReturnDetailAdapter$SkuVH_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the holder; null after unbind, which is what the guard checks.
   */
  private OrderReturnDetailAdapter.SkuVH target;

  @UiThread
  public OrderReturnDetailAdapter$SkuVH_ViewBinding(OrderReturnDetailAdapter.SkuVH target,
      View source) {
    this.target = target;

    // The divider is fetched as a plain View, so any view class is accepted under this id.
    target.line = Utils.findRequiredView(source, BusinessMyViewIds.view_my_order_detail_sku_list_item_line, "field 'line'");
    // Typed lookups throw IllegalStateException, quoting the field name, when the id is missing or
    // the view has another class.
    target.imageUrl = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_detail_sku_list_item_imageUrl, "field 'imageUrl'", ImageView.class);
    target.skuName = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_detail_sku_list_item_sku_name, "field 'skuName'", TextView.class);
    target.salesPrice = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_detail_sku_list_item_salesPrice, "field 'salesPrice'", TextView.class);
    target.salesCount = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_detail_sku_list_item_salesCount, "field 'salesCount'", TextView.class);
    target.gift = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_detail_sku_list_item_gift, "field 'gift'", TextView.class);
    target.specifications = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_detail_sku_list_item_specifications, "field 'specifications'", TextView.class);
    target.actualAmount = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_detail_sku_list_item_actualAmount, "field 'actualAmount'", TextView.class);
    target.mLlParent = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_detail_sku_list_item_parent, "field 'mLlParent'", LinearLayout.class);
    target.tvSelfTag = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_detail_sku_list_item_tv_self, "field 'tvSelfTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderReturnDetailAdapter.SkuVH target = this.target;
    // Throws if unbind runs a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every reference set in the constructor so the holder no longer points into the row's
    // views.
    target.line = null;
    target.imageUrl = null;
    target.skuName = null;
    target.salesPrice = null;
    target.salesCount = null;
    target.gift = null;
    target.specifications = null;
    target.actualAmount = null;
    target.mLlParent = null;
    target.tvSelfTag = null;
  }
}
