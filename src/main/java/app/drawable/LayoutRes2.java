package app.drawable;

import com.ixvoro.android.dianjia.R;

/**
 * R.layout under another name: the layouts its callers use.
 */
public final class LayoutRes2 {
    public static final int activity_cart_benefit_choose = R.layout.activity_cart_benefit_choose;
    public static final int activity_cart_framework = R.layout.activity_cart_framework;
    public static final int activity_cart_pay_result = R.layout.activity_cart_pay_result;
    public static final int activity_no_sku_prompt = R.layout.activity_no_sku_prompt;
    public static final int adapter_cart_promotion_layout = R.layout.adapter_cart_promotion_layout;
    public static final int adapter_cart_sku_layout = R.layout.adapter_cart_sku_layout;
    public static final int adapter_cart_supplier_layout = R.layout.adapter_cart_supplier_layout;
    public static final int fragment_cart = R.layout.fragment_cart;
    public static final int view_active_title_item = R.layout.view_active_title_item;
    public static final int view_cart_no_sku_prompt_item = R.layout.view_cart_no_sku_prompt_item;
    public static final int view_cart_no_sku_prompt_tip = R.layout.view_cart_no_sku_prompt_tip;
    public static final int view_cart_package_details_title = R.layout.view_cart_package_details_title;
    public static final int view_cart_package_expand_button = R.layout.view_cart_package_expand_button;
    public static final int view_cart_package_item_info = R.layout.view_cart_package_item_info;
    public static final int view_cart_recommend_sku_item = R.layout.view_cart_recommend_sku_item;
    public static final int view_cart_recommend_title_item = R.layout.view_cart_recommend_title_item;
    public static final int view_cart_shop_copy_list_item = R.layout.view_cart_shop_copy_list_item;
    public static final int view_cart_shop_gift_list_item = R.layout.view_cart_shop_gift_list_item;
    public static final int view_cart_shop_long_line = R.layout.view_cart_shop_long_line;
    public static final int view_operation_dialog = R.layout.view_operation_dialog;
    public static final int view_show_empty_layout = R.layout.view_show_empty_layout;
    public static final int view_sku_horizontal_layout = R.layout.view_sku_horizontal_layout;
    public static final int view_usable_coupon_title_item = R.layout.view_usable_coupon_title_item;
}
