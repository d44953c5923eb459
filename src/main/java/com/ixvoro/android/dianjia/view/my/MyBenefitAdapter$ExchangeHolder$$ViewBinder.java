/*
 * Wires a MyBenefitAdapter.ExchangeHolder to its row. bind finds twelve required views by id,
 * casts them to their field types and stores them; vLast and vChoose stay plain Views. It then
 * attaches debounced clicks on tvUse and on one field-less view that call the holder's onClick,
 * and unbind nulls the twelve fields.
 */
package com.ixvoro.android.dianjia.view.my;

import com.ixvoro.android.dianjia.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyBenefitAdapter$ExchangeHolder$$ViewBinder<T extends MyBenefitAdapter.ExchangeHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * This runs from ExchangeHolder's constructor. A missing id or a wrong view type throws here
   * with the quoted field name, before setInfo ever touches the views.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The ids in this binder match the holder's @Bind and @OnClick values one for one.
    view = finder.findRequiredView(source, R.id.tv_sku_name, "field 'tvSkuName'");
    target.tvSkuName = finder.castView(view, R.id.tv_sku_name, "field 'tvSkuName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_time_detail, "field 'tvTimeDetail'");
    target.tvTimeDetail = finder.castView(view, R.id.tv_time_detail, "field 'tvTimeDetail'");
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail'");
    target.tvDetail = finder.castView(view, R.id.tv_detail, "field 'tvDetail'");
    view = finder.findRequiredView(source, R.id.tv_use, "field 'tvUse' and method 'onClick'");
    target.tvUse = finder.castView(view, R.id.tv_use, "field 'tvUse'");
    // Debouncing means a double tap produces a single onClick; the holder's switch sends tv_use to
    // the product page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_choose_status, "field 'ivChooseStatus'");
    target.ivChooseStatus = finder.castView(view, R.id.iv_choose_status, "field 'ivChooseStatus'");
    view = finder.findRequiredView(source, R.id.my_benefit_adapter_iv_status, "field 'ivStatus'");
    target.ivStatus = finder.castView(view, R.id.my_benefit_adapter_iv_status, "field 'ivStatus'");
    // vLast and vChoose are stored as plain Views, without castView.
    view = finder.findRequiredView(source, R.id.v_last, "field 'vLast'");
    target.vLast = view;
    view = finder.findRequiredView(source, R.id.v_choose, "field 'vChoose'");
    target.vChoose = view;
    view = finder.findRequiredView(source, R.id.tv_flag, "field 'tvFlag'");
    target.tvFlag = finder.castView(view, R.id.tv_flag, "field 'tvFlag'");
    view = finder.findRequiredView(source, R.id.ll_rule_detail, "field 'llRuleDetail'");
    target.llRuleDetail = finder.castView(view, R.id.ll_rule_detail, "field 'llRuleDetail'");
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    // Click-only view: it has no field, and its click goes to onClick, which toggles the rule
    // panel.
    view = finder.findRequiredView(source, R.id.my_benefit_adapter_on_click, "method 'onClick'");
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
   * Clears the twelve fields; the click listeners remain on the views.
   */
  @Override public void unbind(T target) {
    target.tvSkuName = null;
    target.tvTime = null;
    target.tvTimeDetail = null;
    target.tvDetail = null;
    target.tvUse = null;
    target.ivChooseStatus = null;
    target.ivStatus = null;
    target.vLast = null;
    target.vChoose = null;
    target.tvFlag = null;
    target.llRuleDetail = null;
    target.tvLeft = null;
  }
}
