/*
 * Binds the twelve views of a product row into SkuVH: the divider, image, name, unit price, count,
 * gift tag, specifications, amount, clickable parent, shortage row and its price, and a tag text.
 * SkuVH attaches its tap handler to mLlParent right after these lookups, and SkuVH.bind later
 * fills the views and toggles the divider, gift tag, shortage row and tag visibility. unbind
 * clears every field and marks the binding spent.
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

public class OrderDetailsAdapter$SkuVH_ViewBinding implements Unbinder {
  private OrderDetailsAdapter.SkuVH holder;

  @UiThread
  public OrderDetailsAdapter$SkuVH_ViewBinding(OrderDetailsAdapter.SkuVH holder, View source) {
    // Three of these ids carry the prefix view_order_detail_ where the rest use
    // view_my_order_detail_. All must still resolve inside this one row's layout.
    this.holder = holder;
    // line is fetched untyped, since the holder declares it as plain View and only changes its
    // visibility.
    holder.line = Utils.findRequiredView(source, BusinessMyViewIds.view_my_order_detail_sku_list_item_line, "field 'line'");
    holder.imageUrl = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_detail_sku_list_item_imageUrl, "field 'imageUrl'", ImageView.class);
    holder.skuName = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_detail_sku_list_item_sku_name, "field 'skuName'", TextView.class);
    holder.salesPrice = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_detail_sku_list_item_salesPrice, "field 'salesPrice'", TextView.class);
    holder.salesCount = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_detail_sku_list_item_salesCount, "field 'salesCount'", TextView.class);
    holder.gift = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_detail_sku_list_item_gift, "field 'gift'", TextView.class);
    holder.specifications = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_detail_sku_list_item_specifications, "field 'specifications'", TextView.class);
    holder.actualAmount = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_detail_sku_list_item_actualAmount, "field 'actualAmount'", TextView.class);
    holder.mLlParent = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_detail_sku_list_item_parent, "field 'mLlParent'", LinearLayout.class);
    // The shortage container and its price text are required even though SkuVH shows them only
    // when the item carries a shortage amount.
    holder.mLlShortageParent = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_order_detail_sku_list_item_ll_shortage_parent, "field 'mLlShortageParent'", LinearLayout.class);
    holder.mTvShortagePrice = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_order_detail_sku_list_item_tv_shortage_price, "field 'mTvShortagePrice'", TextView.class);
    holder.tvSelfTag = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_detail_sku_list_item_tv_self, "field 'tvSelfTag'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // Reading the holder into a local and checking it for null makes unbind single-use. A second
    // call finds this.holder null and throws IllegalStateException.
    OrderDetailsAdapter.SkuVH holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // this.holder is cleared before the fields, so the binding is marked spent first and any later
    // unbind trips the guard above.
    this.holder = null;
    holder.line = null;
    holder.imageUrl = null;
    holder.skuName = null;
    holder.salesPrice = null;
    holder.salesCount = null;
    holder.gift = null;
    holder.specifications = null;
    holder.actualAmount = null;
    holder.mLlParent = null;
    holder.mLlShortageParent = null;
    holder.mTvShortagePrice = null;
    holder.tvSelfTag = null;
  }
}
