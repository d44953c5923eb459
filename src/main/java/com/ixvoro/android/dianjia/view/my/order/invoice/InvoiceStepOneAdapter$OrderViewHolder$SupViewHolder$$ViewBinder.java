/*
 * Fills the four view fields of a supplier subrow holder from source, which is the inflated subrow
 * view. unbind clears them again, and no click listeners are attached.
 */
package com.ixvoro.android.dianjia.view.my.order.invoice;

import com.ixvoro.android.dianjia.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class InvoiceStepOneAdapter$OrderViewHolder$SupViewHolder$$ViewBinder<T extends InvoiceStepOneAdapter.OrderViewHolder.SupViewHolder> implements ButterKnife.ViewBinder<T> {
    public InvoiceStepOneAdapter$OrderViewHolder$SupViewHolder$$ViewBinder() {
    }

    /**
     * Every lookup here is required, so the subrow layout must contain all four ids or bind fails
     * before the holder can be used.
     */
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = (View)finder.findRequiredView(source, R.id.ivFir, "field \'ivFir\'");
        target.ivFir = (ImageView)finder.castView(view, R.id.ivFir, "field \'ivFir\'");
        view = (View)finder.findRequiredView(source, R.id.ivSec, "field \'ivSec\'");
        target.ivSec = (ImageView)finder.castView(view, R.id.ivSec, "field \'ivSec\'");
        view = (View)finder.findRequiredView(source, R.id.tvCount, "field \'tvCount\'");
        target.tvCount = (TextView)finder.castView(view, R.id.tvCount, "field \'tvCount\'");
        view = (View)finder.findRequiredView(source, R.id.tvName, "field \'tvName\'");
        target.tvName = (TextView)finder.castView(view, R.id.tvName, "field \'tvName\'");
    }

    public void unbind(T target) {
        target.ivFir = null;
        target.ivSec = null;
        target.tvCount = null;
        target.tvName = null;
    }
}
