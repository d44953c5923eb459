/*
 * Stores the v_divider view of a FirstGridAdapter.GuessLikeViewHolder as vDivider without a cast,
 * since the field is a plain View, and clears it on unbind.
 */
package com.ixvoro.android.dianjia.view.first;

import com.ixvoro.android.dianjia.R;
import android.view.View;

import butterknife.ButterKnife;

public class FirstGridAdapter$GuessLikeViewHolder$$ViewBinder<T extends FirstGridAdapter.GuessLikeViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.vDivider = (View) finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    }

    @Override
    public void unbind(T target) {
        target.vDivider = null;
    }
}
