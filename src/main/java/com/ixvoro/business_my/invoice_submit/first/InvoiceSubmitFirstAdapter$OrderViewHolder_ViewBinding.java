/*
 * Resolves the nine views of an order row into OrderViewHolder's fields and nulls them again on
 * unbind. The holder's constructor relies on these fields being set, because it attaches click
 * listeners to four of them right after binding.
 */
package com.ixvoro.business_my.invoice_submit.first;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class InvoiceSubmitFirstAdapter$OrderViewHolder_ViewBinding implements Unbinder {
  private InvoiceSubmitFirstAdapter.OrderViewHolder target;

  @UiThread
  public InvoiceSubmitFirstAdapter$OrderViewHolder_ViewBinding(InvoiceSubmitFirstAdapter.OrderViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the row layout lacks the id, so the holder's listener setup
    // never sees a null field.
    target.cbCheck = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_invoice_first_item_checkbox, "field 'cbCheck'", CheckBox.class);
    target.tvOrderCode = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_invoice_first_item_tv_order_code, "field 'tvOrderCode'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_invoice_first_item_tv_amount, "field 'tvAmount'", TextView.class);
    target.llSupContainer = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_invoice_first_item_ll_suppliers, "field 'llSupContainer'", LinearLayout.class);
    target.rlAll = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_invoice_first_item_rl_all, "field 'rlAll'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_invoice_first_item_tv_time, "field 'tvTime'", TextView.class);
    // The divider field is a plain View, so it is found without a type cast.
    target.vBottomDivider = Utils.findRequiredView(source, BusinessMyViewIds.view_invoice_first_item_divider, "field 'vBottomDivider'");
    target.mRlCheckboxLayout = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_invoice_first_item_checkbox_layout, "field 'mRlCheckboxLayout'", RelativeLayout.class);
    target.mLlItemParent = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_invoice_first_item_layout, "field 'mLlItemParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceSubmitFirstAdapter.OrderViewHolder target = this.target;
    // Clearing target first makes any later unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the row's view references; a click or rebind after this would dereference null
    // fields.
    target.cbCheck = null;
    target.tvOrderCode = null;
    target.tvAmount = null;
    target.llSupContainer = null;
    target.rlAll = null;
    target.tvTime = null;
    target.vBottomDivider = null;
    target.mRlCheckboxLayout = null;
    target.mLlItemParent = null;
  }
}
