/*
 * Fills the activity's toolbar, refresh layout and RecyclerView fields from its root view and
 * nulls them on unbind; a second unbind throws because target is cleared first.
 */
package com.ixvoro.business_my.order.returns.modify;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.reslibrary.widget.swipe.SwipeToRefreshLayout;

public class ReturnReasonsActivity_ViewBinding implements Unbinder {
  private ReturnReasonsActivity target;

  @UiThread
  public ReturnReasonsActivity_ViewBinding(ReturnReasonsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all three.
    target.toolbar = Utils.findRequiredViewAsType(source, BusinessMyViewIds.toolbar, "field 'toolbar'", Toolbar.class);
    target.spl = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_return_reasons_spl, "field 'spl'", SwipeToRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, BusinessMyViewIds.swipe_target, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnReasonsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.spl = null;
    target.rv = null;
  }
}
