// Stand-in for vlayout (com.alibaba.android.vlayout.VirtualLayoutManager) on the AndroidX RecyclerView. It is a
// GridLayoutManager whose span count is a common multiple of every helper's columns: each LayoutHelper's run of
// items takes the spans its helper gives it, and each run starts on a new row. Paddings and gaps are item insets.
package com.alibaba.android.vlayout;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VirtualLayoutManager extends GridLayoutManager {
    /** Divisible by every column count of 1 to 6. */
    private static final int SPANS = 60;

    private List<LayoutHelper> helpers = Collections.emptyList();

    private final RecyclerView.ItemDecoration insets = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            LayoutHelper helper = findHelper(position);
            if (helper != null) {
                helper.getItemOffsets(outRect, position - helper.start, SPANS, parent.getWidth());
            }
        }
    };

    public VirtualLayoutManager(Context context) {
        super(context, SPANS);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                LayoutHelper helper = findHelper(position);
                return helper == null ? SPANS : helper.getSpanSize(position - helper.start, SPANS);
            }
        });
    }

    public void setLayoutHelpers(List<? extends LayoutHelper> layoutHelpers) {
        List<LayoutHelper> list = new ArrayList<>();
        int start = 0;
        if (layoutHelpers != null) {
            for (LayoutHelper helper : layoutHelpers) {
                helper.start = start;
                helper.layoutManager = this;
                start += helper.getItemCount();
                list.add(helper);
            }
        }
        helpers = list;
        getSpanSizeLookup().invalidateSpanIndexCache();
        requestLayout();
    }

    LayoutHelper findHelper(int position) {
        for (LayoutHelper helper : helpers) {
            if (position >= helper.start && position < helper.start + helper.getItemCount()) {
                return helper;
            }
        }
        return null;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        view.removeItemDecoration(insets);
        view.addItemDecoration(insets);
    }
}
