/*
 * Finds the view with id R.id.image in the source and stores it in the holder's image field.
 * unbind clears the field so the holder keeps no view reference.
 */
package com.ixvoro.android.dianjia.view.my.order;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class MyOrderReturnPictureGalleryAdapter$ItemViewHolder$$ViewBinder<T extends MyOrderReturnPictureGalleryAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.image, "field 'image'");
        target.image = finder.castView(view, R.id.image, "field 'image'");
    }

    @Override
    public void unbind(T target) {
        target.image = null;
    }
}
