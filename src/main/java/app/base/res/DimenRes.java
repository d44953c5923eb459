package app.base.res;

import com.ixvoro.android.dianjia.R;

/**
 * R.dimen under another name: the sizes its callers use.
 */
public final class DimenRes {
    public static final int size_90dp = R.dimen.size_90dp;
}
