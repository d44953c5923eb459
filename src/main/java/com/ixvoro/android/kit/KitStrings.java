package com.ixvoro.android.kit;

import com.ixvoro.android.dianjia.R;

/**
 * R.string under another name: the strings its callers use.
 */
public final class KitStrings {
    public static final int permission_cancel = R.string.permission_cancel;
    public static final int permission_message = R.string.permission_message;
    public static final int permission_ok = R.string.permission_ok;
}
