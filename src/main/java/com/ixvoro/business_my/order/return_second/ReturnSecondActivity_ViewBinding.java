/*
 * Binds the six annotated view fields of ReturnSecondActivity by looking up each id in the source
 * view with a type check, and unbind sets them all back to null. target is held until unbind, and
 * unbind may run only once per binding.
 */
package com.ixvoro.business_my.order.return_second;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class ReturnSecondActivity_ViewBinding implements Unbinder {
    private ReturnSecondActivity target;

    @UiThread
    public ReturnSecondActivity_ViewBinding(ReturnSecondActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or has another type, and the quoted
        // text names the field in that error.
        target.mTvTips = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_return_second_tv_tips, "field 'mTvTips'", TextView.class);
        target.mLayout = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_return_second_tip_layout, "field 'mLayout'", LinearLayout.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_return_second_tv_count, "field 'mTvCount'", TextView.class);
        target.mTvConfirm = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_return_second_tv_confirm, "field 'mTvConfirm'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_return_second_recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, BusinessMyViewIds.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ReturnSecondActivity target = this.target;
        // A second unbind throws because the first one sets target to null below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Setting the fields to null releases the views so the activity no longer refers to them
        // after unbinding.
        target.mTvTips = null;
        target.mLayout = null;
        target.mTvCount = null;
        target.mTvConfirm = null;
        target.recyclerView = null;
        target.toolbar = null;
    }
}
