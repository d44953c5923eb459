/*
 * Connects MyInvoiceTemplateActivity's view fields and its click handler to an inflated layout.
 * bind looks up each required view by id in source, casts it to the field's type and stores it on
 * target. It then attaches debounced listeners that forward clicks from the submit text and the
 * location frame to target.onClick, and unbind clears the stored fields.
 */
package com.ixvoro.android.dianjia.view.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvoro.android.dianjia.R;

public class MyInvoiceTemplateActivity$$ViewBinder<T extends MyInvoiceTemplateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.et_tax_id, "field 'mEtTaxId'");
    target.mEtTaxId = finder.castView(view, R.id.et_tax_id, "field 'mEtTaxId'");
    view = finder.findRequiredView(source, R.id.tv_inc_location, "field 'mTvIncLocation'");
    target.mTvIncLocation = finder.castView(view, R.id.tv_inc_location, "field 'mTvIncLocation'");
    view = finder.findRequiredView(source, R.id.et_inc_detail_address, "field 'mEtIncDetailAddress'");
    target.mEtIncDetailAddress = finder.castView(view, R.id.et_inc_detail_address, "field 'mEtIncDetailAddress'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.et_bank_name, "field 'mEtBankName'");
    target.mEtBankName = finder.castView(view, R.id.et_bank_name, "field 'mEtBankName'");
    view = finder.findRequiredView(source, R.id.et_account, "field 'mEtAccount'");
    target.mEtAccount = finder.castView(view, R.id.et_account, "field 'mEtAccount'");
    // One lookup serves both the field and the click listener, so the description names both; if
    // the view is missing, ButterKnife's error carries this text.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
    target.mTvSubmit = finder.castView(view, R.id.tv_submit, "field 'mTvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The location frame gets only a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.fl_select_inc_location, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the eight fields are nulled; the listeners attached in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mEtName = null;
    target.mEtTaxId = null;
    target.mTvIncLocation = null;
    target.mEtIncDetailAddress = null;
    target.mEtPhone = null;
    target.mEtBankName = null;
    target.mEtAccount = null;
    target.mTvSubmit = null;
  }
}
