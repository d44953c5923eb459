/*
 * Binds OrderDetailGalleryAdapter.ItemViewHolder, the holder used when displayMode is 0: it finds
 * the two connector lines, the image and the title in the detail gallery item layout, and unbind
 * clears them.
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

public class OrderDetailGalleryAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private OrderDetailGalleryAdapter.ItemViewHolder target;

    @UiThread
    public OrderDetailGalleryAdapter$ItemViewHolder_ViewBinding(OrderDetailGalleryAdapter.ItemViewHolder target, View source) {
        this.target = target;

        // The connector lines only need View, so findRequiredView is used; the image and title
        // lookups also verify the class. Every lookup throws if its id is absent.
        target.leftLine = Utils.findRequiredView(source, BusinessMyViewIds.view_my_order_detail_gallery_list_item_left_line, "field 'leftLine'");
        target.image = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_detail_gallery_list_item_image, "field 'image'", ImageView.class);
        target.rightLine = Utils.findRequiredView(source, BusinessMyViewIds.view_my_order_detail_gallery_list_item_right_line, "field 'rightLine'");
        target.text = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_detail_gallery_list_item_text, "field 'text'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDetailGalleryAdapter.ItemViewHolder target = this.target;
        if (target == null) {
            // Unbinding twice throws, as the target reference was cleared on the first call.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.leftLine = null;
        target.image = null;
        target.rightLine = null;
        target.text = null;
    }
}
