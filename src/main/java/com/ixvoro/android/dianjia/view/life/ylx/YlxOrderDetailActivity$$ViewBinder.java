/*
 * Wires YlxOrderDetailActivity to its layout using ButterKnife. bind looks up each required view
 * by id, casts it to the target field's type, stores it, and attaches click forwarding to three of
 * the views. unbind clears the same eighteen fields, so a field added to one method needs a
 * matching line in the other.
 */
package com.ixvoro.android.dianjia.view.life.ylx;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvoro.android.dianjia.R;

public class YlxOrderDetailActivity$$ViewBinder<T extends YlxOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the view tree that finder searches. findRequiredView fails with the quoted
   * description when an id is absent, so every listed id must exist in the layout the activity has
   * already set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_order_code, "field 'mTvOrderCode'");
    target.mTvOrderCode = finder.castView(view, R.id.tv_order_code, "field 'mTvOrderCode'");
    view = finder.findRequiredView(source, R.id.tv_reward_amount, "field 'mTvRewardAmount'");
    target.mTvRewardAmount = finder.castView(view, R.id.tv_reward_amount, "field 'mTvRewardAmount'");
    view = finder.findRequiredView(source, R.id.tv_cloth_status, "field 'mTvClothStatus'");
    target.mTvClothStatus = finder.castView(view, R.id.tv_cloth_status, "field 'mTvClothStatus'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.tv_pay_way, "field 'mTvPayWay'");
    target.mTvPayWay = finder.castView(view, R.id.tv_pay_way, "field 'mTvPayWay'");
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'mTvOrderStatus'");
    target.mTvOrderStatus = finder.castView(view, R.id.tv_order_status, "field 'mTvOrderStatus'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'mTvOrderTime'");
    target.mTvOrderTime = finder.castView(view, R.id.tv_order_time, "field 'mTvOrderTime'");
    view = finder.findRequiredView(source, R.id.tv_pay_amount, "field 'mTvPayAmount'");
    target.mTvPayAmount = finder.castView(view, R.id.tv_pay_amount, "field 'mTvPayAmount'");
    view = finder.findRequiredView(source, R.id.cloth_list_layout, "field 'mClothListLayout'");
    target.mClothListLayout = finder.castView(view, R.id.cloth_list_layout, "field 'mClothListLayout'");
    view = finder.findRequiredView(source, R.id.tv_cloth_num, "field 'mTvClothNum'");
    target.mTvClothNum = finder.castView(view, R.id.tv_cloth_num, "field 'mTvClothNum'");
    // The description names both the field and onClick because this view feeds both; the same
    // holds for tv_edit_code and iv_bind_help below.
    view = finder.findRequiredView(source, R.id.tv_bind_code, "field 'mTvBindCode' and method 'onClick'");
    target.mTvBindCode = finder.castView(view, R.id.tv_bind_code, "field 'mTvBindCode'");
    // DebouncingOnClickListener filters rapid repeat taps and then calls doClick, which hands the
    // view to target.onClick, where the view id picks the action.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_bind_layout, "field 'mLlBindLayout'");
    target.mLlBindLayout = finder.castView(view, R.id.ll_bind_layout, "field 'mLlBindLayout'");
    // No cast here: the field is declared as a plain View, so the found view is stored as it is.
    view = finder.findRequiredView(source, R.id.v_code_no_divider, "field 'mVCodeNoDivider'");
    target.mVCodeNoDivider = view;
    view = finder.findRequiredView(source, R.id.tv_edit_code, "field 'mTvEditCode' and method 'onClick'");
    target.mTvEditCode = finder.castView(view, R.id.tv_edit_code, "field 'mTvEditCode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_bind_help, "field 'mIvBindHelp' and method 'onClick'");
    target.mIvBindHelp = finder.castView(view, R.id.iv_bind_help, "field 'mIvBindHelp'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_bind_codes, "field 'mLlBindCodes'");
    target.mLlBindCodes = finder.castView(view, R.id.ll_bind_codes, "field 'mLlBindCodes'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.mTvOrderCode = null;
    target.mTvRewardAmount = null;
    target.mTvClothStatus = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvPayWay = null;
    target.mTvOrderStatus = null;
    target.mTvOrderTime = null;
    target.mTvPayAmount = null;
    target.mClothListLayout = null;
    target.mTvClothNum = null;
    target.mTvBindCode = null;
    target.mLlBindLayout = null;
    target.mVCodeNoDivider = null;
    target.mTvEditCode = null;
    target.mIvBindHelp = null;
    target.mLlBindCodes = null;
  }
}
