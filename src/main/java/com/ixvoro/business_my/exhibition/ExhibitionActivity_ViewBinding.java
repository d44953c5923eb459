/*
 * Binds ExhibitionActivity's annotated view fields to the views in its layout and clears them
 * again on unbind. The constructor looks up each view by id and casts it to the field's type.
 * unbind sets the same fields to null so the activity no longer holds the views.
 */
package com.ixvoro.business_my.exhibition;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.reslibrary.widget.swipe.SwipeToRefreshLayout;

public class ExhibitionActivity_ViewBinding implements Unbinder {
  private ExhibitionActivity activity;

  @UiThread
  public ExhibitionActivity_ViewBinding(ExhibitionActivity activity, View view) {
    this.activity = activity;

    // Each lookup throws an exception naming the field if the view is missing or has another type.
    activity.rlRewardRecord = Utils.findRequiredViewAsType(view, BusinessMyViewIds.activity_my_exhibition_rl_reward_record, "field 'rlRewardRecord'", RelativeLayout.class);
    activity.toolbar = Utils.findRequiredViewAsType(view, BusinessMyViewIds.activity_my_exhibition_toolbar, "field 'toolbar'", Toolbar.class);
    activity.tvTitle = Utils.findRequiredViewAsType(view, BusinessMyViewIds.activity_my_exhibition_tv_title, "field 'tvTitle'", TextView.class);
    activity.swipeTarget = Utils.findRequiredViewAsType(view, BusinessMyViewIds.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    activity.swipeToRefresh = Utils.findRequiredViewAsType(view, BusinessMyViewIds.activity_my_exhibition_swipe_to_refresh, "field 'swipeToRefresh'", SwipeToRefreshLayout.class);
    activity.tvContent = Utils.findRequiredViewAsType(view, BusinessMyViewIds.activity_my_exhibition_tv_content, "field 'tvContent'", TextView.class);
    activity.llEmpty = Utils.findRequiredViewAsType(view, BusinessMyViewIds.activity_my_exhibition_ll_empty, "field 'llEmpty'", LinearLayout.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    // The activity reference is cleared first, so a second unbind finds it null and throws instead
    // of running twice.
    ExhibitionActivity target = activity;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    activity = null;
    target.rlRewardRecord = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.swipeTarget = null;
    target.swipeToRefresh = null;
    target.tvContent = null;
    target.llEmpty = null;
  }
}
