/*
 * Connects SameActiveProductsActivity's six view fields to the views in its layout, and clears
 * them again. bind must follow setting the content view.
 */
package com.ixvoro.android.dianjia.view.product.list;

import com.ixvoro.android.dianjia.R;
import android.view.View;

import butterknife.ButterKnife;

public class SameActiveProductsActivity$$ViewBinder<T extends SameActiveProductsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description when the id is absent. castView converts
   * the view to the field's type; for recyclerView that type is DJRecyclerView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.cart_num_tv, "field 'cartNumTV'");
    target.cartNumTV = finder.castView(view, R.id.cart_num_tv, "field 'cartNumTV'");
    view = finder.findRequiredView(source, R.id.cart_num_layout, "field 'cartNumLayout'");
    target.cartNumLayout = finder.castView(view, R.id.cart_num_layout, "field 'cartNumLayout'");
    view = finder.findRequiredView(source, R.id.llEmpty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.llEmpty, "field 'llEmpty'");
  }

  /**
   * After unbind every view field is null and must not be touched.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.cartNumTV = null;
    target.cartNumLayout = null;
    target.llEmpty = null;
  }
}
