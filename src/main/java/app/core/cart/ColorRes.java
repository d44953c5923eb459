package app.core.cart;

import com.ixvoro.android.dianjia.R;

/**
 * R.color under another name: the colours its callers use.
 */
public final class ColorRes {
    public static final int color_fef9f9 = R.color.color_fef9f9;
    public static final int white = R.color.white;
}
