/*
 * Binds the two text fields of CartAdapter.PromptViewHolder to the row's views in bind and clears
 * them in unbind; a layout lacking either id makes findRequiredView fail, naming the field.
 */
package com.ixvoro.android.dianjia.view.cart;

import com.ixvoro.android.dianjia.R;

import android.view.View;

import butterknife.ButterKnife;

public class CartAdapter$PromptViewHolder$$ViewBinder<T extends CartAdapter.PromptViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cart_adapter_tv_active_name, "field 'tvActiveName'");
    target.tvActiveName = finder.castView(view, R.id.cart_adapter_tv_active_name, "field 'tvActiveName'");
    view = finder.findRequiredView(source, R.id.cart_adapter_tv_warning, "field 'tvWarning'");
    target.tvWarning = finder.castView(view, R.id.cart_adapter_tv_warning, "field 'tvWarning'");
  }

  /**
   * Nulls both fields that bind set.
   */
  @Override public void unbind(T target) {
    target.tvActiveName = null;
    target.tvWarning = null;
  }
}
