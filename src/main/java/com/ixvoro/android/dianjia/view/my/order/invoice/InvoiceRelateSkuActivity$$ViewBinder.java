package com.ixvoro.android.dianjia.view.my.order.invoice;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds toolbar and rvList for InvoiceRelateSkuActivity. bind throws if either id is missing from
 * the layout.
 */
public class InvoiceRelateSkuActivity$$ViewBinder<T extends InvoiceRelateSkuActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131231278, "field 'toolbar'");
        target.toolbar = finder.castView(view, 2131231278, "field 'toolbar'");
        view = finder.findRequiredView(source, 2131231277, "field 'rvList'");
        target.rvList = finder.castView(view, 2131231277, "field 'rvList'");
    }

    @Override
    public void unbind(T target) {
        // Both fields are cleared on unbind.
        target.toolbar = null;
        target.rvList = null;
    }
}
