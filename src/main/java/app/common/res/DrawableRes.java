package app.common.res;

import com.ixvoro.android.dianjia.R;

/**
 * R.mipmap under another name: the images its callers use.
 */
public final class DrawableRes {
    public static final int wallet_recharge_success = R.mipmap.wallet_recharge_success;
}
