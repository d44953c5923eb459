/*
 * Fills the four text fields of a MsgBenefitAdapter.BenefitVH row holder from its row view and
 * clears them on unbind; bindData writes to each of them.
 */
package com.ixvoro.business_home.message.benefit;

import app.drawable2.ResourceIds;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MsgBenefitAdapter$BenefitVH_ViewBinding implements Unbinder {
  private MsgBenefitAdapter.BenefitVH target;

  @UiThread
  public MsgBenefitAdapter$BenefitVH_ViewBinding(MsgBenefitAdapter.BenefitVH target, View source) {
    this.target = target;

    // All four are required: a missing view, or one of another class, makes the lookup throw at
    // binding time.
    target.tvTime = Utils.findRequiredViewAsType(source, ResourceIds.view_message_benefit_tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, ResourceIds.view_message_benefit_tv_title, "field 'tvTitle'", TextView.class);
    target.tvBenefitTime = Utils.findRequiredViewAsType(source, ResourceIds.view_message_benefit_tv_benefit_time, "field 'tvBenefitTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, ResourceIds.view_message_benefit_tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgBenefitAdapter.BenefitVH target = this.target;
    // A second unbind throws, because the first has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvTitle = null;
    target.tvBenefitTime = null;
    target.tvContent = null;
  }
}
