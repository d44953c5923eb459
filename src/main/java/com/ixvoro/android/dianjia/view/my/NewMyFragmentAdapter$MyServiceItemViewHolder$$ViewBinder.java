package com.ixvoro.android.dianjia.view.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds the icon, the name and the clickable row of a service entry.
 */
public class NewMyFragmentAdapter$MyServiceItemViewHolder$$ViewBinder<T extends NewMyFragmentAdapter.MyServiceItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131233056, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, 2131233056, "field 'mIvIcon'");
    view = finder.findRequiredView(source, 2131233058, "field 'mTvName'");
    target.mTvName = finder.castView(view, 2131233058, "field 'mTvName'");
    // One view serves as both field and click target. Its debounced click calls service().
    view = finder.findRequiredView(source, 2131233057, "field 'mLlParent' and method 'service'");
    target.mLlParent = finder.castView(view, 2131233057, "field 'mLlParent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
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
