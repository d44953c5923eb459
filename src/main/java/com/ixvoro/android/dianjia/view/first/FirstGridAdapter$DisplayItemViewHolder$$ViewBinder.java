/*
 * Connects a FirstGridAdapter.DisplayItemViewHolder to its layout, storing the background image,
 * four text views and a divider on the holder. Two views lead to the same action: taps on
 * iv_display_bg and on tv_display_enter both call makeMoney, each through its own debounced
 * listener. unbind clears the six stored fields. tv_display_enter is never stored, so it has no
 * field to clear.
 */
package com.ixvoro.android.dianjia.view.first;

import com.ixvoro.android.dianjia.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class FirstGridAdapter$DisplayItemViewHolder$$ViewBinder<T extends FirstGridAdapter.DisplayItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Looked up once into a local because the same view is both stored as ivBackground and
        // given the click handler.
        view = (View) finder.findRequiredView(source, R.id.iv_display_bg, "field 'ivBackground' and method 'makeMoney'");
        target.ivBackground = (ImageView) finder.castView(view, R.id.iv_display_bg, "field 'ivBackground'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.makeMoney();
            }
        });
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_display_title, "field 'tvTitle'"), R.id.tv_display_title, "field 'tvTitle'");
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_display_name, "field 'tvName'"), R.id.tv_display_name, "field 'tvName'");
        target.tvPromotion = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_display_promotion, "field 'tvPromotion'"), R.id.tv_display_promotion, "field 'tvPromotion'");
        target.tvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_display_time, "field 'tvTime'"), R.id.tv_display_time, "field 'tvTime'");
        // viewLine is a plain View, so it skips castView.
        target.viewLine = (View) finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        ((View) finder.findRequiredView(source, R.id.tv_display_enter, "method 'makeMoney'")).setOnClickListener(new DebouncingOnClickListener() {
            // Same handler as the background image, so tapping either the enter label or the image
            // leads to one makeMoney call per accepted tap.
            public void doClick(View v) {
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
