/*
 * Connects MsgOrderActivity's view fields to the views in the inflated layout and later clears
 * them. The constructor looks up each view by its resource id and stores it as the declared type,
 * and unbind sets every field back to null.
 */
package com.ixvoro.business_home.message.order;

import app.drawable2.ResourceIds;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.reslibrary.widget.swipe.SwipeToRefreshLayout;

public class MsgOrderActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value means the bindings are already
     * released.
     */
    private MsgOrderActivity target;

    @UiThread
    public MsgOrderActivity_ViewBinding(MsgOrderActivity target, View source) {
        this.target = target;

        // Each lookup demands that the view exists and has the declared type. The quoted field
        // name only labels the error raised when a view is missing.
        target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", Toolbar.class);
        target.swipe = Utils.findRequiredViewAsType(source, ResourceIds.swipe_to_load_layout, "field 'swipe'", SwipeToRefreshLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, ResourceIds.swipe_target, "field 'rv'", RecyclerView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, ResourceIds.activity_msg_order_empty, "field 'llEmpty'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copying to a local variable first lets the field be cleared before the view references
        // are, so a second unbind call throws and does not pass silently.
        MsgOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.swipe = null;
        target.rv = null;
        target.llEmpty = null;
    }
}
