/*
 * Binds AdviertisementActivity's image and countdown text views by id. It also wires the skip view
 * to onViewClicked through a debouncing listener, so rapid repeated taps give one jump, and unbind
 * nulls both fields.
 */
package com.ixvoro.android.dianjia.view.welcome;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvoro.android.dianjia.R;

public class AdviertisementActivity$$ViewBinder<T extends AdviertisementActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'");
        target.ivImage = finder.castView(view, R.id.iv_image, "field 'ivImage'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        // This is a required lookup, so a layout lacking this id makes bind throw instead of
        // leaving the skip control unwired.
        view = finder.findRequiredView(source, R.id.on_view_clicked, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.ivImage = null;
        target.tvTime = null;
    }
}
