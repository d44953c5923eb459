/*
 * Connects BalanceChangeRecordActivity to its layout. bind looks up six required views by id,
 * casts each into the matching activity field, and puts a debounced click listener on the filter
 * label that calls filteData. unbind sets the same six fields back to null, so the activity stops
 * holding those views. bind has to run before any code reads these fields, and the activity calls
 * it in onCreate right after setContentView.
 */
package com.ixvoro.android.dianjia.view.my.wallet;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;

public class BalanceChangeRecordActivity$$ViewBinder<T extends BalanceChangeRecordActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        // The description names both the field and the click method, so a missing tv_filter view
        // is reported against both of them.
        view = finder.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'filteData'");
        target.tvFilter = finder.castView(view, R.id.tv_filter, "field 'tvFilter'");
        // DebouncingOnClickListener ignores taps that follow too closely after one it has handled,
        // so a quick double tap does not open and then close the filter popup.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.filteData();
            }
        });
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.ll_no_change_record, "field 'llNoChangeRecord'");
        target.llNoChangeRecord = finder.castView(view, R.id.ll_no_change_record, "field 'llNoChangeRecord'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.ll_record, "field 'llRecord'");
        target.llRecord = finder.castView(view, R.id.ll_record, "field 'llRecord'");
    }

    @Override public void unbind(T target) {
        target.toolbar = null;
        target.tvFilter = null;
        target.refreshLayout = null;
        target.llNoChangeRecord = null;
        target.recyclerView = null;
        target.llRecord = null;
    }
}
