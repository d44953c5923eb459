package com.ixvoro.android.dianjia.view.life.express;

import android.view.View;

import butterknife.ButterKnife;

/**
 * ButterKnife.bind(this) ends up here. Each view is looked up as required and cast into its field,
 * so a missing view fails at bind time.
 */
public class ExGuideActivity$$ViewBinder<T extends ExGuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131231056, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131231056, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131231054, "field 'mIvGuide'");
    target.mIvGuide = finder.castView(view, 2131231054, "field 'mIvGuide'");
    view = finder.findRequiredView(source, 2131231055, "field 'mGuideLayout'");
    target.mGuideLayout = finder.castView(view, 2131231055, "field 'mGuideLayout'");
  }

  /**
   * Drops the view references held by the activity's fields.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.mIvGuide = null;
    target.mGuideLayout = null;
  }
}
