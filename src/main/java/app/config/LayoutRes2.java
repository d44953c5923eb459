package app.config;

import com.ixvoro.android.dianjia.R;

/**
 * R.layout under another name: the layouts its callers use.
 */
public final class LayoutRes2 {
    public static final int toolbar_layout = R.layout.toolbar_layout;
    public static final int view_custom_toast_layout = R.layout.view_custom_toast_layout;
}
