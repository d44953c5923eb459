/*
 * Fills the three view fields of a search-result row from its item view by resource id, and nulls
 * them on unbind. Lookups fail on a missing id or a wrong view type. A second unbind throws
 * because the target is cleared the first time.
 */
package com.ixvoro.msgbus.business.locate_search;

import app.drawable3.ResourceIds;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LocationSearchAdapter$SearchHolder_ViewBinding implements Unbinder {
  private LocationSearchAdapter.SearchHolder target;

  @UiThread
  public LocationSearchAdapter$SearchHolder_ViewBinding(LocationSearchAdapter.SearchHolder target,
      View source) {
    this.target = target;

    target.mTvAddressName = Utils.findRequiredViewAsType(source, ResourceIds.location_search_item_tv_address_name, "field 'mTvAddressName'", TextView.class);
    target.mTvSpecificAddress = Utils.findRequiredViewAsType(source, ResourceIds.location_search_item_tv_specific_address, "field 'mTvSpecificAddress'", TextView.class);
    target.mLlParent = Utils.findRequiredViewAsType(source, ResourceIds.location_search_item_ll_parent, "field 'mLlParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationSearchAdapter.SearchHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released before the fields are cleared, so a repeated call hits the check
    // above.
    this.target = null;

    target.mTvAddressName = null;
    target.mTvSpecificAddress = null;
    target.mLlParent = null;
  }
}
