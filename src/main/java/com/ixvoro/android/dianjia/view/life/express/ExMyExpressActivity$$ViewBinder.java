/*
 * Binds the parcel selection screen's six fields and routes clicks from four views to the
 * activity's onClick(View), which switches on the view id. bind looks up each view as required and
 * casts it into its field. unbind clears only the fields and leaves the click listeners attached.
 */
package com.ixvoro.android.dianjia.view.life.express;

import com.ixvoro.android.dianjia.R;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ExMyExpressActivity$$ViewBinder<T extends ExMyExpressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rvSearchResult, "field 'mRvSearchResult'");
    target.mRvSearchResult = finder.castView(view, R.id.rvSearchResult, "field 'mRvSearchResult'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.my_express_layout, "field 'mMyExpressLayout'");
    target.mMyExpressLayout = finder.castView(view, R.id.my_express_layout, "field 'mMyExpressLayout'");
    // The view is used twice, once cast into mIvAllSelector and once given a click listener, so
    // the message names both the field and the method.
    view = finder.findRequiredView(source, R.id.ivAllSelector, "field 'mIvAllSelector' and method 'onClick'");
    target.mIvAllSelector = finder.castView(view, R.id.ivAllSelector, "field 'mIvAllSelector'");
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before its re-enable
    // post has run on the main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = finder.castView(view, R.id.tv_confirm, "field 'mTvConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The left and right buttons get no field, only a listener, so the activity can react to them
    // but never holds a reference to them.
    view = finder.findRequiredView(source, R.id.btns_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btns_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * The views keep their click listeners after this, and those listeners still call the target.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.mRvSearchResult = null;
    target.refreshLayout = null;
    target.mMyExpressLayout = null;
    target.mIvAllSelector = null;
    target.mTvConfirm = null;
  }
}
