/*
 * Attaches the TakePictureView of a PictureItemHolder, the picture grid that the adapter later
 * queries for image lists, and releases it on unbind.
 */
package com.ixvoro.business_my.order.return_second;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.msgbus.business.picture.TakePictureView;

public class ReturnSecondAdapter$PictureItemHolder_ViewBinding implements Unbinder {
  private ReturnSecondAdapter.PictureItemHolder target;

  @UiThread
  public ReturnSecondAdapter$PictureItemHolder_ViewBinding(ReturnSecondAdapter.PictureItemHolder target,
      View source) {
    this.target = target;

    // The view must be a TakePictureView; otherwise the lookup throws an IllegalStateException
    // naming field tpv.
    target.tpv = Utils.findRequiredViewAsType(source, BusinessMyViewIds.return_second_picture_tpv, "field 'tpv'", TakePictureView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnSecondAdapter.PictureItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw.
    this.target = null;

    target.tpv = null;
  }
}
