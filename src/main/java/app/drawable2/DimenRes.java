package app.drawable2;

import com.ixvoro.android.dianjia.R;

/**
 * R.dimen under another name: the sizes its callers use.
 */
public final class DimenRes {
    public static final int size_12sp = R.dimen.size_12sp;
    public static final int size_13sp = R.dimen.size_13sp;
    public static final int size_14dp = R.dimen.size_14dp;
    public static final int size_165dp = R.dimen.size_165dp;
    public static final int size_16dp = R.dimen.size_16dp;
    public static final int size_16sp = R.dimen.size_16sp;
    public static final int size_2dp = R.dimen.size_2dp;
    public static final int size_45dp = R.dimen.size_45dp;
    public static final int size_4dp = R.dimen.size_4dp;
    public static final int size_5dp = R.dimen.size_5dp;
    public static final int size_6dp = R.dimen.size_6dp;
}
