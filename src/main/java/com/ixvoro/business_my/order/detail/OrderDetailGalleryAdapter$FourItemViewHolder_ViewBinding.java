/*
 * Binds OrderDetailGalleryAdapter.FourItemViewHolder for its ButterKnife.bind call: it takes the
 * two connector lines, the image and the title from the invoice gallery item layout, and unbind
 * sets them back to null.
 */
package com.ixvoro.business_my.order.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class OrderDetailGalleryAdapter$FourItemViewHolder_ViewBinding implements Unbinder {
    private OrderDetailGalleryAdapter.FourItemViewHolder target;

    @UiThread
    public OrderDetailGalleryAdapter$FourItemViewHolder_ViewBinding(OrderDetailGalleryAdapter.FourItemViewHolder target, View source) {
        this.target = target;

        // The lines are plain Views, so findRequiredView applies no type check, while the image
        // and text lookups also check the type; every lookup throws when its id is missing.
        target.leftLine = Utils.findRequiredView(source, BusinessMyViewIds.view_my_order_invoice_gallery_list_item_left_line, "field 'leftLine'");
        target.image = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_invoice_gallery_list_item_image, "field 'image'", ImageView.class);
        target.rightLine = Utils.findRequiredView(source, BusinessMyViewIds.view_my_order_invoice_gallery_list_item_right_line, "field 'rightLine'");
        target.text = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_invoice_gallery_list_item_text, "field 'text'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDetailGalleryAdapter.FourItemViewHolder target = this.target;
        if (target == null) {
            // A second unbind throws, since the target is already cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.leftLine = null;
        target.image = null;
        target.rightLine = null;
        target.text = null;
    }
}
