/*
 * Binds the order notice screen's toolbar, message list and pull-to-refresh layout from the
 * activity by id, failing with the field's description if a view is absent. unbind clears all
 * three fields so the activity drops its references to those views.
 */
package com.ixvoro.android.dianjia.view.my.message;

import com.ixvoro.android.dianjia.R;
import android.view.View;

import butterknife.ButterKnife;

public class OrderMessageActivity$$ViewBinder<T extends OrderMessageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.lv_message, "field 'lvMessage'");
        target.lvMessage = finder.castView(view, R.id.lv_message, "field 'lvMessage'");
        view = finder.findRequiredView(source, R.id.pull_to_refresh_layout, "field 'pullToRefreshLayout'");
        target.pullToRefreshLayout = finder.castView(view, R.id.pull_to_refresh_layout, "field 'pullToRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.lvMessage = null;
        target.pullToRefreshLayout = null;
    }
}
