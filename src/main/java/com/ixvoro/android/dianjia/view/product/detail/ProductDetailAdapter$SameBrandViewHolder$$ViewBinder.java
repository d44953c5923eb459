/*
 * Connects a SameBrandViewHolder to its card layout. bind stores seven views in the holder and
 * adds two debounced clicks: the cart icon calls cart and the detail view calls seeDetail. unbind
 * clears the seven fields. The ids match GuessSkuViewHolder's because both holders inflate the
 * same layout.
 */
package com.ixvoro.android.dianjia.view.product.detail;

import com.ixvoro.android.dianjia.R;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ProductDetailAdapter$SameBrandViewHolder$$ViewBinder<T extends ProductDetailAdapter.SameBrandViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws when its id is missing, naming the field in the message. castView then
    // casts the found View to the field's declared type.
    view = finder.findRequiredView(source, R.id.product_detail_adapter_tv_name_0dc0, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.product_detail_adapter_tv_name_0dc0, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
    view = finder.findRequiredView(source, R.id.product_detail_adapter_tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.product_detail_adapter_tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.iv_cart, "field 'ivCart' and method 'cart'");
    target.ivCart = finder.castView(view, R.id.iv_cart, "field 'ivCart'");
    // This is attached before view is reassigned by the next lookup. The cart icon is both a
    // stored field and a click target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cart();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_corner, "field 'ivCorner'");
    target.ivCorner = finder.castView(view, R.id.iv_corner, "field 'ivCorner'");
    view = finder.findRequiredView(source, R.id.tv_rmb, "field 'tvRmb'");
    target.tvRmb = finder.castView(view, R.id.tv_rmb, "field 'tvRmb'");
    view = finder.findRequiredView(source, R.id.product_detail_adapter_iv_out_of_stock, "field 'ivOutOfStock'");
    target.ivOutOfStock = finder.castView(view, R.id.product_detail_adapter_iv_out_of_stock, "field 'ivOutOfStock'");
    // This required view is used only for its click, so it has no field.
    view = finder.findRequiredView(source, R.id.new_cart_adapter_see_detail, "method 'seeDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.seeDetail();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The listeners remain on the views after unbind and keep target reachable through them.
    target.tvName = null;
    target.ivPic = null;
    target.tvPrice = null;
    target.ivCart = null;
    target.ivCorner = null;
    target.tvRmb = null;
    target.ivOutOfStock = null;
  }
}
