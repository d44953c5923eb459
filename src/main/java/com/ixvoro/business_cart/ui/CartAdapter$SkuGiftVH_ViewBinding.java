/*
 * Binds twelve views of a gift list row into a CartAdapter.SkuGiftVH holder and releases them
 * again. The constructor finds every view under a view_cart_shop_gift_list_item resource id in
 * source and stores it on the holder. unbind may run only once; it nulls its reference to the
 * holder and then each of those fields.
 */
package com.ixvoro.business_cart.ui;

import app.drawable2.ResourceIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CartAdapter$SkuGiftVH_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null here is how unbind detects a repeated call.
   */
  private CartAdapter.SkuGiftVH target;

  @UiThread
  public CartAdapter$SkuGiftVH_ViewBinding(CartAdapter.SkuGiftVH target, View source) {
    this.target = target;

    // Lookups happen in declaration order and stop at the first failure, because
    // findRequiredViewAsType throws IllegalStateException for a missing id or a view of the wrong
    // class.
    target.ivShopPic = Utils.findRequiredViewAsType(source, ResourceIds.view_cart_shop_gift_list_item_iv_shop_pic, "field 'ivShopPic'", ImageView.class);
    target.tvSkuName = Utils.findRequiredViewAsType(source, ResourceIds.view_cart_shop_gift_list_item_tv_sku_name, "field 'tvSkuName'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, ResourceIds.view_cart_shop_gift_list_item_tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, ResourceIds.view_cart_shop_gift_list_item_tv_count, "field 'tvCount'", TextView.class);
    target.tvSpecifications = Utils.findRequiredViewAsType(source, ResourceIds.view_cart_shop_gift_list_item_tv_specifications, "field 'tvSpecifications'", TextView.class);
    // This id ends in camel-case salesPrice, unlike the other snake_case ids, and must be written
    // that way to match the resource name.
    target.tvSalesPrice = Utils.findRequiredViewAsType(source, ResourceIds.view_cart_shop_gift_list_item_tv_salesPrice, "field 'tvSalesPrice'", TextView.class);
    // ivTags and ivTag are separate views under separate ids, not aliases of each other.
    target.ivTags = Utils.findRequiredViewAsType(source, ResourceIds.view_cart_shop_gift_list_item_iv_tags, "field 'ivTags'", ImageView.class);
    target.ivGiftSendOutImg = Utils.findRequiredViewAsType(source, ResourceIds.view_cart_shop_gift_list_item_iv_gift_send_out_img, "field 'ivGiftSendOutImg'", ImageView.class);
    target.ivWhileSuppliesLast = Utils.findRequiredViewAsType(source, ResourceIds.view_cart_shop_gift_list_item_iv_while_supplies_last, "field 'ivWhileSuppliesLast'", ImageView.class);
    target.ivTag = Utils.findRequiredViewAsType(source, ResourceIds.view_cart_shop_gift_list_item_iv_tag, "field 'ivTag'", ImageView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, ResourceIds.view_cart_shop_gift_list_item_tv_hint, "field 'tvHint'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, ResourceIds.view_cart_shop_gift_list_item_tv_number, "field 'tvNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartAdapter.SkuGiftVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After clearing, the holder has no view references, so any later bind on this holder must not
    // reach for these fields.
    target.ivShopPic = null;
    target.tvSkuName = null;
    target.tvTotalPrice = null;
    target.tvCount = null;
    target.tvSpecifications = null;
    target.tvSalesPrice = null;
    target.ivTags = null;
    target.ivGiftSendOutImg = null;
    target.ivWhileSuppliesLast = null;
    target.ivTag = null;
    target.tvHint = null;
    target.tvNumber = null;
  }
}
