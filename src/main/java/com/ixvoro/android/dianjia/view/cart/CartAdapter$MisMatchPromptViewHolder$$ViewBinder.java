package com.ixvoro.android.dianjia.view.cart;

import android.view.View;

import butterknife.ButterKnife;

public class CartAdapter$MisMatchPromptViewHolder$$ViewBinder<T extends CartAdapter.MisMatchPromptViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if the inflated layout lacks an id, and castView throws if the view is
   * not of the field's type. The quoted field name appears in those error messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131233544, "field 'tvActiveName'");
    target.tvActiveName = finder.castView(view, 2131233544, "field 'tvActiveName'");
    view = finder.findRequiredView(source, 2131233550, "field 'tvWarning'");
    target.tvWarning = finder.castView(view, 2131233550, "field 'tvWarning'");
    view = finder.findRequiredView(source, 2131233546, "field 'tvGoToComplete'");
    target.tvGoToComplete = finder.castView(view, 2131233546, "field 'tvGoToComplete'");
    view = finder.findRequiredView(source, 2131233540, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, 2131233540, "field 'ivArrow'");
    view = finder.findRequiredView(source, 2131233543, "field 'layout'");
    target.layout = finder.castView(view, 2131233543, "field 'layout'");
    view = finder.findRequiredView(source, 2131233548, "field 'tvMismatch'");
    target.tvMismatch = finder.castView(view, 2131233548, "field 'tvMismatch'");
  }

  /**
   * Clears every bound view so the holder no longer references them.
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
