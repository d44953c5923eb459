/*
 * Connects the five view fields of one MsgOrderAdapter.OrderVH row to the views in its inflated
 * item layout and releases them again. The constructor resolves each view by resource id as a
 * required view of the declared type, and unbind nulls the same five fields. One instance belongs
 * to one row holder.
 */
package com.ixvoro.business_home.message.order;

import app.drawable2.ResourceIds;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MsgOrderAdapter$OrderVH_ViewBinding implements Unbinder {
    private MsgOrderAdapter.OrderVH target;

    @UiThread
    public MsgOrderAdapter$OrderVH_ViewBinding(MsgOrderAdapter.OrderVH target, View source) {
        this.target = target;

        // Every view is required: if the row layout lacks any of these ids, or one has another
        // type, binding fails for that holder.
        target.tvTime = Utils.findRequiredViewAsType(source, ResourceIds.view_message_benefit_tv_time, "field 'tvTime'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, ResourceIds.view_message_benefit_tv_title, "field 'tvTitle'", TextView.class);
        target.tvBenefitTime = Utils.findRequiredViewAsType(source, ResourceIds.view_message_benefit_tv_benefit_time, "field 'tvBenefitTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, ResourceIds.view_message_benefit_tv_content, "field 'tvContent'", TextView.class);
        target.rlCheckDetail = Utils.findRequiredViewAsType(source, ResourceIds.view_message_benefit_rl_check_detail, "field 'rlCheckDetail'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MsgOrderAdapter.OrderVH target = this.target;
        // Guards against a second unbind; after the first call the stored target is null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTime = null;
        target.tvTitle = null;
        target.tvBenefitTime = null;
        target.tvContent = null;
        target.rlCheckDetail = null;
    }
}
