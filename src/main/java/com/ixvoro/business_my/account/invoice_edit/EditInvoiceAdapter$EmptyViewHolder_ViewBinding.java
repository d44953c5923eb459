/*
 * Binds the empty-slot holder's parent LinearLayout by view id when constructed, and clears that
 * field in unbind. findRequiredViewAsType throws if the id is missing from the layout or the view
 * is not a LinearLayout.
 */
package com.ixvoro.business_my.account.invoice_edit;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class EditInvoiceAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
  private EditInvoiceAdapter.EmptyViewHolder target;

  @UiThread
  public EditInvoiceAdapter$EmptyViewHolder_ViewBinding(EditInvoiceAdapter.EmptyViewHolder target,
      View source) {
    this.target = target;

    target.mLlParent = Utils.findRequiredViewAsType(source, BusinessMyViewIds.upload_empty_item_ll_parent, "field 'mLlParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditInvoiceAdapter.EmptyViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlParent = null;
  }
}
