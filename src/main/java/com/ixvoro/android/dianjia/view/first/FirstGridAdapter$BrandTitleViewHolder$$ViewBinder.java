/*
 * Attaches a debounced click listener to the ll_parent view of a
 * FirstGridAdapter.BrandTitleViewHolder that calls its checkMore method; no view is stored on the
 * holder.
 */
package com.ixvoro.android.dianjia.view.first;

import com.ixvoro.android.dianjia.R;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class FirstGridAdapter$BrandTitleViewHolder$$ViewBinder<T extends FirstGridAdapter.BrandTitleViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        ((View) finder.findRequiredView(source, R.id.ll_parent, "method 'checkMore'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.checkMore();
            }
        });
    }

    /**
     * There is nothing to clear because bind assigns no fields.
     */
    @Override
    public void unbind(T target) {
    }
}
