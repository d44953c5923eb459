/*
 * Finds the iv_entry image under the source and stores it as the ivEntry field of a
 * FirstGridAdapter.ExhibitionHolder, failing if the view is missing or not an ImageView; unbind
 * nulls it.
 */
package com.ixvoro.android.dianjia.view.first;

import com.ixvoro.android.dianjia.R;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

public class FirstGridAdapter$ExhibitionHolder$$ViewBinder<T extends FirstGridAdapter.ExhibitionHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.ivEntry = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_entry, "field 'ivEntry'"), R.id.iv_entry, "field 'ivEntry'");
    }

    @Override
    public void unbind(T target) {
        target.ivEntry = null;
    }
}
