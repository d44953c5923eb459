package com.ixvoro.android.netmonitor.view;

/**
 * Holds the item click callback the net-monitor lists share.
 */
public class NetMonitorHomeAdapter {

    public interface ItemClickListener {
        void onItemClick(int position, Object data);
    }
}
