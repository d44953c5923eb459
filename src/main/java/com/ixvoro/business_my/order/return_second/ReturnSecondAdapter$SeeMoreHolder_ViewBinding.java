/*
 * Finds the clickable parent layout of a SeeMoreHolder row and clears it on unbind.
 */
package com.ixvoro.business_my.order.return_second;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class ReturnSecondAdapter$SeeMoreHolder_ViewBinding implements Unbinder {
  private ReturnSecondAdapter.SeeMoreHolder target;

  @UiThread
  public ReturnSecondAdapter$SeeMoreHolder_ViewBinding(ReturnSecondAdapter.SeeMoreHolder target, View source) {
    this.target = target;

    // Must succeed before the holder's constructor sets its click listener on this layout, which
    // happens right after ButterKnife.bind returns.
    target.mLlParent = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_detial_see_more_ll_parent, "field 'mLlParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnSecondAdapter.SeeMoreHolder target = this.target;
    // Throws once the binding is spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlParent = null;
  }
}
