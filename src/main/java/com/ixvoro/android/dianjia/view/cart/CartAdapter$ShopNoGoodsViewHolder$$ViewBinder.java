/*
 * Binds the six fields of CartAdapter.ShopNoGoodsViewHolder to the views of a row that has no
 * checkbox or quantity controls, and nulls them again in unbind.
 */
package com.ixvoro.android.dianjia.view.cart;

import com.ixvoro.android.dianjia.R;

import android.view.View;

import butterknife.ButterKnife;

public class CartAdapter$ShopNoGoodsViewHolder$$ViewBinder<T extends CartAdapter.ShopNoGoodsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cart_adapter_view_long_line_0b15, "field 'viewLongLine'");
    // Both line fields are plain Views in the holder, so they are stored as found; the text and
    // image fields after them go through castView. findRequiredView fails with the quoted field
    // name if the layout lacks an id.
    target.viewLongLine = view;
    view = finder.findRequiredView(source, R.id.cart_adapter_view_short_line_0b16, "field 'viewShortLine'");
    target.viewShortLine = view;
    view = finder.findRequiredView(source, R.id.cart_adapter_tv_sku_name_0b13, "field 'tvSkuName'");
    target.tvSkuName = finder.castView(view, R.id.cart_adapter_tv_sku_name_0b13, "field 'tvSkuName'");
    view = finder.findRequiredView(source, R.id.cart_adapter_tv_total_price_0b14, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.cart_adapter_tv_total_price_0b14, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.cart_adapter_tv_count_0b12, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.cart_adapter_tv_count_0b12, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.cart_adapter_iv_shop_pic_0b11, "field 'ivShopPic'");
    target.ivShopPic = finder.castView(view, R.id.cart_adapter_iv_shop_pic_0b11, "field 'ivShopPic'");
  }

  /**
   * Clears the same six fields that bind filled, in the same order.
   */
  @Override public void unbind(T target) {
    target.viewLongLine = null;
    target.viewShortLine = null;
    target.tvSkuName = null;
    target.tvTotalPrice = null;
    target.tvCount = null;
    target.ivShopPic = null;
  }
}
