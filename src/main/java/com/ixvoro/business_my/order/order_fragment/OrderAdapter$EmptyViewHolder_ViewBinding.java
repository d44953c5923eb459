/*
 * Attaches the empty-state row's hint TextView to the holder's mTvHint field, and detaches it
 * again on unbind.
 */
package com.ixvoro.business_my.order.order_fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class OrderAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
  private OrderAdapter.EmptyViewHolder target;

  @UiThread
  public OrderAdapter$EmptyViewHolder_ViewBinding(OrderAdapter.EmptyViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws if the source view lacks the hint id or that view is not a TextView.
    target.mTvHint = Utils.findRequiredViewAsType(source, BusinessMyViewIds.order_empty_cell_item_tv_hint, "field 'mTvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAdapter.EmptyViewHolder target = this.target;
    // Clearing target before the field means unbind works only once; a second call throws instead
    // of touching a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHint = null;
  }
}
