/*
 * Connects the single PicView field of the picture grid cell holder to its view under the cell
 * layout, and nulls it on unbind.
 */
package com.ixvoro.business_my.exhibition.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.exhibition.view.PicView;
import com.ixvoro.business_my.BusinessMyViewIds;

public class ExhibitionDetailAdapter$PicSamlesVH$PicAdapter$PicViewHolder_ViewBinding implements Unbinder {
  private ExhibitionDetailAdapter.PicSamlesVH.PicAdapter.PicViewHolder target;

  @UiThread
  public ExhibitionDetailAdapter$PicSamlesVH$PicAdapter$PicViewHolder_ViewBinding(
      ExhibitionDetailAdapter.PicSamlesVH.PicAdapter.PicViewHolder target, View source) {
    this.target = target;

    // Throws if the cell layout lacks this id or the view found is not a PicView, so the cell
    // layout and the holder must agree.
    target.picview = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_pic_item_picview, "field 'picview'", PicView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExhibitionDetailAdapter.PicSamlesVH.PicAdapter.PicViewHolder target = this.target;
    // Only the first unbind passes this check; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picview = null;
  }
}
