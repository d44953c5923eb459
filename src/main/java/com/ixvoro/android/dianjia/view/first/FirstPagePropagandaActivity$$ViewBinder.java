package com.ixvoro.android.dianjia.view.first;

import android.view.View;

public class FirstPagePropagandaActivity$$ViewBinder<T extends FirstPagePropagandaActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131231145, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, 2131231145, "field 'mToolbar'");
    view = finder.findRequiredView(source, 2131231140, "field 'imageView'");
    target.imageView = finder.castView(view, 2131231140, "field 'imageView'");
    view = finder.findRequiredView(source, 2131231144, "field 'shareLinear'");
    target.shareLinear = finder.castView(view, 2131231144, "field 'shareLinear'");
    view = finder.findRequiredView(source, 2131231142, "field 'scroll'");
    target.scroll = finder.castView(view, 2131231142, "field 'scroll'");
    view = finder.findRequiredView(source, 2131231141, "field 'LayoutEmpty'");
    target.LayoutEmpty = finder.castView(view, 2131231141, "field 'LayoutEmpty'");
  }

  /**
   * Nulls each bound field so the activity no longer holds its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.imageView = null;
    target.shareLinear = null;
    target.scroll = null;
    target.LayoutEmpty = null;
  }
}
