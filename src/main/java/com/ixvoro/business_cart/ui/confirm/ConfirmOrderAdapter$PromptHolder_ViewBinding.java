/*
 * Binds the title and content text views of a promotion row into a
 * ConfirmOrderAdapter.PromptHolder, and clears them on unbind. Both lookups are required, so a
 * layout lacking either id fails at construction. unbind can run only once.
 */
package com.ixvoro.business_cart.ui.confirm;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.drawable2.ResourceIds;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ConfirmOrderAdapter$PromptHolder_ViewBinding
        implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is caught.
     */
    private ConfirmOrderAdapter.PromptHolder target;

    @UiThread
    public ConfirmOrderAdapter$PromptHolder_ViewBinding(ConfirmOrderAdapter.PromptHolder target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, ResourceIds.view_cart_affirm_order_promot_list_item_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, ResourceIds.view_cart_affirm_order_promot_list_item_content, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmOrderAdapter.PromptHolder target = this.target;
        if (target == null) {
            // Thrown on the second unbind call.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvTitle = null;
        target.tvContent = null;
    }
}
