/*
 * Binds the three TextViews of an ExhibitionDetailAdapter.HeadVH to views found by id under a
 * source view, and clears them again. The constructor fills the holder's fields, and unbind nulls
 * them exactly once; ButterKnife.bind in the holder's constructor is what reaches this class.
 */
package com.ixvoro.business_my.exhibition.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class ExhibitionDetailAdapter$HeadVH_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private ExhibitionDetailAdapter.HeadVH target;

  @UiThread
  public ExhibitionDetailAdapter$HeadVH_ViewBinding(ExhibitionDetailAdapter.HeadVH target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not a TextView; the
    // quoted field name goes into that message.
    target.tvTaskName = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_exhibition_detail_tv_task_name, "field 'tvTaskName'", TextView.class);
    target.tvDisplayTime = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_exhibition_detail_tv_display_time, "field 'tvDisplayTime'", TextView.class);
    target.tvTaskReward = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_task_details_tv_task_reward, "field 'tvTaskReward'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExhibitionDetailAdapter.HeadVH target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTaskName = null;
    target.tvDisplayTime = null;
    target.tvTaskReward = null;
  }
}
