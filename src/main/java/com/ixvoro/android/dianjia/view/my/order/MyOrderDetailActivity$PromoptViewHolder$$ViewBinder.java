/*
 * Binds the two views of a MyOrderDetailActivity.PromoptViewHolder. bind finds
 * order_detail_promopt_title and order_detail_promopt_content in the source, casts them into title
 * and content, and throws if either is missing or has the wrong type. unbind sets both fields back
 * to null.
 */
package com.ixvoro.android.dianjia.view.my.order;


import com.ixvoro.android.dianjia.R;
import android.view.View;

import butterknife.ButterKnife;

public class MyOrderDetailActivity$PromoptViewHolder$$ViewBinder<T extends MyOrderDetailActivity.PromoptViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_detail_promopt_title, "field 'title'");
    target.title = finder.castView(view, R.id.order_detail_promopt_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.order_detail_promopt_content, "field 'content'");
    target.content = finder.castView(view, R.id.order_detail_promopt_content, "field 'content'");
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.content = null;
  }
}
