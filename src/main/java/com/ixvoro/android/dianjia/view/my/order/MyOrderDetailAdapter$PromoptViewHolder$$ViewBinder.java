/*
 * Finds the title and content TextViews of a prompt row by id, stores them in a PromoptViewHolder,
 * and nulls both on unbind.
 */
package com.ixvoro.android.dianjia.view.my.order;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class MyOrderDetailAdapter$PromoptViewHolder$$ViewBinder<T extends MyOrderDetailAdapter.PromoptViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted field description if the layout lacks the id.
    view = finder.findRequiredView(source, R.id.txt_title, "field 'title'");
    target.title = finder.castView(view, R.id.txt_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.txt_content, "field 'content'");
    target.content = finder.castView(view, R.id.txt_content, "field 'content'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.content = null;
  }
}
