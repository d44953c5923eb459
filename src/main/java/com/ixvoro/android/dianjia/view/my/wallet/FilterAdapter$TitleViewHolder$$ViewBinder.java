/*
 * Binds the section title row: bind finds the required tv_title view in the source and stores it
 * as the holder's tvTitle, and unbind sets that field back to null.
 */
package com.ixvoro.android.dianjia.view.my.wallet;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class FilterAdapter$TitleViewHolder$$ViewBinder<T extends com.ixvoro.android.dianjia.view.my.wallet.FilterAdapter.TitleViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
    }
}
