package com.ixvoro.business_category;

import com.ixvoro.android.dianjia.R;

/**
 * R.dimen under another name: the sizes its callers use.
 */
public final class DimenResources {
    public static final int size_10dp = R.dimen.size_10dp;
    public static final int size_13sp = R.dimen.size_13sp;
    public static final int size_300dp = R.dimen.size_300dp;
    public static final int size_48dp = R.dimen.size_48dp;
}
