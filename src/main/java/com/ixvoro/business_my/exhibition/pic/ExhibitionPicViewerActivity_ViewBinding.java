/*
 * Binds the viewer activity's four annotated fields to views found by id in the given root view,
 * and clears them again on unbind.
 */
package com.ixvoro.business_my.exhibition.pic;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class ExhibitionPicViewerActivity_ViewBinding implements Unbinder {
  private ExhibitionPicViewerActivity target;

  @UiThread
  public ExhibitionPicViewerActivity_ViewBinding(ExhibitionPicViewerActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing from the layout or the view has
    // a different type.
    target.vpImgs = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_exhibition_pic_viewer_vp_imgs, "field 'vpImgs'", ViewPager.class);
    target.tvName = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_exhibition_pic_viewer_tv_name, "field 'tvName'", TextView.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_exhibition_pic_viewer_tv_index, "field 'tvIndex'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_exhibition_pic_viewer_tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExhibitionPicViewerActivity target = this.target;
    // A second unbind throws, because the first call already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binding no longer holds the activity.
    this.target = null;

    target.vpImgs = null;
    target.tvName = null;
    target.tvIndex = null;
    target.tvCount = null;
  }
}
