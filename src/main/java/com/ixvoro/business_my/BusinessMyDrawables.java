package com.ixvoro.business_my;

import com.ixvoro.android.dianjia.R;

/**
 * R.mipmap under another name: the images its callers use.
 */
public final class BusinessMyDrawables {
    public static final int wallet_withdraw_success = R.mipmap.wallet_withdraw_success;
}
