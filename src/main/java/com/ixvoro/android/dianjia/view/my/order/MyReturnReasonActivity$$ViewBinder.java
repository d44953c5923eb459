/*
 * Assigns MyReturnReasonActivity's toolbar, reason list and pull-to-refresh container from views
 * found by id in the source. If a view is missing, the lookup fails with that field's description.
 * unbind nulls all three fields.
 */
package com.ixvoro.android.dianjia.view.my.order;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;

public class MyReturnReasonActivity$$ViewBinder<T extends MyReturnReasonActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.lv_reasons, "field 'lvReasons'");
        target.lvReasons = finder.castView(view, R.id.lv_reasons, "field 'lvReasons'");
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    }

    /**
     * After unbind, any access to these fields yields null.
     */
    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.lvReasons = null;
        target.refreshLayout = null;
    }
}
