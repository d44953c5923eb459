/*
 * Binds the search activity's five view fields to views found by resource id in the given root,
 * and clears them again on unbind. Each lookup fails if the id is missing or the view has a
 * different type. unbind may run only once: the stored target is cleared first, so a second call
 * throws.
 */
package com.ixvoro.msgbus.business.locate_search;

import app.drawable3.ResourceIds;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LocationSearchActivity_ViewBinding implements Unbinder {
  private LocationSearchActivity target;

  @UiThread
  public LocationSearchActivity_ViewBinding(LocationSearchActivity target, View source) {
    this.target = target;

    // The quoted names only label the error raised when a view is missing.
    target.mTvCity = Utils.findRequiredViewAsType(source, ResourceIds.activity_location_search_tv_city, "field 'mTvCity'", TextView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, ResourceIds.activity_location_search_et_search, "field 'mEtSearch'", EditText.class);
    target.mIvClear = Utils.findRequiredViewAsType(source, ResourceIds.activity_location_search_iv_clear, "field 'mIvClear'", ImageView.class);
    target.mTvCacel = Utils.findRequiredViewAsType(source, ResourceIds.activity_location_search_tv_cacel, "field 'mTvCacel'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, ResourceIds.activity_location_search_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationSearchActivity target = this.target;
    // Guards against a second unbind after the target has been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCity = null;
    target.mEtSearch = null;
    target.mIvClear = null;
    target.mTvCacel = null;
    target.mRecyclerview = null;
  }
}
