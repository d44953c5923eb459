package com.ixvoro.android.dianjia.view.my.order;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds the title and content views of one PromoptViewHolder. Both are required, so a layout
 * missing either id throws when bound.
 */
public class MyOrderDetailActivity$PromoptViewHolder$$ViewBinder<T extends MyOrderDetailActivity.PromoptViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131234107, "field 'title'");
    target.title = finder.castView(view, 2131234107, "field 'title'");
    view = finder.findRequiredView(source, 2131234106, "field 'content'");
    target.content = finder.castView(view, 2131234106, "field 'content'");
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.content = null;
  }
}
