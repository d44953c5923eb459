/*
 * A global layout listener for the delayed first tag load. It records the tag view's width, or -1
 * if that width is not positive, and adds each tag that canAddTag allows. It then unregisters
 * itself so it runs only once. When the width is still unknown, every tag is added.
 */
package com.ixvoro.reslibrary.widget;

import android.view.ViewTreeObserver;
import android.widget.TextView;

class TagLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final DelayedTagLoader loader;

    TagLayoutListener(DelayedTagLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onGlobalLayout() {
        if (loader.tagView.getWidth() > 0) {
            loader.tagView.containerWidth = loader.tagView.getWidth();
        } else {
            loader.tagView.containerWidth = -1;
        }
        for (int i = 0; i < loader.tags.size(); i++) {
            if (loader.tagView.canAddTag()) {
                TextView textView = loader.tagView.createTagView((String) loader.tags.get(i), i);
                loader.tagView.addView(textView);
            }
        }
        loader.tagView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
