/*
 * Fills a MyBenefitAdapter.CouponMoneyHolder from its inflated row. bind locates fifteen views by
 * their suffixed ids, casts all but bottom to the declared field types and assigns them. It then
 * routes clicks on tvUse and on two field-less views into the holder's onClick through debounced
 * listeners, and unbind sets the fifteen fields back to null. CouponMoneyHolder's constructor
 * calls ButterKnife.bind(this, itemView), which runs this before any setInfo.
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

public class MyBenefitAdapter$CouponMoneyHolder$$ViewBinder<T extends MyBenefitAdapter.CouponMoneyHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row's item view. Each findRequiredView call throws, naming the field in its
   * message, if the id cannot be found there, and castView throws on a type mismatch, so layout
   * errors surface when the holder is built.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The ids here carry the same suffixes as the holder's @Bind annotations; renaming one side
    // alone breaks the lookup.
    view = finder.findRequiredView(source, R.id.my_benefit_adapter_tv_coupon_name_0cf8, "field 'tvCouponName'");
    target.tvCouponName = finder.castView(view, R.id.my_benefit_adapter_tv_coupon_name_0cf8, "field 'tvCouponName'");
    view = finder.findRequiredView(source, R.id.my_benefit_adapter_tv_rule_0cfb, "field 'tvRule'");
    target.tvRule = finder.castView(view, R.id.my_benefit_adapter_tv_rule_0cfb, "field 'tvRule'");
    view = finder.findRequiredView(source, R.id.my_benefit_adapter_tv_amount_0cf6, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.my_benefit_adapter_tv_amount_0cf6, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.my_benefit_adapter_tv_time_0cfd, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.my_benefit_adapter_tv_time_0cfd, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.my_benefit_adapter_iv_statue_0cec, "field 'ivStatue'");
    target.ivStatue = finder.castView(view, R.id.my_benefit_adapter_iv_statue_0cec, "field 'ivStatue'");
    view = finder.findRequiredView(source, R.id.my_benefit_adapter_tv_unit_0d01, "field 'tvUnit'");
    target.tvUnit = finder.castView(view, R.id.my_benefit_adapter_tv_unit_0d01, "field 'tvUnit'");
    // No cast is needed because the field's type is View.
    view = finder.findRequiredView(source, R.id.my_benefit_adapter_bottom_0d08, "field 'bottom'");
    target.bottom = view;
    view = finder.findRequiredView(source, R.id.my_benefit_adapter_tv_tag_0cfa, "field 'tvTag'");
    target.tvTag = finder.castView(view, R.id.my_benefit_adapter_tv_tag_0cfa, "field 'tvTag'");
    view = finder.findRequiredView(source, R.id.my_benefit_adapter_rl_left_0cf4, "field 'rlLeft'");
    target.rlLeft = finder.castView(view, R.id.my_benefit_adapter_rl_left_0cf4, "field 'rlLeft'");
    view = finder.findRequiredView(source, R.id.my_benefit_adapter_tv_detail_0d05, "field 'tvDetail'");
    target.tvDetail = finder.castView(view, R.id.my_benefit_adapter_tv_detail_0d05, "field 'tvDetail'");
    view = finder.findRequiredView(source, R.id.my_benefit_adapter_tv_time_detail_0cff, "field 'tvTimeDetail'");
    target.tvTimeDetail = finder.castView(view, R.id.my_benefit_adapter_tv_time_detail_0cff, "field 'tvTimeDetail'");
    // tvUse is both bound and clickable; its id must match the one the holder's onClick checks for
    // the use action.
    view = finder.findRequiredView(source, R.id.my_benefit_adapter_tv_use_0d07, "field 'tvUse' and method 'onClick'");
    target.tvUse = finder.castView(view, R.id.my_benefit_adapter_tv_use_0d07, "field 'tvUse'");
    // The debounced listener ignores clicks that come in before it re-enables itself and passes
    // the rest to target.onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.my_benefit_adapter_ll_rule_detail_0cf3, "field 'llRuleDetail'");
    target.llRuleDetail = finder.castView(view, R.id.my_benefit_adapter_ll_rule_detail_0cf3, "field 'llRuleDetail'");
    view = finder.findRequiredView(source, R.id.my_benefit_adapter_tv_arrow_flag_0d03, "field 'tvArrowFlag'");
    target.tvArrowFlag = finder.castView(view, R.id.my_benefit_adapter_tv_arrow_flag_0d03, "field 'tvArrowFlag'");
    view = finder.findRequiredView(source, R.id.my_benefit_adapter_tv_condition_0d04, "field 'tvCondition'");
    target.tvCondition = finder.castView(view, R.id.my_benefit_adapter_tv_condition_0d04, "field 'tvCondition'");
    // These are click-only views: they are found and given listeners but never stored, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.my_benefit_adapter_on_click_0cf5, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.my_benefit_adapter_on_click_0cf2, "method 'onClick'");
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
   * Clears exactly the fields that bind assigned; the listeners stay attached to the views.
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
