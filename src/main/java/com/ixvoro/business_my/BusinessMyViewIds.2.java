package com.ixvoro.business_my;

/**
 * A holder of int fields only, with no instance state or methods. Being final, it cannot be
 * subclassed. Callers read the fields statically, and constructing an instance gives them nothing
 * extra.
 */
public final class BusinessMyViewIds {

    /**
     * Each static final int with a literal initializer is a compile-time constant. The Java
     * compiler copies such a value into every class that reads it. Changing a number here
     * therefore reaches only callers that are recompiled, and already-built code keeps the old
     * value. These constants can also serve as case labels in a switch.
     */
    public static final int activity_location_iv_loc = 2131231094;
    public static final int activity_location_ll_search = 2131231095;
    public static final int activity_location_map = 2131231096;
    public static final int activity_location_rv = 2131231097;
    public static final int activity_location_search_et_search = 2131231098;
    public static final int activity_location_search_iv_clear = 2131231099;
    public static final int activity_location_search_recyclerview = 2131231100;
    public static final int activity_location_search_tv_cacel = 2131231101;
    public static final int activity_location_search_tv_city = 2131231102;
    public static final int activity_location_tv_city = 2131231103;
    public static final int activity_login_captcha_lines = 2131231104;
    public static final int activity_login_clear_img = 2131231105;
    public static final int activity_login_fl_parent = 2131231106;
    public static final int activity_login_il_img_captcha = 2131231107;
    public static final int activity_login_il_password = 2131231108;
    public static final int activity_login_il_phone = 2131231109;
    public static final int activity_login_logo = 2131231110;
    public static final int activity_login_password_lines = 2131231111;
    public static final int activity_login_phone_lines = 2131231112;
    /**
     * The value jumps here from 2131231112 on the line above to 2131231117. The numbers are
     * ordered but not contiguous, so no id can be derived from another by adding an offset or
     * counting lines.
     */
    public static final int activity_lottery_rule_tv_rule = 2131231117;
    /**
     * Another gap: the previous value is 2131231117 and this one is 2131231134.
     */
    public static final int activity_msg_benefit_empty = 2131231134;
    public static final int activity_msg_home_rv = 2131231135;
    public static final int activity_msg_life_empty = 2131231136;
    public static final int activity_msg_login_clear_img = 2131231137;
    public static final int activity_msg_login_il_msg_captcha = 2131231138;
    public static final int activity_msg_login_il_phone = 2131231139;
    public static final int activity_msg_login_iv_back = 2131231140;
    public static final int activity_msg_login_logo = 2131231141;
    public static final int activity_msg_login_tv_login = 2131231142;
    public static final int activity_msg_login_tv_password_login = 2131231143;
    public static final int activity_msg_login_tv_private_protocol = 2131231144;
    public static final int activity_msg_login_tv_register = 2131231145;
    public static final int activity_msg_notice_empty = 2131231146;
    public static final int activity_msg_order_empty = 2131231147;
    /**
     * The sequence skips from 2131231147 to 2131231183. Inside the my_order_detail entries it also
     * skips, from 2131231184 to 2131231190 and then to 2131231204.
     */
    public static final int activity_my_order_detail_iv_deliver_checked = 2131231183;
    public static final int activity_my_order_detail_iv_deliver_dashed = 2131231184;
    public static final int activity_my_order_detail_ll_out = 2131231190;
    public static final int activity_my_order_detail_recyclerview_lay = 2131231204;
    /**
     * The value jumps from 2131231204 to 2131231248. The return_second entries that follow are
     * back to consecutive steps of one, ending at 2131231262.
     */
    public static final int activity_my_order_return_first_tv_tip = 2131231248;
    public static final int activity_my_order_return_first_tv_tips = 2131231249;
    public static final int activity_my_order_return_second_et_reason_detail = 2131231250;
    public static final int activity_my_order_return_second_person_info_layout = 2131231251;
    public static final int activity_my_order_return_second_reason_select_layout = 2131231252;
    public static final int activity_my_order_return_second_recyclerview = 2131231253;
    public static final int activity_my_order_return_second_rv_pictures = 2131231254;
    public static final int activity_my_order_return_second_sv_info = 2131231255;
    public static final int activity_my_order_return_second_tv_address = 2131231256;
    public static final int activity_my_order_return_second_tv_detail_title = 2131231257;
    public static final int activity_my_order_return_second_tv_hint = 2131231258;
    public static final int activity_my_order_return_second_tv_phone = 2131231259;
    public static final int activity_my_order_return_second_tv_reason = 2131231260;
    public static final int activity_my_order_return_second_tv_reason_title = 2131231261;
    public static final int activity_my_order_return_second_tv_receiver = 2131231262;
    /**
     * The two return-order-detail constants are 2131231277 and 2131231288, eleven apart. Neither
     * can be reached from the other by counting.
     */
    public static final int activity_my_return_order_detail_tv_failed = 2131231277;
    public static final int activity_my_return_order_detail_tv_status = 2131231288;
    /**
     * The value jumps from 2131231288 to 2131231305. The product and propaganda entries below then
     * run consecutively up to 2131231410.
     */
    public static final int activity_new_product_detail_rl_mask = 2131231305;
    public static final int activity_no_sku_prompt_rv_list = 2131231306;
    public static final int activity_no_sku_prompt_toolbar = 2131231307;
    public static final int activity_no_sku_prompt_tv_cancel = 2131231308;
    public static final int activity_no_sku_prompt_tv_modify = 2131231309;
    public static final int activity_order_rebate_cart_num_layout = 2131231353;
    public static final int activity_order_rebate_cart_num_text = 2131231354;
    public static final int activity_order_rebate_ll_empty = 2131231355;
    public static final int activity_order_rebate_rl_active = 2131231356;
    public static final int activity_order_rebate_root = 2131231357;
    public static final int activity_order_rebate_sf = 2131231358;
    public static final int activity_order_rebate_toolbar = 2131231359;
    /**
     * Unlike its neighbours, this field is not final and has no initializer. It holds 0 until some
     * code assigns it, and it reads as whatever was last stored. Because it is not a compile-time
     * constant, it cannot be a switch case label. Reads are not inlined, so every caller sees the
     * current value at run time.
     */
    public static int activity_pic_sign_cl_result_award;
    /**
     * This pic_sign entry is a constant (2131231371). The other activity_pic_sign_* fields, here
     * and further down, are plain assignable ints. Only this one and the other constants above can
     * be used as case labels. Code that groups the pic_sign ids has to handle the two kinds
     * differently.
     */
    public static final int activity_pic_sign_tv_award_tag = 2131231371;
    public static final int activity_picture_display_iv_image = 2131231384;
    public static final int activity_picture_display_ll_image = 2131231385;
    public static final int activity_picture_display_tv_delete = 2131231386;
    public static final int activity_product_detail_buy_num_text = 2131231387;
    public static final int activity_product_detail_iv_add = 2131231388;
    public static final int activity_product_detail_iv_sub = 2131231389;
    public static final int activity_product_detail_ll_back = 2131231390;
    public static final int activity_product_detail_ll_hint = 2131231391;
    public static final int activity_product_detail_ll_opaque_back = 2131231392;
    public static final int activity_product_detail_opaque_toolbar = 2131231393;
    public static final int activity_product_detail_rl_add = 2131231394;
    public static final int activity_product_detail_rl_cart = 2131231395;
    public static final int activity_product_detail_rl_sub = 2131231396;
    public static final int activity_product_detail_root = 2131231397;
    public static final int activity_product_detail_rv_content = 2131231398;
    public static final int activity_product_detail_toolbar = 2131231399;
    public static final int activity_product_detail_tv_hint = 2131231400;
    public static final int activity_product_detail_tv_original_price = 2131231401;
    public static final int activity_product_detail_tv_price = 2131231402;
    public static final int activity_product_detail_tv_shopping = 2131231403;
    public static final int activity_product_detail_tv_title = 2131231404;
    public static final int activity_product_detail_v_active_mask = 2131231405;
    public static final int activity_propaganda_empty = 2131231406;
    public static final int activity_propaganda_image = 2131231407;
    public static final int activity_propaganda_right_corner_cl_share = 2131231408;
    public static final int activity_propaganda_right_corner_icon_share = 2131231409;
    public static final int activity_protocol_toolbar = 2131231410;
    /**
     * From here to the end of the class every field is a non-final static int without an
     * initializer. Each starts at 0, so before assignment all of them compare equal to one another
     * and to 0. A lookup or equality test against one of these before it is set matches any other
     * unset field, not a particular entry. Any class can reassign them at any time, so a value
     * read once may differ from a later read.
     */
    public static int activity_invoice_third_ll_daily;
    public static int activity_invoice_third_ll_detail;
    public static int activity_invoice_third_ll_drink;
    public static int activity_invoice_third_ll_food;
    public static int activity_invoice_third_ll_invoice_info;
    public static int activity_invoice_third_ll_special_hide;
    public static int activity_invoice_third_ll_wine;
    public static int activity_invoice_third_tv_address;
    public static int activity_invoice_third_tv_amount;
    public static int activity_invoice_third_tv_count;
    public static int activity_invoice_third_tv_name;
    public static int activity_invoice_third_tv_size;
    public static int activity_invoice_third_tv_submit;
    public static int activity_invoice_third_tv_type;
    public static int activity_logoff_cb_agree;
    public static int activity_logoff_toolbar;
    public static int activity_logoff_tv_apply;
    public static int activity_logoff_tv_protocol;
    public static int activity_modify_business_psd_et_confirm_psd;
    public static int activity_modify_business_psd_et_dianjia_account;
    public static int activity_modify_business_psd_et_id_code;
    public static int activity_modify_business_psd_et_new_psd;
    public static int activity_modify_business_psd_et_pre_psd;
    public static int activity_modify_business_psd_sv_table;
    public static int activity_modify_business_psd_tv_dianjia;
    public static int activity_modify_business_psd_tv_send_idcode;
    public static int activity_modify_business_psd_tv_submit;
    public static int activity_modify_login_psd_li_newPwd;
    public static int activity_modify_login_psd_li_oldPwd;
    public static int activity_modify_login_psd_tv_confirm;
    public static int activity_modify_return_reason_rv;
    public static int activity_modify_return_reason_tv_submit;
    /**
     * This name has no view-type part after the screen name, unlike most entries. It is used as it
     * stands.
     */
    public static int activity_my_coupon_tpfragment;
    public static int activity_my_exhibition_ll_empty;
    public static int activity_my_exhibition_rl_reward_record;
    public static int activity_my_exhibition_swipe_to_refresh;
    public static int activity_my_exhibition_toolbar;
    public static int activity_my_exhibition_tv_content;
    public static int activity_my_exhibition_tv_title;
    public static int activity_my_invoice_template_recyclerview;
    public static int activity_my_invoice_template_special_et_account;
    public static int activity_my_invoice_template_special_et_bank_name;
    public static int activity_my_invoice_template_special_et_inc_detail_address;
    public static int activity_my_invoice_template_special_et_name;
    public static int activity_my_invoice_template_special_et_phone;
    public static int activity_my_invoice_template_special_et_tax_id;
    public static int activity_my_invoice_template_special_ll_location_layout;
    public static int activity_my_invoice_template_special_tv_inc_location;
    public static int activity_my_invoice_template_tv_submit;
    public static int activity_my_member_center_iv_member_introduce;
    public static int activity_my_member_center_iv_member_level;
    public static int activity_my_member_center_remark_layout;
    public static int activity_my_member_center_tv_apply;
    public static int activity_my_member_center_tv_remark;
    public static int activity_my_order_complete_statistics_listview;
    public static int activity_my_order_complete_statistics_toolbar;
    public static int activity_my_order_detail_buyer_remark_tv;
    public static int activity_my_order_detail_check_evaluation_layout;
    public static int activity_my_order_detail_check_invoice_layout;
    public static int activity_my_order_detail_create_time_tv;
    public static int activity_my_order_detail_deliver_car_number_tv;
    public static int activity_my_order_detail_deliver_lay;
    public static int activity_my_order_detail_deliver_mobile_tv;
    public static int activity_my_order_detail_deliver_name_tv;
    public static int activity_my_order_detail_evaluation_status_layout;
    public static int activity_my_order_detail_finalAmount_lay;
    public static int activity_my_order_detail_invoice_status_layout;
    public static int activity_my_order_detail_iv_out_checked;
    public static int activity_my_order_detail_linear_remark;
    public static int activity_my_order_detail_ll_deliver;
    public static int activity_my_order_detail_ll_deliver_status;
    public static int activity_my_order_detail_ll_mix_pay;
    public static int activity_my_order_detail_ll_return_number;
    public static int activity_my_order_detail_ll_seller;
    public static int activity_my_order_detail_ll_send_time;
    public static int activity_my_order_detail_ll_single_pay;
    public static int activity_my_order_detail_ll_supplier_info;
    public static int activity_my_order_detail_order_code_tv;
    public static int activity_my_order_detail_order_status_lay;
    public static int activity_my_order_detail_order_status_tv;
    public static int activity_my_order_detail_pay_floor_ll;
    public static int activity_my_order_detail_pay_type_tv;
    public static int activity_my_order_detail_person_infor_layout;
    public static int activity_my_order_detail_recyclerview_horizontal;
    public static int activity_my_order_detail_recyclerview_horizontal_div;
    public static int activity_my_order_detail_tvAddress;
    public static int activity_my_order_detail_tvPhone;
    public static int activity_my_order_detail_tvReceiver;
    public static int activity_my_order_detail_tv_actualAmount;
    public static int activity_my_order_detail_tv_check;
    public static int activity_my_order_detail_tv_deliver_time;
    public static int activity_my_order_detail_tv_evaluation_tip;
    public static int activity_my_order_detail_tv_finalAmount;
    public static int activity_my_order_detail_tv_introduce;
    public static int activity_my_order_detail_tv_invoice_status;
    public static int activity_my_order_detail_tv_order_number;
    public static int activity_my_order_detail_tv_out_time;
    public static int activity_my_order_detail_tv_seller;
    public static int activity_my_order_detail_tv_seller_phone;
    public static int activity_my_order_detail_tv_supplier_name;
    public static int activity_my_order_detail_tv_supplier_tel;
    public static int activity_my_order_detail_tv_third_amount;
    public static int activity_my_order_detail_tv_third_pay_title;
    public static int activity_my_order_detail_tv_time;
    public static int activity_my_order_detail_tv_wallet_amount;
    public static int activity_my_order_detail_tv_wallet_title;
    public static int activity_my_order_detail_v_mix_pay;
    public static int activity_my_order_detail_v_single_pay;
    public static int activity_my_order_detail_view_deliver_status;
    public static int activity_my_order_new_evaluation_comment_layout;
    public static int activity_my_order_new_evaluation_detail_toolbar;
    public static int activity_my_order_new_evaluation_details_ll_evaluation;
    public static int activity_my_order_new_evaluation_details_ll_parent;
    public static int activity_my_order_new_evaluation_details_tv_describe;
    public static int activity_my_order_new_evaluation_et_comment;
    public static int activity_my_order_new_evaluation_ivFirst;
    public static int activity_my_order_new_evaluation_ivSecond;
    public static int activity_my_order_new_evaluation_ivThird;
    public static int activity_my_order_new_evaluation_laySecond;
    public static int activity_my_order_new_evaluation_layThird;
    public static int activity_my_order_new_evaluation_ll_parent;
    public static int activity_my_order_new_evaluation_sv_evaluation;
    public static int activity_my_order_new_evaluation_toolbar;
    public static int activity_my_order_new_evaluation_tvCount;
    public static int activity_my_order_new_evaluation_tv_amount;
    public static int activity_my_order_new_evaluation_tv_code;
    public static int activity_my_order_new_evaluation_tv_submit;
    public static int activity_my_order_new_evaluation_tv_text_count;
    public static int activity_my_person_infor_tv_member_center;
    public static int activity_my_return_order_detail_amount_layout;
    public static int activity_my_return_order_detail_close_layout;
    public static int activity_my_return_order_detail_linear_remark;
    public static int activity_my_return_order_detail_ll_return_parent;
    public static int activity_my_return_order_detail_reason_detail_layout;
    public static int activity_my_return_order_detail_rv_status;
    public static int activity_my_return_order_detail_status_detail_layout;
    public static int activity_my_return_order_detail_status_failed_layout;
    public static int activity_my_return_order_detail_status_layout;
    public static int activity_my_return_order_detail_toolbar;
    public static int activity_my_return_order_detail_tv_amount;
    public static int activity_my_return_order_detail_tv_create_time;
    public static int activity_my_return_order_detail_tv_detail_msg;
    public static int activity_my_return_order_detail_tv_hint;
    public static int activity_my_return_order_detail_tv_modify_reason;
    public static int activity_my_return_order_detail_tv_order_number;
    public static int activity_my_return_order_detail_tv_original_order_code;
    public static int activity_my_return_order_detail_tv_reason;
    public static int activity_my_return_order_detail_tv_refund_channel;
    public static int activity_my_return_order_detail_tv_remark;
    public static int activity_my_return_order_detail_tv_return_count;
    public static int activity_my_return_order_detail_tv_return_item;
    public static int activity_my_return_order_detail_tv_return_status;
    public static int activity_neighbor_enroll_et_address;
    public static int activity_neighbor_enroll_et_name;
    public static int activity_neighbor_enroll_et_phone;
    public static int activity_neighbor_enroll_et_shop_name;
    public static int activity_neighbor_enroll_et_space;
    public static int activity_neighbor_enroll_iv_area;
    public static int activity_neighbor_enroll_ll_addr_error_tip;
    public static int activity_neighbor_enroll_rl_select_area;
    public static int activity_neighbor_enroll_tv_area;
    public static int activity_neighbor_enroll_tv_submit;
    public static int activity_neighbor_enroll_tv_title_area;
    public static int activity_neighbor_join_iv_entrance;
    public static int activity_neighbor_join_iv_propaganda;
    public static int activity_open_balance_trade_cb_agree_protocol;
    public static int activity_open_balance_trade_et_captcha;
    public static int activity_open_balance_trade_et_confrim_password;
    public static int activity_open_balance_trade_et_identical_num;
    public static int activity_open_balance_trade_et_real_name;
    public static int activity_open_balance_trade_et_setting_password;
    public static int activity_open_balance_trade_iv_first;
    public static int activity_open_balance_trade_iv_second;
    public static int activity_open_balance_trade_ll_agree;
    public static int activity_open_balance_trade_ll_captcha;
    public static int activity_open_balance_trade_ll_first;
    public static int activity_open_balance_trade_ll_head;
    public static int activity_open_balance_trade_ll_second;
    public static int activity_open_balance_trade_tv_btn_get_captcha;
    public static int activity_open_balance_trade_tv_btn_submit;
    public static int activity_open_balance_trade_tv_first_hint;
    public static int activity_open_balance_trade_tv_head_hint;
    public static int activity_open_balance_trade_tv_hint;
    public static int activity_open_balance_trade_tv_next_step;
    public static int activity_open_balance_trade_tv_protocol;
    public static int activity_open_balance_trade_tv_user_account;
    public static int activity_order_detail_ll_content;
    public static int activity_order_detail_ll_time_parent;
    public static int activity_order_detail_recyclerview;
    public static int activity_order_detail_rl_error;
    public static int activity_order_detail_toolbar;
    public static int activity_order_detail_tv_affirm_deliver;
    public static int activity_order_detail_tv_bottom_actualAmount;
    public static int activity_order_detail_tv_buy;
    public static int activity_order_detail_tv_cancel;
    public static int activity_order_detail_tv_cancel_fail;
    public static int activity_order_detail_tv_check_return;
    public static int activity_order_detail_tv_comment;
    public static int activity_order_detail_tv_countdown;
    public static int activity_order_detail_tv_load_again;
    public static int activity_order_detail_tv_pay;
    public static int activity_order_detail_tv_return;
    public static int activity_order_express_rv_nodes;
    public static int activity_order_express_rv_package;
    public static int activity_order_express_tv_copy;
    public static int activity_order_express_tv_exp_code;
    public static int activity_order_ll_invoice_layout;
    public static int activity_order_ll_invoice_records_layout;
    public static int activity_order_return_detail_recyclerview;
    public static int activity_order_return_list_tv_order_code;
    /**
     * The remaining activity_pic_sign_* fields (312 to 331) are assignable. They sit apart from
     * the pic_sign constant and assignable field near the top of the class. Until assigned, each
     * of these reads 0, while activity_pic_sign_tv_award_tag already reads 2131231371.
     */
    public static int activity_pic_sign_cv;
    public static int activity_pic_sign_ll_desc;
    public static int activity_pic_sign_ll_fail;
    public static int activity_pic_sign_ll_final;
    public static int activity_pic_sign_ll_samples;
    public static int activity_pic_sign_rl_left;
    public static int activity_pic_sign_rl_right;
    public static int activity_pic_sign_tv_award;
    public static int activity_pic_sign_tv_award_time;
    public static int activity_pic_sign_tv_desc;
    public static int activity_pic_sign_tv_fail;
    public static int activity_pic_sign_tv_left;
    public static int activity_pic_sign_tv_month;
    public static int activity_pic_sign_tv_remark;
    public static int activity_pic_sign_tv_result;
    public static int activity_pic_sign_tv_result_desc;
    public static int activity_pic_sign_tv_right;
    public static int activity_pic_sign_tv_statistic;
    public static int activity_pic_sign_tv_submit;
    public static int activity_pic_sign_tv_year;
    public static int activity_protocol_tv_failed_tip;
    public static int activity_protocol_webview;
    public static int activity_reactivation_ck_agree;
    public static int activity_reactivation_et_captcha;
    public static int activity_reactivation_et_id_card;
    public static int activity_reactivation_et_name;
    public static int activity_reactivation_tv_btn_captcha;
    public static int activity_reactivation_tv_protocol;
    public static int activity_reactivation_tv_submit;
    public static int activity_reactivation_tv_user_account;
    public static int activity_recharge_active_rule_iv_rule;
    public static int activity_recharge_active_rule_layout;
    public static int activity_replace_phone_et_captcha;
    public static int activity_replace_phone_second_et_captcha;
    public static int activity_replace_phone_second_et_phone;
    public static int activity_replace_phone_second_tv_confirm;
    public static int activity_replace_phone_second_tv_send_captcha;
    public static int activity_replace_phone_tv_check;
    public static int activity_replace_phone_tv_phone_old;
    public static int activity_replace_phone_tv_send_captcha;
    public static int activity_replace_phone_tv_tip;
    /**
     * This field and the activity_return_first_* entries after it are assignable and start at 0.
     * activity_return_first itself has no suffix after the screen name, so it cannot be told apart
     * from its siblings by the pattern of its name alone.
     */
    public static int activity_return_first;
    public static int activity_return_first_rv_list;
    public static int activity_return_first_tip_layout;
    public static int activity_return_first_tv_count;
}
