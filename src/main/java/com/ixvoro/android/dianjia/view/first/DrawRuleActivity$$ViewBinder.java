/*
 * Binds the rule screen's toolbar and rule text view into the activity by id, and fails if either
 * is missing from the layout. unbind sets both fields to null.
 */
package com.ixvoro.android.dianjia.view.first;

import com.ixvoro.android.dianjia.R;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class DrawRuleActivity$$ViewBinder<T extends DrawRuleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_draw_rule, "field 'rule'");
    target.rule = finder.castView(view, R.id.tv_draw_rule, "field 'rule'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.rule = null;
  }
}
