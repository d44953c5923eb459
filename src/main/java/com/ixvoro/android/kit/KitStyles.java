package com.ixvoro.android.kit;

import com.ixvoro.android.dianjia.R;

/**
 * R.style under another name: the styles its callers use.
 */
public final class KitStyles {
    public static final int BestKitDialog = R.style.BestKitDialog;
}
