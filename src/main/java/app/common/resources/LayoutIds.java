package app.common.resources;

import com.ixvoro.android.dianjia.R;

/**
 * R.layout under another name: the layouts its callers use.
 */
public final class LayoutIds {
    public static final int activity_coupon_center = R.layout.activity_coupon_center;
}
