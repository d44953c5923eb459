/*
 * Connects the nine fields of CartAdapter.ShopGiftViewHolder to views in the gift row and clears
 * them in unbind. Each id must exist in the inflated layout, since findRequiredView fails
 * otherwise. Each typed field's view must also match its declared class for castView to succeed.
 */
package com.ixvoro.android.dianjia.view.cart;

import com.ixvoro.android.dianjia.R;

import android.view.View;

import butterknife.ButterKnife;

public class CartAdapter$ShopGiftViewHolder$$ViewBinder<T extends CartAdapter.ShopGiftViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cart_adapter_view_long_line, "field 'viewLongLine'");
    // viewLongLine is declared as a LinearLayout in the holder, so unlike viewShortLine below it
    // is cast; giving that id another view type in the layout would make castView fail here.
    target.viewLongLine = finder.castView(view, R.id.cart_adapter_view_long_line, "field 'viewLongLine'");
    view = finder.findRequiredView(source, R.id.cart_adapter_view_short_line, "field 'viewShortLine'");
    // Declared as a plain View, so no cast is needed.
    target.viewShortLine = view;
    view = finder.findRequiredView(source, R.id.cart_adapter_iv_shop_pic, "field 'ivShopPic'");
    target.ivShopPic = finder.castView(view, R.id.cart_adapter_iv_shop_pic, "field 'ivShopPic'");
    view = finder.findRequiredView(source, R.id.cart_adapter_tv_sku_name_0ae0, "field 'tvSkuName'");
    target.tvSkuName = finder.castView(view, R.id.cart_adapter_tv_sku_name_0ae0, "field 'tvSkuName'");
    view = finder.findRequiredView(source, R.id.cart_adapter_tv_total_price, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.cart_adapter_tv_total_price, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.cart_adapter_tv_count_0adc, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.cart_adapter_tv_count_0adc, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tv_specifications, "field 'tvSpecifications'");
    target.tvSpecifications = finder.castView(view, R.id.tv_specifications, "field 'tvSpecifications'");
    view = finder.findRequiredView(source, R.id.tv_sales_price, "field 'tvSalesPrice'");
    target.tvSalesPrice = finder.castView(view, R.id.tv_sales_price, "field 'tvSalesPrice'");
    view = finder.findRequiredView(source, R.id.iv_gift_leftimage, "field 'ivGiftLeftimage'");
    target.ivGiftLeftimage = finder.castView(view, R.id.iv_gift_leftimage, "field 'ivGiftLeftimage'");
  }

  /**
   * Returns every field to null, mirroring the nine assignments in bind; a field added to the
   * holder needs a line in both methods.
   */
  @Override public void unbind(T target) {
    target.viewLongLine = null;
    target.viewShortLine = null;
    target.ivShopPic = null;
    target.tvSkuName = null;
    target.tvTotalPrice = null;
    target.tvCount = null;
    target.tvSpecifications = null;
    target.tvSalesPrice = null;
    target.ivGiftLeftimage = null;
  }
}
