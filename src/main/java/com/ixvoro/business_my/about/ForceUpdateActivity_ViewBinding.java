/*
 * Binds the progress bar and progress text of a ForceUpdateActivity by id and clears them on
 * unbind. Each lookup throws if the id is missing or the view is of another type.
 */
package com.ixvoro.business_my.about;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class ForceUpdateActivity_ViewBinding implements Unbinder {
  private ForceUpdateActivity target;

  @UiThread
  public ForceUpdateActivity_ViewBinding(ForceUpdateActivity target, View source) {
    this.target = target;

    target.pbProgress = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_force_update_pb, "field 'pbProgress'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_force_update_tv_progress, "field 'tvProgress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForceUpdateActivity target = this.target;
    // After unbind the fields are null, which ForceUpdateActivity checks on tvProgress before
    // drawing progress. A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbProgress = null;
    target.tvProgress = null;
  }
}
