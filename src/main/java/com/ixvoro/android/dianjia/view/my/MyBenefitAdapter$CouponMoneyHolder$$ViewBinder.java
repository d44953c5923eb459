package com.ixvoro.android.dianjia.view.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyBenefitAdapter$CouponMoneyHolder$$ViewBinder<T extends MyBenefitAdapter.CouponMoneyHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw, so the layout for TYPE_COUPON_MONEY must contain
    // every id listed here.
    view = finder.findRequiredView(source, 2131234040, "field 'tvCouponName'");
    target.tvCouponName = finder.castView(view, 2131234040, "field 'tvCouponName'");
    view = finder.findRequiredView(source, 2131234043, "field 'tvRule'");
    target.tvRule = finder.castView(view, 2131234043, "field 'tvRule'");
    view = finder.findRequiredView(source, 2131234038, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, 2131234038, "field 'tvAmount'");
    view = finder.findRequiredView(source, 2131234045, "field 'tvTime'");
    target.tvTime = finder.castView(view, 2131234045, "field 'tvTime'");
    view = finder.findRequiredView(source, 2131234028, "field 'ivStatue'");
    target.ivStatue = finder.castView(view, 2131234028, "field 'ivStatue'");
    view = finder.findRequiredView(source, 2131234049, "field 'tvUnit'");
    target.tvUnit = finder.castView(view, 2131234049, "field 'tvUnit'");
    view = finder.findRequiredView(source, 2131234056, "field 'bottom'");
    target.bottom = view;
    view = finder.findRequiredView(source, 2131234042, "field 'tvTag'");
    target.tvTag = finder.castView(view, 2131234042, "field 'tvTag'");
    view = finder.findRequiredView(source, 2131234036, "field 'rlLeft'");
    target.rlLeft = finder.castView(view, 2131234036, "field 'rlLeft'");
    view = finder.findRequiredView(source, 2131234053, "field 'tvDetail'");
    target.tvDetail = finder.castView(view, 2131234053, "field 'tvDetail'");
    view = finder.findRequiredView(source, 2131234047, "field 'tvTimeDetail'");
    target.tvTimeDetail = finder.castView(view, 2131234047, "field 'tvTimeDetail'");
    // tvUse is both a field and a click target under one id.
    view = finder.findRequiredView(source, 2131234055, "field 'tvUse' and method 'onClick'");
    target.tvUse = finder.castView(view, 2131234055, "field 'tvUse'");
    // Taps that come too soon after a handled one are dropped, so onClick does not run twice for a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131234035, "field 'llRuleDetail'");
    target.llRuleDetail = finder.castView(view, 2131234035, "field 'llRuleDetail'");
    view = finder.findRequiredView(source, 2131234051, "field 'tvArrowFlag'");
    target.tvArrowFlag = finder.castView(view, 2131234051, "field 'tvArrowFlag'");
    view = finder.findRequiredView(source, 2131234052, "field 'tvCondition'");
    target.tvCondition = finder.castView(view, 2131234052, "field 'tvCondition'");
    // This id and the next are click targets only, and no field holds them.
    view = finder.findRequiredView(source, 2131234037, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131234034, "method 'onClick'");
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
   * Only nulls the fields. Listeners added in bind are not removed.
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
