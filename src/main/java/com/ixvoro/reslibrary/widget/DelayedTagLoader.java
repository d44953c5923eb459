/*
 * Runs the delayed first load of a tag list into a BargainTagView. If the view's width is still
 * unknown, it registers a TagLayoutListener and dispatches a global layout at once, so that
 * listener measures and adds the tags. Otherwise it adds each tag that canAddTag allows.
 */
package com.ixvoro.reslibrary.widget;

import android.widget.TextView;

import java.util.List;

@SuppressWarnings("rawtypes")
class DelayedTagLoader implements Runnable {
    final BargainTagView tagView;
    final List tags;

    @SuppressWarnings("rawtypes")
    DelayedTagLoader(BargainTagView tagView, List tags) {
        this.tagView = tagView;
        this.tags = tags;
    }

    @Override
    public void run() {
        if (tagView.containerWidth <= 0) {
            TagLayoutListener tagLayoutListener = new TagLayoutListener(this);
            tagView.getViewTreeObserver().addOnGlobalLayoutListener(tagLayoutListener);
            // Fires the newly added listener right away instead of waiting for the next layout
            // pass.
            tagView.getViewTreeObserver().dispatchOnGlobalLayout();
        } else {
            // 开始标签显示
            for (int i = 0; i < tags.size(); i++) {
                if (tagView.canAddTag()) {
                    TextView textView = tagView.createTagView((String) tags.get(i), i);
                    tagView.addView(textView);
                }
            }
        }
    }
}
