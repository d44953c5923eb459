/*
 * Binds InvoiceRelateSkuActivity's toolbar and rvList fields by id through the finder and nulls
 * them in unbind. A layout missing either id makes bind throw with the quoted field name.
 */
package com.ixvoro.android.dianjia.view.my.order.invoice;

import com.ixvoro.android.dianjia.R;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

public class InvoiceRelateSkuActivity$$ViewBinder<T extends InvoiceRelateSkuActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.invoice_relate_sku_activity_toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.invoice_relate_sku_activity_toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
        target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields lets the activity drop its view references; the toolbar's navigation
        // listener stays set.
        target.toolbar = null;
        target.rvList = null;
    }
}
