package app.base.res;

import com.ixvoro.android.dianjia.R;

/**
 * R.drawable under another name: the images its callers use.
 */
public final class Drawables {
    public static final int shop_cart_gray_selector = R.drawable.shop_cart_gray_selector;
    public static final int shop_cart_red_selector = R.drawable.shop_cart_red_selector;
}
