package com.ixvoro.android.dianjia.view.my.message;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class OrderMessageAdapter$ViewHolder$$ViewBinder<T extends OrderMessageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131233353, "field 'tvTime'");
        target.tvTime = finder.castView(view, 2131233353, "field 'tvTime'");
        view = finder.findRequiredView(source, 2131233354, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, 2131233354, "field 'tvTitle'");
        view = finder.findRequiredView(source, 2131233352, "field 'tvNoticeTime'");
        target.tvNoticeTime = finder.castView(view, 2131233352, "field 'tvNoticeTime'");
        view = finder.findRequiredView(source, 2131233351, "field 'tvContent'");
        target.tvContent = finder.castView(view, 2131233351, "field 'tvContent'");
        view = finder.findRequiredView(source, 2131233346, "field 'vBottomDivider'");
        target.vBottomDivider = view;
        view = finder.findRequiredView(source, 2131233347, "field 'line'");
        target.line = view;
        view = finder.findRequiredView(source, 2131233349, "field 'rl'");
        target.rl = finder.castView(view, 2131233349, "field 'rl'");
        view = finder.findRequiredView(source, 2131233348, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvTime = null;
        target.tvTitle = null;
        target.tvNoticeTime = null;
        target.tvContent = null;
        target.vBottomDivider = null;
        target.line = null;
        target.rl = null;
    }
}
