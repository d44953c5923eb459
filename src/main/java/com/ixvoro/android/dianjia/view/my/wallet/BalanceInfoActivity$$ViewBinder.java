/*
 * Binds the balance screen's layout views to the activity's fields and sends clicks on six views
 * to the activity's single click handler. bind looks up each view by id through the finder, which
 * fails with the given description when a view is absent, then casts it into the matching field.
 * For each clickable view it attaches a debouncing listener that forwards the clicked view to
 * onLayoutClick. unbind resets only the fields; it leaves the listeners attached to the views.
 */
package com.ixvoro.android.dianjia.view.my.wallet;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvoro.android.dianjia.R;

public class BalanceInfoActivity$$ViewBinder<T extends BalanceInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, because each result is stored in a field or given
    // a listener before the next lookup replaces it.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
    view = finder.findRequiredView(source, R.id.tv_recharge_num, "field 'tvRechargeNum'");
    target.tvRechargeNum = finder.castView(view, R.id.tv_recharge_num, "field 'tvRechargeNum'");
    view = finder.findRequiredView(source, R.id.tv_other_num, "field 'tvOtherNum'");
    target.tvOtherNum = finder.castView(view, R.id.tv_other_num, "field 'tvOtherNum'");
    view = finder.findRequiredView(source, R.id.ll_tradeInfo, "field 'llTradeInfo'");
    target.llTradeInfo = finder.castView(view, R.id.ll_tradeInfo, "field 'llTradeInfo'");
    // The description names both the field and the click method, so a missing view's error message
    // reports both uses of the id.
    view = finder.findRequiredView(source, R.id.rl_modify_trade_psd, "field 'rlModifyTradePsd' and method 'onLayoutClick'");
    target.rlModifyTradePsd = finder.castView(view, R.id.rl_modify_trade_psd, "field 'rlModifyTradePsd'");
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks, so one quick double tap
    // does not reach onLayoutClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onLayoutClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_forget_trade_psd, "field 'rlForgetTradePsd' and method 'onLayoutClick'");
    target.rlForgetTradePsd = finder.castView(view, R.id.rl_forget_trade_psd, "field 'rlForgetTradePsd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onLayoutClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_edt_card_info, "field 'rlEdtCardInfo' and method 'onLayoutClick'");
    target.rlEdtCardInfo = finder.castView(view, R.id.rl_edt_card_info, "field 'rlEdtCardInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onLayoutClick(view);
      }
    });
    // The recharge, withdraw and record views are not stored in fields. They are looked up only so
    // the click forwarder can be attached, which is why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_recharge, "method 'onLayoutClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onLayoutClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_withdraw, "method 'onLayoutClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onLayoutClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_record, "method 'onLayoutClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onLayoutClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Exactly the eight fields assigned in bind are nulled here, so the activity holds no
    // references to the views after unbinding.
    target.toolbar = null;
    target.tvBalance = null;
    target.tvRechargeNum = null;
    target.tvOtherNum = null;
    target.llTradeInfo = null;
    target.rlModifyTradePsd = null;
    target.rlForgetTradePsd = null;
    target.rlEdtCardInfo = null;
  }
}
