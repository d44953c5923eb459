package app.common.res;

import com.ixvoro.android.dianjia.R;

/**
 * R.layout under another name: the layouts its callers use.
 */
public final class LayoutRes {
    public static final int activity_cart_confirm_order_package_sku = R.layout.activity_cart_confirm_order_package_sku;
    public static final int activiy_cart_confirm_order_package = R.layout.activiy_cart_confirm_order_package;
    public static final int view_cart_affirm_order_sku_list_item = R.layout.view_cart_affirm_order_sku_list_item;
}
