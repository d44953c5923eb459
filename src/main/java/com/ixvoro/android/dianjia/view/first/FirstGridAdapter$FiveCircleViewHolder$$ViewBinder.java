package com.ixvoro.android.dianjia.view.first;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Attaches no click listeners and only fills the three fields that unbind clears. Each cast is
 * checked against the field's type during bind.
 */
public class FirstGridAdapter$FiveCircleViewHolder$$ViewBinder<T extends FirstGridAdapter.FiveCircleViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.ivImage = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131233827, "field 'ivImage'"), 2131233827, "field 'ivImage'");
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, 2131233844, "field 'tvName'"), 2131233844, "field 'tvName'");
        target.parentView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131233828, "field 'parentView'"), 2131233828, "field 'parentView'");
    }

    @Override
    public void unbind(T target) {
        target.ivImage = null;
        target.tvName = null;
        target.parentView = null;
    }
}
