/*
 * Binds a location row holder's two text views and its clickable container to views under the
 * row's root, and clears them on unbind. Missing or mistyped views fail at lookup, naming the
 * field.
 */
package com.ixvoro.msgbus.business.locate;

import app.core.res.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LocationAdapter$LocationVH_ViewBinding implements Unbinder {
  private LocationAdapter.LocationVH target;

  @UiThread
  public LocationAdapter$LocationVH_ViewBinding(LocationAdapter.LocationVH target, View source) {
    this.target = target;

    target.tvPoi = Utils.findRequiredViewAsType(source, R.id.adapter_location_tv_poi, "field 'tvPoi'", TextView.class);
    target.tvPoiAddress = Utils.findRequiredViewAsType(source, R.id.adapter_location_tv_poi_address, "field 'tvPoiAddress'", TextView.class);
    target.cl = Utils.findRequiredViewAsType(source, R.id.adapter_location_cl, "field 'cl'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationAdapter.LocationVH target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPoi = null;
    target.tvPoiAddress = null;
    target.cl = null;
  }
}
