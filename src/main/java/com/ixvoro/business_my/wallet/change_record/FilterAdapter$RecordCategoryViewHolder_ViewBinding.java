/*
 * Finds the category row's text, anchor image and divider in the row view and assigns them to a
 * RecordCategoryViewHolder; ButterKnife.bind in that holder's constructor leads here.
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

public class FilterAdapter$RecordCategoryViewHolder_ViewBinding implements Unbinder {
    private FilterAdapter.RecordCategoryViewHolder target;

    @UiThread
    public FilterAdapter$RecordCategoryViewHolder_ViewBinding(FilterAdapter.RecordCategoryViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field description when the view is missing or has
        // another type.
        target.tvCategory = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_pop_filter_item_category_tv_category, "field 'tvCategory'", TextView.class);
        target.ivAnchor = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_pop_filter_item_category_iv_anchor, "field 'ivAnchor'", ImageView.class);
        target.divider = Utils.findRequiredView(source, BusinessMyViewIds.view_pop_filter_item_category_divider, "field 'divider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        FilterAdapter.RecordCategoryViewHolder target = this.target;
        // unbind works only once: after the first call the holder's fields are null, and a second
        // call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCategory = null;
        target.ivAnchor = null;
        target.divider = null;
    }
}
