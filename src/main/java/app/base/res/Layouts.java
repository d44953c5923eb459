package app.base.res;

import com.ixvoro.android.dianjia.R;

/**
 * R.layout under another name: the layouts its callers use.
 */
public final class Layouts {
    public static final int activity_cart_confirm_order_sku = R.layout.activity_cart_confirm_order_sku;
    public static final int activity_confirm_order = R.layout.activity_confirm_order;
}
