package com.ixvoro.android.dianjia.view.my.wallet;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.ButterKnife;

public class RechargeActiveRuleActivity$$ViewBinder<T extends RechargeActiveRuleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131232108, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131232108, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131232106, "field 'IvRule'");
    target.IvRule = finder.castView(view, 2131232106, "field 'IvRule'");
    view = finder.findRequiredView(source, 2131232107, "field 'RuleLayout'");
    target.RuleLayout = finder.castView(view, 2131232107, "field 'RuleLayout'");
  }

  /**
   * Clears only the field references. Nothing else was set by bind.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.IvRule = null;
    target.RuleLayout = null;
  }
}
