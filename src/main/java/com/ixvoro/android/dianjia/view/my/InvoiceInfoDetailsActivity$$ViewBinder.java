/*
 * Binds every view field of the invoice details screen to its layout view by id, and later clears
 * those fields again. bind looks up each id in the source through the Finder, casts the view to
 * the field's declared type and stores it directly on the target. unbind sets the same fields back
 * to null. The fields handled here must stay in step with the @Bind fields of
 * InvoiceInfoDetailsActivity: a field added there but not here is never filled, and one left here
 * that no longer exists there stops this class from compiling.
 */
package com.ixvoro.android.dianjia.view.my;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

/**
 * The bound T extends InvoiceInfoDetailsActivity so any subclass of the activity can reuse this
 * binder. Sharing the package lets it write the activity's package-private fields without
 * reflection.
 */
public class InvoiceInfoDetailsActivity$$ViewBinder<T extends InvoiceInfoDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused as scratch space for each lookup, just before the view is cast and
    // assigned.
    View view;
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit'");
    target.mTvEdit = finder.castView(view, R.id.tv_edit, "field 'mTvEdit'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tv_no_audit, "field 'mTvNoAudit'");
    target.mTvNoAudit = finder.castView(view, R.id.tv_no_audit, "field 'mTvNoAudit'");
    view = finder.findRequiredView(source, R.id.tv_no_adopt, "field 'mTvNoAdopt'");
    target.mTvNoAdopt = finder.castView(view, R.id.tv_no_adopt, "field 'mTvNoAdopt'");
    view = finder.findRequiredView(source, R.id.tv_invoice_type, "field 'mTvInvoiceType'");
    target.mTvInvoiceType = finder.castView(view, R.id.tv_invoice_type, "field 'mTvInvoiceType'");
    view = finder.findRequiredView(source, R.id.tv_rise_type, "field 'mTvRiseType'");
    target.mTvRiseType = finder.castView(view, R.id.tv_rise_type, "field 'mTvRiseType'");
    view = finder.findRequiredView(source, R.id.tv_business_name, "field 'mTvBusinessName'");
    target.mTvBusinessName = finder.castView(view, R.id.tv_business_name, "field 'mTvBusinessName'");
    view = finder.findRequiredView(source, R.id.tv_taxpayer_number, "field 'mTvTaxpayerNumber'");
    target.mTvTaxpayerNumber = finder.castView(view, R.id.tv_taxpayer_number, "field 'mTvTaxpayerNumber'");
    view = finder.findRequiredView(source, R.id.ll_business_parent, "field 'mLlBusinessParent'");
    target.mLlBusinessParent = finder.castView(view, R.id.ll_business_parent, "field 'mLlBusinessParent'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'");
    target.mTvUserName = finder.castView(view, R.id.tv_user_name, "field 'mTvUserName'");
    view = finder.findRequiredView(source, R.id.ll_user_parent, "field 'mLlUserParent'");
    target.mLlUserParent = finder.castView(view, R.id.ll_user_parent, "field 'mLlUserParent'");
    // The view under R.id.recyclerview must really be a RecyclerView, because the activity later
    // gives it a grid layout manager and an adapter.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, R.id.recyclerview, "field 'mRecyclerview'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'mTvTips'");
    target.mTvTips = finder.castView(view, R.id.tv_tips, "field 'mTvTips'");
    view = finder.findRequiredView(source, R.id.ll_ordinary_invoice, "field 'mLlOrdinaryInvoice'");
    target.mLlOrdinaryInvoice = finder.castView(view, R.id.ll_ordinary_invoice, "field 'mLlOrdinaryInvoice'");
    view = finder.findRequiredView(source, R.id.tv_special_name, "field 'mTvSpecialName'");
    target.mTvSpecialName = finder.castView(view, R.id.tv_special_name, "field 'mTvSpecialName'");
    view = finder.findRequiredView(source, R.id.tv_special_taxpayer_number, "field 'mTvSpecialTaxpayerNumber'");
    target.mTvSpecialTaxpayerNumber = finder.castView(view, R.id.tv_special_taxpayer_number, "field 'mTvSpecialTaxpayerNumber'");
    view = finder.findRequiredView(source, R.id.tv_special_address, "field 'mTvSpecialAddress'");
    target.mTvSpecialAddress = finder.castView(view, R.id.tv_special_address, "field 'mTvSpecialAddress'");
    view = finder.findRequiredView(source, R.id.tv_special_phone, "field 'mTvSpecialPhone'");
    target.mTvSpecialPhone = finder.castView(view, R.id.tv_special_phone, "field 'mTvSpecialPhone'");
    view = finder.findRequiredView(source, R.id.tv_special_bank, "field 'mTvSpecialBank'");
    target.mTvSpecialBank = finder.castView(view, R.id.tv_special_bank, "field 'mTvSpecialBank'");
    view = finder.findRequiredView(source, R.id.tv_special_bank_number, "field 'mTvSpecialBankNumber'");
    target.mTvSpecialBankNumber = finder.castView(view, R.id.tv_special_bank_number, "field 'mTvSpecialBankNumber'");
    view = finder.findRequiredView(source, R.id.ll_special_invoice, "field 'mLlSpecialInvoice'");
    target.mLlSpecialInvoice = finder.castView(view, R.id.ll_special_invoice, "field 'mLlSpecialInvoice'");
    // The ScrollView wraps the whole detail content, and the activity's response callbacks show or
    // hide it as a unit.
    view = finder.findRequiredView(source, R.id.sv_parent, "field 'mSvParent'");
    target.mSvParent = finder.castView(view, R.id.sv_parent, "field 'mSvParent'");
    view = finder.findRequiredView(source, R.id.tv_id, "field 'mTvId'");
    target.mTvId = finder.castView(view, R.id.tv_id, "field 'mTvId'");
  }

  @Override
  public void unbind(T target) {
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
    target.mRecyclerview = null;
    target.mTvTips = null;
    target.mLlOrdinaryInvoice = null;
    target.mTvSpecialName = null;
    target.mTvSpecialTaxpayerNumber = null;
    target.mTvSpecialAddress = null;
    target.mTvSpecialPhone = null;
    target.mTvSpecialBank = null;
    target.mTvSpecialBankNumber = null;
    target.mLlSpecialInvoice = null;
    target.mSvParent = null;
    target.mTvId = null;
  }
}
