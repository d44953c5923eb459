/*
 * Constants holding colour resource ids from the app's R class, each under the same name as the
 * R.color entry it reads; the values are ids, not colour values.
 */
package com.ixvoro.business_my;

import com.ixvoro.android.dianjia.R;

/**
 * R.color under another name: the colours its callers use.
 */
public final class ColorRes {
    public static final int blue = R.color.blue;
    public static final int color_333333 = R.color.color_333333;
    public static final int color_CCCCCC = R.color.color_CCCCCC;
    public static final int label_text_selector = R.color.label_text_selector;
    public static final int red = R.color.red;
    public static final int transparent = R.color.transparent;
    public static final int white = R.color.white;
}
