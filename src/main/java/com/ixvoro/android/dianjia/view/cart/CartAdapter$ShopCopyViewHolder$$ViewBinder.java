/*
 * Fills the five fields of CartAdapter.ShopCopyViewHolder from its row and nulls them in unbind;
 * ButterKnife.bind in the holder's constructor runs bind once for each new holder.
 */
package com.ixvoro.android.dianjia.view.cart;

import com.ixvoro.android.dianjia.R;

import android.view.View;

import butterknife.ButterKnife;

public class CartAdapter$ShopCopyViewHolder$$ViewBinder<T extends CartAdapter.ShopCopyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_long_line, "field 'viewLongLine'");
    // viewLongLine is declared as a plain View, so the found view is stored without castView; the
    // same holds for viewShortLine.
    target.viewLongLine = view;
    view = finder.findRequiredView(source, R.id.view_short_line, "field 'viewShortLine'");
    target.viewShortLine = view;
    view = finder.findRequiredView(source, R.id.cart_adapter_tv_sku_name, "field 'tvSkuName'");
    // Typed fields go through castView, which fails with the quoted field name if the view under
    // that id is not a TextView.
    target.tvSkuName = finder.castView(view, R.id.cart_adapter_tv_sku_name, "field 'tvSkuName'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.cart_adapter_tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.cart_adapter_tv_count, "field 'tvCount'");
  }

  @Override public void unbind(T target) {
    target.viewLongLine = null;
    target.viewShortLine = null;
    target.tvSkuName = null;
    target.tvTotalPrice = null;
    target.tvCount = null;
  }
}
