/*
 * Wires RechargeActiveRuleActivity's toolbar, rule image and scroll container from the inflated
 * layout into its fields on bind, and clears them on unbind.
 */
package com.ixvoro.android.dianjia.view.my.wallet;

import com.ixvoro.android.dianjia.R;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.ButterKnife;

public class RechargeActiveRuleActivity$$ViewBinder<T extends RechargeActiveRuleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the layout has no view with this
    // id; castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_rule, "field 'IvRule'");
    target.IvRule = finder.castView(view, R.id.iv_rule, "field 'IvRule'");
    view = finder.findRequiredView(source, R.id.rl_rule, "field 'RuleLayout'");
    target.RuleLayout = finder.castView(view, R.id.rl_rule, "field 'RuleLayout'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.IvRule = null;
    target.RuleLayout = null;
  }
}
