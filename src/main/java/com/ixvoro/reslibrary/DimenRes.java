/*
 * Copies dimension resource ids from the app's R.dimen into constants named like the resources, so
 * callers can use them without importing that R class. Each value is a resource id, not a size,
 * and must be resolved through Resources to get pixels.
 */
package com.ixvoro.reslibrary;

import com.ixvoro.android.dianjia.R;

/**
 * R.dimen under another name: the sizes its callers use.
 */
public final class DimenRes {
    /**
     * Entries are sorted by name as strings, so size_100dp comes before size_10dp because '0'
     * sorts before 'd'.
     */
    public static final int size_100dp = R.dimen.size_100dp;
    public static final int size_10dp = R.dimen.size_10dp;
    public static final int size_11sp = R.dimen.size_11sp;
    public static final int size_12dp = R.dimen.size_12dp;
    public static final int size_14dp = R.dimen.size_14dp;
    public static final int size_16dp = R.dimen.size_16dp;
    public static final int size_16sp = R.dimen.size_16sp;
    public static final int size_1dp = R.dimen.size_1dp;
    public static final int size_20dp = R.dimen.size_20dp;
    public static final int size_24dp = R.dimen.size_24dp;
    public static final int size_280dp = R.dimen.size_280dp;
    public static final int size_2dp = R.dimen.size_2dp;
    public static final int size_32dp = R.dimen.size_32dp;
    public static final int size_40dp = R.dimen.size_40dp;
    public static final int size_4dp = R.dimen.size_4dp;
    public static final int size_5dp = R.dimen.size_5dp;
    public static final int size_60dp = R.dimen.size_60dp;
    public static final int size_6dp = R.dimen.size_6dp;
    public static final int size_70dp = R.dimen.size_70dp;
    public static final int size_8dp = R.dimen.size_8dp;
    public static final int size_90dp = R.dimen.size_90dp;
}
