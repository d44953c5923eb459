/*
 * Binds the category fragment's left and right list views. Each view is found as required in the
 * source and cast into the target's field. No click wiring happens here, because the fragment
 * attaches its own item listener. unbind sets both fields to null.
 */
package com.ixvoro.android.dianjia.view.product.sort;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class SortCategoryFragment$$ViewBinder<T extends SortCategoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_sort_category_leftListView, "field 'fragmentSortCategoryLeftListView'");
    target.fragmentSortCategoryLeftListView = finder.castView(view, R.id.fragment_sort_category_leftListView, "field 'fragmentSortCategoryLeftListView'");
    view = finder.findRequiredView(source, R.id.fragment_sort_category_rightListView, "field 'fragmentSortCategoryRightListView'");
    target.fragmentSortCategoryRightListView = finder.castView(view, R.id.fragment_sort_category_rightListView, "field 'fragmentSortCategoryRightListView'");
  }

  /**
   * Reached through ButterKnife.unbind in the fragment's onDestroyView.
   */
  @Override public void unbind(T target) {
    target.fragmentSortCategoryLeftListView = null;
    target.fragmentSortCategoryRightListView = null;
  }
}
