package com.ixvoro.android.dianjia.view.my.order.invoice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * SupViewHolder binds its own inflated row, so this runs once for every supplier row created.
 */
public class InvoiceStepOneAdapter$OrderViewHolder$SupViewHolder$$ViewBinder<T extends InvoiceStepOneAdapter.OrderViewHolder.SupViewHolder> implements ButterKnife.ViewBinder<T> {
    public InvoiceStepOneAdapter$OrderViewHolder$SupViewHolder$$ViewBinder() {
    }

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = (View)finder.findRequiredView(source, 2131233908, "field \'ivFir\'");
        target.ivFir = (ImageView)finder.castView(view, 2131233908, "field \'ivFir\'");
        view = (View)finder.findRequiredView(source, 2131233909, "field \'ivSec\'");
        target.ivSec = (ImageView)finder.castView(view, 2131233909, "field \'ivSec\'");
        view = (View)finder.findRequiredView(source, 2131233911, "field \'tvCount\'");
        target.tvCount = (TextView)finder.castView(view, 2131233911, "field \'tvCount\'");
        view = (View)finder.findRequiredView(source, 2131233912, "field \'tvName\'");
        target.tvName = (TextView)finder.castView(view, 2131233912, "field \'tvName\'");
    }

    /**
     * Clears the four view references. Supplier rows have no click listeners to detach.
     */
    public void unbind(T target) {
        target.ivFir = null;
        target.ivSec = null;
        target.tvCount = null;
        target.tvName = null;
    }
}
