/*
 * Connects the promotion-product holder's fields to views in its item layout. bind looks up each
 * id under source, checks that the view is present and of the field's type, and stores it on the
 * holder; unbind clears the same thirteen fields. bind must run before any holder field is read,
 * and after unbind every one of them is null.
 */
package com.ixvoro.android.dianjia.view.first;

import com.ixvoro.android.dianjia.R;
import android.view.View;

public class FirstGridAdapter$PromotionProductViewHolder$$ViewBinder<T extends FirstGridAdapter.PromotionProductViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an IllegalStateException when the id is not found under source, and
    // the quoted field text names the field in that message. castView throws in the same way if
    // the view is not the field's type, so a layout change fails here rather than as a later null.
    view = finder.findRequiredView(source, R.id.promotion_product_image, "field 'promotionProductImage'");
    target.promotionProductImage = finder.castView(view, R.id.promotion_product_image, "field 'promotionProductImage'");
    view = finder.findRequiredView(source, R.id.promotion_product_content, "field 'promotionProductContent'");
    target.promotionProductContent = finder.castView(view, R.id.promotion_product_content, "field 'promotionProductContent'");
    view = finder.findRequiredView(source, R.id.promotion_product_sales_price, "field 'promotionProductSalesPrice'");
    target.promotionProductSalesPrice = finder.castView(view, R.id.promotion_product_sales_price, "field 'promotionProductSalesPrice'");
    view = finder.findRequiredView(source, R.id.promotion_product_market_price, "field 'promotionProductMarketPrice'");
    target.promotionProductMarketPrice = finder.castView(view, R.id.promotion_product_market_price, "field 'promotionProductMarketPrice'");
    view = finder.findRequiredView(source, R.id.cart_imageview, "field 'cartImageView'");
    target.cartImageView = finder.castView(view, R.id.cart_imageview, "field 'cartImageView'");
    view = finder.findRequiredView(source, R.id.active_iv, "field 'activeIV'");
    target.activeIV = finder.castView(view, R.id.active_iv, "field 'activeIV'");
    view = finder.findRequiredView(source, R.id.operate_count_linear, "field 'operateCountLinear'");
    target.operateCountLinear = finder.castView(view, R.id.operate_count_linear, "field 'operateCountLinear'");
    view = finder.findRequiredView(source, R.id.rl_sub, "field 'rlSub'");
    target.rlSub = finder.castView(view, R.id.rl_sub, "field 'rlSub'");
    view = finder.findRequiredView(source, R.id.iv_sub, "field 'ivSub'");
    target.ivSub = finder.castView(view, R.id.iv_sub, "field 'ivSub'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.rl_add, "field 'rlAdd'");
    target.rlAdd = finder.castView(view, R.id.rl_add, "field 'rlAdd'");
    view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd'");
    target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
    // The id name and the field name differ here: tv_spec is stored in tvSpecifications.
    view = finder.findRequiredView(source, R.id.tv_spec, "field 'tvSpecifications'");
    target.tvSpecifications = finder.castView(view, R.id.tv_spec, "field 'tvSpecifications'");
  }

  /**
   * Sets every bound field back to null so the holder no longer holds the item views; reading one
   * after this gives null.
   */
  @Override public void unbind(T target) {
    target.promotionProductImage = null;
    target.promotionProductContent = null;
    target.promotionProductSalesPrice = null;
    target.promotionProductMarketPrice = null;
    target.cartImageView = null;
    target.activeIV = null;
    target.operateCountLinear = null;
    target.rlSub = null;
    target.ivSub = null;
    target.tvCount = null;
    target.rlAdd = null;
    target.ivAdd = null;
    target.tvSpecifications = null;
  }
}
