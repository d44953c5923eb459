/*
 * Wires the order management screen. Each required view is found by id, cast and stored in the
 * matching field of the activity, and a lookup fails if any id is missing from the content view.
 * The filter text and the search button each get a DebouncingOnClickListener that forwards to the
 * activity's single onClick, which tells them apart by view id. unbind nulls only the seven
 * fields; the click listeners stay on the views.
 */
package com.ixvoro.android.dianjia.view.life.ylx;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvoro.android.dianjia.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class YlxOrderManageActivity$$ViewBinder<T extends com.ixvoro.android.dianjia.view.life.ylx.YlxOrderManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // tv_filter is both stored in a field and given a click handler, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.tv_filter, "field 'mTvFilter' and method 'onClick'");
    target.mTvFilter = finder.castView(view, R.id.tv_filter, "field 'mTvFilter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.rl_refresh, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.rv_order_list, "field 'rvOrderList'");
    target.rvOrderList = finder.castView(view, R.id.rv_order_list, "field 'rvOrderList'");
    view = finder.findRequiredView(source, R.id.ll_order_layout, "field 'mOrderLayout'");
    target.mOrderLayout = finder.castView(view, R.id.ll_order_layout, "field 'mOrderLayout'");
    view = finder.findRequiredView(source, R.id.imageView_rewardRule, "field 'mIvRewardRule'");
    target.mIvRewardRule = finder.castView(view, R.id.imageView_rewardRule, "field 'mIvRewardRule'");
    view = finder.findRequiredView(source, R.id.linearLayout_no_order_list, "field 'mNoOrderListLayout'");
    target.mNoOrderListLayout = finder.castView(view, R.id.linearLayout_no_order_list, "field 'mNoOrderListLayout'");
    // ib_search has only a click handler and no field, which is why unbind does not touch it.
    view = finder.findRequiredView(source, R.id.ib_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.mTvFilter = null;
    target.refreshLayout = null;
    target.rvOrderList = null;
    target.mOrderLayout = null;
    target.mIvRewardRule = null;
    target.mNoOrderListLayout = null;
  }
}
