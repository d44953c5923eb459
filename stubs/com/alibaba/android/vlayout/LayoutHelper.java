// Stand-in for vlayout (com.alibaba.android.vlayout.LayoutHelper): lays out one run of consecutive items of a
// VirtualLayoutManager. The served vlayout builds on the support RecyclerView; this one builds on AndroidX's.
package com.alibaba.android.vlayout;

import android.graphics.Rect;

public abstract class LayoutHelper {
    private int itemCount;
    /** Adapter position of this helper's first item, set by VirtualLayoutManager.setLayoutHelpers. */
    int start;
    VirtualLayoutManager layoutManager;

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public int getItemCount() {
        return itemCount;
    }

    /** How many of the manager's spans the item at index (within this helper) takes. */
    protected abstract int getSpanSize(int index, int spanCount);

    /** The insets (paddings, gaps) around the item at index within this helper. */
    protected void getItemOffsets(Rect outRect, int index, int spanCount, int parentWidth) {
    }

    /** Adapter position of this helper's first item. */
    protected int getStart() {
        return start;
    }

    /** The manager this helper was handed to, or null before. */
    protected VirtualLayoutManager getLayoutManager() {
        return layoutManager;
    }
}
