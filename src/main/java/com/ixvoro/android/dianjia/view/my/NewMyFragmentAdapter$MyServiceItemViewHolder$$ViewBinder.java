/*
 * Binds the icon, name and parent row of MyServiceItemViewHolder to views by id. Clicks on the
 * parent row go to the holder's service method, which acts on the model that setInfo stored.
 * unbind clears the three fields, and the click listener stays on the view.
 */
package com.ixvoro.android.dianjia.view.my;

import com.ixvoro.android.dianjia.R;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class NewMyFragmentAdapter$MyServiceItemViewHolder$$ViewBinder<T extends NewMyFragmentAdapter.MyServiceItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.new_my_fragment_adapter_iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.new_my_fragment_adapter_iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.new_my_fragment_adapter_tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.new_my_fragment_adapter_tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.new_my_fragment_adapter_ll_parent_0921, "field 'mLlParent' and method 'service'");
    target.mLlParent = finder.castView(view, R.id.new_my_fragment_adapter_ll_parent_0921, "field 'mLlParent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // service takes no View, so the clicked view is dropped. What happens depends only on the
        // model the holder stored most recently.
        target.service();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mIvIcon = null;
    target.mTvName = null;
    target.mLlParent = null;
  }
}
