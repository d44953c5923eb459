package com.ixvoro.android.dianjia.view.category;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Binds the three child-row views. Both dividers are plain Views and need no cast, and unbind
 * clears all three references.
 */
public class NewCategoryAdapter$ThirCategoryViewHolder$$ViewBinder<T extends NewCategoryAdapter.ThirCategoryViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131234455, "field 'tvName'");
    target.tvName = finder.<TextView>castView(view, 2131234455, "field 'tvName'");
    view = finder.findRequiredView(source, 2131234457, "field 'vRightDivider'");
    target.vRightDivider = view;
    view = finder.findRequiredView(source, 2131234456, "field 'vDivider'");
    target.vDivider = view;
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.vRightDivider = null;
    target.vDivider = null;
  }
}
