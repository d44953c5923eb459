package com.ixvoro.android.dianjia.view.my.message;

import android.view.View;

import butterknife.ButterKnife;

public class OrderMessageActivity$$ViewBinder<T extends OrderMessageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131232018, "field 'toolbar'");
        target.toolbar = finder.castView(view, 2131232018, "field 'toolbar'");
        view = finder.findRequiredView(source, 2131232016, "field 'lvMessage'");
        target.lvMessage = finder.castView(view, 2131232016, "field 'lvMessage'");
        view = finder.findRequiredView(source, 2131232017, "field 'pullToRefreshLayout'");
        target.pullToRefreshLayout = finder.castView(view, 2131232017, "field 'pullToRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.lvMessage = null;
        target.pullToRefreshLayout = null;
    }
}
