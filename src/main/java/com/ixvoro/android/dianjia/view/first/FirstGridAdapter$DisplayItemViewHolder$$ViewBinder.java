package com.ixvoro.android.dianjia.view.first;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Two views lead to makeMoney: ivBackground, which is also stored, and a second view that is only
 * wired for clicks.
 */
public class FirstGridAdapter$DisplayItemViewHolder$$ViewBinder<T extends FirstGridAdapter.DisplayItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the method, so a missing view's error reports
        // both uses.
        view = (View) finder.findRequiredView(source, 2131232589, "field 'ivBackground' and method 'makeMoney'");
        target.ivBackground = (ImageView) finder.castView(view, 2131232589, "field 'ivBackground'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.makeMoney();
            }
        });
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, 2131232594, "field 'tvTitle'"), 2131232594, "field 'tvTitle'");
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, 2131232591, "field 'tvName'"), 2131232591, "field 'tvName'");
        target.tvPromotion = (TextView) finder.castView((View) finder.findRequiredView(source, 2131232592, "field 'tvPromotion'"), 2131232592, "field 'tvPromotion'");
        target.tvTime = (TextView) finder.castView((View) finder.findRequiredView(source, 2131232593, "field 'tvTime'"), 2131232593, "field 'tvTime'");
        // viewLine stays a plain View, so unlike the views above it gets no cast check.
        target.viewLine = (View) finder.findRequiredView(source, 2131233723, "field 'viewLine'");
        ((View) finder.findRequiredView(source, 2131232590, "method 'makeMoney'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.makeMoney();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.ivBackground = null;
        target.tvTitle = null;
        target.tvName = null;
        target.tvPromotion = null;
        target.tvTime = null;
        target.viewLine = null;
    }
}
