package app.res.banner;

import com.ixvoro.android.dianjia.R;

/**
 * R.dimen under another name: the sizes its callers use.
 */
public final class Dimens {
    public static final int banner_size_10dp = R.dimen.banner_size_10dp;
    public static final int banner_size_18dp = R.dimen.banner_size_18dp;
    public static final int banner_size_2dp = R.dimen.banner_size_2dp;
    public static final int banner_size_4dp = R.dimen.banner_size_4dp;
}
