package com.ixvoro.android.dianjia.view.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Connects ItemViewHolder to its row layout. Bound ids fill fields, and click ids route to
 * target.onClick with the clicked view.
 */
public class MyBenefitAdapter$ItemViewHolder$$ViewBinder<T extends MyBenefitAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws on a missing id, so the layout for TYPE_COMTENT must hold every id
    // listed here.
    view = finder.findRequiredView(source, 2131234009, "field 'tvCouponName'");
    target.tvCouponName = finder.castView(view, 2131234009, "field 'tvCouponName'");
    view = finder.findRequiredView(source, 2131234012, "field 'tvRule'");
    target.tvRule = finder.castView(view, 2131234012, "field 'tvRule'");
    view = finder.findRequiredView(source, 2131234007, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, 2131234007, "field 'tvAmount'");
    view = finder.findRequiredView(source, 2131234014, "field 'tvTime'");
    target.tvTime = finder.castView(view, 2131234014, "field 'tvTime'");
    view = finder.findRequiredView(source, 2131233997, "field 'ivStatue'");
    target.ivStatue = finder.castView(view, 2131233997, "field 'ivStatue'");
    view = finder.findRequiredView(source, 2131234018, "field 'tvUnit'");
    target.tvUnit = finder.castView(view, 2131234018, "field 'tvUnit'");
    view = finder.findRequiredView(source, 2131234025, "field 'bottom'");
    target.bottom = view;
    view = finder.findRequiredView(source, 2131234011, "field 'tvTag'");
    target.tvTag = finder.castView(view, 2131234011, "field 'tvTag'");
    view = finder.findRequiredView(source, 2131234005, "field 'rlLeft'");
    target.rlLeft = finder.castView(view, 2131234005, "field 'rlLeft'");
    view = finder.findRequiredView(source, 2131234022, "field 'tvDetail'");
    target.tvDetail = finder.castView(view, 2131234022, "field 'tvDetail'");
    view = finder.findRequiredView(source, 2131234016, "field 'tvTimeDetail'");
    target.tvTimeDetail = finder.castView(view, 2131234016, "field 'tvTimeDetail'");
    // tvUse serves as both a field and a click target under one id.
    view = finder.findRequiredView(source, 2131234024, "field 'tvUse' and method 'onClick'");
    target.tvUse = finder.castView(view, 2131234024, "field 'tvUse'");
    // Debouncing drops a tap that arrives too soon after one already handled, so a double tap
    // opens one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131234004, "field 'llRuleDetail'");
    target.llRuleDetail = finder.castView(view, 2131234004, "field 'llRuleDetail'");
    view = finder.findRequiredView(source, 2131234020, "field 'tvArrowFlag'");
    target.tvArrowFlag = finder.castView(view, 2131234020, "field 'tvArrowFlag'");
    view = finder.findRequiredView(source, 2131234021, "field 'tvCondition'");
    target.tvCondition = finder.castView(view, 2131234021, "field 'tvCondition'");
    // This id and the next are click targets only, with no field kept.
    view = finder.findRequiredView(source, 2131234006, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131234003, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears fields only. Listeners set in bind remain on the views.
   */
  @Override public void unbind(T target) {
    target.tvCouponName = null;
    target.tvRule = null;
    target.tvAmount = null;
    target.tvTime = null;
    target.ivStatue = null;
    target.tvUnit = null;
    target.bottom = null;
    target.tvTag = null;
    target.rlLeft = null;
    target.tvDetail = null;
    target.tvTimeDetail = null;
    target.tvUse = null;
    target.llRuleDetail = null;
    target.tvArrowFlag = null;
    target.tvCondition = null;
  }
}
