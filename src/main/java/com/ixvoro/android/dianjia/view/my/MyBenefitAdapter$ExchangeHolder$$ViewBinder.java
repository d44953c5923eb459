package com.ixvoro.android.dianjia.view.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Connects ExchangeHolder to its row layout. tvUse and one click-only id both route to
 * target.onClick.
 */
public class MyBenefitAdapter$ExchangeHolder$$ViewBinder<T extends MyBenefitAdapter.ExchangeHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every id must exist in the layout inflated for TYPE_EXCHANGE, because findRequiredView
    // throws when one is missing.
    view = finder.findRequiredView(source, 2131233332, "field 'tvSkuName'");
    target.tvSkuName = finder.castView(view, 2131233332, "field 'tvSkuName'");
    view = finder.findRequiredView(source, 2131233334, "field 'tvTime'");
    target.tvTime = finder.castView(view, 2131233334, "field 'tvTime'");
    view = finder.findRequiredView(source, 2131233335, "field 'tvTimeDetail'");
    target.tvTimeDetail = finder.castView(view, 2131233335, "field 'tvTimeDetail'");
    view = finder.findRequiredView(source, 2131233330, "field 'tvDetail'");
    target.tvDetail = finder.castView(view, 2131233330, "field 'tvDetail'");
    view = finder.findRequiredView(source, 2131233336, "field 'tvUse' and method 'onClick'");
    target.tvUse = finder.castView(view, 2131233336, "field 'tvUse'");
    // Debounced, so a second tap arriving too soon after a handled one is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131233325, "field 'ivChooseStatus'");
    target.ivChooseStatus = finder.castView(view, 2131233325, "field 'ivChooseStatus'");
    view = finder.findRequiredView(source, 2131233324, "field 'ivStatus'");
    target.ivStatus = finder.castView(view, 2131233324, "field 'ivStatus'");
    view = finder.findRequiredView(source, 2131233338, "field 'vLast'");
    target.vLast = view;
    view = finder.findRequiredView(source, 2131233337, "field 'vChoose'");
    target.vChoose = view;
    view = finder.findRequiredView(source, 2131233329, "field 'tvFlag'");
    target.tvFlag = finder.castView(view, 2131233329, "field 'tvFlag'");
    view = finder.findRequiredView(source, 2131233327, "field 'llRuleDetail'");
    target.llRuleDetail = finder.castView(view, 2131233327, "field 'llRuleDetail'");
    view = finder.findRequiredView(source, 2131233331, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, 2131233331, "field 'tvLeft'");
    // Click target with no field, which toggles the rule detail in onClick.
    view = finder.findRequiredView(source, 2131233326, "method 'onClick'");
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
   * Fields only. The listeners stay attached to their views.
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
