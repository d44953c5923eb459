/*
 * Connects the nineteen fields of CartAdapter.ShopViewHolder to views in its inflated row: the
 * cart item row with its checkbox, quantity buttons and stock images. unbind nulls them again.
 * ButterKnife.bind in the holder's constructor reaches bind before setInfo runs, so setInfo finds
 * every field set. Each lookup fails, naming the field, when the id is missing from the layout or
 * the view has the wrong class.
 */
package com.ixvoro.android.dianjia.view.cart;

import com.ixvoro.android.dianjia.R;

import android.view.View;

import butterknife.ButterKnife;

public class CartAdapter$ShopViewHolder$$ViewBinder<T extends CartAdapter.ShopViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cart_adapter_view_long_line_0b01, "field 'viewLongLine'");
    // viewLongLine is a LinearLayout in the holder and must be cast, while viewShortLine below is
    // a plain View stored as found.
    target.viewLongLine = finder.castView(view, R.id.cart_adapter_view_long_line_0b01, "field 'viewLongLine'");
    view = finder.findRequiredView(source, R.id.cart_adapter_view_short_line_0b03, "field 'viewShortLine'");
    target.viewShortLine = view;
    view = finder.findRequiredView(source, R.id.cart_adapter_check_box, "field 'checkBox'");
    // checkBox must be a CheckBox, since setInfo toggles it and attaches an
    // OnCheckedChangeListener to it.
    target.checkBox = finder.castView(view, R.id.cart_adapter_check_box, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.cart_adapter_iv_shop_pic_0af1, "field 'ivShopPic'");
    target.ivShopPic = finder.castView(view, R.id.cart_adapter_iv_shop_pic_0af1, "field 'ivShopPic'");
    view = finder.findRequiredView(source, R.id.cart_adapter_tv_sku_name_0afb, "field 'tvSkuName'");
    target.tvSkuName = finder.castView(view, R.id.cart_adapter_tv_sku_name_0afb, "field 'tvSkuName'");
    view = finder.findRequiredView(source, R.id.cart_adapter_tv_total_price_0afe, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.cart_adapter_tv_total_price_0afe, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.cart_adapter_tv_count_0af8, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.cart_adapter_tv_count_0af8, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.cb_layout, "field 'cbLayout'");
    // cbLayout is the wider tap area; setInfo gives it a click listener that flips checkBox.
    target.cbLayout = finder.castView(view, R.id.cb_layout, "field 'cbLayout'");
    view = finder.findRequiredView(source, R.id.iv_out_of_stock, "field 'ivOutOfStock'");
    target.ivOutOfStock = finder.castView(view, R.id.iv_out_of_stock, "field 'ivOutOfStock'");
    view = finder.findRequiredView(source, R.id.iv_pic_out_of_stock, "field 'ivPicOutOfStock'");
    target.ivPicOutOfStock = finder.castView(view, R.id.iv_pic_out_of_stock, "field 'ivPicOutOfStock'");
    view = finder.findRequiredView(source, R.id.rl_sub, "field 'rlSub'");
    // rlSub and rlAdd take the clicks for the quantity buttons; ivSub and ivAdd are separate
    // images whose backgrounds setInfo swaps.
    target.rlSub = finder.castView(view, R.id.rl_sub, "field 'rlSub'");
    view = finder.findRequiredView(source, R.id.rl_add, "field 'rlAdd'");
    target.rlAdd = finder.castView(view, R.id.rl_add, "field 'rlAdd'");
    view = finder.findRequiredView(source, R.id.iv_sub, "field 'ivSub'");
    target.ivSub = finder.castView(view, R.id.iv_sub, "field 'ivSub'");
    view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd'");
    target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
    view = finder.findRequiredView(source, R.id.cart_adapter_tv_specifications, "field 'tvSpecifications'");
    target.tvSpecifications = finder.castView(view, R.id.cart_adapter_tv_specifications, "field 'tvSpecifications'");
    view = finder.findRequiredView(source, R.id.cart_adapter_tv_sales_price, "field 'tvSalesPrice'");
    target.tvSalesPrice = finder.castView(view, R.id.cart_adapter_tv_sales_price, "field 'tvSalesPrice'");
    view = finder.findRequiredView(source, R.id.view_longer_line, "field 'viewLongerLine'");
    // viewLongerLine is a plain View, so no cast; setInfo shows it for rows that are neither a
    // group start nor in an active block.
    target.viewLongerLine = view;
    view = finder.findRequiredView(source, R.id.iv_pic_put_away, "field 'ivPicPutAway'");
    target.ivPicPutAway = finder.castView(view, R.id.iv_pic_put_away, "field 'ivPicPutAway'");
    view = finder.findRequiredView(source, R.id.iv_left_image, "field 'ivLeftImage'");
    target.ivLeftImage = finder.castView(view, R.id.iv_left_image, "field 'ivLeftImage'");
  }

  /**
   * Nulls all nineteen fields; any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.viewLongLine = null;
    target.viewShortLine = null;
    target.checkBox = null;
    target.ivShopPic = null;
    target.tvSkuName = null;
    target.tvTotalPrice = null;
    target.tvCount = null;
    target.cbLayout = null;
    target.ivOutOfStock = null;
    target.ivPicOutOfStock = null;
    target.rlSub = null;
    target.rlAdd = null;
    target.ivSub = null;
    target.ivAdd = null;
    target.tvSpecifications = null;
    target.tvSalesPrice = null;
    target.viewLongerLine = null;
    target.ivPicPutAway = null;
    target.ivLeftImage = null;
  }
}
