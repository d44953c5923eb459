package app.common.res;

import com.ixvoro.android.dianjia.R;

/**
 * R.color under another name: the colours its callers use.
 */
public final class ColorRes {
    public static final int red = R.color.red;
}
