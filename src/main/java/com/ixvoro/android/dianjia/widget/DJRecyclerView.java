/*
 * Plain RecyclerView subclass that adds no behaviour; both constructors pass the context and
 * layout attributes straight to RecyclerView.
 */
package com.ixvoro.android.dianjia.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The older screens' RecyclerView.
 */
public class DJRecyclerView extends RecyclerView {

    public DJRecyclerView(Context context) {
        super(context);
    }

    public DJRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
