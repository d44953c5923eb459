package com.ixvoro.android.dianjia.view.category;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Fills the holder's fields from the row view. findRequiredView fails when an id is missing, so
 * the row layout must contain all three views.
 */
public class NewSortSaleAdapter$ViewHolder$$ViewBinder<T extends NewSortSaleAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131233034, "field 'newCategoryCheckTitle'");
    target.newCategoryCheckTitle = finder.castView(view, 2131233034, "field 'newCategoryCheckTitle'");
    view = finder.findRequiredView(source, 2131233033, "field 'newCategoryCheckIv'");
    target.newCategoryCheckIv = finder.castView(view, 2131233033, "field 'newCategoryCheckIv'");
    view = finder.findRequiredView(source, 2131233032, "field 'line'");
    target.line = view;
  }

  /**
   * Drops the view references so the holder no longer keeps the row's views.
   */
  @Override
  public void unbind(T target) {
    target.newCategoryCheckTitle = null;
    target.newCategoryCheckIv = null;
    target.line = null;
  }
}
