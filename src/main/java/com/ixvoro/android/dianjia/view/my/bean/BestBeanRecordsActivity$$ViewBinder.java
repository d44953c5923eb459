/*
 * Connects BestBeanRecordsActivity to its layout. bind looks up four views by id in source, casts
 * each into the matching field of target, and sends clicks on the ll_filt view to target.onClick.
 * unbind clears those fields again. bind has to run before the activity uses any of the fields.
 */
package com.ixvoro.android.dianjia.view.my.bean;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvoro.android.dianjia.R;

public class BestBeanRecordsActivity$$ViewBinder<T extends BestBeanRecordsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an exception naming the quoted field when the id is missing, so
        // binding stops at the first view the layout lacks.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.rv_beanRecords, "field 'rvBeanRecords'");
        target.rvBeanRecords = finder.castView(view, R.id.rv_beanRecords, "field 'rvBeanRecords'");
        view = finder.findRequiredView(source, R.id.pullToRefresh, "field 'pullToRefresh'");
        target.pullToRefresh = finder.castView(view, R.id.pullToRefresh, "field 'pullToRefresh'");
        view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
        target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
        view = finder.findRequiredView(source, R.id.ll_filt, "method 'onClick'");
        // The debouncing listener ignores a click that comes right after one it has just accepted,
        // so a fast double tap does not open and then close the filter.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listener stays attached to the ll_filt view.
        target.toolbar = null;
        target.rvBeanRecords = null;
        target.pullToRefresh = null;
        target.llEmpty = null;
    }
}
