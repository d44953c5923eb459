/*
 * Binds five views of a ReturnReasonHolder row to the holder's fields and clears them on unbind:
 * the title, the chosen reason, the arrow, the select area and the detail input. The holder's
 * constructor attaches its click and text listeners right after this binding runs, so
 * mRlSelectLayout and mEtReasonDetail must already be set by then.
 */
package com.ixvoro.business_my.order.return_second;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class ReturnSecondAdapter$ReturnReasonHolder_ViewBinding implements Unbinder {
  private ReturnSecondAdapter.ReturnReasonHolder target;

  @UiThread
  public ReturnSecondAdapter$ReturnReasonHolder_ViewBinding(ReturnSecondAdapter.ReturnReasonHolder target,
      View source) {
    this.target = target;

    target.mTvReasonTitle = Utils.findRequiredViewAsType(source, BusinessMyViewIds.return_second_reason_tv_reason_title, "field 'mTvReasonTitle'", TextView.class);
    target.mTvReason = Utils.findRequiredViewAsType(source, BusinessMyViewIds.return_second_reason_tv_reason, "field 'mTvReason'", TextView.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, BusinessMyViewIds.return_second_reason_iv_arrow, "field 'mIvArrow'", ImageView.class);
    // The select area must be a RelativeLayout; any other layout type in the row makes this throw.
    target.mRlSelectLayout = Utils.findRequiredViewAsType(source, BusinessMyViewIds.return_second_reason_rl_select_layout, "field 'mRlSelectLayout'", RelativeLayout.class);
    // Cast to EditText to match the holder's field type.
    target.mEtReasonDetail = Utils.findRequiredViewAsType(source, BusinessMyViewIds.return_second_reason_et_reason_detail, "field 'mEtReasonDetail'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnSecondAdapter.ReturnReasonHolder target = this.target;
    // Guard against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvReasonTitle = null;
    target.mTvReason = null;
    target.mIvArrow = null;
    target.mRlSelectLayout = null;
    target.mEtReasonDetail = null;
  }
}
