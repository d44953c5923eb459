package app.core.drawable;

import com.ixvoro.android.dianjia.R;

/**
 * R.style under another name: the styles its callers use.
 */
public final class StyleRes {
    public static final int AnimPayWaiting = R.style.AnimPayWaiting;
}
