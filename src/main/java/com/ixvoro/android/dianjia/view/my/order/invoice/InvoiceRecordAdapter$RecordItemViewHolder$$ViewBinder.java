/*
 * Binds the ten views of one invoice record row onto a RecordItemViewHolder by resource id,
 * casting all but the bottom divider to TextView. Clicks on the cancel button and on one further
 * view are routed to the holder's onClick. unbind nulls the ten view fields but leaves the click
 * listeners attached to the views.
 */
package com.ixvoro.android.dianjia.view.my.order.invoice;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvoro.android.dianjia.R;

public class InvoiceRecordAdapter$RecordItemViewHolder$$ViewBinder<T extends com.ixvoro.android.dianjia.view.my.order.invoice.InvoiceRecordAdapter.RecordItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_amount_title, "field 'mTvAmountTitle'");
    target.mTvAmountTitle = (TextView) finder.castView(view, R.id.tv_amount_title, "field 'mTvAmountTitle'");
    view = finder.findRequiredView(source, R.id.tv_invoice_amount, "field 'mTvInvoiceAmount'");
    target.mTvInvoiceAmount = (TextView) finder.castView(view, R.id.tv_invoice_amount, "field 'mTvInvoiceAmount'");
    view = finder.findRequiredView(source, R.id.tv_invoice_status, "field 'mTvInvoiceStatus'");
    target.mTvInvoiceStatus = (TextView) finder.castView(view, R.id.tv_invoice_status, "field 'mTvInvoiceStatus'");
    view = finder.findRequiredView(source, R.id.tv_invoice_type, "field 'mTvInvoiceType'");
    target.mTvInvoiceType = (TextView) finder.castView(view, R.id.tv_invoice_type, "field 'mTvInvoiceType'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_invoice_num, "field 'mTvInvoiceNum'");
    target.mTvInvoiceNum = (TextView) finder.castView(view, R.id.tv_invoice_num, "field 'mTvInvoiceNum'");
    view = finder.findRequiredView(source, R.id.tv_serial_num, "field 'mTvSerialNum'");
    target.mTvSerialNum = (TextView) finder.castView(view, R.id.tv_serial_num, "field 'mTvSerialNum'");
    // The cancel button is looked up once and used both as a field and as a click source, so its
    // error description names both.
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onClick'");
    target.mBtnCancel = (TextView) finder.castView(view, R.id.btn_cancel, "field 'mBtnCancel'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-thread post, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The divider is kept as a plain View, so it needs no cast.
    view = finder.findRequiredView(source, R.id.view_bottom_divider, "field 'vBottomDivider'");
    target.vBottomDivider = view;
    view = finder.findRequiredView(source, R.id.tv_supplier, "field 'tvSupplier'");
    target.tvSupplier = (TextView) finder.castView(view, R.id.tv_supplier, "field 'tvSupplier'");
    // This view has no field; it is looked up only so its clicks reach onClick, which opens the
    // invoice detail screen.
    view = finder.findRequiredView(source, R.id.invoice_record_adapter_id_0dec, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTvAmountTitle = null;
    target.mTvInvoiceAmount = null;
    target.mTvInvoiceStatus = null;
    target.mTvInvoiceType = null;
    target.mTvTime = null;
    target.mTvInvoiceNum = null;
    target.mTvSerialNum = null;
    target.mBtnCancel = null;
    target.vBottomDivider = null;
    target.tvSupplier = null;
  }
}
