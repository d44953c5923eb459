/*
 * Binds YlxApplyFailedActivity's toolbar and reason text onto its fields by id and clears both in
 * unbind. It sets no click listeners; the toolbar's navigation handling lives in the activity.
 */
package com.ixvoro.android.dianjia.view.life.ylx;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class YlxApplyFailedActivity$$ViewBinder<T extends com.ixvoro.android.dianjia.view.life.ylx.YlxApplyFailedActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both views are required, so a layout without either id fails at bind time.
    view = finder.findRequiredView(source, R.id.ylx_apply_failed_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.ylx_apply_failed_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_reason, "field 'mTvReason'");
    target.mTvReason = finder.castView(view, R.id.tv_reason, "field 'mTvReason'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.mTvReason = null;
  }
}
