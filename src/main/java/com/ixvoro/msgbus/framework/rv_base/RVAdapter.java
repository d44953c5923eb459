package com.ixvoro.msgbus.framework.rv_base;

import android.view.ViewGroup;

/**
 * Per-item contract mirroring RecyclerView.Adapter's create, bind and view-type methods.
 */
public interface RVAdapter {

    RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    void onBindViewHolder(RVBaseViewHolder holder, int position);

    int getItemViewType();

}
