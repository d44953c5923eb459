/*
 * Butter Knife binder for BannerDialog. bind finds the title text, banner list and dialog
 * container by id in the inflated layout, casts them and assigns them to the dialog's fields,
 * failing if any is missing. It also wires the close icon to close() through a debouncing click
 * listener. unbind clears the three fields but leaves that listener on the view.
 */
package com.ixvoro.android.dianjia.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvoro.android.dianjia.R;

public class BannerDialog$$ViewBinder<T extends BannerDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.rvBanners, "field 'rvBanners'");
        target.rvBanners = finder.castView(view, R.id.rvBanners, "field 'rvBanners'");
        view = finder.findRequiredView(source, R.id.llDialog, "field 'llDialog'");
        target.llDialog = finder.castView(view, R.id.llDialog, "field 'llDialog'");
        // The close icon is looked up only to attach its click handler, so no field holds it and
        // unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.ivClose, "method 'close'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.rvBanners = null;
        target.llDialog = null;
    }
}
