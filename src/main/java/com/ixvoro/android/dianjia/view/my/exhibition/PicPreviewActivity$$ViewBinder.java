/*
 * Binds the views of PicPreviewActivity from a source through a ButterKnife Finder. Each required
 * view is looked up by id and cast into the matching field on the target. tv_submit and iv_back
 * get debounced click listeners that forward to the activity's onClick. unbind clears the five
 * view fields again.
 */
package com.ixvoro.android.dianjia.view.my.exhibition;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvoro.android.dianjia.R;

public class PicPreviewActivity$$ViewBinder<T extends com.ixvoro.android.dianjia.view.my.exhibition.PicPreviewActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent, and the quoted text names the field in its
        // error message, so every view listed here must exist in the layout.
        view = finder.findRequiredView(source, R.id.toolBar, "field 'toolBar'");
        target.toolBar = finder.castView(view, R.id.toolBar, "field 'toolBar'");
        view = finder.findRequiredView(source, R.id.rv_pictures, "field 'rvPictures'");
        target.rvPictures = finder.castView(view, R.id.rv_pictures, "field 'rvPictures'");
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
        // The debouncing listener drops a second tap that arrives before the first has been
        // handled, so one quick double tap does not start two submits.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View v
            ) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
        target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
        view = finder.findRequiredView(source, R.id.tv_unPreview, "field 'tvUnPreview'");
        target.tvUnPreview = finder.castView(view, R.id.tv_unPreview, "field 'tvUnPreview'");
        // iv_back is bound for its click only; the activity's onClick goes back for it.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View v
            ) {
                target.onClick(v);
            }
        });
    }

    /**
     * Only the field references are cleared here; the click listeners set in bind stay attached to
     * the views.
     */
    @Override public void unbind(T target) {
        target.toolBar = null;
        target.rvPictures = null;
        target.tvSubmit = null;
        target.tvTip = null;
        target.tvUnPreview = null;
    }
}
