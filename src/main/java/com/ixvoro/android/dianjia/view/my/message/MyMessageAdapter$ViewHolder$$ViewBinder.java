package com.ixvoro.android.dianjia.view.my.message;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyMessageAdapter$ViewHolder$$ViewBinder<T extends MyMessageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131234065, "field 'ivIcon'");
        target.ivIcon = finder.castView(view, 2131234065, "field 'ivIcon'");
        view = finder.findRequiredView(source, 2131234070, "field 'tvNewCount'");
        target.tvNewCount = finder.castView(view, 2131234070, "field 'tvNewCount'");
        view = finder.findRequiredView(source, 2131234071, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, 2131234071, "field 'tvTitle'");
        view = finder.findRequiredView(source, 2131234068, "field 'tvLastMsg'");
        target.tvLastMsg = finder.castView(view, 2131234068, "field 'tvLastMsg'");
        view = finder.findRequiredView(source, 2131234069, "field 'tvMsgTime'");
        target.tvMsgTime = finder.castView(view, 2131234069, "field 'tvMsgTime'");
        view = finder.findRequiredView(source, 2131234066, "method 'enterItem'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.enterItem();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.ivIcon = null;
        target.tvNewCount = null;
        target.tvTitle = null;
        target.tvLastMsg = null;
        target.tvMsgTime = null;
    }
}
