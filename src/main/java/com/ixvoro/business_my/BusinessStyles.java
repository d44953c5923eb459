package com.ixvoro.business_my;

import com.ixvoro.android.dianjia.R;

/**
 * R.style under another name: the styles its callers use.
 */
public final class BusinessStyles {
    public static final int AnimFilter = R.style.AnimFilter;
}
