/*
 * Looks up the exhibition list screen's five views by resource id and casts each one to its
 * field's type: the reward record row, toolbar, list, pull-to-refresh container and empty-state
 * layout. Unbind sets all five fields back to null. Because each lookup is required, a layout
 * missing any of these ids makes binding fail rather than leave a field null.
 */
package com.ixvoro.android.dianjia.view.my.exhibition;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;

public class MyExhibitionActivity$$ViewBinder<T extends MyExhibitionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rlRewardRecord, "field 'rlRewardRecord'");
        // The explicit cast turns the returned view into the field's type. castView reports a type
        // mismatch using the field description.
        target.rlRewardRecord = (RelativeLayout) finder.castView(view, R.id.rlRewardRecord, "field 'rlRewardRecord'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        target.recyclerview = (RecyclerView) finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
        view = finder.findRequiredView(source, R.id.pullToRefresh, "field 'pullToRefresh'");
        // PullToRefreshLayout is the project's own widget, bound the same way as the platform
        // views.
        target.pullToRefresh = (PullToRefreshLayout) finder.castView(view, R.id.pullToRefresh, "field 'pullToRefresh'");
        view = finder.findRequiredView(source, R.id.llEmpty, "field 'llEmpty'");
        target.llEmpty = (LinearLayout) finder.castView(view, R.id.llEmpty, "field 'llEmpty'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the activity holds none of these views.
        target.rlRewardRecord = null;
        target.toolbar = null;
        target.recyclerview = null;
        target.pullToRefresh = null;
        target.llEmpty = null;
    }
}
