/*
 * Binds every view field of InvoiceInfoActivity by looking up its id in the given root view and
 * casting it to the field's declared type, then clears those fields again in unbind. The target
 * reference is the only state: it is set when binding and set to null on unbind, which allows just
 * one successful unbind. The constructor is marked for the UI thread, since it reads the view
 * hierarchy.
 */
package com.ixvoro.business_my.account.invoice_info;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class InvoiceInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings are already cleared.
   */
  private InvoiceInfoActivity target;

  /**
   * findRequiredViewAsType fails if an id is missing or has the wrong view type, so the layout
   * must contain all 23 ids listed here.
   */
  @UiThread
  public InvoiceInfoActivity_ViewBinding(InvoiceInfoActivity target, View source) {
    this.target = target;

    // The quoted field description is used only to name the field in the error raised when the
    // lookup fails.
    target.mTvEdit = Utils.findRequiredViewAsType(source, BusinessMyViewIds.toolbar_right_title_tv_name, "field 'mTvEdit'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, BusinessMyViewIds.toolbar_right_title_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvNoAudit = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_info_tv_no_audit, "field 'mTvNoAudit'", TextView.class);
    target.mTvNoAdopt = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_info_tv_no_adopt, "field 'mTvNoAdopt'", TextView.class);
    target.mTvInvoiceType = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_info_tv_invoice_type, "field 'mTvInvoiceType'", TextView.class);
    target.mTvRiseType = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_info_tv_rise_type, "field 'mTvRiseType'", TextView.class);
    target.mTvBusinessName = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_info_tv_business_name, "field 'mTvBusinessName'", TextView.class);
    target.mTvTaxpayerNumber = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_info_tv_taxpayer_number, "field 'mTvTaxpayerNumber'", TextView.class);
    target.mLlBusinessParent = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_info_ll_business_parent, "field 'mLlBusinessParent'", LinearLayout.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_info_tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mLlUserParent = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_info_ll_user_parent, "field 'mLlUserParent'", LinearLayout.class);
    target.mTvId = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activitiy_invoice_info_detals_tv_id, "field 'mTvId'", TextView.class);
    target.mLlOrdinaryInvoice = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_info_details_ll_ordinary_invoice, "field 'mLlOrdinaryInvoice'", LinearLayout.class);
    target.mTvSpecialName = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_info_details_tv_special_name, "field 'mTvSpecialName'", TextView.class);
    target.mTvSpecialTaxpayerNumber = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_info_details_tv_special_taxpayer_number, "field 'mTvSpecialTaxpayerNumber'", TextView.class);
    target.mTvSpecialAddress = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_info_details_tv_special_address, "field 'mTvSpecialAddress'", TextView.class);
    target.mTvSpecialPhone = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_info_details_tv_special_phone, "field 'mTvSpecialPhone'", TextView.class);
    target.mTvSpecialBank = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_info_details_tv_special_bank, "field 'mTvSpecialBank'", TextView.class);
    target.mTvSpecialBankNumber = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_info_details_tv_special_bank_number, "field 'mTvSpecialBankNumber'", TextView.class);
    target.mLlSpecialInvoice = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_info_details_ll_special_invoice, "field 'mLlSpecialInvoice'", LinearLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_info_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_info_tv_tips, "field 'mTvTips'", TextView.class);
    target.mSvParent = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_detail_sv_parent, "field 'mSvParent'", ScrollView.class);
  }

  /**
   * Subclasses that override this must call it, because CallSuper asks for that, so the fields
   * here still get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    InvoiceInfoActivity target = this.target;
    // A second unbind raises an exception instead of silently passing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call hits the check above.
    this.target = null;

    // After this, code in the activity that reads any of these fields gets null, so view callbacks
    // must not run after unbind.
    target.mTvEdit = null;
    target.mToolbar = null;
    target.mTvNoAudit = null;
    target.mTvNoAdopt = null;
    target.mTvInvoiceType = null;
    target.mTvRiseType = null;
    target.mTvBusinessName = null;
    target.mTvTaxpayerNumber = null;
    target.mLlBusinessParent = null;
    target.mTvUserName = null;
    target.mLlUserParent = null;
    target.mTvId = null;
    target.mLlOrdinaryInvoice = null;
    target.mTvSpecialName = null;
    target.mTvSpecialTaxpayerNumber = null;
    target.mTvSpecialAddress = null;
    target.mTvSpecialPhone = null;
    target.mTvSpecialBank = null;
    target.mTvSpecialBankNumber = null;
    target.mLlSpecialInvoice = null;
    target.mRecyclerview = null;
    target.mTvTips = null;
    target.mSvParent = null;
  }
}
