/*
 * Finds the status row's text, anchor image and divider in the row view and assigns them to a
 * RecordStateViewHolder; ButterKnife.bind in that holder's constructor leads here.
 */
package com.ixvoro.business_my.wallet.change_record;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class FilterAdapter$RecordStateViewHolder_ViewBinding implements Unbinder {
    private FilterAdapter.RecordStateViewHolder target;

    @UiThread
    public FilterAdapter$RecordStateViewHolder_ViewBinding(FilterAdapter.RecordStateViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field description when the view is missing or has
        // another type.
        target.tvState = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_pop_filter_item_state_tv_state, "field 'tvState'", TextView.class);
        target.ivAnchor = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_pop_filter_item_state_iv_anchor, "field 'ivAnchor'", ImageView.class);
        target.divider = Utils.findRequiredView(source, BusinessMyViewIds.view_pop_filter_item_state_divider, "field 'divider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        FilterAdapter.RecordStateViewHolder target = this.target;
        // unbind works only once: a second call throws, and the first leaves the holder's fields
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvState = null;
        target.ivAnchor = null;
        target.divider = null;
    }
}
