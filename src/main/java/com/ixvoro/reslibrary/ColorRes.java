package com.ixvoro.reslibrary;

import com.ixvoro.android.dianjia.R;

/**
 * R.color under another name: the colours its callers use.
 */
public final class ColorRes {
    public static final int transparent = R.color.transparent;
}
