package monitor.net.app.core;

import com.ixvoro.android.dianjia.R;

/**
 * R.layout under another name: the layouts its callers use.
 */
public final class Layouts {
    public static final int activity_netmonitor_list = R.layout.activity_netmonitor_list;
    public static final int activity_netmonitor_detail = R.layout.activity_netmonitor_detail;
    public static final int view_netmonitor_recond = R.layout.view_netmonitor_recond;
}
