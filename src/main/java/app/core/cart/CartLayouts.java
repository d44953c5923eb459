package app.core.cart;

import com.ixvoro.android.dianjia.R;

/**
 * R.layout under another name: the layouts its callers use.
 */
public final class CartLayouts {
    public static final int view_sku_horizontal_layout = R.layout.view_sku_horizontal_layout;
}
