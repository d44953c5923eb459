/*
 * Fills the activity's three bound view fields from the source view by id, and unbind clears them
 * again. findRequiredViewAsType fails when an id is missing or the view has another type, so the
 * layout must contain all three views.
 */
package com.ixvoro.business_my.protocol;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.reslibrary.widget.DianjiaWebView;

public class ProtocolActivity_ViewBinding implements Unbinder {
  private ProtocolActivity target;

  @UiThread
  public ProtocolActivity_ViewBinding(ProtocolActivity target, View source) {
    // The target is kept so unbind can clear the same instance's fields later.
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, BusinessMyViewIds.toolbar, "field 'toolbar'", Toolbar.class);
    target.mWebview = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_protocol_webview, "field 'mWebview'", DianjiaWebView.class);
    target.mTvFailedTip = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_protocol_tv_failed_tip, "field 'mTvFailedTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProtocolActivity target = this.target;
    // A second unbind throws, because the first one nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mWebview = null;
    target.mTvFailedTip = null;
  }
}
