/*
 * Fills each view field of a SignActivity from its inflated layout and clears those fields again.
 * bind looks up every field's view by its R.id through the Finder with findRequiredView, casts it
 * to the field's declared type with castView, and assigns it to the target. The quoted "field
 * '...'" text passed with each lookup names the field that the view belongs to when that view is
 * reported. unbind sets the same 22 fields to null. Once bind has run, SignActivity's own code can
 * use these fields directly.
 */
package com.ixvoro.android.dianjia.view.calendar;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/**
 * Binder for SignActivity and its subclasses; ButterKnife.bind(this) in SignActivity.onCreate runs
 * it right after setContentView, so the layout must already be inflated.
 */
public class SignActivity$$ViewBinder<T extends SignActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two calls: findRequiredView locates the view by id in the source, and
   * castView converts it to the field's type, such as Toolbar, TextView or MaterialCalendarView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is needed only until it is assigned
    // to its field.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // castView gets the id and the field text as well as the view, so a type mismatch can be
    // reported against the right field.
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.calendarView, "field 'calendarView'");
    target.calendarView = finder.castView(view, R.id.calendarView, "field 'calendarView'");
    view = finder.findRequiredView(source, R.id.tv_year, "field 'tvYear'");
    target.tvYear = finder.castView(view, R.id.tv_year, "field 'tvYear'");
    view = finder.findRequiredView(source, R.id.tv_month, "field 'tvMonth'");
    target.tvMonth = finder.castView(view, R.id.tv_month, "field 'tvMonth'");
    view = finder.findRequiredView(source, R.id.tv_tongji, "field 'tvTongji'");
    target.tvTongji = finder.castView(view, R.id.tv_tongji, "field 'tvTongji'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view = finder.findRequiredView(source, R.id.ll_active_end, "field 'llActiveEnd'");
    target.llActiveEnd = finder.castView(view, R.id.ll_active_end, "field 'llActiveEnd'");
    view = finder.findRequiredView(source, R.id.tv_active_end_tip, "field 'tvActiveEndTip'");
    target.tvActiveEndTip = finder.castView(view, R.id.tv_active_end_tip, "field 'tvActiveEndTip'");
    view = finder.findRequiredView(source, R.id.tv_active_end, "field 'tvActiveEnd'");
    target.tvActiveEnd = finder.castView(view, R.id.tv_active_end, "field 'tvActiveEnd'");
    view = finder.findRequiredView(source, R.id.rl_month_left, "field 'rlMonthLeft'");
    target.rlMonthLeft = finder.castView(view, R.id.rl_month_left, "field 'rlMonthLeft'");
    view = finder.findRequiredView(source, R.id.rl_month_right, "field 'rlMonthRight'");
    target.rlMonthRight = finder.castView(view, R.id.rl_month_right, "field 'rlMonthRight'");
    view = finder.findRequiredView(source, R.id.tv_month_left, "field 'tvMonthLeft'");
    target.tvMonthLeft = finder.castView(view, R.id.tv_month_left, "field 'tvMonthLeft'");
    view = finder.findRequiredView(source, R.id.tv_month_right, "field 'tvMonthRight'");
    target.tvMonthRight = finder.castView(view, R.id.tv_month_right, "field 'tvMonthRight'");
    view = finder.findRequiredView(source, R.id.ll_regulation, "field 'llRegulation'");
    target.llRegulation = finder.castView(view, R.id.ll_regulation, "field 'llRegulation'");
    view = finder.findRequiredView(source, R.id.tv_regulation, "field 'tvRegulation'");
    target.tvRegulation = finder.castView(view, R.id.tv_regulation, "field 'tvRegulation'");
    view = finder.findRequiredView(source, R.id.ll_pic_signs, "field 'llPicSigns'");
    target.llPicSigns = finder.castView(view, R.id.ll_pic_signs, "field 'llPicSigns'");
    view = finder.findRequiredView(source, R.id.ll_fail_reason, "field 'llFailReason'");
    target.llFailReason = finder.castView(view, R.id.ll_fail_reason, "field 'llFailReason'");
    view = finder.findRequiredView(source, R.id.tv_fail_reason, "field 'tvFailReason'");
    target.tvFailReason = finder.castView(view, R.id.tv_fail_reason, "field 'tvFailReason'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
    view = finder.findRequiredView(source, R.id.ll_award_detail, "field 'llAwardDetail'");
    target.llAwardDetail = finder.castView(view, R.id.ll_award_detail, "field 'llAwardDetail'");
    view = finder.findRequiredView(source, R.id.tv_award, "field 'tvAward'");
    target.tvAward = finder.castView(view, R.id.tv_award, "field 'tvAward'");
    view = finder.findRequiredView(source, R.id.tv_award_time, "field 'tvAwardTime'");
    target.tvAwardTime = finder.castView(view, R.id.tv_award_time, "field 'tvAwardTime'");
  }

  /**
   * Nulls exactly the fields that bind assigned, so the target no longer holds its views; after
   * this, SignActivity code that reads them sees null.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.calendarView = null;
    target.tvYear = null;
    target.tvMonth = null;
    target.tvTongji = null;
    target.btnSubmit = null;
    target.llActiveEnd = null;
    target.tvActiveEndTip = null;
    target.tvActiveEnd = null;
    target.rlMonthLeft = null;
    target.rlMonthRight = null;
    target.tvMonthLeft = null;
    target.tvMonthRight = null;
    target.llRegulation = null;
    target.tvRegulation = null;
    target.llPicSigns = null;
    target.llFailReason = null;
    target.tvFailReason = null;
    target.tvRemark = null;
    target.llAwardDetail = null;
    target.tvAward = null;
    target.tvAwardTime = null;
  }
}
