/*
 * Binds the five views of the reward record screen into the activity's fields. bind finds each
 * required view by id in the source and casts it to the field's type. unbind sets the same five
 * fields back to null. No click listeners are attached here; refresh callbacks are set by the
 * activity itself.
 */
package com.ixvoro.android.dianjia.view.my.exhibition;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class RewardRecordActivity$$ViewBinder<T extends RewardRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'");
    target.pullToRefreshLayout = finder.castView(view, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.llParent, "field 'llParent'");
    target.llParent = finder.castView(view, R.id.llParent, "field 'llParent'");
  }

  /**
   * Clears every field that bind filled, so the activity holds no views after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.recyclerview = null;
    target.pullToRefreshLayout = null;
    target.tvContent = null;
    target.llParent = null;
  }
}
