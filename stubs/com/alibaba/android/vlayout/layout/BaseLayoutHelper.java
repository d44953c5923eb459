// Stand-in for vlayout (com.alibaba.android.vlayout.layout.BaseLayoutHelper): a helper that lays its items out in a
// number of equal columns (one by default), row by row, inside its paddings and with gaps between items.
package com.alibaba.android.vlayout.layout;

import android.graphics.Rect;

import com.alibaba.android.vlayout.LayoutHelper;

public class BaseLayoutHelper extends LayoutHelper {
    protected int lanes = 1;
    /** When true, the items of a last row that is not full share its whole width. */
    protected boolean autoExpand = true;
    protected int hGap;
    protected int vGap;
    protected int paddingLeft;
    protected int paddingRight;
    protected int paddingBottom;

    public void setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public void setPaddingRight(int paddingRight) {
        this.paddingRight = paddingRight;
    }

    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    @Override
    protected int getSpanSize(int index, int spanCount) {
        int count = getItemCount();
        int unit = spanCount / lanes;
        int lastRowStart = (count - 1) / lanes * lanes;
        if (index < lastRowStart) {
            return unit;
        }
        int inLastRow = count - lastRowStart;
        int span = autoExpand ? spanCount / inLastRow : unit;
        // The last item fills its row, so the next helper's items start on a new row.
        return index == count - 1 ? spanCount - span * (inLastRow - 1) : span;
    }

    @Override
    protected void getItemOffsets(Rect outRect, int index, int spanCount, int parentWidth) {
        int count = getItemCount();
        int column = index % lanes;
        boolean lastInRow = column == lanes - 1 || index == count - 1;
        outRect.left = column == 0 ? paddingLeft : hGap / 2;
        outRect.right = lastInRow ? paddingRight : hGap - hGap / 2;
        outRect.top = index < lanes ? 0 : vGap;
        outRect.bottom = index >= (count - 1) / lanes * lanes ? paddingBottom : 0;
        if (!autoExpand && index == count - 1) {
            // Keeps a last item that fills the rest of its row one column wide.
            outRect.right += parentWidth * (getSpanSize(index, spanCount) - spanCount / lanes) / spanCount;
        }
    }
}
