/*
 * Follows ButterKnife's binding pattern. It looks up the seven HeadlineVH views by id in the
 * source view and assigns them, and unbind clears them again.
 */
package com.ixvoro.business_home.headline;

import app.drawable2.ResourceIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HeadlineHomeAdapter$HeadlineVH_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings are already cleared.
   */
  private HeadlineHomeAdapter.HeadlineVH holder;

  @UiThread
  public HeadlineHomeAdapter$HeadlineVH_ViewBinding(HeadlineHomeAdapter.HeadlineVH holder,
      View source) {
    this.holder = holder;

    // Each required lookup fails with an exception naming the field when the id is missing or the
    // view has the wrong type.
    holder.tvName = Utils.findRequiredViewAsType(source, ResourceIds.view_headline_tv_name, "field 'tvName'", TextView.class);
    holder.tvVideoTag = Utils.findRequiredViewAsType(source, ResourceIds.view_headline_tv_video_tag, "field 'tvVideoTag'", TextView.class);
    holder.ivVideoTag = Utils.findRequiredViewAsType(source, ResourceIds.view_headline_iv_video_tag, "field 'ivVideoTag'", ImageView.class);
    holder.tvTime = Utils.findRequiredViewAsType(source, ResourceIds.view_headline_tv_time, "field 'tvTime'", TextView.class);
    holder.ivStar = Utils.findRequiredViewAsType(source, ResourceIds.view_headline_iv_star, "field 'ivStar'", ImageView.class);
    holder.tvStarCount = Utils.findRequiredViewAsType(source, ResourceIds.view_headline_tv_star_count, "field 'tvStarCount'", TextView.class);
    holder.ivPic = Utils.findRequiredViewAsType(source, ResourceIds.view_headline_iv_pic, "field 'ivPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadlineHomeAdapter.HeadlineVH holder = this.holder;
    if (holder == null) {
      // A second unbind throws instead of passing silently.
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Drops this binding's reference to the holder before clearing the holder's fields.
    this.holder = null;

    holder.tvName = null;
    holder.tvVideoTag = null;
    holder.ivVideoTag = null;
    holder.tvTime = null;
    holder.ivStar = null;
    holder.tvStarCount = null;
    holder.ivPic = null;
  }
}
