/*
 * Connects BalanceWalletActivity's view fields to the views of a layout and later releases them.
 * The constructor looks up each id under source, casts the view to the field's type and stores it
 * on the target. unbind clears every field and the held target, so the activity no longer points
 * at the views. unbind can succeed only once per instance.
 */
package com.ixvoro.business_my.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class BalanceWalletActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private BalanceWalletActivity target;

  /**
   * Marked for the main thread, since it reads the view hierarchy.
   */
  @UiThread
  public BalanceWalletActivity_ViewBinding(BalanceWalletActivity target, View source) {
    this.target = target;

    // Each lookup requires its view: a missing id or a view of another type raises an exception
    // whose message names the field. A layout lacking any of these fourteen views therefore fails
    // here, at bind time, instead of at a later null access.
    target.toolbar = Utils.findRequiredViewAsType(source, BusinessMyViewIds.toolbar, "field 'toolbar'", Toolbar.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_balance_wallet_tv_balance, "field 'mTvBalance'", TextView.class);
    target.mTvRechargeNum = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_balance_wallet_tv_recharge_num, "field 'mTvRechargeNum'", TextView.class);
    target.mTvOtherMoney = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_balance_wallet_tv_other_money, "field 'mTvOtherMoney'", TextView.class);
    target.mRlRecharge = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_balance_wallet_rl_recharge, "field 'mRlRecharge'", RelativeLayout.class);
    target.mRlWithdraw = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_balance_wallet_rl_withdraw, "field 'mRlWithdraw'", RelativeLayout.class);
    target.mRlChangeRecord = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_balance_wallet_rl_change_record, "field 'mRlChangeRecord'", RelativeLayout.class);
    target.mRlModifyTraderPsdLayout = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_balance_wallet_rl_modify_trader_psd_layout, "field 'mRlModifyTraderPsdLayout'", RelativeLayout.class);
    target.mRlForgetTraderPsdLayout = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_balance_wallet_rl_forget_trader_psd_layout, "field 'mRlForgetTraderPsdLayout'", RelativeLayout.class);
    target.mLlTraderInfoLayout = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_balance_wallet_ll_trader_info_layout, "field 'mLlTraderInfoLayout'", LinearLayout.class);
    target.mRlEdtCardInfoLayout = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_balance_wallet_rl_edt_card_info_layout, "field 'mRlEdtCardInfoLayout'", RelativeLayout.class);
    target.tvGroup = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_balance_wallet_tv_group, "field 'tvGroup'", TextView.class);
    target.rlConfig = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_balance_wallet_rl_config, "field 'rlConfig'", RelativeLayout.class);
    target.rlGreenWay = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_balance_wallet_rl_green_way, "field 'rlGreenWay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceWalletActivity target = this.target;
    // A second call finds target already cleared and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the binding drops its own reference to the activity
    // as well.
    this.target = null;

    // The fields cleared here must match those set in the constructor; a field bound there but
    // missing here would keep its view after unbind.
    target.toolbar = null;
    target.mTvBalance = null;
    target.mTvRechargeNum = null;
    target.mTvOtherMoney = null;
    target.mRlRecharge = null;
    target.mRlWithdraw = null;
    target.mRlChangeRecord = null;
    target.mRlModifyTraderPsdLayout = null;
    target.mRlForgetTraderPsdLayout = null;
    target.mLlTraderInfoLayout = null;
    target.mRlEdtCardInfoLayout = null;
    target.tvGroup = null;
    target.rlConfig = null;
    target.rlGreenWay = null;
  }
}
