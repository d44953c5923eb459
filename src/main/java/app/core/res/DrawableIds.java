package app.core.res;

import com.ixvoro.android.dianjia.R;

/**
 * R.drawable under another name: the images its callers use.
 */
public final class DrawableIds {
    public static final int coupon_blue_left_selector = R.drawable.coupon_blue_left_selector;
    public static final int coupon_red_left_selector = R.drawable.coupon_red_left_selector;
    public static final int coupon_yellow_left_selector = R.drawable.coupon_yellow_left_selector;
}
