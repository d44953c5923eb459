/*
 * Connects NewMyFragment to its layout. bind looks up four views by id, stores them in the
 * fragment's fields, and casts three of them to the field types. It also routes clicks on
 * vgMessage to onLayoutClick through a debouncing listener. unbind sets the four fields back to
 * null, so the fragment has to check them for null before using them afterwards.
 */
package com.ixvoro.android.dianjia.view.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvoro.android.dianjia.R;

@SuppressWarnings("unchecked")
public class NewMyFragment$$ViewBinder<T extends NewMyFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the field if the id is missing from the
        // layout. A bad id therefore shows up at bind time, not later as a null field.
        view = finder.findRequiredView(source, R.id.tvUnreadNumber, "field 'tvUnreadNumber'");
        target.tvUnreadNumber = view;
        view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.llPersonalCenter, "field 'llPersonalCenter'");
        target.llPersonalCenter = finder.castView(view, R.id.llPersonalCenter, "field 'llPersonalCenter'");
        view = finder.findRequiredView(source, R.id.mToolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.mToolbar, "field 'mToolbar'");
        // Only the click is wired for vgMessage. No field keeps this view, so unbind has nothing
        // to clear for it.
        view = finder.findRequiredView(source, R.id.vgMessage, "method 'onLayoutClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLayoutClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvUnreadNumber = null;
        target.mRecyclerView = null;
        target.llPersonalCenter = null;
        target.mToolbar = null;
    }
}
