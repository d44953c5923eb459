// Stand-in for vlayout (com.alibaba.android.vlayout.layout.GridLayoutHelper): its items in spanCount equal columns.
package com.alibaba.android.vlayout.layout;

public class GridLayoutHelper extends BaseLayoutHelper {

    public GridLayoutHelper(int spanCount) {
        this.lanes = spanCount;
    }

    public void setAutoExpand(boolean autoExpand) {
        this.autoExpand = autoExpand;
    }
}
