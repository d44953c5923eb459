/*
 * Connects the holder's lastImage field to the view with id last_image inside the item view and
 * sets it back to null on unbind; findRequiredView fails at once if that id is absent.
 */
package com.ixvoro.android.dianjia.view.first;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class PromotiveActionAdapter$LastImagViewHodler$$ViewBinder<T extends PromotiveActionAdapter.LastImagViewHodler> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.last_image, "field 'lastImage'");
        target.lastImage = finder.castView(view, R.id.last_image, "field 'lastImage'");
    }

    @Override
    public void unbind(T target) {
        target.lastImage = null;
    }
}
