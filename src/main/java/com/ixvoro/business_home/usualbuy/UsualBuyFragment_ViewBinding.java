/*
 * Connects the four view fields of UsualBuyFragment to views found by id in its inflated layout,
 * and clears them again. The constructor looks up and casts each view, failing when one is
 * missing; unbind sets the fields to null and may run only once.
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

public class UsualBuyFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private UsualBuyFragment target;

  @UiThread
  public UsualBuyFragment_ViewBinding(UsualBuyFragment target, View source) {
    this.target = target;

    // Each lookup fails, naming the field, when the id is absent or the view has another type.
    target.sf = Utils.findRequiredViewAsType(source, ResourceIds.frag_usual_buy_sf, "field 'sf'", SwipeToRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, ResourceIds.swipe_target, "field 'rv'", RecyclerView.class);
    target.clEmpty = Utils.findRequiredViewAsType(source, ResourceIds.frag_usual_buy_cl_empty, "field 'clEmpty'", ConstraintLayout.class);
    target.tvShopping = Utils.findRequiredViewAsType(source, ResourceIds.frag_usual_buy_tv_shopping, "field 'tvShopping'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UsualBuyFragment target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sf = null;
    target.rv = null;
    target.clEmpty = null;
    target.tvShopping = null;
  }
}
