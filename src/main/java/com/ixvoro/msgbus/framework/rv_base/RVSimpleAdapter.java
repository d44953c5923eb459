/*
 * Concrete RVBaseAdapter with no additions, so the base screens can create it directly with their
 * layout manager.
 */
package com.ixvoro.msgbus.framework.rv_base;

import com.alibaba.android.vlayout.VirtualLayoutManager;

public class RVSimpleAdapter extends RVBaseAdapter {

    public RVSimpleAdapter(VirtualLayoutManager virtualLayoutManager) {
        super(virtualLayoutManager);
    }

}
