package app.core.res;

import com.ixvoro.android.dianjia.R;

/**
 * R.color under another name: the colours its callers use.
 */
public final class ColorIds {
    public static final int transparent = R.color.transparent;
    public static final int white = R.color.white;
}
