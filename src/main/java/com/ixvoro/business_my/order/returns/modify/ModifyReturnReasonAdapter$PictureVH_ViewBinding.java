/*
 * Fills the picture row holder's tpv field with the TakePictureView found by id in the row view,
 * and clears it again on unbind.
 */
package com.ixvoro.business_my.order.returns.modify;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.msgbus.business.picture.TakePictureView;

public class ModifyReturnReasonAdapter$PictureVH_ViewBinding implements Unbinder {
  private ModifyReturnReasonAdapter.PictureVH target;

  @UiThread
  public ModifyReturnReasonAdapter$PictureVH_ViewBinding(ModifyReturnReasonAdapter.PictureVH target, View source) {
    this.target = target;

    target.tpv = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_modify_tpv, "field 'tpv'", TakePictureView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the first one drops the target reference.
    ModifyReturnReasonAdapter.PictureVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tpv = null;
  }
}
