/*
 * Binds the record activity's toolbar, list, refresh layout, text view and empty-state layout
 * fields to views looked up by id, and clears them on unbind.
 */
package com.ixvoro.business_my.exhibition.record;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.reslibrary.widget.swipe.SwipeToRefreshLayout;

public class ExhibitionRecordActivity_ViewBinding implements Unbinder {
  private ExhibitionRecordActivity target;

  @UiThread
  public ExhibitionRecordActivity_ViewBinding(ExhibitionRecordActivity target, View source) {
    this.target = target;

    // Every field is required. A missing id or a view of another type throws with the field named,
    // so the layout must contain all five ids with matching types.
    target.toolbar = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_reward_record_toolbar, "field 'toolbar'", Toolbar.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, BusinessMyViewIds.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToRefresh = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_reward_record_refresh, "field 'swipeToRefresh'", SwipeToRefreshLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_reward_record_tv_content, "field 'tvContent'", TextView.class);
    target.llParent = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_reward_record_ll_parent, "field 'llParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExhibitionRecordActivity target = this.target;
    // A second unbind throws, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, the fields are reset so the activity no longer points at its views.
    target.toolbar = null;
    target.swipeTarget = null;
    target.swipeToRefresh = null;
    target.tvContent = null;
    target.llParent = null;
  }
}
