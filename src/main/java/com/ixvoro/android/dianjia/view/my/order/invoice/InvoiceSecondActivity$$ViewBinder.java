/*
 * Wires up InvoiceSecondActivity's views: six fields bound by id, plus click listeners on tv_next
 * and on the invoice_second_activity_on_click view. Both listeners forward to the target's
 * onClick.
 */
package com.ixvoro.android.dianjia.view.my.order.invoice;

import com.ixvoro.android.dianjia.R;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;

public class InvoiceSecondActivity$$ViewBinder<T extends InvoiceSecondActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.invoice_second_activity_toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.invoice_second_activity_toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.rv_supplier, "field 'rvSupplier'");
        target.rvSupplier = finder.castView(view, R.id.rv_supplier, "field 'rvSupplier'");
        view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
        target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
        view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
        target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
        // tv_next is both a field and a click source, so one lookup serves the cast and the
        // listener.
        view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
        target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
        // DebouncingOnClickListener filters out repeated taps before it calls target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.pull_to_refresh_layout, "field 'pullToRefreshLayout'");
        target.pullToRefreshLayout = finder.castView(view, R.id.pull_to_refresh_layout, "field 'pullToRefreshLayout'");
        // This view has no field; it is looked up only to attach the listener, and onClick tells
        // the two sources apart by view id.
        view = finder.findRequiredView(source, R.id.invoice_second_activity_on_click, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the six fields are cleared; the click listeners set in bind are left on their
        // views.
        target.toolbar = null;
        target.rvSupplier = null;
        target.tvAmount = null;
        target.tvCount = null;
        target.tvNext = null;
        target.pullToRefreshLayout = null;
    }
}
