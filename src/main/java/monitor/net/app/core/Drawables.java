package monitor.net.app.core;

import com.ixvoro.android.dianjia.R;

/**
 * R.drawable under another name: the images its callers use.
 */
public final class Drawables {
    public static final int view_recycler_netmonitor = R.drawable.view_recycler_netmonitor;
}
