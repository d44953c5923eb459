package app.core.home;

import com.ixvoro.android.dianjia.R;

/**
 * R.color under another name: the colours its callers use.
 */
public final class ColorRes {
    public static final int color_333333 = R.color.color_333333;
    public static final int color_E94746 = R.color.color_E94746;
}
