/*
 * Wires every @Bind field of InvoiceDetailActivity to its view in the inflated layout, and
 * attaches the two @OnClick handlers, so the activity can use plain field access after
 * ButterKnife.bind(this). bind goes through the ids in a fixed sequence. For each one it asks the
 * Finder for a required view inside source, casts it to the field's declared type and stores it on
 * the target. Two of the views also get click listeners that forward to the activity's onClick and
 * seeAll. unbind later clears the same fields, so bind must run before any field is read.
 */
package com.ixvoro.android.dianjia.view.my.order.invoice;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.zxing.client.android.R;

/**
 * The bound on T lets target expose the package-visible view fields assigned below; the binder
 * sits in the same package, which is why those fields cannot be private.
 */
public class InvoiceDetailActivity$$ViewBinder<T extends InvoiceDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Finder hides where the lookup happens, and source is the object it searches; when the activity
   * binds itself, that object is the activity. One local view variable is reused for every lookup.
   * target is final because the anonymous click listeners below capture it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted text
    // names the field in that error. castView reports a type mismatch with the same text, so
    // renaming a field or a layout id needs a matching change here.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.status_layout, "field 'statusLayout'");
    target.statusLayout = finder.castView(view, R.id.status_layout, "field 'statusLayout'");
    view = finder.findRequiredView(source, R.id.mRvStatus, "field 'mRvStatus'");
    target.mRvStatus = finder.castView(view, R.id.mRvStatus, "field 'mRvStatus'");
    view = finder.findRequiredView(source, R.id.close_layout, "field 'closeLayout'");
    target.closeLayout = finder.castView(view, R.id.close_layout, "field 'closeLayout'");
    view = finder.findRequiredView(source, R.id.mTvTradeNumber, "field 'mTvTradeNumber'");
    target.mTvTradeNumber = finder.castView(view, R.id.mTvTradeNumber, "field 'mTvTradeNumber'");
    view = finder.findRequiredView(source, R.id.mTvAmountTitle, "field 'mTvAmountTitle'");
    target.mTvAmountTitle = finder.castView(view, R.id.mTvAmountTitle, "field 'mTvAmountTitle'");
    view = finder.findRequiredView(source, R.id.mTvActualAmount, "field 'mTvActualAmount'");
    target.mTvActualAmount = finder.castView(view, R.id.mTvActualAmount, "field 'mTvActualAmount'");
    view = finder.findRequiredView(source, R.id.mTvInvoiceStatus, "field 'mTvInvoiceStatus'");
    target.mTvInvoiceStatus = finder.castView(view, R.id.mTvInvoiceStatus, "field 'mTvInvoiceStatus'");
    view = finder.findRequiredView(source, R.id.mTvInvoiceTime, "field 'mTvInvoiceTime'");
    target.mTvInvoiceTime = finder.castView(view, R.id.mTvInvoiceTime, "field 'mTvInvoiceTime'");
    view = finder.findRequiredView(source, R.id.mOrderListLayout, "field 'mOrderListLayout'");
    target.mOrderListLayout = finder.castView(view, R.id.mOrderListLayout, "field 'mOrderListLayout'");
    view = finder.findRequiredView(source, R.id.mSpecialTvType, "field 'mSpecialTvType'");
    target.mSpecialTvType = finder.castView(view, R.id.mSpecialTvType, "field 'mSpecialTvType'");
    view = finder.findRequiredView(source, R.id.mSpecialTvInc, "field 'mSpecialTvInc'");
    target.mSpecialTvInc = finder.castView(view, R.id.mSpecialTvInc, "field 'mSpecialTvInc'");
    view = finder.findRequiredView(source, R.id.mSpecialTvTaxId, "field 'mSpecialTvTaxId'");
    target.mSpecialTvTaxId = finder.castView(view, R.id.mSpecialTvTaxId, "field 'mSpecialTvTaxId'");
    view = finder.findRequiredView(source, R.id.mSpecialTvLocation, "field 'mSpecialTvLocation'");
    target.mSpecialTvLocation = finder.castView(view, R.id.mSpecialTvLocation, "field 'mSpecialTvLocation'");
    view = finder.findRequiredView(source, R.id.mSpecialTvPhone, "field 'mSpecialTvPhone'");
    target.mSpecialTvPhone = finder.castView(view, R.id.mSpecialTvPhone, "field 'mSpecialTvPhone'");
    view = finder.findRequiredView(source, R.id.mSpecialTvBank, "field 'mSpecialTvBank'");
    target.mSpecialTvBank = finder.castView(view, R.id.mSpecialTvBank, "field 'mSpecialTvBank'");
    view = finder.findRequiredView(source, R.id.mSpecialTvAccount, "field 'mSpecialTvAccount'");
    target.mSpecialTvAccount = finder.castView(view, R.id.mSpecialTvAccount, "field 'mSpecialTvAccount'");
    view = finder.findRequiredView(source, R.id.mSpecialTvContent, "field 'mSpecialTvContent'");
    target.mSpecialTvContent = finder.castView(view, R.id.mSpecialTvContent, "field 'mSpecialTvContent'");
    view = finder.findRequiredView(source, R.id.mSpecialLayout, "field 'mSpecialLayout'");
    target.mSpecialLayout = finder.castView(view, R.id.mSpecialLayout, "field 'mSpecialLayout'");
    view = finder.findRequiredView(source, R.id.mPersonalTvType, "field 'mPersonalTvType'");
    target.mPersonalTvType = finder.castView(view, R.id.mPersonalTvType, "field 'mPersonalTvType'");
    view = finder.findRequiredView(source, R.id.mPersonalTvHead, "field 'mPersonalTvHead'");
    target.mPersonalTvHead = finder.castView(view, R.id.mPersonalTvHead, "field 'mPersonalTvHead'");
    view = finder.findRequiredView(source, R.id.mPersonalTvName, "field 'mPersonalTvName'");
    target.mPersonalTvName = finder.castView(view, R.id.mPersonalTvName, "field 'mPersonalTvName'");
    view = finder.findRequiredView(source, R.id.mPersonalTvContent, "field 'mPersonalTvContent'");
    target.mPersonalTvContent = finder.castView(view, R.id.mPersonalTvContent, "field 'mPersonalTvContent'");
    view = finder.findRequiredView(source, R.id.mPersonalLayout, "field 'mPersonalLayout'");
    target.mPersonalLayout = finder.castView(view, R.id.mPersonalLayout, "field 'mPersonalLayout'");
    view = finder.findRequiredView(source, R.id.mUnitTvType, "field 'mUnitTvType'");
    target.mUnitTvType = finder.castView(view, R.id.mUnitTvType, "field 'mUnitTvType'");
    view = finder.findRequiredView(source, R.id.mUnitTvHead, "field 'mUnitTvHead'");
    target.mUnitTvHead = finder.castView(view, R.id.mUnitTvHead, "field 'mUnitTvHead'");
    view = finder.findRequiredView(source, R.id.mUnitTvInc, "field 'mUnitTvInc'");
    target.mUnitTvInc = finder.castView(view, R.id.mUnitTvInc, "field 'mUnitTvInc'");
    view = finder.findRequiredView(source, R.id.mUnitTvTaxId, "field 'mUnitTvTaxId'");
    target.mUnitTvTaxId = finder.castView(view, R.id.mUnitTvTaxId, "field 'mUnitTvTaxId'");
    view = finder.findRequiredView(source, R.id.mUnitTvContent, "field 'mUnitTvContent'");
    target.mUnitTvContent = finder.castView(view, R.id.mUnitTvContent, "field 'mUnitTvContent'");
    view = finder.findRequiredView(source, R.id.mUnitLayout, "field 'mUnitLayout'");
    target.mUnitLayout = finder.castView(view, R.id.mUnitLayout, "field 'mUnitLayout'");
    view = finder.findRequiredView(source, R.id.mInfoTvName, "field 'mInfoTvName'");
    target.mInfoTvName = finder.castView(view, R.id.mInfoTvName, "field 'mInfoTvName'");
    view = finder.findRequiredView(source, R.id.mInfoTvPhone, "field 'mInfoTvPhone'");
    target.mInfoTvPhone = finder.castView(view, R.id.mInfoTvPhone, "field 'mInfoTvPhone'");
    view = finder.findRequiredView(source, R.id.mInfoTvAddress, "field 'mInfoTvAddress'");
    target.mInfoTvAddress = finder.castView(view, R.id.mInfoTvAddress, "field 'mInfoTvAddress'");
    view = finder.findRequiredView(source, R.id.mInfoTvExpress, "field 'mInfoTvExpress'");
    target.mInfoTvExpress = finder.castView(view, R.id.mInfoTvExpress, "field 'mInfoTvExpress'");
    view = finder.findRequiredView(source, R.id.mInfoTvExpressId, "field 'mInfoTvExpressId'");
    target.mInfoTvExpressId = finder.castView(view, R.id.mInfoTvExpressId, "field 'mInfoTvExpressId'");
    view = finder.findRequiredView(source, R.id.mTvUserMark, "field 'mTvUserMark'");
    target.mTvUserMark = finder.castView(view, R.id.mTvUserMark, "field 'mTvUserMark'");
    view = finder.findRequiredView(source, R.id.mUserMarkLayout, "field 'mUserMarkLayout'");
    target.mUserMarkLayout = finder.castView(view, R.id.mUserMarkLayout, "field 'mUserMarkLayout'");
    view = finder.findRequiredView(source, R.id.mTvServiceMark, "field 'mTvServiceMark'");
    target.mTvServiceMark = finder.castView(view, R.id.mTvServiceMark, "field 'mTvServiceMark'");
    view = finder.findRequiredView(source, R.id.mServiceMarkLayout, "field 'mServiceMarkLayout'");
    target.mServiceMarkLayout = finder.castView(view, R.id.mServiceMarkLayout, "field 'mServiceMarkLayout'");
    view = finder.findRequiredView(source, R.id.mTvAmountItemTitle, "field 'mTvAmountItemTitle'");
    target.mTvAmountItemTitle = finder.castView(view, R.id.mTvAmountItemTitle, "field 'mTvAmountItemTitle'");
    view = finder.findRequiredView(source, R.id.mTvAmount, "field 'mTvAmount'");
    target.mTvAmount = finder.castView(view, R.id.mTvAmount, "field 'mTvAmount'");
    // The description names both the field and the click method because one view serves both
    // bindings; a missing mBtnCancel view breaks both at once.
    view = finder.findRequiredView(source, R.id.mBtnCancel, "field 'mBtnCancel' and method 'onClick'");
    target.mBtnCancel = finder.castView(view, R.id.mBtnCancel, "field 'mBtnCancel'");
    // DebouncingOnClickListener routes taps to doClick while collapsing taps that arrive in
    // immediate succession, so a fast double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tvSupplierName, "field 'tvSupplierName'");
    target.tvSupplierName = finder.castView(view, R.id.tvSupplierName, "field 'tvSupplierName'");
    // rl_all_orders gets the same dual treatment: the RelativeLayout is stored for the activity's
    // visibility toggles, and its clicks call seeAll, which appends the remaining related orders.
    view = finder.findRequiredView(source, R.id.rl_all_orders, "field 'rlAllOrders' and method 'seeAll'");
    target.rlAllOrders = finder.castView(view, R.id.rl_all_orders, "field 'rlAllOrders'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.seeAll();
      }
    });
  }

  /**
   * Nulls each field assigned in bind, in the same order, so the activity stops holding view
   * references. The click listeners set in bind stay attached to their views and are not removed
   * here.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.statusLayout = null;
    target.mRvStatus = null;
    target.closeLayout = null;
    target.mTvTradeNumber = null;
    target.mTvAmountTitle = null;
    target.mTvActualAmount = null;
    target.mTvInvoiceStatus = null;
    target.mTvInvoiceTime = null;
    target.mOrderListLayout = null;
    target.mSpecialTvType = null;
    target.mSpecialTvInc = null;
    target.mSpecialTvTaxId = null;
    target.mSpecialTvLocation = null;
    target.mSpecialTvPhone = null;
    target.mSpecialTvBank = null;
    target.mSpecialTvAccount = null;
    target.mSpecialTvContent = null;
    target.mSpecialLayout = null;
    target.mPersonalTvType = null;
    target.mPersonalTvHead = null;
    target.mPersonalTvName = null;
    target.mPersonalTvContent = null;
    target.mPersonalLayout = null;
    target.mUnitTvType = null;
    target.mUnitTvHead = null;
    target.mUnitTvInc = null;
    target.mUnitTvTaxId = null;
    target.mUnitTvContent = null;
    target.mUnitLayout = null;
    target.mInfoTvName = null;
    target.mInfoTvPhone = null;
    target.mInfoTvAddress = null;
    target.mInfoTvExpress = null;
    target.mInfoTvExpressId = null;
    target.mTvUserMark = null;
    target.mUserMarkLayout = null;
    target.mTvServiceMark = null;
    target.mServiceMarkLayout = null;
    target.mTvAmountItemTitle = null;
    target.mTvAmount = null;
    target.mBtnCancel = null;
    target.tvSupplierName = null;
    target.rlAllOrders = null;
  }
}
