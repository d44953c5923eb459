/*
 * Connects ExServiceActivity's layout to its fields and its click handler for ButterKnife. bind
 * looks up each required view in source through finder and casts four of them into the target's
 * toolbar, prompt and text fields. It then gives seven more views a debouncing listener that
 * forwards every click to target.onClick, where the view id picks the action. unbind clears only
 * the four fields, and the listeners stay on their views.
 */
package com.ixvoro.android.dianjia.view.life.express;

import com.ixvoro.android.dianjia.R;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ExServiceActivity$$ViewBinder<T extends ExServiceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws an exception naming the quoted field or method when its id
   * is missing from source. A layout that lacks any of these eleven ids therefore stops binding at
   * that point, and the later fields stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ex_service_activity_toolbar, "field 'toolbar'");
    // castView fails when the found view is not of the field's declared type, which here is a
    // Toolbar.
    target.toolbar = finder.castView(view, R.id.ex_service_activity_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.prompt_layout, "field 'mPromptLayout'");
    target.mPromptLayout = finder.castView(view, R.id.prompt_layout, "field 'mPromptLayout'");
    view = finder.findRequiredView(source, R.id.tv_reward_count, "field 'mTvRewardCount'");
    target.mTvRewardCount = finder.castView(view, R.id.tv_reward_count, "field 'mTvRewardCount'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'mTvShopName'");
    target.mTvShopName = finder.castView(view, R.id.tv_shop_name, "field 'mTvShopName'");
    view = finder.findRequiredView(source, R.id.ex_service_activity_on_click_0174, "method 'onClick'");
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click from a
    // bound view is still being handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    // All seven listeners call the same target.onClick, and only the id carried by v tells them
    // apart.
    view = finder.findRequiredView(source, R.id.ex_service_activity_on_click_017b, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ex_service_activity_on_click_0175, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ex_service_activity_on_click, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ex_service_activity_on_click_0179, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ex_service_activity_on_click_0173, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ex_service_activity_on_click_0178, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls the four view fields so the activity no longer holds them. The click listeners set in
   * bind are not removed.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.mPromptLayout = null;
    target.mTvRewardCount = null;
    target.mTvShopName = null;
  }
}
