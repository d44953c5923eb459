/*
 * Binds the three views of InvoiceRecordsActivity to its fields and clears them again. bind looks
 * each id up in source through the finder and casts the result to the field's type.
 */
package com.ixvoro.android.dianjia.view.my.order.invoice;

import com.ixvoro.android.dianjia.R;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;

public class InvoiceRecordsActivity$$ViewBinder<T extends InvoiceRecordsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with the quoted field description if the id is absent from the
        // layout, so each of these views must exist in it.
        view = finder.findRequiredView(source, R.id.invoice_records_activity_toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.invoice_records_activity_toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.rv_records_list, "field 'mRvRecordsList'");
        target.mRvRecordsList = finder.castView(view, R.id.rv_records_list, "field 'mRvRecordsList'");
        view = finder.findRequiredView(source, R.id.invoice_records_activity_refresh_layout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.invoice_records_activity_refresh_layout, "field 'refreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are dropped; the refresh and navigation listeners that the
        // activity set on these views are left in place.
        target.toolbar = null;
        target.mRvRecordsList = null;
        target.refreshLayout = null;
    }
}
