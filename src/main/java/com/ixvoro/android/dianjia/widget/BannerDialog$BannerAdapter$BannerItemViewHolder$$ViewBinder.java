/*
 * Butter Knife binder for one banner row. bind assigns the banner image and divider fields from
 * the row view. The same image view gets a debouncing click listener that calls goToActivities.
 * unbind nulls both fields.
 */
package com.ixvoro.android.dianjia.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvoro.android.dianjia.R;

public class BannerDialog$BannerAdapter$BannerItemViewHolder$$ViewBinder<T extends BannerDialog.BannerAdapter.BannerItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ivBanner, "field 'ivBanner' and method 'goToActivities'");
        target.ivBanner = finder.castView(view, R.id.ivBanner, "field 'ivBanner'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goToActivities();
            }
        });
        // The divider is stored as a plain View, so it is assigned directly without the cast step
        // used for the image.
        view = finder.findRequiredView(source, R.id.vDivider, "field 'vDivider'");
        target.vDivider = view;
    }

    @Override
    public void unbind(T target) {
        target.ivBanner = null;
        target.vDivider = null;
    }
}
