/*
 * Fills and clears the three view fields of LingliActivity. The constructor looks up each id in
 * source and casts it to the field's type. unbind nulls the fields and can run only once.
 */
package com.ixvoro.business_service.lingli;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_service.ViewIds;

public class LingliActivity_ViewBinding implements Unbinder {
  private LingliActivity target;

  @UiThread
  public LingliActivity_ViewBinding(LingliActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name goes into that message.
    target.mTvDownload = Utils.findRequiredViewAsType(source, ViewIds.activity_new_ling_li_tv_download, "field 'mTvDownload'", TextView.class);
    target.mIvGuide = Utils.findRequiredViewAsType(source, ViewIds.activity_new_ling_li_iv_guide, "field 'mIvGuide'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, ViewIds.activity_new_ling_li_toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LingliActivity target = this.target;
    // A second unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDownload = null;
    target.mIvGuide = null;
    target.mToolbar = null;
  }
}
