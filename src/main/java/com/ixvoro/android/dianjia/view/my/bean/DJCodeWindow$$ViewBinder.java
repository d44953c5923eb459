/*
 * Connects DJCodeWindow's fields to views in its inflated root. bind looks up six required views
 * by id in source and casts each into target. It sends clicks on both tv_sure and tv_cancel to the
 * same target.onClick(View), which tells them apart by the view's id. unbind sets all six fields
 * back to null.
 */
package com.ixvoro.android.dianjia.view.my.bean;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvoro.android.dianjia.R;

public class DJCodeWindow$$ViewBinder<T extends DJCodeWindow> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        // One lookup serves both the field and the click listener, so the description names both
        // for the failure message.
        view = finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
        target.tvSure = finder.castView(view, R.id.tv_sure, "field 'tvSure'");
        // Debounced, so a second tap right after an accepted one is ignored instead of sending
        // another request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
        target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
        view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
        target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
        view = finder.findRequiredView(source, R.id.ll_dialog, "field 'llDialog'");
        target.llDialog = finder.castView(view, R.id.ll_dialog, "field 'llDialog'");
    }

    @Override
    public void unbind(T target) {
        // The listeners on tv_sure and tv_cancel stay on the views.
        target.tvTitle = null;
        target.tvSure = null;
        target.tvCancel = null;
        target.tvTip = null;
        target.etContent = null;
        target.llDialog = null;
    }
}
