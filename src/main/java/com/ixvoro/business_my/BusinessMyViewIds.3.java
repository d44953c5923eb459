package com.ixvoro.business_my;

// View id constants for the business "my" screens.
public final class BusinessMyViewIds {
    public static final int activity_return_first_tv_next;
    public static final int activity_return_first_tv_tips;
    public static final int activity_return_reasons_spl;
    public static final int activity_return_second_recyclerview;
    public static final int activity_return_second_tip_layout;
    public static final int activity_return_second_tv_confirm;
    public static final int activity_return_second_tv_count;
    public static final int activity_return_second_tv_tips;
    public static final int activity_reward_record_ll_parent;
    public static final int activity_reward_record_refresh;
    public static final int activity_reward_record_toolbar;
    public static final int activity_reward_record_tv_content;
    /**
     * Each initialized constant copies the R.id field of the same name, so its value is whatever
     * the resource build assigns to that layout id. It is never chosen here and can change between
     * builds, so don't persist it or compare it with a value saved by another build.
     */
    public static final int activity_scan_search_cl_cart = R.id.activity_scan_search_cl_cart;
    public static final int activity_scan_search_iv_back = R.id.activity_scan_search_iv_back;
    public static final int activity_scan_search_iv_light = R.id.activity_scan_search_iv_light;
    public static final int activity_scan_search_iv_pic = R.id.activity_scan_search_iv_pic;
    public static final int activity_scan_search_iv_right_cart = R.id.activity_scan_search_iv_right_cart;
    public static final int activity_scan_search_rl_root = R.id.activity_scan_search_rl_root;
    public static final int activity_scan_search_sf = R.id.activity_scan_search_sf;
    public static final int activity_scan_search_tv_amount = R.id.activity_scan_search_tv_amount;
    public static final int activity_scan_search_vf = R.id.activity_scan_search_vf;
    public static final int activity_search_result_sf;
    public static final int activity_search_result_toolbar;
    public static final int activity_search_result_tv_keyword;
    public static final int activity_see_picture_iv_image;
    public static final int activity_see_picture_ll_parent;
    public static final int activity_see_picture_tv_delete;
    /**
     * The spelling here must match the layout id letter for letter. Changing it here alone leaves
     * the R.id reference unresolved.
     */
    public static final int activity_set_meal_deatils_ll_saveprice = R.id.activity_set_meal_deatils_ll_saveprice;
    public static final int activity_set_meal_deatils_tv_saveprice = R.id.activity_set_meal_deatils_tv_saveprice;
    public static final int activity_start_trade_step_one_iv_first = R.id.activity_start_trade_step_one_iv_first;
    public static final int activity_start_trade_step_one_iv_second = R.id.activity_start_trade_step_one_iv_second;
    public static final int activity_start_trade_step_two_iv_arrow = R.id.activity_start_trade_step_two_iv_arrow;
    public static final int activity_task_details_cardview = R.id.activity_task_details_cardview;
    public static final int activity_task_details_ll_emty_parent;
    public static final int activity_task_details_ll_more_parent;
    public static final int activity_task_details_ll_parent;
    public static final int activity_task_details_recyclerview;
    public static final int activity_task_details_toolbar;
    public static final int activity_task_details_tv_btn;
    public static final int activity_task_details_tv_content;
    public static final int activity_task_details_tv_registation;
    public static final int activity_task_details_tv_task_reward;
    public static final int activity_text_search_cv = R.id.activity_text_search_cv;
    public static final int activity_text_search_dsv;
    public static final int activity_text_search_et_input;
    public static final int activity_text_search_iv_clear;
    public static final int activity_text_search_ll_history;
    public static final int activity_text_search_ll_history_label;
    public static final int activity_text_search_rv;
    public static final int activity_text_search_toolbar;
    public static final int activity_text_search_tv_clear;
    public static final int activity_text_search_tv_search;
    public static final int activity_today_ll_empty = R.id.activity_today_ll_empty;
    public static final int activity_today_right_corner_cl_cart = R.id.activity_today_right_corner_cl_cart;
    public static final int activity_today_right_corner_icon_cart = R.id.activity_today_right_corner_icon_cart;
    public static final int activity_today_right_corner_tv_amount = R.id.activity_today_right_corner_tv_amount;
    public static final int activity_today_rv = R.id.activity_today_rv;
    public static final int activity_use_coupon_cart_num_layout;
    public static final int activity_use_coupon_cart_num_text;
    public static final int activity_use_coupon_layout;
    public static final int activity_use_coupon_ll_empty;
    public static final int activity_usual_buy_float_cart_cl = R.id.activity_usual_buy_float_cart_cl;
    public static final int activity_usual_buy_float_cart_icon = R.id.activity_usual_buy_float_cart_icon;
    public static final int activity_usual_buy_float_cart_tv_amount = R.id.activity_usual_buy_float_cart_tv_amount;
    public static final int activity_usual_buy_tl = R.id.activity_usual_buy_tl;
    public static final int activity_usual_buy_vp = R.id.activity_usual_buy_vp;
    public static final int activity_withdraw_et_money;
    public static final int activity_withdraw_iv_card;
    public static final int activity_withdraw_ll_card;
    public static final int activity_withdraw_ll_parent;
    public static final int activity_withdraw_new_tv_upload;
    public static final int activity_withdraw_sv_withdraw_table;
    public static final int activity_withdraw_tv_card_bank;
    public static final int activity_withdraw_tv_card_type;
    public static final int activity_withdraw_tv_div_dp20;
    public static final int activity_withdraw_tv_error2;
    public static final int activity_withdraw_tv_total_money;
    public static final int activity_withdraw_tv_total_withdraw;
    public static final int activity_withdraw_tv_yuan;
    /**
     * The field name and its R.id reference both carry the layout id exactly as it is spelled in
     * the layout. Renaming one without the other and the layout either breaks every caller of the
     * field or leaves R.id without a matching member.
     */
    public static final int activiy_cart_confirm_order_package_sku_long_line = R.id.activiy_cart_confirm_order_package_sku_long_line;
    public static final int activiy_cart_confirm_order_package_sku_tv_name = R.id.activiy_cart_confirm_order_package_sku_tv_name;
    public static final int activiy_cart_confirm_order_package_sku_tv_number = R.id.activiy_cart_confirm_order_package_sku_tv_number;
    public static final int activiy_cart_confirm_order_package_tv_name = R.id.activiy_cart_confirm_order_package_tv_name;
    public static final int activiy_cart_confirm_order_package_tv_number = R.id.activiy_cart_confirm_order_package_tv_number;
    public static final int activiy_cart_confirm_order_package_tv_price = R.id.activiy_cart_confirm_order_package_tv_price;
    /**
     * A layout inflated more than once, for example once per list row, holds each of these ids in
     * every copy. A lookup from the activity root returns only the first match, so look these up
     * on the individual item view.
     */
    public static final int adapter_cart_confirm_address_ll = R.id.adapter_cart_confirm_address_ll;
    public static final int adapter_cart_confirm_address_ll_receiver = R.id.adapter_cart_confirm_address_ll_receiver;
    public static final int adapter_cart_confirm_address_tv_address = R.id.adapter_cart_confirm_address_tv_address;
    public static final int adapter_cart_confirm_address_tv_phone = R.id.adapter_cart_confirm_address_tv_phone;
    public static final int adapter_cart_confirm_address_tv_receiver = R.id.adapter_cart_confirm_address_tv_receiver;
    public static final int adapter_cart_confirm_dianjia_pay_iv_dianjia = R.id.adapter_cart_confirm_dianjia_pay_iv_dianjia;
    public static final int adapter_cart_confirm_dianjia_pay_iv_unopened = R.id.adapter_cart_confirm_dianjia_pay_iv_unopened;
    public static final int adapter_cart_confirm_dianjia_pay_tv_dianjia_hint = R.id.adapter_cart_confirm_dianjia_pay_tv_dianjia_hint;
    public static final int adapter_cart_confirm_dianjia_pay_tv_money = R.id.adapter_cart_confirm_dianjia_pay_tv_money;
    public static final int adapter_cart_confirm_dianjia_pay_tv_name = R.id.adapter_cart_confirm_dianjia_pay_tv_name;
    public static final int adapter_cart_confirm_dianjia_pay_view_line = R.id.adapter_cart_confirm_dianjia_pay_view_line;
    public static final int adapter_cart_confirm_last_divider = R.id.adapter_cart_confirm_last_divider;
    public static final int adapter_cart_confirm_order_info_iv_first = R.id.adapter_cart_confirm_order_info_iv_first;
    public static final int adapter_cart_confirm_order_info_iv_second = R.id.adapter_cart_confirm_order_info_iv_second;
    public static final int adapter_cart_confirm_order_info_iv_self_tag = R.id.adapter_cart_confirm_order_info_iv_self_tag;
    public static final int adapter_cart_confirm_order_info_iv_third = R.id.adapter_cart_confirm_order_info_iv_third;
    public static final int adapter_cart_confirm_order_info_ll_second = R.id.adapter_cart_confirm_order_info_ll_second;
    public static final int adapter_cart_confirm_order_info_ll_self = R.id.adapter_cart_confirm_order_info_ll_self;
    public static final int adapter_cart_confirm_order_info_ll_self_order = R.id.adapter_cart_confirm_order_info_ll_self_order;
    public static final int adapter_cart_confirm_order_info_ll_sku = R.id.adapter_cart_confirm_order_info_ll_sku;
    public static final int adapter_cart_confirm_order_info_ll_supplier = R.id.adapter_cart_confirm_order_info_ll_supplier;
    public static final int adapter_cart_confirm_order_info_ll_third = R.id.adapter_cart_confirm_order_info_ll_third;
    public static final int adapter_cart_confirm_order_info_tv_count = R.id.adapter_cart_confirm_order_info_tv_count;
    public static final int adapter_cart_confirm_order_info_tv_more = R.id.adapter_cart_confirm_order_info_tv_more;
    public static final int adapter_cart_confirm_order_info_tv_ndc_tag = R.id.adapter_cart_confirm_order_info_tv_ndc_tag;
    public static final int adapter_cart_confirm_order_info_tv_self_total_amount = R.id.adapter_cart_confirm_order_info_tv_self_total_amount;
    public static final int adapter_cart_confirm_order_info_tv_supplier_name = R.id.adapter_cart_confirm_order_info_tv_supplier_name;
    public static final int adapter_cart_confirm_order_info_v_promot_divider = R.id.adapter_cart_confirm_order_info_v_promot_divider;
    public static final int adapter_cart_confirm_other_pay_description = R.id.adapter_cart_confirm_other_pay_description;
    public static final int adapter_cart_confirm_other_pay_icon = R.id.adapter_cart_confirm_other_pay_icon;
    public static final int adapter_cart_confirm_other_pay_select = R.id.adapter_cart_confirm_other_pay_select;
    public static final int adapter_cart_confirm_other_pay_suffix = R.id.adapter_cart_confirm_other_pay_suffix;
    public static final int adapter_cart_confirm_other_pay_title = R.id.adapter_cart_confirm_other_pay_title;
    /**
     * The othor_info names follow the layout id as declared, so rename the field, the R.id
     * reference and the layout id together or not at all.
     */
    public static final int adapter_cart_confirm_othor_info_et_remark = R.id.adapter_cart_confirm_othor_info_et_remark;
    public static final int adapter_cart_confirm_othor_info_iv_floor = R.id.adapter_cart_confirm_othor_info_iv_floor;
    public static final int adapter_cart_confirm_othor_info_iv_use_benefit = R.id.adapter_cart_confirm_othor_info_iv_use_benefit;
    public static final int adapter_cart_confirm_othor_info_iv_use_vantage = R.id.adapter_cart_confirm_othor_info_iv_use_vantage;
    public static final int adapter_cart_confirm_othor_info_ll_benefit_list = R.id.adapter_cart_confirm_othor_info_ll_benefit_list;
    public static final int adapter_cart_confirm_othor_info_ll_change_benefit = R.id.adapter_cart_confirm_othor_info_ll_change_benefit;
    public static final int adapter_cart_confirm_othor_info_ll_choose_time = R.id.adapter_cart_confirm_othor_info_ll_choose_time;
    public static final int adapter_cart_confirm_othor_info_ll_other = R.id.adapter_cart_confirm_othor_info_ll_other;
    public static final int adapter_cart_confirm_othor_info_ll_prompt = R.id.adapter_cart_confirm_othor_info_ll_prompt;
    public static final int adapter_cart_confirm_othor_info_ll_use_benefit = R.id.adapter_cart_confirm_othor_info_ll_use_benefit;
    public static final int adapter_cart_confirm_othor_info_ll_use_vantage = R.id.adapter_cart_confirm_othor_info_ll_use_vantage;
    public static final int adapter_cart_confirm_othor_info_rl_change_benefit = R.id.adapter_cart_confirm_othor_info_rl_change_benefit;
    public static final int adapter_cart_confirm_othor_info_rl_floor = R.id.adapter_cart_confirm_othor_info_rl_floor;
    public static final int adapter_cart_confirm_othor_info_rl_time = R.id.adapter_cart_confirm_othor_info_rl_time;
    public static final int adapter_cart_confirm_othor_info_rl_use_benefit = R.id.adapter_cart_confirm_othor_info_rl_use_benefit;
    public static final int adapter_cart_confirm_othor_info_rl_use_vantage = R.id.adapter_cart_confirm_othor_info_rl_use_vantage;
    public static final int adapter_cart_confirm_othor_info_tv_current_vantage = R.id.adapter_cart_confirm_othor_info_tv_current_vantage;
    public static final int adapter_cart_confirm_othor_info_tv_floor = R.id.adapter_cart_confirm_othor_info_tv_floor;
    public static final int adapter_cart_confirm_othor_info_tv_self_actual_amount = R.id.adapter_cart_confirm_othor_info_tv_self_actual_amount;
    public static final int adapter_cart_confirm_othor_info_tv_time = R.id.adapter_cart_confirm_othor_info_tv_time;
    public static final int adapter_cart_confirm_othor_info_tv_use_benefit = R.id.adapter_cart_confirm_othor_info_tv_use_benefit;
    public static final int adapter_cart_confirm_othor_info_tv_use_vantage = R.id.adapter_cart_confirm_othor_info_tv_use_vantage;
    public static final int adapter_cart_confirm_othor_info_view = R.id.adapter_cart_confirm_othor_info_view;
    public static final int adapter_cart_confirm_othor_info_view_current_benefit_line = R.id.adapter_cart_confirm_othor_info_view_current_benefit_line;
    /**
     * Each pay option keeps its own iv, ll and tv_hint ids. A layout that adds an option needs its
     * own constants added here, because reusing another option's id would make a lookup return
     * that other option's view.
     */
    public static final int adapter_cart_confirm_pay_type_iv_alipay = R.id.adapter_cart_confirm_pay_type_iv_alipay;
    public static final int adapter_cart_confirm_pay_type_iv_cash = R.id.adapter_cart_confirm_pay_type_iv_cash;
    public static final int adapter_cart_confirm_pay_type_iv_dianjia = R.id.adapter_cart_confirm_pay_type_iv_dianjia;
    public static final int adapter_cart_confirm_pay_type_iv_pos = R.id.adapter_cart_confirm_pay_type_iv_pos;
    public static final int adapter_cart_confirm_pay_type_iv_unopened = R.id.adapter_cart_confirm_pay_type_iv_unopened;
    public static final int adapter_cart_confirm_pay_type_iv_wx = R.id.adapter_cart_confirm_pay_type_iv_wx;
    public static final int adapter_cart_confirm_pay_type_ll_alipay = R.id.adapter_cart_confirm_pay_type_ll_alipay;
    public static final int adapter_cart_confirm_pay_type_ll_cash = R.id.adapter_cart_confirm_pay_type_ll_cash;
    public static final int adapter_cart_confirm_pay_type_ll_dianjia = R.id.adapter_cart_confirm_pay_type_ll_dianjia;
    public static final int adapter_cart_confirm_pay_type_ll_pos = R.id.adapter_cart_confirm_pay_type_ll_pos;
    public static final int adapter_cart_confirm_pay_type_ll_see_more = R.id.adapter_cart_confirm_pay_type_ll_see_more;
    public static final int adapter_cart_confirm_pay_type_ll_wx = R.id.adapter_cart_confirm_pay_type_ll_wx;
    public static final int adapter_cart_confirm_pay_type_tv_alipay_hint = R.id.adapter_cart_confirm_pay_type_tv_alipay_hint;
    public static final int adapter_cart_confirm_pay_type_tv_alipay_tag = R.id.adapter_cart_confirm_pay_type_tv_alipay_tag;
    public static final int adapter_cart_confirm_pay_type_tv_cash_hint = R.id.adapter_cart_confirm_pay_type_tv_cash_hint;
    public static final int adapter_cart_confirm_pay_type_tv_dianjia_hint = R.id.adapter_cart_confirm_pay_type_tv_dianjia_hint;
    public static final int adapter_cart_confirm_pay_type_tv_money = R.id.adapter_cart_confirm_pay_type_tv_money;
    public static final int adapter_cart_confirm_pay_type_tv_pos_hint = R.id.adapter_cart_confirm_pay_type_tv_pos_hint;
    public static final int adapter_cart_confirm_pay_type_tv_wx_hint = R.id.adapter_cart_confirm_pay_type_tv_wx_hint;
    public static final int adapter_cart_confirm_pay_type_tv_wxpay_tag = R.id.adapter_cart_confirm_pay_type_tv_wxpay_tag;
    public static final int adapter_cart_confirm_pay_type_view = R.id.adapter_cart_confirm_pay_type_view;
    public static final int adapter_cart_confirm_pay_type_view_line = R.id.adapter_cart_confirm_pay_type_view_line;
    public static final int adapter_cart_promotion_cl_base = R.id.adapter_cart_promotion_cl_base;
    public static final int adapter_cart_promotion_iv_mismatch = R.id.adapter_cart_promotion_iv_mismatch;
    public static final int adapter_cart_promotion_iv_triangle = R.id.adapter_cart_promotion_iv_triangle;
    public static final int adapter_cart_promotion_ll_status = R.id.adapter_cart_promotion_ll_status;
    public static final int adapter_cart_promotion_ll_stroke_line = R.id.adapter_cart_promotion_ll_stroke_line;
    public static final int adapter_cart_promotion_ll_useless = R.id.adapter_cart_promotion_ll_useless;
    public static final int adapter_cart_promotion_tv_description = R.id.adapter_cart_promotion_tv_description;
    public static final int adapter_cart_promotion_tv_mismatch = R.id.adapter_cart_promotion_tv_mismatch;
    public static final int adapter_cart_promotion_tv_status = R.id.adapter_cart_promotion_tv_status;
    public static final int adapter_cart_sku_checkbox = R.id.adapter_cart_sku_checkbox;
    public static final int adapter_cart_sku_cl_exchange = R.id.adapter_cart_sku_cl_exchange;
    public static final int adapter_cart_sku_cl_hint = R.id.adapter_cart_sku_cl_hint;
    public static final int adapter_cart_sku_cl_sku = R.id.adapter_cart_sku_cl_sku;
    public static final int adapter_cart_sku_iv_add = R.id.adapter_cart_sku_iv_add;
    public static final int adapter_cart_sku_iv_corner_img = R.id.adapter_cart_sku_iv_corner_img;
    public static final int adapter_cart_sku_iv_hint_triangle = R.id.adapter_cart_sku_iv_hint_triangle;
    public static final int adapter_cart_sku_iv_out_of_stock = R.id.adapter_cart_sku_iv_out_of_stock;
    public static final int adapter_cart_sku_iv_put_away = R.id.adapter_cart_sku_iv_put_away;
    public static final int adapter_cart_sku_iv_sku_img = R.id.adapter_cart_sku_iv_sku_img;
    public static final int adapter_cart_sku_iv_sub = R.id.adapter_cart_sku_iv_sub;
    public static final int adapter_cart_sku_ll_opt = R.id.adapter_cart_sku_ll_opt;
    public static final int adapter_cart_sku_ll_special = R.id.adapter_cart_sku_ll_special;
    public static final int adapter_cart_sku_rl_add = R.id.adapter_cart_sku_rl_add;
    public static final int adapter_cart_sku_rl_image = R.id.adapter_cart_sku_rl_image;
    public static final int adapter_cart_sku_rl_select = R.id.adapter_cart_sku_rl_select;
    public static final int adapter_cart_sku_rl_sub = R.id.adapter_cart_sku_rl_sub;
    public static final int adapter_cart_sku_text_1 = R.id.adapter_cart_sku_text_1;
    public static final int adapter_cart_sku_text_2 = R.id.adapter_cart_sku_text_2;
    public static final int adapter_cart_sku_tv_change_exchange_num = R.id.adapter_cart_sku_tv_change_exchange_num;
    public static final int adapter_cart_sku_tv_count = R.id.adapter_cart_sku_tv_count;
    public static final int adapter_cart_sku_tv_discount_price = R.id.adapter_cart_sku_tv_discount_price;
    public static final int adapter_cart_sku_tv_exchange_count = R.id.adapter_cart_sku_tv_exchange_count;
    public static final int adapter_cart_sku_tv_price = R.id.adapter_cart_sku_tv_price;
    public static final int adapter_cart_sku_tv_price_tag = R.id.adapter_cart_sku_tv_price_tag;
    public static final int adapter_cart_sku_tv_self = R.id.adapter_cart_sku_tv_self;
    public static final int adapter_cart_sku_tv_sku_name = R.id.adapter_cart_sku_tv_sku_name;
    public static final int adapter_cart_sku_tv_special_count = R.id.adapter_cart_sku_tv_special_count;
    public static final int adapter_cart_sku_tv_special_price = R.id.adapter_cart_sku_tv_special_price;
    public static final int adapter_cart_sku_tv_specifications = R.id.adapter_cart_sku_tv_specifications;
    public static final int adapter_cart_sku_tv_total_price = R.id.adapter_cart_sku_tv_total_price;
    public static final int adapter_cart_sku_un_check = R.id.adapter_cart_sku_un_check;
    public static final int adapter_cart_sku_view_longer_line = R.id.adapter_cart_sku_view_longer_line;
    public static final int adapter_cart_supplier_cb = R.id.adapter_cart_supplier_cb;
    public static final int adapter_cart_supplier_iv_alipay_support = R.id.adapter_cart_supplier_iv_alipay_support;
    public static final int adapter_cart_supplier_iv_right_arrow = R.id.adapter_cart_supplier_iv_right_arrow;
    public static final int adapter_cart_supplier_iv_tag = R.id.adapter_cart_supplier_iv_tag;
    public static final int adapter_cart_supplier_iv_wechat_support = R.id.adapter_cart_supplier_iv_wechat_support;
    public static final int adapter_cart_supplier_ll_base = R.id.adapter_cart_supplier_ll_base;
    public static final int adapter_cart_supplier_ll_select = R.id.adapter_cart_supplier_ll_select;
    public static final int adapter_cart_supplier_tv_express = R.id.adapter_cart_supplier_tv_express;
    public static final int adapter_cart_supplier_tv_name = R.id.adapter_cart_supplier_tv_name;
    public static final int adapter_cart_supplier_tv_ndc_tag = R.id.adapter_cart_supplier_tv_ndc_tag;
    /**
     * These mirror the adapter_confirm_order_ names further down, but the ids are distinct.
     * Looking up a view in one layout with the other set's constant finds nothing and returns
     * null.
     */
    public static final int adapter_confirm_discount_iv_benefit_switch = R.id.adapter_confirm_discount_iv_benefit_switch;
    public static final int adapter_confirm_discount_iv_points_switch = R.id.adapter_confirm_discount_iv_points_switch;
    public static final int adapter_confirm_discount_ll_benefit_change = R.id.adapter_confirm_discount_ll_benefit_change;
    public static final int adapter_confirm_discount_ll_benefit_use = R.id.adapter_confirm_discount_ll_benefit_use;
    public static final int adapter_confirm_discount_ll_benefits = R.id.adapter_confirm_discount_ll_benefits;
    public static final int adapter_confirm_discount_ll_points_use = R.id.adapter_confirm_discount_ll_points_use;
    public static final int adapter_confirm_discount_tv_points = R.id.adapter_confirm_discount_tv_points;
    public static final int adapter_confirm_discount_tv_points_description = R.id.adapter_confirm_discount_tv_points_description;
    public static final int adapter_confirm_discount_tv_should_amount = R.id.adapter_confirm_discount_tv_should_amount;
    public static final int adapter_confirm_discount_v_benefit_line = R.id.adapter_confirm_discount_v_benefit_line;
    public static final int adapter_confirm_discount_v_benefit_line2 = R.id.adapter_confirm_discount_v_benefit_line2;
    public static final int adapter_confirm_discount_v_benefit_switch = R.id.adapter_confirm_discount_v_benefit_switch;
    public static final int adapter_confirm_discount_v_points_line = R.id.adapter_confirm_discount_v_points_line;
    public static final int adapter_confirm_order_et_remark = R.id.adapter_confirm_order_et_remark;
    public static final int adapter_confirm_order_iv_benefit_switch = R.id.adapter_confirm_order_iv_benefit_switch;
    public static final int adapter_confirm_order_iv_deliver_switch = R.id.adapter_confirm_order_iv_deliver_switch;
    public static final int adapter_confirm_order_iv_points_switch = R.id.adapter_confirm_order_iv_points_switch;
    public static final int adapter_confirm_order_ll_benefit_change = R.id.adapter_confirm_order_ll_benefit_change;
    public static final int adapter_confirm_order_ll_benefit_use = R.id.adapter_confirm_order_ll_benefit_use;
    public static final int adapter_confirm_order_ll_benefits = R.id.adapter_confirm_order_ll_benefits;
    public static final int adapter_confirm_order_ll_booking = R.id.adapter_confirm_order_ll_booking;
    public static final int adapter_confirm_order_ll_deliver = R.id.adapter_confirm_order_ll_deliver;
    public static final int adapter_confirm_order_ll_discount = R.id.adapter_confirm_order_ll_discount;
    public static final int adapter_confirm_order_ll_match_discounts = R.id.adapter_confirm_order_ll_match_discounts;
    public static final int adapter_confirm_order_ll_points_use = R.id.adapter_confirm_order_ll_points_use;
    public static final int adapter_confirm_order_sku_iv_first = R.id.adapter_confirm_order_sku_iv_first;
    public static final int adapter_confirm_order_sku_iv_second = R.id.adapter_confirm_order_sku_iv_second;
    public static final int adapter_confirm_order_sku_iv_third = R.id.adapter_confirm_order_sku_iv_third;
    public static final int adapter_confirm_order_sku_ll_first_box = R.id.adapter_confirm_order_sku_ll_first_box;
    public static final int adapter_confirm_order_sku_ll_parent = R.id.adapter_confirm_order_sku_ll_parent;
    public static final int adapter_confirm_order_sku_ll_second_box = R.id.adapter_confirm_order_sku_ll_second_box;
    public static final int adapter_confirm_order_sku_ll_third_box = R.id.adapter_confirm_order_sku_ll_third_box;
    public static final int adapter_confirm_order_sku_tv_count = R.id.adapter_confirm_order_sku_tv_count;
    public static final int adapter_confirm_order_sku_tv_more_tag = R.id.adapter_confirm_order_sku_tv_more_tag;
    public static final int adapter_confirm_order_tv_booking_time = R.id.adapter_confirm_order_tv_booking_time;
    public static final int adapter_confirm_order_tv_points = R.id.adapter_confirm_order_tv_points;
    public static final int adapter_confirm_order_tv_points_description = R.id.adapter_confirm_order_tv_points_description;
    public static final int adapter_confirm_order_tv_should_amount = R.id.adapter_confirm_order_tv_should_amount;
    public static final int adapter_confirm_order_tv_tag = R.id.adapter_confirm_order_tv_tag;
    public static final int adapter_confirm_order_tv_total_amount = R.id.adapter_confirm_order_tv_total_amount;
    public static final int adapter_confirm_order_v_benefit_line = R.id.adapter_confirm_order_v_benefit_line;
    public static final int adapter_confirm_order_v_benefit_line2 = R.id.adapter_confirm_order_v_benefit_line2;
    public static final int adapter_confirm_order_v_benefit_switch_line = R.id.adapter_confirm_order_v_benefit_switch_line;
    public static final int adapter_confirm_order_v_booking_line = R.id.adapter_confirm_order_v_booking_line;
    public static final int adapter_confirm_order_v_deliver_line = R.id.adapter_confirm_order_v_deliver_line;
    public static final int adapter_confirm_order_v_match_discount_line = R.id.adapter_confirm_order_v_match_discount_line;
    public static final int adapter_confirm_order_v_points_line = R.id.adapter_confirm_order_v_points_line;
    /**
     * Supplier order rows have their own sku box ids alongside the plain confirm_order ones, so
     * code that handles both layouts has to pick the matching set for each.
     */
    public static final int adapter_confirm_supplier_order_et_remark = R.id.adapter_confirm_supplier_order_et_remark;
    public static final int adapter_confirm_supplier_order_ll_match_discounts = R.id.adapter_confirm_supplier_order_ll_match_discounts;
    public static final int adapter_confirm_supplier_order_ll_order_title = R.id.adapter_confirm_supplier_order_ll_order_title;
    public static final int adapter_confirm_supplier_order_sku_iv_first = R.id.adapter_confirm_supplier_order_sku_iv_first;
    public static final int adapter_confirm_supplier_order_sku_iv_second = R.id.adapter_confirm_supplier_order_sku_iv_second;
    public static final int adapter_confirm_supplier_order_sku_iv_third = R.id.adapter_confirm_supplier_order_sku_iv_third;
    public static final int adapter_confirm_supplier_order_sku_ll_first_box = R.id.adapter_confirm_supplier_order_sku_ll_first_box;
    public static final int adapter_confirm_supplier_order_sku_ll_parent = R.id.adapter_confirm_supplier_order_sku_ll_parent;
    public static final int adapter_confirm_supplier_order_sku_ll_second_box = R.id.adapter_confirm_supplier_order_sku_ll_second_box;
    public static final int adapter_confirm_supplier_order_sku_ll_third_box = R.id.adapter_confirm_supplier_order_sku_ll_third_box;
    public static final int adapter_confirm_supplier_order_sku_tv_count = R.id.adapter_confirm_supplier_order_sku_tv_count;
    public static final int adapter_confirm_supplier_order_sku_tv_more_tag = R.id.adapter_confirm_supplier_order_sku_tv_more_tag;
    public static final int adapter_confirm_supplier_order_tv_name = R.id.adapter_confirm_supplier_order_tv_name;
    public static final int adapter_confirm_supplier_order_tv_should_amount = R.id.adapter_confirm_supplier_order_tv_should_amount;
    public static final int adapter_confirm_supplier_order_v_match_discount_line = R.id.adapter_confirm_supplier_order_v_match_discount_line;
    public static final int adapter_environment_btn_envname = R.id.adapter_environment_btn_envname;
    public static final int adapter_location_cl = R.id.adapter_location_cl;
    public static final int adapter_location_tv_poi = R.id.adapter_location_tv_poi;
    public static final int adapter_location_tv_poi_address = R.id.adapter_location_tv_poi_address;
    /**
     * Short unprefixed names resolve through the same R.id class as the screen ids. Any resource
     * id of that name merged into R.id is the one these constants carry, and a layout of this
     * module declaring the same name shares the same value.
     */
    public static final int add = R.id.add;
    public static final int alertTitle = R.id.alertTitle;
    public static final int alignBounds = R.id.alignBounds;
    public static final int alignMargins = R.id.alignMargins;
    public static final int always = R.id.always;
    public static final int async = R.id.async;
    /**
     * The authsdk_ constants only mirror R.id entries of those names. They stay valid only while a
     * layout in the build still declares each id.
     */
    public static final int authsdk_back_btn = R.id.authsdk_back_btn;
    public static final int authsdk_checkbox_view = R.id.authsdk_checkbox_view;
    public static final int authsdk_iv_loading = R.id.authsdk_iv_loading;
    public static final int authsdk_login_view = R.id.authsdk_login_view;
    public static final int authsdk_logorl_view = R.id.authsdk_logorl_view;
    public static final int authsdk_nologobg_view = R.id.authsdk_nologobg_view;
}
