// Stand-in for vlayout (com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper): its items in lanes columns with
// gaps between them, each item one lane wide. Here rows line up (the tallest item of a row sets its height) rather
// than staggering.
package com.alibaba.android.vlayout.layout;

public class StaggeredGridLayoutHelper extends BaseLayoutHelper {

    public StaggeredGridLayoutHelper(int lanes) {
        this.lanes = lanes;
        this.autoExpand = false;
    }

    public void setHGap(int hGap) {
        this.hGap = hGap;
    }

    public void setVGap(int vGap) {
        this.vGap = vGap;
    }
}
