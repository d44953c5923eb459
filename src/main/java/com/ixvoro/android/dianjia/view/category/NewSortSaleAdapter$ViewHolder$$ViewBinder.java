/*
 * Binds the row views of a NewSortSaleAdapter.ViewHolder by resource id and releases them again.
 * ButterKnife runs bind from the holder's constructor.
 */
package com.ixvoro.android.dianjia.view.category;

import com.ixvoro.android.dianjia.R;
import android.view.View;

import butterknife.ButterKnife;

public class NewSortSaleAdapter$ViewHolder$$ViewBinder<T extends NewSortSaleAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted field name if the id is missing from the row layout,
    // so every field is set once bind returns.
    view = finder.findRequiredView(source, R.id.newCategoryCheckTitle, "field 'newCategoryCheckTitle'");
    target.newCategoryCheckTitle = finder.castView(view, R.id.newCategoryCheckTitle, "field 'newCategoryCheckTitle'");
    view = finder.findRequiredView(source, R.id.newCategoryCheckIv, "field 'newCategoryCheckIv'");
    target.newCategoryCheckIv = finder.castView(view, R.id.newCategoryCheckIv, "field 'newCategoryCheckIv'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // line is declared as a plain View, so it needs no cast.
    target.line = view;
  }

  @Override
  public void unbind(T target) {
    target.newCategoryCheckTitle = null;
    target.newCategoryCheckIv = null;
    target.line = null;
  }
}
