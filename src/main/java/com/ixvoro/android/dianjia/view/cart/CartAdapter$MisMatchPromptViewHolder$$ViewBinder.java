/*
 * Connects the six view fields of CartAdapter.MisMatchPromptViewHolder to views found in its
 * inflated row, and clears them again in unbind; ButterKnife.bind(this, view) in the holder's
 * constructor reaches bind.
 */
package com.ixvoro.android.dianjia.view.cart;

import com.ixvoro.android.dianjia.R;

import android.view.View;

import butterknife.ButterKnife;

public class CartAdapter$MisMatchPromptViewHolder$$ViewBinder<T extends CartAdapter.MisMatchPromptViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView looks the id up in source and fails, naming the
   * quoted field, if it is absent; castView then converts the view to the field's declared type,
   * failing the same way on a mismatch.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_active_name, "field 'tvActiveName'");
    target.tvActiveName = finder.castView(view, R.id.tv_active_name, "field 'tvActiveName'");
    view = finder.findRequiredView(source, R.id.tv_warning, "field 'tvWarning'");
    target.tvWarning = finder.castView(view, R.id.tv_warning, "field 'tvWarning'");
    view = finder.findRequiredView(source, R.id.tv_go_to_complete, "field 'tvGoToComplete'");
    target.tvGoToComplete = finder.castView(view, R.id.tv_go_to_complete, "field 'tvGoToComplete'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.tv_mismatch, "field 'tvMismatch'");
    target.tvMismatch = finder.castView(view, R.id.tv_mismatch, "field 'tvMismatch'");
  }

  /**
   * Sets each field that bind filled back to null, so the holder no longer refers to the row's
   * views.
   */
  @Override public void unbind(T target) {
    target.tvActiveName = null;
    target.tvWarning = null;
    target.tvGoToComplete = null;
    target.ivArrow = null;
    target.layout = null;
    target.tvMismatch = null;
  }
}
