package app.core.res;

import com.ixvoro.android.dianjia.R;

/**
 * R.layout under another name: the layouts its callers use.
 */
public final class LayoutRes {
    public static final int package_detail_images_item = R.layout.package_detail_images_item;
    public static final int package_detail_no_sku_item = R.layout.package_detail_no_sku_item;
    public static final int package_detail_sku_item = R.layout.package_detail_sku_item;
    public static final int package_detail_title_item = R.layout.package_detail_title_item;
    public static final int view_product_detail_supplier_item = R.layout.view_product_detail_supplier_item;
}
