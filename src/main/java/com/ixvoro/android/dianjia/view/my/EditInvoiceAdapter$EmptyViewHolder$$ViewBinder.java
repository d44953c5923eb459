/*
 * Binds the empty tile's root layout of EditInvoiceAdapter into its holder, and nulls it again on
 * unbind; the adapter's empty-click listener is attached to this view.
 */
package com.ixvoro.android.dianjia.view.my;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class EditInvoiceAdapter$EmptyViewHolder$$ViewBinder<T extends EditInvoiceAdapter.EmptyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_parent, "field 'mLlParent'");
        target.mLlParent = finder.castView(view, R.id.ll_parent, "field 'mLlParent'");
    }
    
    @Override
    public void unbind(T target) {
        target.mLlParent = null;
    }
}
