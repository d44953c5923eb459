/*
 * Connects LocationActivity's six view fields to views found under a root view, and clears them
 * again on unbind. Each lookup uses Utils.findRequiredViewAsType, which fails with the quoted
 * field name if the id is missing or the view has a different type.
 */
package com.ixvoro.msgbus.business.locate;

import app.core.res.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;

public class LocationActivity_ViewBinding implements Unbinder {
  private LocationActivity target;

  @UiThread
  public LocationActivity_ViewBinding(LocationActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.activity_location_tv_city, "field 'tvCity'", TextView.class);
    target.map = Utils.findRequiredViewAsType(source, R.id.activity_location_map, "field 'map'", MapView.class);
    target.ivLoc = Utils.findRequiredViewAsType(source, R.id.activity_location_iv_loc, "field 'ivLoc'", ImageView.class);
    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.activity_location_rv, "field 'rvAddress'", RecyclerView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.activity_location_ll_search, "field 'llSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationActivity target = this.target;
    // Allowed once. target is nulled before the fields, so a second call throws instead of
    // clearing again. Afterwards map is null in the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvCity = null;
    target.map = null;
    target.ivLoc = null;
    target.rvAddress = null;
    target.llSearch = null;
  }
}
