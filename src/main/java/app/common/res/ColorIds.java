package app.common.res;

import com.ixvoro.android.dianjia.R;

/**
 * R.color under another name: the colours its callers use.
 */
public final class ColorIds {
    public static final int color_AAAAAA = R.color.color_AAAAAA;
}
