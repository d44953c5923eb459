package com.ixvoro.android.dianjia.view.my;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Binds the single title TextView. A missing id in the title layout throws during binding.
 */
public class MyBenefitAdapter$TitleViewHolder$$ViewBinder<T extends MyBenefitAdapter.TitleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131234058, "field 'viewTitleType'");
    target.viewTitleType = finder.castView(view, 2131234058, "field 'viewTitleType'");
  }

  @Override public void unbind(T target) {
    target.viewTitleType = null;
  }
}
