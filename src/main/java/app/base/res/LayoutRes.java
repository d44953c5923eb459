package app.base.res;

import com.ixvoro.android.dianjia.R;

/**
 * R.layout under another name: the layouts its callers use.
 */
public final class LayoutRes {
    public static final int activity_navigation = R.layout.activity_navigation;
    public static final int activity_register_pre_step = R.layout.activity_register_pre_step;
    public static final int adapter_cart_confirm_address = R.layout.adapter_cart_confirm_address;
    public static final int adapter_cart_confirm_bottom_layout = R.layout.adapter_cart_confirm_bottom_layout;
    public static final int adapter_cart_confirm_dianjia_pay = R.layout.adapter_cart_confirm_dianjia_pay;
    public static final int adapter_cart_confirm_discount_layout = R.layout.adapter_cart_confirm_discount_layout;
    public static final int adapter_cart_confirm_order_layout = R.layout.adapter_cart_confirm_order_layout;
    public static final int adapter_cart_confirm_other_pay = R.layout.adapter_cart_confirm_other_pay;
    public static final int adapter_cart_confirm_pay_ways_title = R.layout.adapter_cart_confirm_pay_ways_title;
    public static final int adapter_cart_confirm_supplier_order_layout = R.layout.adapter_cart_confirm_supplier_order_layout;
    public static final int view_benefit_item = R.layout.view_benefit_item;
    public static final int view_cart_affirm_order_prompt_list_item = R.layout.view_cart_affirm_order_prompt_list_item;
}
