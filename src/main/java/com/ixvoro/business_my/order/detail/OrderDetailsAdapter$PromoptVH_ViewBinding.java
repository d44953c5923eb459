/*
 * Binds the promotion row's title and content text views into PromoptVH, which fills them from a
 * CartPromotionResp's activeName and warning. unbind nulls both fields once, and a second call
 * throws IllegalStateException because this.holder is already cleared.
 */
package com.ixvoro.business_my.order.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class OrderDetailsAdapter$PromoptVH_ViewBinding implements Unbinder {
  private OrderDetailsAdapter.PromoptVH holder;

  @UiThread
  public OrderDetailsAdapter$PromoptVH_ViewBinding(OrderDetailsAdapter.PromoptVH holder, View source) {
    this.holder = holder;
    holder.title = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_detail_promot_list_item_title, "field 'title'", TextView.class);
    holder.content = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_detail_promot_list_item_content, "field 'content'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    OrderDetailsAdapter.PromoptVH holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;
    holder.title = null;
    holder.content = null;
  }
}
