/*
 * Looks up the title, rule text and divider views of an ExhibitionDetailAdapter.NormalVH by id
 * under the row view, stores them in the holder, and releases them on unbind. The divider is
 * fetched as a plain View, so no type check applies to it, while the two text fields must be
 * TextViews.
 */
package com.ixvoro.business_my.exhibition.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class ExhibitionDetailAdapter$NormalVH_ViewBinding implements Unbinder {
  private ExhibitionDetailAdapter.NormalVH target;

  @UiThread
  public ExhibitionDetailAdapter$NormalVH_ViewBinding(ExhibitionDetailAdapter.NormalVH target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_exhibition_detail_normal_tv_title, "field 'tvTitle'", TextView.class);
    target.tvTaskRegular = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_exhibition_detail_normal_tv_task_regular, "field 'tvTaskRegular'", TextView.class);
    target.vDivider = Utils.findRequiredView(source, BusinessMyViewIds.view_exhibition_detail_normal_v_divider, "field 'vDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ExhibitionDetailAdapter.NormalVH target = this.target;
    // Clearing target before the fields makes any repeated unbind fail with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTaskRegular = null;
    target.vDivider = null;
  }
}
