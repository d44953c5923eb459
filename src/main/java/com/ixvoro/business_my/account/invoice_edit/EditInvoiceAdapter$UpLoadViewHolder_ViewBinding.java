/*
 * Binds the upload holder's ImageView by view id when constructed, and clears it in unbind.
 * findRequiredViewAsType throws if the id is missing from the item layout or the view is not an
 * ImageView.
 */
package com.ixvoro.business_my.account.invoice_edit;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class EditInvoiceAdapter$UpLoadViewHolder_ViewBinding implements Unbinder {
  private EditInvoiceAdapter.UpLoadViewHolder target;

  @UiThread
  public EditInvoiceAdapter$UpLoadViewHolder_ViewBinding(EditInvoiceAdapter.UpLoadViewHolder target,
      View source) {
    this.target = target;

    target.mIvBusinessLicense = Utils.findRequiredViewAsType(source, BusinessMyViewIds.upload_item_iv_business_license, "field 'mIvBusinessLicense'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditInvoiceAdapter.UpLoadViewHolder target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBusinessLicense = null;
  }
}
