// Stand-in for vlayout (com.alibaba.android.vlayout.VirtualLayoutAdapter): an AndroidX RecyclerView adapter that hands
// its layout helpers to its VirtualLayoutManager.
package com.alibaba.android.vlayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class VirtualLayoutAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected VirtualLayoutManager mLayoutManager;

    public VirtualLayoutAdapter(VirtualLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
    }

    public void setLayoutHelpers(List<LayoutHelper> helpers) {
        mLayoutManager.setLayoutHelpers(helpers);
    }
}
