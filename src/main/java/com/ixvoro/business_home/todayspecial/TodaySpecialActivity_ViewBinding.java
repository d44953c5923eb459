/*
 * Connects the five view fields of TodaySpecialActivity to the views with matching ids under the
 * source view and releases them on unbind. Each lookup throws, naming the quoted field, when an id
 * is missing or its view has another class, so the layout must provide all five. The target
 * reference records whether the binding is live: unbind clears it first, and a second unbind
 * throws.
 */
package com.ixvoro.business_home.todayspecial;

import app.drawable2.ResourceIds;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TodaySpecialActivity_ViewBinding implements Unbinder {
    private TodaySpecialActivity target;

    @UiThread
    public TodaySpecialActivity_ViewBinding(TodaySpecialActivity target, View source) {
        this.target = target;
        target.rv = Utils.findRequiredViewAsType(source, ResourceIds.activity_today_rv, "field 'rv'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, ResourceIds.activity_today_right_corner_tv_amount, "field 'tvAmount'", TextView.class);
        target.clCart = Utils.findRequiredViewAsType(source, ResourceIds.activity_today_right_corner_cl_cart, "field 'clCart'", ConstraintLayout.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, ResourceIds.activity_today_ll_empty, "field 'llEmpty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TodaySpecialActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the fields drops the activity's view references so nothing reaches them through
        // the fields after unbinding.
        this.target = null;
        target.rv = null;
        target.toolbar = null;
        target.tvAmount = null;
        target.clCart = null;
        target.llEmpty = null;
    }
}
