package app.core.res;

import com.ixvoro.android.dianjia.R;

/**
 * R.color under another name: the colours its callers use.
 */
public final class Colors {
    public static final int transparent = R.color.transparent;
}
