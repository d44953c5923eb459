// Stand-in for vlayout (com.alibaba.android.vlayout.layout.StickyLayoutHelper): its item, full width, is "stuck" once
// the list has scrolled it up to offset pixels from the top. The stand-in does not pin the view there; it reports
// the state through isStickyNow.
package com.alibaba.android.vlayout.layout;

import android.view.View;

import com.alibaba.android.vlayout.VirtualLayoutManager;

public class StickyLayoutHelper extends BaseLayoutHelper {
    private int offset;

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public boolean isStickyNow() {
        VirtualLayoutManager manager = getLayoutManager();
        if (manager == null || getItemCount() == 0 || manager.getChildCount() == 0) {
            return false;
        }
        if (manager.findFirstVisibleItemPosition() > getStart()) {
            return true;
        }
        View view = manager.findViewByPosition(getStart());
        return view != null && view.getTop() <= offset;
    }
}
