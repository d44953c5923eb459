/*
 * Connects the result screen's layout to ExApplyResultActivity. bind looks up the toolbar and the
 * success and failure layouts by id, casts them and stores them in the activity's fields, failing
 * if any id is missing; unbind nulls the same three fields.
 */
package com.ixvoro.android.dianjia.view.life.express;

import com.ixvoro.android.dianjia.R;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

public class ExApplyResultActivity$$ViewBinder<T extends ExApplyResultActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * No click listeners are attached here. The activity sets the toolbar's navigation listener
   * itself once a bundle arrives.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.layout_success, "field 'successLayout'");
    target.successLayout = finder.castView(view, R.id.layout_success, "field 'successLayout'");
    view = finder.findRequiredView(source, R.id.layout_failed, "field 'failedLayout'");
    target.failedLayout = finder.castView(view, R.id.layout_failed, "field 'failedLayout'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.successLayout = null;
    target.failedLayout = null;
  }
}
