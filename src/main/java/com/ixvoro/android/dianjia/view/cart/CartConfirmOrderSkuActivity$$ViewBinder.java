/*
 * Connects the SKU list screen to its toolbar and RecyclerView: bind looks both up by id in source
 * and casts them into the activity's fields, and unbind clears them.
 */
package com.ixvoro.android.dianjia.view.cart;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class CartConfirmOrderSkuActivity$$ViewBinder<T extends com.ixvoro.android.dianjia.view.cart.CartConfirmOrderSkuActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id stops binding with an error that names the field.
    view = finder.findRequiredView(source, R.id.sku_toolbar, "field 'skuToolbar'");
    target.skuToolbar = finder.castView(view, R.id.sku_toolbar, "field 'skuToolbar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.skuToolbar = null;
    target.recyclerView = null;
  }
}
