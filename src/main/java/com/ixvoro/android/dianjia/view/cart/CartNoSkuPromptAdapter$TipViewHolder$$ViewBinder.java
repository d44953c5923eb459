/*
 * Connects the tip row holder to its single text view: bind looks up tv_tip in source and casts it
 * into tvTip, and unbind sets tvTip back to null.
 */
package com.ixvoro.android.dianjia.view.cart;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class CartNoSkuPromptAdapter$TipViewHolder$$ViewBinder<T extends com.ixvoro.android.dianjia.view.cart.CartNoSkuPromptAdapter.TipViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
  }

  @Override public void unbind(T target) {
    target.tvTip = null;
  }
}
