/*
 * Re-exports view ids from the app's R.id as constants of this package, so the network monitor
 * code can name them through Ids; each value is the same int as its R.id field.
 */
package monitor.net.app.core;

import com.ixvoro.android.dianjia.R;

/**
 * R.id under another name: the view ids its callers use.
 */
public final class Ids {
    /**
     * Each constant is only an alias, so renaming or removing an id in the layouts must also be
     * done here, or this class stops compiling.
     */
    public static final int lv_record_url = R.id.lv_record_url;
    public static final int tv_code_network = R.id.tv_code_network;
    public static final int tv_costTime_network = R.id.tv_costTime_network;
    public static final int tv_netmonitor_detail = R.id.tv_netmonitor_detail;
    public static final int tv_order_by = R.id.tv_order_by;
    public static final int tv_post_network = R.id.tv_post_network;
    public static final int tv_requestLength_network = R.id.tv_requestLength_network;
    public static final int tv_requestTime_network = R.id.tv_requestTime_network;
    public static final int tv_responseLength_network = R.id.tv_responseLength_network;
    public static final int tv_search = R.id.tv_search;
    public static final int tv_size = R.id.tv_size;
    public static final int tv_sorting = R.id.tv_sorting;
    public static final int tv_time_from = R.id.tv_time_from;
    public static final int tv_time_to = R.id.tv_time_to;
    public static final int tv_type_network = R.id.tv_type_network;
}
