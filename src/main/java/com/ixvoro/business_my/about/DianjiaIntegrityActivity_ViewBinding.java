/*
 * Binds the toolbar and content image of a DianjiaIntegrityActivity by id and clears them on
 * unbind. Each lookup throws if the view is missing or of another type.
 */
package com.ixvoro.business_my.about;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class DianjiaIntegrityActivity_ViewBinding implements Unbinder {
  private DianjiaIntegrityActivity target;

  @UiThread
  public DianjiaIntegrityActivity_ViewBinding(DianjiaIntegrityActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_integrity_toolbar, "field 'toolbar'", Toolbar.class);
    target.ivContent = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_integrity_iv_content, "field 'ivContent'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DianjiaIntegrityActivity target = this.target;
    // Unbinding twice throws, because the first call nulls the target before clearing its fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivContent = null;
  }
}
