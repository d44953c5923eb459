/*
 * Connects a prompt row holder to its views: bind finds the title and content text views by id
 * inside source and assigns them to the holder, and unbind sets both back to null.
 */
package com.ixvoro.android.dianjia.view.cart;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class CartConfirmOrderAdapter$PromoptViewHolder$$ViewBinder<T extends com.ixvoro.android.dianjia.view.cart.CartConfirmOrderAdapter.PromoptViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when source lacks this id.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'content'");
    target.content = finder.castView(view, R.id.tv_content, "field 'content'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.content = null;
  }
}
