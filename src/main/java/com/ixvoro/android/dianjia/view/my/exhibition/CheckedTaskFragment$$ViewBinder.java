package com.ixvoro.android.dianjia.view.my.exhibition;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds CheckedTaskFragment's annotated fields to required views; a missing id makes bind fail
 * with the quoted field name.
 */
public class CheckedTaskFragment$$ViewBinder<T extends CheckedTaskFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131232661, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, 2131232661, "field 'recyclerview'");
    view = finder.findRequiredView(source, 2131232659, "field 'pullToRefreshLayout'");
    target.pullToRefreshLayout = finder.castView(view, 2131232659, "field 'pullToRefreshLayout'");
    view = finder.findRequiredView(source, 2131232660, "field 'llParentEmpty'");
    target.llParentEmpty = finder.castView(view, 2131232660, "field 'llParentEmpty'");
    view = finder.findRequiredView(source, 2131232662, "field 'tvContent'");
    target.tvContent = finder.castView(view, 2131232662, "field 'tvContent'");
  }

  /**
   * Nulls every bound field so no view is kept after the fragment's view is destroyed.
   */
  @Override
  public void unbind(T target) {
    target.recyclerview = null;
    target.pullToRefreshLayout = null;
    target.llParentEmpty = null;
    target.tvContent = null;
  }
}
