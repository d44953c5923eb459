/*
 * Assigns the reason row holder's reason label, description field and reason-choice label from its
 * inflated row view; unbind sets all three to null.
 */
package com.ixvoro.business_my.order.returns.modify;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class ModifyReturnReasonAdapter$ReturnReasonVH_ViewBinding implements Unbinder {
  private ModifyReturnReasonAdapter.ReturnReasonVH target;

  @UiThread
  public ModifyReturnReasonAdapter$ReturnReasonVH_ViewBinding(ModifyReturnReasonAdapter.ReturnReasonVH target, View source) {
    this.target = target;

    target.tvReason = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_modify_tv_reason, "field 'tvReason'", TextView.class);
    target.etDesc = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_modify_et_desc, "field 'etDesc'", EditText.class);
    target.tvReasonChoose = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_modify_tv_reason_item, "field 'tvReasonChoose'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields, so calling unbind twice throws instead of clearing the
    // fields again.
    ModifyReturnReasonAdapter.ReturnReasonVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReason = null;
    target.etDesc = null;
    target.tvReasonChoose = null;
  }
}
