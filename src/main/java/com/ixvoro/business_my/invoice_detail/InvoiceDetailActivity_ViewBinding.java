/*
 * Connects an InvoiceDetailActivity to the views of its inflated layout, and later releases them.
 * The constructor looks up each view by its id from BusinessMyViewIds inside the given root view.
 * It writes each result straight into the activity's package-visible fields, so the activity's
 * code can use those fields only after this object has been built. unbind reverses this by setting
 * the same fields to null, after which the activity must not touch them. The object holds its
 * target only between construction and the first unbind call.
 */
package com.ixvoro.business_my.invoice_detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

/**
 * Implements Butterknife's Unbinder, so whoever holds this object ends the binding by calling
 * unbind once.
 */
public class InvoiceDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields were filled. unbind resets it to null, which marks the binding as
     * cleared and makes a second unbind throw.
     */
    private InvoiceDetailActivity target;

    @UiThread
    public InvoiceDetailActivity_ViewBinding(InvoiceDetailActivity target, View source) {
        // Stored first so unbind can find the activity again; the views below are written onto the
        // target itself, not onto this object.
        this.target = target;

        // toolbar is the only id outside the activity_invoice_detail_ group, so the layout must
        // contain a Toolbar under that shared id.
        target.toolbar = Utils.findRequiredViewAsType(source, BusinessMyViewIds.toolbar, "field 'toolbar'", Toolbar.class);
        // mRvStatus must be a RecyclerView or a subclass of it, or the cast check fails.
        target.mRvStatus = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_detail_rv_status, "field 'mRvStatus'", RecyclerView.class);
        target.mStatusLayout = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_detail_status_layout, "field 'mStatusLayout'", LinearLayout.class);
        target.mCloseLayout = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_detail_close_layout, "field 'mCloseLayout'", LinearLayout.class);
        target.mTvTradeNumber = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_detail_tv_trade_number, "field 'mTvTradeNumber'", TextView.class);
        target.mTvAmountTitle = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_detail_tv_amount_title, "field 'mTvAmountTitle'", TextView.class);
        target.mTvActualAmount = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_detail_tv_actual_amount, "field 'mTvActualAmount'", TextView.class);
        target.mTvInvoiceStatus = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_detail_tv_invoice_status, "field 'mTvInvoiceStatus'", TextView.class);
        target.mTvInvoiceTime = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_detail_tv_invoice_time, "field 'mTvInvoiceTime'", TextView.class);
        target.mTvSupplier = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_detail_tv_supplier, "field 'mTvSupplier'", TextView.class);
        target.mOrderListLayout = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_detail_order_list_layout, "field 'mOrderListLayout'", LinearLayout.class);
        target.mRlAll = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_detail_rl_all, "field 'mRlAll'", RelativeLayout.class);
        target.mSpecialTvType = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_detail_special_tv_type, "field 'mSpecialTvType'", TextView.class);
        target.mSpecialTvInc = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_detail_special_tv_inc, "field 'mSpecialTvInc'", TextView.class);
        target.mSpecialTvTaxId = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_detail_special_tv_tax_id, "field 'mSpecialTvTaxId'", TextView.class);
        target.mSpecialTvLocation = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_detail_special_tv_location, "field 'mSpecialTvLocation'", TextView.class);
        target.mSpecialTvPhone = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_detail_special_tv_phone, "field 'mSpecialTvPhone'", TextView.class);
        target.mSpecialTvBank = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_detail_special_tv_bank, "field 'mSpecialTvBank'", TextView.class);
        target.mSpecialTvAccount = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_detail_special_tv_account, "field 'mSpecialTvAccount'", TextView.class);
        target.mSpecialTvContent = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_detail_special_tv_content, "field 'mSpecialTvContent'", TextView.class);
        target.mSpecialLayout = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_detail_special_layout, "field 'mSpecialLayout'", LinearLayout.class);
        target.mNormalPersonalTvType = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_detail_normal_personal_tv_type, "field 'mNormalPersonalTvType'", TextView.class);
        target.mNormalPersonalTvHead = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_detail_normal_personal_tv_head, "field 'mNormalPersonalTvHead'", TextView.class);
        target.mNormalPersonalTvName = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_detail_normal_personal_tv_name, "field 'mNormalPersonalTvName'", TextView.class);
        target.mNormalPersonalTvContent = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_detail_normal_personal_tv_content, "field 'mNormalPersonalTvContent'", TextView.class);
        target.mNormalPersonalLayout = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_detail_normal_personal_layout, "field 'mNormalPersonalLayout'", LinearLayout.class);
        target.mNormalUnitTvType = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_detail_normal_unit_tv_type, "field 'mNormalUnitTvType'", TextView.class);
        target.mNormalUnitTvHead = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_detail_normal_unit_tv_head, "field 'mNormalUnitTvHead'", TextView.class);
        target.mNormalUnitTvInc = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_detail_normal_unit_tv_inc, "field 'mNormalUnitTvInc'", TextView.class);
        target.mNormalUnitTvTaxId = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_detail_normal_unit_tv_tax_id, "field 'mNormalUnitTvTaxId'", TextView.class);
        target.mNormalUnitTvContent = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_detail_normal_unit_tv_content, "field 'mNormalUnitTvContent'", TextView.class);
        target.mNormalUnitLayout = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_detail_normal_unit_layout, "field 'mNormalUnitLayout'", LinearLayout.class);
        // The mInfo fields and the user mark, service mark and amount views below follow the same
        // rule: each id must be present in the layout.
        target.mInfoTvName = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_detail_info_tv_name, "field 'mInfoTvName'", TextView.class);
        target.mInfoTvPhone = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_detail_info_tv_phone, "field 'mInfoTvPhone'", TextView.class);
        target.mInfoTvAddress = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_detail_info_tv_address, "field 'mInfoTvAddress'", TextView.class);
        target.mInfoTvExpress = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_detail_info_tv_express, "field 'mInfoTvExpress'", TextView.class);
        target.mInfoTvExpressId = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_detail_info_tv_express_id, "field 'mInfoTvExpressId'", TextView.class);
        target.mTvUserMark = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_detail_tv_user_mark, "field 'mTvUserMark'", TextView.class);
        target.mUserMarkLayout = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_detail_user_mark_layout, "field 'mUserMarkLayout'", LinearLayout.class);
        target.mTvServiceMark = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_detail_tv_service_mark, "field 'mTvServiceMark'", TextView.class);
        target.mServiceMarkLayout = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_detail_service_mark_layout, "field 'mServiceMarkLayout'", LinearLayout.class);
        target.mTvAmountItem = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_detail_tv_amount_item, "field 'mTvAmountItem'", TextView.class);
        target.mTvAmount = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_detail_tv_amount, "field 'mTvAmount'", TextView.class);
        // mBtnCancel is bound as a TextView, so the layout may use a TextView or any subclass such
        // as Button for it; any other view type fails the cast check.
        target.mBtnCancel = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_detail_btn_cancel, "field 'mBtnCancel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied into a local so the fields can still be cleared after this.target is reset.
        InvoiceDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so the binding already counts as released and a repeated call
        // hits the check above.
        this.target = null;

        // Each view field set in the constructor is set back to null here, one for one, so the
        // activity no longer refers to views from its old layout. A field added to the constructor
        // needs a matching line in this list.
        target.toolbar = null;
        target.mRvStatus = null;
        target.mStatusLayout = null;
        target.mCloseLayout = null;
        target.mTvTradeNumber = null;
        target.mTvAmountTitle = null;
        target.mTvActualAmount = null;
        target.mTvInvoiceStatus = null;
        target.mTvInvoiceTime = null;
        target.mTvSupplier = null;
        target.mOrderListLayout = null;
        target.mRlAll = null;
        target.mSpecialTvType = null;
        target.mSpecialTvInc = null;
        target.mSpecialTvTaxId = null;
        target.mSpecialTvLocation = null;
        target.mSpecialTvPhone = null;
        target.mSpecialTvBank = null;
        target.mSpecialTvAccount = null;
        target.mSpecialTvContent = null;
        target.mSpecialLayout = null;
        target.mNormalPersonalTvType = null;
        target.mNormalPersonalTvHead = null;
        target.mNormalPersonalTvName = null;
        target.mNormalPersonalTvContent = null;
        target.mNormalPersonalLayout = null;
        target.mNormalUnitTvType = null;
        target.mNormalUnitTvHead = null;
        target.mNormalUnitTvInc = null;
        target.mNormalUnitTvTaxId = null;
        target.mNormalUnitTvContent = null;
        target.mNormalUnitLayout = null;
        target.mInfoTvName = null;
        target.mInfoTvPhone = null;
        target.mInfoTvAddress = null;
        target.mInfoTvExpress = null;
        target.mInfoTvExpressId = null;
        target.mTvUserMark = null;
        target.mUserMarkLayout = null;
        target.mTvServiceMark = null;
        target.mServiceMarkLayout = null;
        target.mTvAmountItem = null;
        target.mTvAmount = null;
        target.mBtnCancel = null;
    }
}
