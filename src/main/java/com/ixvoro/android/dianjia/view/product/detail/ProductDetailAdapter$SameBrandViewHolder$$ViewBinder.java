package com.ixvoro.android.dianjia.view.product.detail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Same wiring as the GuessSkuViewHolder binder, with identical ids. Both holders inflate the same
 * item layout.
 */
public class ProductDetailAdapter$SameBrandViewHolder$$ViewBinder<T extends ProductDetailAdapter.SameBrandViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131234240, "field 'tvName'");
    target.tvName = finder.castView(view, 2131234240, "field 'tvName'");
    view = finder.findRequiredView(source, 2131234238, "field 'ivPic'");
    target.ivPic = finder.castView(view, 2131234238, "field 'ivPic'");
    view = finder.findRequiredView(source, 2131234241, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, 2131234241, "field 'tvPrice'");
    // ivCart is both a field and the cart() click target. Debouncing stops quick repeat taps from
    // sending two adds.
    view = finder.findRequiredView(source, 2131234235, "field 'ivCart' and method 'cart'");
    target.ivCart = finder.castView(view, 2131234235, "field 'ivCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cart();
      }
    });
    view = finder.findRequiredView(source, 2131234236, "field 'ivCorner'");
    target.ivCorner = finder.castView(view, 2131234236, "field 'ivCorner'");
    view = finder.findRequiredView(source, 2131234242, "field 'tvRmb'");
    target.tvRmb = finder.castView(view, 2131234242, "field 'tvRmb'");
    view = finder.findRequiredView(source, 2131234237, "field 'ivOutOfStock'");
    target.ivOutOfStock = finder.castView(view, 2131234237, "field 'ivOutOfStock'");
    // The detail tap target is not stored in a field.
    view = finder.findRequiredView(source, 2131234239, "method 'seeDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seeDetail();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared. Listeners set in bind remain.
    target.tvName = null;
    target.ivPic = null;
    target.tvPrice = null;
    target.ivCart = null;
    target.ivCorner = null;
    target.tvRmb = null;
    target.ivOutOfStock = null;
  }
}
