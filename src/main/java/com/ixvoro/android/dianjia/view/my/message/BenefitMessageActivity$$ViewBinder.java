/*
 * Binds BenefitMessageActivity's toolbar, message ListView and pull-to-refresh layout by id into
 * its fields, each one required and cast to the field's type. unbind nulls the same three fields.
 */
package com.ixvoro.android.dianjia.view.my.message;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class BenefitMessageActivity$$ViewBinder<T extends BenefitMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup fails with the quoted field name when its id is missing, so a layout that lacks
    // any of these views cannot be bound.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.lv_message, "field 'lvMessage'");
    target.lvMessage = finder.castView(view, R.id.lv_message, "field 'lvMessage'");
    view = finder.findRequiredView(source, R.id.pull_to_refresh_layout, "field 'pullToRefreshLayout'");
    target.pullToRefreshLayout = finder.castView(view, R.id.pull_to_refresh_layout, "field 'pullToRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.lvMessage = null;
    target.pullToRefreshLayout = null;
  }
}
