/*
 * Binds a MyBenefitAdapter.ItemViewHolder to its row. bind finds each of fifteen views by a
 * suffixed id, casts it to the holder field's type and assigns it. It then hooks tvUse and two
 * field-less views to the holder's onClick through debounced listeners, and unbind nulls the same
 * fifteen fields. ItemViewHolder's constructor calls ButterKnife.bind(this, itemView) before
 * initView, so every field is set by the time setInfo runs.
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

public class MyBenefitAdapter$ItemViewHolder$$ViewBinder<T extends MyBenefitAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * target must be final because the listeners capture it. findRequiredView throws, with the
   * quoted description in the message, if an id is absent from source, and castView throws on a
   * type mismatch, so a row layout lacking any of these views fails while the holder is
   * constructed.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id must match the @Bind value on the same field in ItemViewHolder, suffix included.
    view = finder.findRequiredView(source, R.id.my_benefit_adapter_tv_coupon_name_0cd9, "field 'tvCouponName'");
    target.tvCouponName = finder.castView(view, R.id.my_benefit_adapter_tv_coupon_name_0cd9, "field 'tvCouponName'");
    view = finder.findRequiredView(source, R.id.my_benefit_adapter_tv_rule_0cdc, "field 'tvRule'");
    target.tvRule = finder.castView(view, R.id.my_benefit_adapter_tv_rule_0cdc, "field 'tvRule'");
    view = finder.findRequiredView(source, R.id.my_benefit_adapter_tv_amount_0cd7, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.my_benefit_adapter_tv_amount_0cd7, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.my_benefit_adapter_tv_time_0cde, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.my_benefit_adapter_tv_time_0cde, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.my_benefit_adapter_iv_statue, "field 'ivStatue'");
    target.ivStatue = finder.castView(view, R.id.my_benefit_adapter_iv_statue, "field 'ivStatue'");
    view = finder.findRequiredView(source, R.id.my_benefit_adapter_tv_unit_0ce2, "field 'tvUnit'");
    target.tvUnit = finder.castView(view, R.id.my_benefit_adapter_tv_unit_0ce2, "field 'tvUnit'");
    // bottom is typed View, so it is stored directly with no castView.
    view = finder.findRequiredView(source, R.id.my_benefit_adapter_bottom, "field 'bottom'");
    target.bottom = view;
    view = finder.findRequiredView(source, R.id.my_benefit_adapter_tv_tag_0cdb, "field 'tvTag'");
    target.tvTag = finder.castView(view, R.id.my_benefit_adapter_tv_tag_0cdb, "field 'tvTag'");
    view = finder.findRequiredView(source, R.id.my_benefit_adapter_rl_left, "field 'rlLeft'");
    target.rlLeft = finder.castView(view, R.id.my_benefit_adapter_rl_left, "field 'rlLeft'");
    view = finder.findRequiredView(source, R.id.my_benefit_adapter_tv_detail_0ce6, "field 'tvDetail'");
    target.tvDetail = finder.castView(view, R.id.my_benefit_adapter_tv_detail_0ce6, "field 'tvDetail'");
    view = finder.findRequiredView(source, R.id.my_benefit_adapter_tv_time_detail_0ce0, "field 'tvTimeDetail'");
    target.tvTimeDetail = finder.castView(view, R.id.my_benefit_adapter_tv_time_detail_0ce0, "field 'tvTimeDetail'");
    // The description names both the field and the method because this view is stored as tvUse and
    // also receives a click listener.
    view = finder.findRequiredView(source, R.id.my_benefit_adapter_tv_use_0ce8, "field 'tvUse' and method 'onClick'");
    target.tvUse = finder.castView(view, R.id.my_benefit_adapter_tv_use_0ce8, "field 'tvUse'");
    // The debounced listener skips a repeat tap that arrives before it re-enables, then forwards
    // to target.onClick, where the view id selects the use branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.my_benefit_adapter_ll_rule_detail_0cd4, "field 'llRuleDetail'");
    target.llRuleDetail = finder.castView(view, R.id.my_benefit_adapter_ll_rule_detail_0cd4, "field 'llRuleDetail'");
    view = finder.findRequiredView(source, R.id.my_benefit_adapter_tv_arrow_flag, "field 'tvArrowFlag'");
    target.tvArrowFlag = finder.castView(view, R.id.my_benefit_adapter_tv_arrow_flag, "field 'tvArrowFlag'");
    view = finder.findRequiredView(source, R.id.my_benefit_adapter_tv_condition_0ce5, "field 'tvCondition'");
    target.tvCondition = finder.castView(view, R.id.my_benefit_adapter_tv_condition_0ce5, "field 'tvCondition'");
    // Neither of these two ids has a field; they only get listeners, and onClick tells them apart
    // by id.
    view = finder.findRequiredView(source, R.id.my_benefit_adapter_on_click_0cd6, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.my_benefit_adapter_on_click_0cd3, "method 'onClick'");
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
   * Resets the fifteen fields that bind set; the listeners installed in bind are left on the
   * views.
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
