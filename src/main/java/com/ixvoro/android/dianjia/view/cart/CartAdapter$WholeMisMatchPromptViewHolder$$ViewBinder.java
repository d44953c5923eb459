package com.ixvoro.android.dianjia.view.cart;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Mapping for WholeMisMatchPromptViewHolder. layout and viewLongLine are cast to LinearLayout, and
 * viewShortLine stays a plain View. All five ids are required.
 */
public class CartAdapter$WholeMisMatchPromptViewHolder$$ViewBinder<T extends CartAdapter.WholeMisMatchPromptViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131233580, "field 'tvActiveName'");
    target.tvActiveName = finder.castView(view, 2131233580, "field 'tvActiveName'");
    view = finder.findRequiredView(source, 2131233583, "field 'tvWarning'");
    target.tvWarning = finder.castView(view, 2131233583, "field 'tvWarning'");
    view = finder.findRequiredView(source, 2131233578, "field 'layout'");
    target.layout = finder.castView(view, 2131233578, "field 'layout'");
    view = finder.findRequiredView(source, 2131233585, "field 'viewLongLine'");
    target.viewLongLine = finder.castView(view, 2131233585, "field 'viewLongLine'");
    view = finder.findRequiredView(source, 2131233586, "field 'viewShortLine'");
    target.viewShortLine = view;
  }

  @Override public void unbind(T target) {
    target.tvActiveName = null;
    target.tvWarning = null;
    target.layout = null;
    target.viewLongLine = null;
    target.viewShortLine = null;
  }
}
