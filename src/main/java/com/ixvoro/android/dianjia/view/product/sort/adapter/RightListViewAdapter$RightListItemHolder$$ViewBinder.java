/*
 * Connects a RightListItemHolder to its row layout: bind finds the required view with id
 * view_category_right_list_item_text in source, casts it to the field's type and stores it in the
 * holder; unbind sets that field back to null.
 */
package com.ixvoro.android.dianjia.view.product.sort.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class RightListViewAdapter$RightListItemHolder$$ViewBinder<T extends RightListViewAdapter.RightListItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_category_right_list_item_text, "field 'viewCategoryRightListItemText'");
    target.viewCategoryRightListItemText = finder.castView(view, R.id.view_category_right_list_item_text, "field 'viewCategoryRightListItemText'");
  }

  @Override
  public void unbind(T target) {
    target.viewCategoryRightListItemText = null;
  }
}
