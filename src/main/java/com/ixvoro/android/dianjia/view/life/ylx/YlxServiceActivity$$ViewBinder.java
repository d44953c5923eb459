/*
 * A ButterKnife binder that connects YlxServiceActivity to its layout. bind looks up each required
 * view by id, casts it into the matching field, and attaches debounced click listeners that send
 * four controls to the activity's single onClick. unbind clears only the five view fields; the
 * click listeners stay attached to the views. bind must run after the layout is set, because every
 * lookup is required.
 */
package com.ixvoro.android.dianjia.view.life.ylx;

import com.ixvoro.android.dianjia.R;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class YlxServiceActivity$$ViewBinder<T extends YlxServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception that names the description string if the id is absent,
    // so every id listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.ll_prompt, "field 'mPromptLayout'");
    target.mPromptLayout = finder.castView(view, R.id.ll_prompt, "field 'mPromptLayout'");
    view = finder.findRequiredView(source, R.id.tv_reward_amount, "field 'mTvRewardAmount'");
    target.mTvRewardAmount = finder.castView(view, R.id.tv_reward_amount, "field 'mTvRewardAmount'");
    view = finder.findRequiredView(source, R.id.tv_reward_count, "field 'mTvRewardCount'");
    target.mTvRewardCount = finder.castView(view, R.id.tv_reward_count, "field 'mTvRewardCount'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'mTvShopName'");
    target.mTvShopName = finder.castView(view, R.id.tv_shop_name, "field 'mTvShopName'");
    view = finder.findRequiredView(source, R.id.btn_order_manage, "method 'onClick'");
    // DebouncingOnClickListener suppresses rapid repeat taps before calling doClick, so a quick
    // double tap reaches target.onClick once. All four controls share that handler, which switches
    // on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_protocol, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_shop_detail, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_service_guide, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the bound fields so the activity no longer holds its views. The listeners registered in
   * bind are left on the views themselves.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.mPromptLayout = null;
    target.mTvRewardAmount = null;
    target.mTvRewardCount = null;
    target.mTvShopName = null;
  }
}
