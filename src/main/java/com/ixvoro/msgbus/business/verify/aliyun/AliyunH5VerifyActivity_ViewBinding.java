/*
 * Binds the activity's toolbar and tvFailed fields from the view tree, and clears them on unbind.
 */
package com.ixvoro.msgbus.business.verify.aliyun;

import app.drawable3.ResourceIds;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AliyunH5VerifyActivity_ViewBinding implements Unbinder {
  private AliyunH5VerifyActivity target;

  @UiThread
  public AliyunH5VerifyActivity_ViewBinding(AliyunH5VerifyActivity target, View source) {
    this.target = target;

    // The required lookups throw if a view is missing or has the wrong type, so a layout without
    // these IDs fails at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvFailed = Utils.findRequiredViewAsType(source, ResourceIds.activity_aliyun_h5_tv_fail, "field 'tvFailed'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AliyunH5VerifyActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvFailed = null;
  }
}
