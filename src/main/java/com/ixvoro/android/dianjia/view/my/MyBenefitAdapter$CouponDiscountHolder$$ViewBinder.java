package com.ixvoro.android.dianjia.view.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyBenefitAdapter$CouponDiscountHolder$$ViewBinder<T extends MyBenefitAdapter.CouponDiscountHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, so every id here must exist in the layout
    // inflated for TYPE_COUPON_DISCOUNT.
    view = finder.findRequiredView(source, 2131233964, "field 'tvCouponName'");
    target.tvCouponName = finder.castView(view, 2131233964, "field 'tvCouponName'");
    view = finder.findRequiredView(source, 2131233967, "field 'tvRule'");
    target.tvRule = finder.castView(view, 2131233967, "field 'tvRule'");
    view = finder.findRequiredView(source, 2131233962, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, 2131233962, "field 'tvAmount'");
    view = finder.findRequiredView(source, 2131233969, "field 'tvTime'");
    target.tvTime = finder.castView(view, 2131233969, "field 'tvTime'");
    view = finder.findRequiredView(source, 2131233952, "field 'ivStatue'");
    target.ivStatue = finder.castView(view, 2131233952, "field 'ivStatue'");
    view = finder.findRequiredView(source, 2131233973, "field 'tvUnit'");
    target.tvUnit = finder.castView(view, 2131233973, "field 'tvUnit'");
    view = finder.findRequiredView(source, 2131233980, "field 'bottom'");
    target.bottom = view;
    view = finder.findRequiredView(source, 2131233966, "field 'tvTag'");
    target.tvTag = finder.castView(view, 2131233966, "field 'tvTag'");
    view = finder.findRequiredView(source, 2131233960, "field 'rlLeft'");
    target.rlLeft = finder.castView(view, 2131233960, "field 'rlLeft'");
    view = finder.findRequiredView(source, 2131233977, "field 'tvDetail'");
    target.tvDetail = finder.castView(view, 2131233977, "field 'tvDetail'");
    view = finder.findRequiredView(source, 2131233971, "field 'tvTimeDetail'");
    target.tvTimeDetail = finder.castView(view, 2131233971, "field 'tvTimeDetail'");
    // tvUse is both a field and a click target, so the two roles share one id.
    view = finder.findRequiredView(source, 2131233979, "field 'tvUse' and method 'onClick'");
    target.tvUse = finder.castView(view, 2131233979, "field 'tvUse'");
    // DebouncingOnClickListener drops a tap that follows too soon after one it has just handled,
    // so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131233959, "field 'llRuleDetail'");
    target.llRuleDetail = finder.castView(view, 2131233959, "field 'llRuleDetail'");
    view = finder.findRequiredView(source, 2131233975, "field 'tvArrowFlag'");
    target.tvArrowFlag = finder.castView(view, 2131233975, "field 'tvArrowFlag'");
    view = finder.findRequiredView(source, 2131233976, "field 'tvCondition'");
    target.tvCondition = finder.castView(view, 2131233976, "field 'tvCondition'");
    // This id and the next are click targets only, and no field keeps them.
    view = finder.findRequiredView(source, 2131233961, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131233958, "method 'onClick'");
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
   * Only clears fields. The click listeners set in bind stay on the views.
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
