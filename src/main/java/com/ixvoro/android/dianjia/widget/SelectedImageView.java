package com.ixvoro.android.dianjia.widget;

import android.content.Context;

/**
 * The older screens' name for reslibrary's banner SelectedImageView.
 */
public class SelectedImageView extends com.ixvoro.reslibrary.widget.banner.SelectedImageView {

    public SelectedImageView(Context context) {
        super(context);
    }

    /**
     * Shows normalResId, or selectedResId while selected.
     */
    public void setImageResource(int normalResId, int selectedResId) {
        setSelectorImages(selectedResId, normalResId);
    }
}
