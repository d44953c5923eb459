package com.ixvoro.android.dianjia.neighbor.view;

import android.view.View;

import butterknife.ButterKnife;

public class NewLingLiActivity$$ViewBinder<T extends com.ixvoro.android.dianjia.neighbor.view.NewLingLiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is required; a missing id fails the bind with the quoted field name.
    view = finder.findRequiredView(source, 2131231963, "field 'mTvDownload'");
    target.mTvDownload = finder.castView(view, 2131231963, "field 'mTvDownload'");
    view = finder.findRequiredView(source, 2131231961, "field 'mIvGuide'");
    target.mIvGuide = finder.castView(view, 2131231961, "field 'mIvGuide'");
    view = finder.findRequiredView(source, 2131231962, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, 2131231962, "field 'mToolbar'");
  }

  @Override
  public void unbind(T target) {
    // Drops the view references once the activity is unbound.
    target.mTvDownload = null;
    target.mIvGuide = null;
    target.mToolbar = null;
  }
}
