/*
 * Connects a MyBenefitAdapter.CouponDiscountHolder to the views of its row with Butter Knife. bind
 * finds each required view by id in source, casts it to the type of the holder's field and stores
 * it. It also attaches debounced click listeners that forward to the holder's onClick, and unbind
 * clears the fields again. The holder's constructor starts this through ButterKnife.bind(this,
 * itemView), so the fields are filled before setInfo runs. Every id used here has to exist in the
 * inflated row layout.
 */
package com.ixvoro.android.dianjia.view.my;

import com.ixvoro.android.dianjia.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyBenefitAdapter$CouponDiscountHolder$$ViewBinder<T extends MyBenefitAdapter.CouponDiscountHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final so the anonymous listeners below can capture it, and view is reused for each
   * lookup. findRequiredView throws with the quoted description when an id is missing from source,
   * and castView throws when the view's type differs from the field's. A layout mismatch therefore
   * fails here, when the holder is created, rather than later in setInfo.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_benefit_adapter_tv_coupon_name, "field 'tvCouponName'");
    target.tvCouponName = finder.castView(view, R.id.my_benefit_adapter_tv_coupon_name, "field 'tvCouponName'");
    view = finder.findRequiredView(source, R.id.my_benefit_adapter_tv_rule, "field 'tvRule'");
    target.tvRule = finder.castView(view, R.id.my_benefit_adapter_tv_rule, "field 'tvRule'");
    view = finder.findRequiredView(source, R.id.my_benefit_adapter_tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.my_benefit_adapter_tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.my_benefit_adapter_tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.my_benefit_adapter_tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.iv_statue, "field 'ivStatue'");
    target.ivStatue = finder.castView(view, R.id.iv_statue, "field 'ivStatue'");
    view = finder.findRequiredView(source, R.id.my_benefit_adapter_tv_unit, "field 'tvUnit'");
    target.tvUnit = finder.castView(view, R.id.my_benefit_adapter_tv_unit, "field 'tvUnit'");
    // bottom is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.bottom, "field 'bottom'");
    target.bottom = view;
    view = finder.findRequiredView(source, R.id.my_benefit_adapter_tv_tag, "field 'tvTag'");
    target.tvTag = finder.castView(view, R.id.my_benefit_adapter_tv_tag, "field 'tvTag'");
    view = finder.findRequiredView(source, R.id.rl_left, "field 'rlLeft'");
    target.rlLeft = finder.castView(view, R.id.rl_left, "field 'rlLeft'");
    view = finder.findRequiredView(source, R.id.my_benefit_adapter_tv_detail, "field 'tvDetail'");
    target.tvDetail = finder.castView(view, R.id.my_benefit_adapter_tv_detail, "field 'tvDetail'");
    view = finder.findRequiredView(source, R.id.my_benefit_adapter_tv_time_detail, "field 'tvTimeDetail'");
    target.tvTimeDetail = finder.castView(view, R.id.my_benefit_adapter_tv_time_detail, "field 'tvTimeDetail'");
    // This one view is both a field and a click target, which is why the description names both;
    // it is cast and stored, then given a listener.
    view = finder.findRequiredView(source, R.id.my_benefit_adapter_tv_use, "field 'tvUse' and method 'onClick'");
    target.tvUse = finder.castView(view, R.id.my_benefit_adapter_tv_use, "field 'tvUse'");
    // DebouncingOnClickListener drops a repeat click that arrives before it re-enables itself, so
    // a quick double tap reaches onClick once. The holder then branches on v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.my_benefit_adapter_ll_rule_detail, "field 'llRuleDetail'");
    target.llRuleDetail = finder.castView(view, R.id.my_benefit_adapter_ll_rule_detail, "field 'llRuleDetail'");
    view = finder.findRequiredView(source, R.id.tv_arrow_flag, "field 'tvArrowFlag'");
    target.tvArrowFlag = finder.castView(view, R.id.tv_arrow_flag, "field 'tvArrowFlag'");
    view = finder.findRequiredView(source, R.id.my_benefit_adapter_tv_condition, "field 'tvCondition'");
    target.tvCondition = finder.castView(view, R.id.my_benefit_adapter_tv_condition, "field 'tvCondition'");
    // These two ids have no field in the holder; only their clicks are wired, to the same onClick
    // as tvUse.
    view = finder.findRequiredView(source, R.id.my_benefit_adapter_on_click_0ca9, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.my_benefit_adapter_on_click_0ca6, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v
      ) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls the fifteen fields bound above. The click listeners set in bind stay on the views.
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
