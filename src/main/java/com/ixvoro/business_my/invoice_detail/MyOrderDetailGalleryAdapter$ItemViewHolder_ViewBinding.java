/*
 * Attaches an ItemViewHolder, the default-layout step row, to its views and releases them again.
 * The constructor finds the left and right connector lines, the step icon and the step label by id
 * inside the row and stores them in the holder's fields. The two typed lookups also check the
 * view's class. unbind may run only once because it drops the holder reference before nulling the
 * fields.
 */
package com.ixvoro.business_my.invoice_detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class MyOrderDetailGalleryAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MyOrderDetailGalleryAdapter.ItemViewHolder target;

  @UiThread
  public MyOrderDetailGalleryAdapter$ItemViewHolder_ViewBinding(
      MyOrderDetailGalleryAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // These are the detail-gallery ids, not the invoice-gallery ids of the four-item row, so each
    // holder class needs its own layout.
    target.leftLine = Utils.findRequiredView(source, BusinessMyViewIds.view_my_order_detail_gallery_list_item_left_line, "field 'leftLine'");
    target.image = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_detail_gallery_list_item_image, "field 'image'", ImageView.class);
    target.rightLine = Utils.findRequiredView(source, BusinessMyViewIds.view_my_order_detail_gallery_list_item_right_line, "field 'rightLine'");
    target.text = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_detail_gallery_list_item_text, "field 'text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderDetailGalleryAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftLine = null;
    target.image = null;
    target.rightLine = null;
    target.text = null;
  }
}
