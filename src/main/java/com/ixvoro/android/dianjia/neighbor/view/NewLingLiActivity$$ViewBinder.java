/*
 * Finds the download text, guide image and toolbar of NewLingLiActivity's layout and stores them
 * in its fields, failing at bind time if any is missing or of the wrong type, and sets them to
 * null on unbind.
 */
package com.ixvoro.android.dianjia.neighbor.view;

import com.ixvoro.android.dianjia.R;

import android.view.View;

import butterknife.ButterKnife;

public class NewLingLiActivity$$ViewBinder<T extends com.ixvoro.android.dianjia.neighbor.view.NewLingLiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_download, "field 'mTvDownload'");
    target.mTvDownload = finder.castView(view, R.id.tv_download, "field 'mTvDownload'");
    view = finder.findRequiredView(source, R.id.iv_guide, "field 'mIvGuide'");
    target.mIvGuide = finder.castView(view, R.id.iv_guide, "field 'mIvGuide'");
    view = finder.findRequiredView(source, R.id.new_ling_li_activity_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.new_ling_li_activity_toolbar, "field 'mToolbar'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the activity keep no view references after teardown.
    target.mTvDownload = null;
    target.mIvGuide = null;
    target.mToolbar = null;
  }
}
