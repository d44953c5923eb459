/*
 * Fills the sample-picture row holder's name TextView and nested RecyclerView from the row layout,
 * and nulls both on unbind. The holder's constructor relies on recyclerview being set by this step
 * before it attaches the grid adapter and layout manager.
 */
package com.ixvoro.business_my.exhibition.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class ExhibitionDetailAdapter$PicSamlesVH_ViewBinding implements Unbinder {
  private ExhibitionDetailAdapter.PicSamlesVH target;

  @UiThread
  public ExhibitionDetailAdapter$PicSamlesVH_ViewBinding(ExhibitionDetailAdapter.PicSamlesVH target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_exhibition_sample_tv_name, "field 'tvName'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_exhibition_detail_pic_recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExhibitionDetailAdapter.PicSamlesVH target = this.target;
    // unbind works once per binding; the null check turns a repeat into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.recyclerview = null;
  }
}
