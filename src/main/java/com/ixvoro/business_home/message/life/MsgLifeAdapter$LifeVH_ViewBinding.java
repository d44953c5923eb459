/*
 * Binds the four TextViews of MsgLifeAdapter.LifeVH from one inflated row and clears them on
 * unbind. Each lookup is by resource id and is checked against TextView, with the field name in
 * the error if the view is missing. unbind may run once: it nulls target first, so a second call
 * throws.
 */
package com.ixvoro.business_home.message.life;

import app.drawable2.ResourceIds;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MsgLifeAdapter$LifeVH_ViewBinding implements Unbinder {
  /**
   * Set by the constructor; null once unbind has run.
   */
  private MsgLifeAdapter.LifeVH target;

  @UiThread
  public MsgLifeAdapter$LifeVH_ViewBinding(MsgLifeAdapter.LifeVH target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, ResourceIds.view_message_benefit_tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, ResourceIds.view_message_benefit_tv_title, "field 'tvTitle'", TextView.class);
    // tvBenefitTime is a separate view from tvTime; LifeVH.bindData fills both from the same
    // noticeDate.
    target.tvBenefitTime = Utils.findRequiredViewAsType(source, ResourceIds.view_message_benefit_tv_benefit_time, "field 'tvBenefitTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, ResourceIds.view_message_benefit_tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgLifeAdapter.LifeVH target = this.target;
    // Clearing target on the first call makes any later call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvTitle = null;
    target.tvBenefitTime = null;
    target.tvContent = null;
  }
}
