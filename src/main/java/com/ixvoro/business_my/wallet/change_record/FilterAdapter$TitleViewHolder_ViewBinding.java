/*
 * Finds the title text view in a title row and assigns it to a TitleViewHolder; ButterKnife.bind
 * in that holder's constructor leads here.
 */
package com.ixvoro.business_my.wallet.change_record;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class FilterAdapter$TitleViewHolder_ViewBinding implements Unbinder {
    private FilterAdapter.TitleViewHolder target;

    @UiThread
    public FilterAdapter$TitleViewHolder_ViewBinding(FilterAdapter.TitleViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_pop_filter_item_title_tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FilterAdapter.TitleViewHolder target = this.target;
        // unbind works only once: a second call throws, and the first nulls tvTitle.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
    }
}
