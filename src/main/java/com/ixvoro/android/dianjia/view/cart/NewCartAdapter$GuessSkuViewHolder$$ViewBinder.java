/*
 * Connects the views of one guessed-product row to the fields of a GuessSkuViewHolder and routes
 * taps on two of them to its cart() and seeDetail() methods. bind must run on the inflated row
 * before any field is read, and unbind clears the fields afterward. Each lookup throws if its id
 * is missing, so the row layout and these ids have to change together.
 */
package com.ixvoro.android.dianjia.view.cart;

import com.ixvoro.android.dianjia.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class NewCartAdapter$GuessSkuViewHolder$$ViewBinder<T extends NewCartAdapter.GuessSkuViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted description instead of returning
    // null, so a row without tv_name fails at once rather than leaving tvName null.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    // The description names both the field and the method, so a missing iv_cart is reported
    // against both things that depend on it.
    view = finder.findRequiredView(source, R.id.iv_cart, "field 'ivCart' and method 'cart'");
    target.ivCart = finder.castView(view, R.id.iv_cart, "field 'ivCart'");
    // The listener goes on the same view just stored in ivCart. Because the listener is debounced,
    // a second click that arrives before the first click's posted re-enable has run is dropped, so
    // one tap calls cart() once.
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
    view = finder.findRequiredView(source, R.id.iv_out_of_stock, "field 'ivOutOfStock'");
    target.ivOutOfStock = finder.castView(view, R.id.iv_out_of_stock, "field 'ivOutOfStock'");
    // This view is looked up only to attach the seeDetail listener; no field keeps it, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.new_cart_adapter_see_detail, "method 'seeDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.seeDetail();
      }
    });
  }

  /**
   * Only the fields are nulled; the two click listeners set in bind stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.ivPic = null;
    target.tvPrice = null;
    target.ivCart = null;
    target.ivCorner = null;
    target.tvRmb = null;
    target.ivOutOfStock = null;
  }
}
