package com.ixvoro.android.dianjia.view.cart;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Mapping for WholePromptViewHolder, with four required ids. viewShortLine is left as a plain
 * View.
 */
public class CartAdapter$WholePromptViewHolder$$ViewBinder<T extends CartAdapter.WholePromptViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131233588, "field 'tvActiveName'");
    target.tvActiveName = finder.castView(view, 2131233588, "field 'tvActiveName'");
    view = finder.findRequiredView(source, 2131233590, "field 'tvWarning'");
    target.tvWarning = finder.castView(view, 2131233590, "field 'tvWarning'");
    view = finder.findRequiredView(source, 2131233592, "field 'viewLongLine'");
    target.viewLongLine = finder.castView(view, 2131233592, "field 'viewLongLine'");
    view = finder.findRequiredView(source, 2131233593, "field 'viewShortLine'");
    target.viewShortLine = view;
  }

  /**
   * Nulls the four fields bound above.
   */
  @Override public void unbind(T target) {
    target.tvActiveName = null;
    target.tvWarning = null;
    target.viewLongLine = null;
    target.viewShortLine = null;
  }
}
