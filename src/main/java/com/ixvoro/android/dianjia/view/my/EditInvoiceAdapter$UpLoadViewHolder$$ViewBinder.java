/*
 * Binds the image view of EditInvoiceAdapter's upload tile into its holder, and nulls it on
 * unbind; the holder loads each item's image into this view and listens for taps on it.
 */
package com.ixvoro.android.dianjia.view.my;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class EditInvoiceAdapter$UpLoadViewHolder$$ViewBinder<T extends EditInvoiceAdapter.UpLoadViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_businessLicense, "field 'mIvBusinessLicense'");
        target.mIvBusinessLicense = finder.castView(view, R.id.iv_businessLicense, "field 'mIvBusinessLicense'");
    }
    
    @Override
    public void unbind(T target) {
        target.mIvBusinessLicense = null;
    }
}
