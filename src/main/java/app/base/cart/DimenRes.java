package app.base.cart;

import com.ixvoro.android.dianjia.R;

/**
 * R.dimen under another name: the sizes its callers use.
 */
public final class DimenRes {
    public static final int size_12dp = R.dimen.size_12dp;
    public static final int size_4dp = R.dimen.size_4dp;
    public static final int size_8dp = R.dimen.size_8dp;
}
