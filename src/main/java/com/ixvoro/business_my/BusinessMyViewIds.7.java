package com.ixvoro.business_my;

/**
 * Resource ids of the views used in this module.
 */

public final class BusinessMyViewIds {

    public static final int view_invoice_second_supplier_order_item_tv_amount;
    public static final int view_invoice_second_supplier_order_item_tv_code;
    public static final int view_invoice_second_supplier_order_item_tv_count;
    public static final int view_message_benefit_rl_check_detail = 0x7f0808b1;
    public static final int view_message_benefit_tv_benefit_time = 0x7f0808b2;
    public static final int view_message_benefit_tv_content = 0x7f0808b3;
    public static final int view_message_benefit_tv_time = 0x7f0808b4;
    public static final int view_message_benefit_tv_title = 0x7f0808b5;
    public static final int view_message_notice_tv_content = 0x7f0808b6;
    public static final int view_message_notice_tv_notice_time = 0x7f0808b7;
    public static final int view_message_notice_tv_time = 0x7f0808b8;
    public static final int view_message_notice_tv_title = 0x7f0808b9;
    public static final int view_modify_et_desc;
    /**
     * The three modify_reason ids step by one, 0x08bb to 0x08bd, just as the benefit and notice
     * groups above them do.
     */
    public static final int view_modify_reason_iv_reason_tag = 0x7f0808bb;
    public static final int view_modify_reason_tv_desc_tag = 0x7f0808bc;
    public static final int view_modify_reason_tv_reason_tag = 0x7f0808bd;
    public static final int view_modify_tpv;
    public static final int view_modify_tv_reason;
    public static final int view_modify_tv_reason_item;
    public static final int view_modify_tv_suggestion;
    public static final int view_my_benefit_coupon_money_list_item_tv_rule = 0x7f0808c2;
    public static final int view_my_message_item_iv_icon = 0x7f0808c3;
    public static final int view_my_message_item_layout = 0x7f0808c4;
    public static final int view_my_message_item_lf = 0x7f0808c5;
    public static final int view_my_message_item_tv_last_msg = 0x7f0808c6;
    public static final int view_my_message_item_tv_msg_time = 0x7f0808c7;
    public static final int view_my_message_item_tv_new_count = 0x7f0808c8;
    public static final int view_my_message_item_tv_title = 0x7f0808c9;
    public static final int view_my_order_complete_statistics_list_item_date;
    public static final int view_my_order_complete_statistics_list_item_num;
    public static final int view_my_order_complete_statistics_list_item_price;
    public static final int view_my_order_detail_collocation_item_imageUrl;
    public static final int view_my_order_detail_collocation_item_ll_shortage_parent;
    public static final int view_my_order_detail_collocation_item_parent;
    public static final int view_my_order_detail_collocation_item_sku_name;
    public static final int view_my_order_detail_collocation_item_specifications;
    public static final int view_my_order_detail_collocation_item_tv_count;
    public static final int view_my_order_detail_collocation_item_tv_saleprice;
    public static final int view_my_order_detail_collocation_item_tv_self;
    public static final int view_my_order_detail_collocation_item_tv_shortage_price;
    public static final int view_my_order_detail_collocation_item_view_line;
    public static final int view_my_order_detail_gallery_list_item_image;
    public static final int view_my_order_detail_gallery_list_item_left_line;
    public static final int view_my_order_detail_gallery_list_item_right_line;
    public static final int view_my_order_detail_gallery_list_item_text;
    public static final int view_my_order_detail_package_item_imageUrl;
    public static final int view_my_order_detail_package_item_line;
    public static final int view_my_order_detail_package_item_parent;
    public static final int view_my_order_detail_package_item_tv_package_price;
    public static final int view_my_order_detail_package_item_tv_saleprice;
    public static final int view_my_order_detail_package_item_tv_salesCount;
    public static final int view_my_order_detail_package_item_tv_sku_name;
    public static final int view_my_order_detail_promot_list_item_content;
    public static final int view_my_order_detail_promot_list_item_title;
    public static final int view_my_order_detail_sku_list_item_actualAmount;
    public static final int view_my_order_detail_sku_list_item_gift;
    public static final int view_my_order_detail_sku_list_item_imageUrl;
    public static final int view_my_order_detail_sku_list_item_line;
    public static final int view_my_order_detail_sku_list_item_parent;
    public static final int view_my_order_detail_sku_list_item_salesCount;
    public static final int view_my_order_detail_sku_list_item_salesPrice;
    public static final int view_my_order_detail_sku_list_item_sku_name;
    public static final int view_my_order_detail_sku_list_item_specifications;
    public static final int view_my_order_detail_sku_list_item_tv_exchange_voucher;
    public static final int view_my_order_detail_sku_list_item_tv_self;
    public static final int view_my_order_detial_see_more_ll_parent;
    public static final int view_my_order_invoice_gallery_list_item_image;
    public static final int view_my_order_invoice_gallery_list_item_left_line;
    public static final int view_my_order_invoice_gallery_list_item_right_line;
    public static final int view_my_order_invoice_gallery_list_item_text;
    public static final int view_my_order_return_collocation_item_iv_imageUrl;
    public static final int view_my_order_return_collocation_item_tv_count;
    public static final int view_my_order_return_collocation_item_tv_name;
    public static final int view_my_order_return_collocation_item_tv_saleprice;
    public static final int view_my_order_return_collocation_item_tv_self;
    public static final int view_my_order_return_collocation_item_tv_specifications;
    public static final int view_my_order_return_count_item_iv_add;
    public static final int view_my_order_return_count_item_iv_sub;
    public static final int view_my_order_return_count_item_rl_add;
    public static final int view_my_order_return_count_item_rl_sub;
    public static final int view_my_order_return_count_item_tv_best_count;
    public static final int view_my_order_return_count_item_tv_select_count;
    public static final int view_my_order_return_first_item_count_control_layout = 0x7f080900;
    public static final int view_my_order_return_first_item_iv_add;
    /**
     * This value and 0x7f080913 below are 17 names apart and 0x11 (17) entries apart. That shows
     * the rule holds through this block: one entry per name, with no gaps and no sharing.
     */
    public static final int view_my_order_return_first_item_iv_pic_out_of_stock = 0x7f080902;
    public static final int view_my_order_return_first_item_iv_shop_pic;
    public static final int view_my_order_return_first_item_iv_sub;
    public static final int view_my_order_return_first_item_max_tip;
    public static final int view_my_order_return_first_item_rl_add;
    public static final int view_my_order_return_first_item_rl_sub;
    public static final int view_my_order_return_first_item_special_price_layout;
    public static final int view_my_order_return_first_item_tv_count;
    public static final int view_my_order_return_first_item_tv_exchange;
    public static final int view_my_order_return_first_item_tv_exchanged;
    public static final int view_my_order_return_first_item_tv_goods_detail;
    public static final int view_my_order_return_first_item_tv_original_price;
    public static final int view_my_order_return_first_item_tv_price;
    public static final int view_my_order_return_first_item_tv_return_tip;
    public static final int view_my_order_return_first_item_tv_self;
    public static final int view_my_order_return_first_item_tv_special_count;
    public static final int view_my_order_return_first_item_tv_special_salesPrice;
    /**
     * 0x7f080913 - 0x7f080902 = 0x11 = 17, which matches the 17 names from the out_of_stock id
     * down to this one.
     */
    public static final int view_my_order_return_first_item_tv_special_unit = 0x7f080913;
    public static final int view_my_order_return_first_item_tv_specifications;
    public static final int view_my_order_return_first_item_tv_total_price;
    public static final int view_my_order_return_first_item_tv_total_yuan;
    public static final int view_my_order_return_package_item_iv_pic_out_of_stock;
    public static final int view_my_order_return_package_item_iv_shop_pic;
    public static final int view_my_order_return_package_item_tv_package_price;
    public static final int view_my_order_return_package_item_tv_saleprice;
    public static final int view_my_order_return_package_item_tv_sku_name;
    public static final int view_my_order_return_package_item_tv_total_yuan;
    public static final int view_my_order_return_second_add_item_layout = 0x7f08091d;
    public static final int view_my_order_return_second_grid_item_add_image = 0x7f08091e;
    public static final int view_my_order_return_second_item_image = 0x7f08091f;
    public static final int view_my_order_return_show_more_item_iv_imag;
    public static final int view_my_order_return_show_more_item_ll_parent;
    public static final int view_my_order_return_show_more_item_tv_content;
    public static final int view_my_vantage_short_line;
    /**
     * This name sorts after every view_my_ name and before view_operation_, because "o" follows
     * "m". Its value 0x7f080924 is five entries past 0x7f08091f, and it sits five names further
     * down. Giving a new name a value out of this order would break the one-step pattern that the
     * neighbouring numbers follow.
     */
    public static final int view_offset_helper = 0x7f080924;
    public static final int view_operation_dialog_tv_camera = 0x7f080925;
    public static final int view_operation_dialog_tv_delete = 0x7f080926;
    public static final int view_operation_dialog_tv_picture = 0x7f080927;
    public static final int view_operation_dialog_tv_title = 0x7f080928;
    public static final int view_order_detail_amount_item_ll_shortage_parent;
    public static final int view_order_detail_amount_item_tv_shortage;
    public static final int view_order_detail_ndc_express_rv;
    public static final int view_order_detail_ndc_express_tv_detail;
    public static final int view_order_detail_shortage_item_tv_integral;
    public static final int view_order_detail_sku_list_item_ll_shortage_parent;
    public static final int view_order_detail_sku_list_item_tv_shortage_price;
    public static final int view_order_invoice_list_item_layout = 0x7f080930;
    public static final int view_order_return_detail_ll_pic;
    public static final int view_order_return_detail_tpv;
    public static final int view_pic_item_picview;
    public static final int view_picture_iv_add_image;
    public static final int view_picture_iv_image;
    public static final int view_picture_ll_image;
    public static final int view_picture_rl_sign;
    public static final int view_picture_rl_upload;
    public static final int view_picture_sign_sample_tpv;
    public static final int view_picture_sign_sample_tv_pic_name;
    public static final int view_picture_sign_sample_tv_sample;
    public static final int view_picture_tv_del;
    public static final int view_picture_tv_name;
    public static final int view_pop_filter_item_category_divider;
    public static final int view_pop_filter_item_category_iv_anchor;
    /**
     * The category row and the state row each carry a divider, an anchor, a parent and a text id.
     * The two parent ids, 0x7f080940 and 0x7f080944, are four entries apart, which equals the four
     * names between them.
     */
    public static final int view_pop_filter_item_category_rl_parent = 0x7f080940;
    public static final int view_pop_filter_item_category_tv_category;
    public static final int view_pop_filter_item_state_divider;
    public static final int view_pop_filter_item_state_iv_anchor;
    public static final int view_pop_filter_item_state_rl_parent = 0x7f080944;
    public static final int view_pop_filter_item_state_tv_state;
    public static final int view_pop_filter_item_title_tv_title;
    public static final int view_pop_show_paying_iv_loading = 0x7f080947;
    public static final int view_pop_show_paying_toolbar = 0x7f080948;
    public static final int view_pop_show_paying_v_mask = 0x7f080949;
    public static final int view_pop_sku_iv_close = 0x7f08094a;
    public static final int view_pop_sku_ll_root = 0x7f08094b;
    public static final int view_pop_sku_recycler = 0x7f08094c;
    public static final int view_pop_sku_tv_title = 0x7f08094d;
    public static final int view_product_active_item_divider = 0x7f08094e;
    public static final int view_product_active_item_iv_more = 0x7f08094f;
    public static final int view_product_active_item_ll_active = 0x7f080950;
    public static final int view_product_active_item_tv_content = 0x7f080951;
    public static final int view_product_active_item_tv_tag = 0x7f080952;
    public static final int view_product_detail_active_tv_tag = 0x7f080953;
    public static final int view_product_detail_banner = 0x7f080954;
    public static final int view_product_detail_brand_iv_icon = 0x7f080955;
    public static final int view_product_detail_brand_ll_icon = 0x7f080956;
    public static final int view_product_detail_brand_ll_more = 0x7f080957;
    public static final int view_product_detail_brand_tv_name = 0x7f080958;
    public static final int view_product_detail_guess_title_divider = 0x7f080959;
    public static final int view_product_detail_img_tv_date = 0x7f08095a;
    public static final int view_product_detail_ll_subness = 0x7f08095b;
    public static final int view_product_detail_promotion_ll_active = 0x7f08095c;
    public static final int view_product_detail_promotion_ll_fourth = 0x7f08095d;
    public static final int view_product_detail_promotion_ll_more = 0x7f08095e;
    public static final int view_product_detail_promotion_ll_sec = 0x7f08095f;
    public static final int view_product_detail_promotion_ll_third = 0x7f080960;
    public static final int view_product_detail_promotion_sec_tv_content = 0x7f080961;
    public static final int view_product_detail_promotion_sec_tv_tag = 0x7f080962;
    public static final int view_product_detail_promotion_third_tv_content = 0x7f080963;
    public static final int view_product_detail_promotion_third_tv_tag = 0x7f080964;
    public static final int view_product_detail_promotion_tv_content = 0x7f080965;
    public static final int view_product_detail_promotion_tv_tag = 0x7f080966;
    public static final int view_product_detail_sku_iv_supplier = 0x7f080967;
    public static final int view_product_detail_sku_layout_hms = 0x7f080968;
    public static final int view_product_detail_sku_ll_limit = 0x7f080969;
    public static final int view_product_detail_sku_ll_price = 0x7f08096a;
    public static final int view_product_detail_sku_ll_special = 0x7f08096b;
    public static final int view_product_detail_sku_tv_fir_tag = 0x7f08096c;
    public static final int view_product_detail_sku_tv_hour = 0x7f08096d;
    public static final int view_product_detail_sku_tv_mdhm = 0x7f08096e;
    public static final int view_product_detail_sku_tv_min = 0x7f08096f;
    public static final int view_product_detail_sku_tv_name = 0x7f080970;
    public static final int view_product_detail_sku_tv_ndc = 0x7f080971;
    public static final int view_product_detail_sku_tv_ndc_name = 0x7f080972;
    public static final int view_product_detail_sku_tv_ndc_price = 0x7f080973;
    public static final int view_product_detail_sku_tv_original_price = 0x7f080974;
    public static final int view_product_detail_sku_tv_price = 0x7f080975;
    public static final int view_product_detail_sku_tv_reset = 0x7f080976;
    public static final int view_product_detail_sku_tv_rmb = 0x7f080977;
    public static final int view_product_detail_sku_tv_sec = 0x7f080978;
    public static final int view_product_detail_sku_tv_sec_tag = 0x7f080979;
    public static final int view_product_detail_sku_tv_self = 0x7f08097a;
    public static final int view_product_detail_sku_tv_special_original_price = 0x7f08097b;
    public static final int view_product_detail_sku_tv_special_price = 0x7f08097c;
    public static final int view_product_detail_sku_tv_special_rmb = 0x7f08097d;
    public static final int view_product_detail_sku_tv_special_unit = 0x7f08097e;
    public static final int view_product_detail_sku_tv_standard = 0x7f08097f;
    public static final int view_product_detail_sku_tv_unit = 0x7f080980;
    public static final int view_product_detail_sku_tv_unit_tips = 0x7f080981;
    public static final int view_product_detail_standard_ll_un_self_name = 0x7f080982;
    public static final int view_product_detail_standard_tv_data = 0x7f080983;
    public static final int view_product_detail_standard_tv_out_date = 0x7f080984;
    public static final int view_product_detail_standard_tv_standard = 0x7f080985;
    public static final int view_product_detail_standard_tv_suggest_price = 0x7f080986;
    public static final int view_product_detail_standard_tv_un_self_name = 0x7f080987;
    public static final int view_product_detail_supplier_tv_certification = 0x7f080988;
    public static final int view_product_detail_supplier_tv_name = 0x7f080989;
    public static final int view_product_detail_supplier_tv_phone = 0x7f08098a;
    public static final int view_product_detail_tv_subness = 0x7f08098b;
    public static final int view_promotion_ll_active_close = 0x7f08098c;
    public static final int view_promotion_ll_window = 0x7f08098d;
    public static final int view_promotion_rv_active = 0x7f08098e;
    public static final int view_protocol_dialog_ll_close = 0x7f08098f;
    public static final int view_protocol_dialog_tv_agree = 0x7f080990;
    public static final int view_protocol_dialog_tv_protocol = 0x7f080991;
    public static final int view_protocol_dialog_tv_title = 0x7f080992;
    public static final int view_protocol_dialog_webView = 0x7f080993;
    /**
     * The footer has four ids, including time_text. The header set below has only three, with no
     * time_text. Code written for both must not expect the same set of ids in each.
     */
    public static final int view_pull_to_refresh_footer_arrow_image = 0x7f080994;
    public static final int view_pull_to_refresh_footer_progress_bar = 0x7f080995;
    public static final int view_pull_to_refresh_footer_time_text = 0x7f080996;
    public static final int view_pull_to_refresh_footer_title_text = 0x7f080997;
    public static final int view_pull_to_refresh_header_arrow_image = 0x7f080998;
    public static final int view_pull_to_refresh_header_progress_bar = 0x7f080999;
    public static final int view_pull_to_refresh_header_title_text = 0x7f08099a;
    public static final int view_recording_background = 0x7f08099b;
    public static final int view_recording_iv_identify = 0x7f08099c;
    public static final int view_recording_iv_record = 0x7f08099d;
    public static final int view_recording_tv_recommend = 0x7f08099e;
    public static final int view_recording_tv_result = 0x7f08099f;
    public static final int view_recording_warning = 0x7f0809a0;
    public static final int view_return_reason_iv_anchor;
    public static final int view_return_reason_tv_reason;
    public static final int view_search_history_word_tv_word;
    public static final int view_show_empty_layout_ll_parent = 0x7f0809aa;
    public static final int view_show_empty_layout_tv_go_shopping = 0x7f0809ab;
    public static final int view_sign_leak_picture_iv_default = 0x7f0809ac;
    public static final int view_sign_picture_iv_display;
    public static final int view_sign_picture_tv_delete;
    /**
     * The sign_take_picture ids and the take_picture ids further down both have an iv_add and a
     * tv_desc1, but with different values. A lookup with one set's id will not match the other
     * set's view.
     */
    public static final int view_sign_take_picture_iv_add = 0x7f0809af;
    public static final int view_sign_take_picture_tv_desc1 = 0x7f0809b0;
    /**
     * The horizontal sku set is larger than the vertical set further down. Only the horizontal set
     * has iv_cart, ll_recommend, tv_money, tv_recommend_desc, tv_recommend_reason, tv_unit and
     * tv_unit_hint.
     */
    public static final int view_sku_horizontal_bpv_limit = 0x7f0809b1;
    public static final int view_sku_horizontal_fl_cart_frame = 0x7f0809b2;
    public static final int view_sku_horizontal_iv_active = 0x7f0809b3;
    public static final int view_sku_horizontal_iv_cart = 0x7f0809b4;
    public static final int view_sku_horizontal_iv_cart_waiting = 0x7f0809b5;
    public static final int view_sku_horizontal_iv_out = 0x7f0809b6;
    public static final int view_sku_horizontal_iv_pic = 0x7f0809b7;
    public static final int view_sku_horizontal_iv_supplier = 0x7f0809b8;
    public static final int view_sku_horizontal_ll_recommend = 0x7f0809b9;
    public static final int view_sku_horizontal_rl_shopping = 0x7f0809ba;
    public static final int view_sku_horizontal_tv_date_and_format = 0x7f0809bb;
    public static final int view_sku_horizontal_tv_hint = 0x7f0809bc;
    public static final int view_sku_horizontal_tv_market_price = 0x7f0809bd;
    public static final int view_sku_horizontal_tv_money = 0x7f0809be;
    public static final int view_sku_horizontal_tv_name = 0x7f0809bf;
    public static final int view_sku_horizontal_tv_ndc = 0x7f0809c0;
    public static final int view_sku_horizontal_tv_out_description = 0x7f0809c1;
    public static final int view_sku_horizontal_tv_price = 0x7f0809c2;
    public static final int view_sku_horizontal_tv_recommend_desc = 0x7f0809c3;
    public static final int view_sku_horizontal_tv_recommend_reason = 0x7f0809c4;
    public static final int view_sku_horizontal_tv_self = 0x7f0809c5;
    public static final int view_sku_horizontal_tv_unit = 0x7f0809c6;
    public static final int view_sku_horizontal_tv_unit_hint = 0x7f0809c7;
    /**
     * This vertical set matches the horizontal set name for name, minus the seven ids noted above.
     * Its values start right after the last horizontal value, 0x7f0809c7, at 0x7f0809c8.
     */
    public static final int view_sku_vertical_bpv_limit = 0x7f0809c8;
    public static final int view_sku_vertical_fl_cart_frame = 0x7f0809c9;
    public static final int view_sku_vertical_iv_active = 0x7f0809ca;
    public static final int view_sku_vertical_iv_cart_waiting = 0x7f0809cb;
    public static final int view_sku_vertical_iv_out = 0x7f0809cc;
    public static final int view_sku_vertical_iv_pic = 0x7f0809cd;
    public static final int view_sku_vertical_iv_supplier = 0x7f0809ce;
    public static final int view_sku_vertical_rl_shopping = 0x7f0809cf;
    public static final int view_sku_vertical_tv_date_and_format = 0x7f0809d0;
    public static final int view_sku_vertical_tv_hint = 0x7f0809d1;
    public static final int view_sku_vertical_tv_market_price = 0x7f0809d2;
    public static final int view_sku_vertical_tv_name = 0x7f0809d3;
    public static final int view_sku_vertical_tv_ndc = 0x7f0809d4;
    public static final int view_sku_vertical_tv_out_description = 0x7f0809d5;
    public static final int view_sku_vertical_tv_price = 0x7f0809d6;
    public static final int view_sku_vertical_tv_self = 0x7f0809d7;
    /**
     * These take_picture ids include iv_default and iv_display. The sign_take_picture set above
     * has neither of these.
     */
    public static final int view_take_picture_iv_add = 0x7f0809d8;
    public static final int view_take_picture_iv_default = 0x7f0809d9;
    public static final int view_take_picture_iv_display = 0x7f0809da;
    public static final int view_take_picture_tv_delete = 0x7f0809db;
    public static final int view_take_picture_tv_desc1 = 0x7f0809dc;
    public static final int view_text_search_list_item_content = 0x7f0809dd;
    public static final int view_text_search_list_item_image = 0x7f0809de;
    public static final int view_text_search_list_item_tv_specifications = 0x7f0809df;
    public static final int view_today_promotion_detail_item_ll_parent = 0x7f0809e0;
    public static final int view_today_promotion_goods_item_iv_direct_distribution = 0x7f0809e1;
    public static final int view_today_promotion_goods_item_tv_name = 0x7f0809e2;
    public static final int view_today_promotion_goods_item_tv_ndc = 0x7f0809e3;
    public static final int view_today_promotion_goods_item_tv_putAway = 0x7f0809e4;
    public static final int view_today_promotion_goods_item_tv_self = 0x7f0809e5;
    public static final int view_today_promotion_layout_ll_more = 0x7f0809e6;
    public static final int view_today_promotion_layout_rv_goods = 0x7f0809e7;
    public static final int view_usable_coupon_title_item_tv_value = 0x7f0809e8;
    public static final int view_waiting_long_view_image = 0x7f0809e9;
    public static final int view_waiting_long_view_text = 0x7f0809ea;
    /**
     * From here on the names have no view_ prefix, yet they still take the next entries, 0x09eb
     * onward. They come after all view_ names because the order is plain character order: "_"
     * (0x5F) sorts before the lowercase letter "f" (0x66), so view_waiting_... comes before
     * viewfinder_view.
     */
    public static final int viewfinder_view = 0x7f0809eb;
    public static final int viewpager = 0x7f0809ec;
    /**
     * "visible" comes after "viewpager" because the third letter "s" sorts after "e".
     */
    public static final int visible = 0x7f0809ed;
    public static final int wednesday = 0x7f0809ee;
    public static final int week = 0x7f0809ef;
    public static final int wheelview_city = 0x7f0809f0;
    public static final int wheelview_district = 0x7f0809f1;
    public static final int wheelview_province = 0x7f0809f2;
    public static final int wheelview_street = 0x7f0809f3;
    /**
     * "withText" comes after the wheelview_ names because the second letter "i" sorts after "h".
     * Its capital T plays no part in this comparison.
     */
    public static final int withText = 0x7f0809f4;
    /**
     * "wrap" comes before "wrap_content" because a name sorts before any longer name it is a
     * prefix of. The two values, 0x7f0809f5 and 0x7f0809f6, follow that order.
     */
    public static final int wrap = 0x7f0809f5;
    public static final int wrap_content = 0x7f0809f6;
}
