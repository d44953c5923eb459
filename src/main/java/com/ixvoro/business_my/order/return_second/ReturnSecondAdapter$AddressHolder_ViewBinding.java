/*
 * Connects an AddressHolder to the receiver, phone and address text views and the info layout
 * inside its row view, and later detaches them. The constructor fills the holder's four fields
 * once, when ButterKnife.bind runs in the holder's constructor. unbind drops the holder reference
 * and then clears the same four fields, so each binding can be undone only once.
 */
package com.ixvoro.business_my.order.return_second;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class ReturnSecondAdapter$AddressHolder_ViewBinding implements Unbinder {
  private ReturnSecondAdapter.AddressHolder target;

  @UiThread
  public ReturnSecondAdapter$AddressHolder_ViewBinding(ReturnSecondAdapter.AddressHolder target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the row layout lacks
    // the id or the view found there has another type.
    target.mTvReceiver = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_detail_tvReceiver, "field 'mTvReceiver'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_detail_tvPhone, "field 'mTvPhone'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_detail_tvAddress, "field 'mTvAddress'", TextView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_detail_person_infor_layout, "field 'mLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnSecondAdapter.AddressHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvReceiver = null;
    target.mTvPhone = null;
    target.mTvAddress = null;
    target.mLayout = null;
  }
}
