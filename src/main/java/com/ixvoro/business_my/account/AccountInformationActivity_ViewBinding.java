/*
 * Does the view lookups behind the @BindView fields of AccountInformationActivity and later clears
 * them. ButterKnife.bind reaches the constructor for this activity, and the constructor finds each
 * bound id inside source and casts it to the field's type. unbind drops the activity reference
 * first and then sets every field to null. It may be called only once.
 */
package com.ixvoro.business_my.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class AccountInformationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; a null value marks that the bindings have
   * already been cleared.
   */
  private AccountInformationActivity target;

  /**
   * Must run on the UI thread. findRequiredViewAsType throws IllegalStateException when an id is
   * missing from source or its view has a different type, and the quoted field name appears in the
   * message. Every view here is required, so removing any of them from the layout makes the screen
   * fail as it opens.
   */
  @UiThread
  public AccountInformationActivity_ViewBinding(AccountInformationActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_account_information_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvName = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_account_information_tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_account_information_tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvChangePhone = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_account_information_tv_change_phone, "field 'mTvChangePhone'", TextView.class);
    target.mTvMemberCenterText = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_account_information_tv_member_center_text, "field 'mTvMemberCenterText'", TextView.class);
    target.mIvMemberCenter = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_account_information_iv_member_center, "field 'mIvMemberCenter'", ImageView.class);
    // Unlike its neighbours, this id has the activity_my_person_infor prefix, so the inflated
    // layout must still contain a view with that exact id.
    target.mTvMemberCenter = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_person_infor_tv_member_center, "field 'mTvMemberCenter'", TextView.class);
    target.mRlMemberCenterLayout = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_account_information_rl_member_center_layout, "field 'mRlMemberCenterLayout'", RelativeLayout.class);
    target.mTvAddressText = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_account_information_tv_address_text, "field 'mTvAddressText'", TextView.class);
    target.mIvAddress = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_account_information_iv_address, "field 'mIvAddress'", ImageView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_account_information_tv_address, "field 'mTvAddress'", TextView.class);
    target.mRlAddressLayout = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_account_information_address_layout, "field 'mRlAddressLayout'", RelativeLayout.class);
    target.mTvInvoiceInformationText = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_account_information_tv_invoice_information_text, "field 'mTvInvoiceInformationText'", TextView.class);
    target.mIvInvoiceInformation = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_account_information_iv_invoice_information, "field 'mIvInvoiceInformation'", ImageView.class);
    target.mTvInvoiceInformation = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_account_information_tv_invoice_information, "field 'mTvInvoiceInformation'", TextView.class);
    target.mRlInvoiceInformationLayout = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_account_information_invoice_information_layout, "field 'mRlInvoiceInformationLayout'", RelativeLayout.class);
    target.mRlModifyPasswordLayout = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_account_information_rl_modify_password_layout, "field 'mRlModifyPasswordLayout'", RelativeLayout.class);
    target.mRlOpenBalanceTradeLayout = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_account_information_rl_open_balance_trade_layout, "field 'mRlOpenBalanceTradeLayout'", RelativeLayout.class);
    target.mTvLogout = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_account_information_tv_logout, "field 'mTvLogout'", TextView.class);
    target.mTvLogoff = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_account_information_tv_logoff, "field 'mTvLogoff'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountInformationActivity target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are reset, so a repeated call is rejected by the
    // check above and does not run the nulling again.
    this.target = null;

    // After this point any read of these fields by the activity, including from its click
    // listeners, gets null.
    target.mToolbar = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvChangePhone = null;
    target.mTvMemberCenterText = null;
    target.mIvMemberCenter = null;
    target.mTvMemberCenter = null;
    target.mRlMemberCenterLayout = null;
    target.mTvAddressText = null;
    target.mIvAddress = null;
    target.mTvAddress = null;
    target.mRlAddressLayout = null;
    target.mTvInvoiceInformationText = null;
    target.mIvInvoiceInformation = null;
    target.mTvInvoiceInformation = null;
    target.mRlInvoiceInformationLayout = null;
    target.mRlModifyPasswordLayout = null;
    target.mRlOpenBalanceTradeLayout = null;
    target.mTvLogout = null;
    target.mTvLogoff = null;
  }
}
