package monitor.net.app.core;

import com.ixvoro.android.dianjia.R;

/**
 * R.color under another name: the colours its callers use.
 */
public final class Colors {
    public static final int color_515974 = R.color.color_515974;
    public static final int color_f25b62 = R.color.color_f25b62;
}
