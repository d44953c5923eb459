/*
 * Binds MyOrderTitleViewHolder's mLlParent to its layout view by id and clears it on unbind. The
 * lookup is required, so a layout without that id makes bind throw. The holder's constructor
 * attaches the click listener itself.
 */
package com.ixvoro.android.dianjia.view.my;

import com.ixvoro.android.dianjia.R;

import android.view.View;

import butterknife.ButterKnife;

public class NewMyFragmentAdapter$MyOrderTitleViewHolder$$ViewBinder<T extends NewMyFragmentAdapter.MyOrderTitleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.new_my_fragment_adapter_ll_parent_091f, "field 'mLlParent'");
    target.mLlParent = finder.castView(view, R.id.new_my_fragment_adapter_ll_parent_091f, "field 'mLlParent'");
  }

  @Override public void unbind(T target) {
    target.mLlParent = null;
  }
}
