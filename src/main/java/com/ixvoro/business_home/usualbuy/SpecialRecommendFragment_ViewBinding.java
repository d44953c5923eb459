/*
 * Binds the fragment's four view fields to views found in the inflated layout and clears them
 * again on unbind. The constructor runs when ButterKnife.bind(this, view) is called in
 * onCreateView. Each lookup is required, so a missing id or wrong view type fails during binding
 * instead of leaving a null field.
 */
package com.ixvoro.business_home.usualbuy;

import app.drawable2.ResourceIds;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.reslibrary.widget.swipe.SwipeToRefreshLayout;

public class SpecialRecommendFragment_ViewBinding implements Unbinder {
  private SpecialRecommendFragment target;

  @UiThread
  public SpecialRecommendFragment_ViewBinding(SpecialRecommendFragment target, View source) {
    this.target = target;

    target.sf = Utils.findRequiredViewAsType(source, ResourceIds.frag_special_recommend_sf, "field 'sf'", SwipeToRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, ResourceIds.swipe_target, "field 'rv'", RecyclerView.class);
    target.clEmpty = Utils.findRequiredViewAsType(source, ResourceIds.frag_special_recommend_cl_empty, "field 'clEmpty'", ConstraintLayout.class);
    target.tvShopping = Utils.findRequiredViewAsType(source, ResourceIds.frag_special_recommend_tv_shopping, "field 'tvShopping'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialRecommendFragment target = this.target;
    // A second unbind throws; target is cleared before the fields so that a repeat call reaches
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sf = null;
    target.rv = null;
    target.clEmpty = null;
    target.tvShopping = null;
  }
}
