/*
 * Connects a FourItemViewHolder to the views of its row and later lets go of them. The constructor
 * looks up the two connector lines, the step icon and the step label by id inside the inflated row
 * and writes them into the holder's fields. unbind clears the stored holder first and then nulls
 * those fields, so each binding object can release its holder only once.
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

public class MyOrderDetailGalleryAdapter$FourItemViewHolder_ViewBinding implements Unbinder {
  private MyOrderDetailGalleryAdapter.FourItemViewHolder target;

  @UiThread
  public MyOrderDetailGalleryAdapter$FourItemViewHolder_ViewBinding(
      MyOrderDetailGalleryAdapter.FourItemViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws an exception naming the field when the id is absent, so the invoice
    // step row layout must contain all four ids.
    target.leftLine = Utils.findRequiredView(source, BusinessMyViewIds.view_my_order_invoice_gallery_list_item_left_line, "field 'leftLine'");
    target.image = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_invoice_gallery_list_item_image, "field 'image'", ImageView.class);
    target.rightLine = Utils.findRequiredView(source, BusinessMyViewIds.view_my_order_invoice_gallery_list_item_right_line, "field 'rightLine'");
    target.text = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_invoice_gallery_list_item_text, "field 'text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderDetailGalleryAdapter.FourItemViewHolder target = this.target;
    // A second unbind reaches this check with target already null and throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftLine = null;
    target.image = null;
    target.rightLine = null;
    target.text = null;
  }
}
