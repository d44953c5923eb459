/*
 * Binds the reward-record row, toolbar, tab layout and view pager of DisplayAwardActivity's layout
 * to its fields, and clears them. bind finds each view in source by id and casts it to the field's
 * type, and the quoted field name is used in the error for a missing view. unbind sets all four
 * fields back to null.
 */
package com.ixvoro.android.dianjia.view.my.exhibition;

import com.ixvoro.android.dianjia.R;
import android.view.View;

import butterknife.ButterKnife;

public class DisplayAwardActivity$$ViewBinder<T extends DisplayAwardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_display_reward_record, "field 'rlRewardRecord'");
    target.rlRewardRecord = finder.castView(view, R.id.rl_display_reward_record, "field 'rlRewardRecord'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tl_display_tablelayout, "field 'mTablayout'");
    target.mTablayout = finder.castView(view, R.id.tl_display_tablelayout, "field 'mTablayout'");
    view = finder.findRequiredView(source, R.id.vp_product_list_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vp_product_list_pager, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.rlRewardRecord = null;
    target.toolbar = null;
    target.mTablayout = null;
    target.mViewPager = null;
  }
}
