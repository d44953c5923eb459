/*
 * Binds a ThirCategoryViewHolder's name TextView and its two divider views to views found by id in
 * the child row, keeping both dividers as plain Views without a cast and failing if any view is
 * missing; unbind sets all three back to null.
 */
package com.ixvoro.android.dianjia.view.category;

import com.ixvoro.android.dianjia.R;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class NewCategoryAdapter$ThirCategoryViewHolder$$ViewBinder<T extends NewCategoryAdapter.ThirCategoryViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.new_category_adapter_tv_name_0e97, "field 'tvName'");
    target.tvName = finder.<TextView>castView(view, R.id.new_category_adapter_tv_name_0e97, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.v_right_divider, "field 'vRightDivider'");
    target.vRightDivider = view;
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.vDivider = view;
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.vRightDivider = null;
    target.vDivider = null;
  }
}
