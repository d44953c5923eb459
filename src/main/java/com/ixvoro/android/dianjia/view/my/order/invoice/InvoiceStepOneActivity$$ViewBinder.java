/*
 * Connects an InvoiceStepOneActivity to its layout. Each field is found by id, cast and assigned.
 * The next, first and first-other buttons get debouncing click listeners that all forward to
 * target.onClick. unbind nulls the fields but leaves the listeners attached.
 */
package com.ixvoro.android.dianjia.view.my.order.invoice;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvoro.android.dianjia.R;

public class InvoiceStepOneActivity$$ViewBinder<T extends InvoiceStepOneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rv_order_list, "field 'mRvOrderList'");
    target.mRvOrderList = finder.castView(view, R.id.rv_order_list, "field 'mRvOrderList'");
    view = finder.findRequiredView(source, R.id.step_one_layout, "field 'stepOneLayout'");
    target.stepOneLayout = finder.castView(view, R.id.step_one_layout, "field 'stepOneLayout'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, R.id.tv_count, "field 'mTvCount'");
    // btn_next is both stored in a field and given a listener, so one lookup serves both steps.
    view = finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onClick'");
    target.mBtnNext = finder.castView(view, R.id.btn_next, "field 'mBtnNext'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.layout_refresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.ll_tip, "field 'llTip'");
    target.llTip = finder.castView(view, R.id.ll_tip, "field 'llTip'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tvTips'");
    target.tvTips = finder.castView(view, R.id.tv_tips, "field 'tvTips'");
    // These two buttons are wired only to onClick and have no field, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.btn_first, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_first_other, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The listeners set in bind stay on the views; only the field references are released.
    target.toolbar = null;
    target.mRvOrderList = null;
    target.stepOneLayout = null;
    target.mTvCount = null;
    target.mBtnNext = null;
    target.mRefreshLayout = null;
    target.llTip = null;
    target.tvTips = null;
  }
}
