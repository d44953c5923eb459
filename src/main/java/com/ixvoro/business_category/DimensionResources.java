package com.ixvoro.business_category;

import com.ixvoro.android.dianjia.R;

/**
 * R.dimen under another name: the sizes its callers use.
 */
public final class DimensionResources {
    public static final int size_2dp = R.dimen.size_2dp;
}
