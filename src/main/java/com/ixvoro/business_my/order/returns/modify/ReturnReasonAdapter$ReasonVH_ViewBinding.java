/*
 * Wires a reason row's TextView and ImageView into a ReasonVH from its item view, and clears them
 * again on unbind; the held target reference also acts as the flag that makes a second unbind
 * throw.
 */
package com.ixvoro.business_my.order.returns.modify;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class ReturnReasonAdapter$ReasonVH_ViewBinding implements Unbinder {
  private ReturnReasonAdapter.ReasonVH target;

  @UiThread
  public ReturnReasonAdapter$ReasonVH_ViewBinding(ReturnReasonAdapter.ReasonVH target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and names
    // the field in the error message.
    target.tvReason = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_return_reason_tv_reason,
        "field 'tvReason'", TextView.class);
    target.ivAnchor = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_return_reason_iv_anchor,
        "field 'ivAnchor'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnReasonAdapter.ReasonVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReason = null;
    target.ivAnchor = null;
  }
}
