/*
 * Collects integer view identifiers as public static final int fields of one final class, so other
 * code can name a view through BusinessMyViewIds. A field gets its value in one of two ways: many
 * copy the same-named member of R.id, where the unqualified R resolves inside package
 * com.ixvoro.business_my, and the rest are fixed int literals written in decimal or hexadecimal.
 * Every initializer is either such a copy or a literal, and none reads another field here, so
 * declaration order, blank lines and indentation change no value. All fields are final, so nothing
 * here changes after class initialization and no call order is needed.
 */
package com.ixvoro.business_my;

/**
 * BusinessMy组件内 view id 管理类。
 */
public final class BusinessMyViewIds {

    /**
     * The value is whatever R.id.action_container holds. If that member is itself a constant
     * variable, this field becomes one too and Java copies the number into each reader at compile
     * time; otherwise it is assigned when this class is initialized. Removing or renaming
     * R.id.action_container stops this line from compiling, so the two names must change together.
     */
    public static final int action_container = R.id.action_container;

    /**
     * Follows the same rules as action_container: the number is never written out here, so a
     * change to R.id.action_divider reaches this field without editing this line.
     */
    public static final int action_divider = R.id.action_divider;

    /**
     * Thirty-two fields, accessibility_custom_action_0 through accessibility_custom_action_31,
     * each copy the R.id member with the same numeric suffix. They are separate fields, not an
     * array, so code that walks them by index has to map each index to a field itself. An index 32
     * would need both a new R.id member and a new line here.
     */
    public static final int accessibility_custom_action_0 = R.id.accessibility_custom_action_0;
    public static final int accessibility_custom_action_1 = R.id.accessibility_custom_action_1;
    public static final int accessibility_custom_action_2 = R.id.accessibility_custom_action_2;
    public static final int accessibility_custom_action_3 = R.id.accessibility_custom_action_3;
    public static final int accessibility_custom_action_4 = R.id.accessibility_custom_action_4;
    public static final int accessibility_custom_action_5 = R.id.accessibility_custom_action_5;
    public static final int accessibility_custom_action_6 = R.id.accessibility_custom_action_6;
    public static final int accessibility_custom_action_7 = R.id.accessibility_custom_action_7;
    public static final int accessibility_custom_action_8 = R.id.accessibility_custom_action_8;
    public static final int accessibility_custom_action_9 = R.id.accessibility_custom_action_9;
    public static final int accessibility_custom_action_10 = R.id.accessibility_custom_action_10;
    public static final int accessibility_custom_action_11 = R.id.accessibility_custom_action_11;
    public static final int accessibility_custom_action_12 = R.id.accessibility_custom_action_12;
    public static final int accessibility_custom_action_13 = R.id.accessibility_custom_action_13;
    public static final int accessibility_custom_action_14 = R.id.accessibility_custom_action_14;
    public static final int accessibility_custom_action_15 = R.id.accessibility_custom_action_15;
    public static final int accessibility_custom_action_16 = R.id.accessibility_custom_action_16;
    public static final int accessibility_custom_action_17 = R.id.accessibility_custom_action_17;
    public static final int accessibility_custom_action_18 = R.id.accessibility_custom_action_18;
    public static final int accessibility_custom_action_19 = R.id.accessibility_custom_action_19;
    public static final int accessibility_custom_action_20 = R.id.accessibility_custom_action_20;
    public static final int accessibility_custom_action_21 = R.id.accessibility_custom_action_21;
    public static final int accessibility_custom_action_22 = R.id.accessibility_custom_action_22;
    public static final int accessibility_custom_action_23 = R.id.accessibility_custom_action_23;
    public static final int accessibility_custom_action_24 = R.id.accessibility_custom_action_24;
    public static final int accessibility_custom_action_25 = R.id.accessibility_custom_action_25;
    public static final int accessibility_custom_action_26 = R.id.accessibility_custom_action_26;
    public static final int accessibility_custom_action_27 = R.id.accessibility_custom_action_27;
    public static final int accessibility_custom_action_28 = R.id.accessibility_custom_action_28;
    public static final int accessibility_custom_action_29 = R.id.accessibility_custom_action_29;
    public static final int accessibility_custom_action_30 = R.id.accessibility_custom_action_30;
    /**
     * Index 31 is the highest one present. Nothing in the language relates the suffix to the
     * value, so accessibility_custom_action_31 need not hold a larger number than
     * accessibility_custom_action_30.
     */
    public static final int accessibility_custom_action_31 = R.id.accessibility_custom_action_31;


    /**
     * Starts a run of R.id copies whose names go in alphabetical order from action0 to
     * activity_invoice_third_ll_address. The order only helps reading, since each initializer
     * stands alone.
     */
    public static final int action0 = R.id.action0;
    public static final int action_bar = R.id.action_bar;
    public static final int action_bar_activity_content = R.id.action_bar_activity_content;
    public static final int action_bar_container = R.id.action_bar_container;
    public static final int action_bar_root = R.id.action_bar_root;
    public static final int action_bar_spinner = R.id.action_bar_spinner;
    public static final int action_bar_subtitle = R.id.action_bar_subtitle;
    public static final int action_bar_title = R.id.action_bar_title;
    public static final int action_context_bar = R.id.action_context_bar;
    public static final int action_image = R.id.action_image;
    public static final int action_menu_divider = R.id.action_menu_divider;
    public static final int action_menu_presenter = R.id.action_menu_presenter;
    public static final int action_mode_bar = R.id.action_mode_bar;
    public static final int action_mode_bar_stub = R.id.action_mode_bar_stub;
    public static final int action_mode_close_button = R.id.action_mode_close_button;
    public static final int action_text = R.id.action_text;
    public static final int actions = R.id.actions;
    /**
     * The identifier is spelled activitiy_invoice_info_detals_tv_id and must match the R.id member
     * character for character. Java names are exact and case-sensitive, so changing the spelling
     * on only one side fails to compile.
     */
    public static final int activitiy_invoice_info_detals_tv_id = R.id.activitiy_invoice_info_detals_tv_id;
    public static final int activity_about_download_pb = R.id.activity_about_download_pb;
    public static final int activity_about_ll_auto_update = R.id.activity_about_ll_auto_update;
    public static final int activity_about_ll_check_version = R.id.activity_about_ll_check_version;
    public static final int activity_about_ll_dianjia_share = R.id.activity_about_ll_dianjia_share;
    public static final int activity_about_ll_integrity = R.id.activity_about_ll_integrity;
    public static final int activity_about_ll_parent = R.id.activity_about_ll_parent;
    public static final int activity_about_ll_private_protocol = R.id.activity_about_ll_private_protocol;
    public static final int activity_about_ll_protocol = R.id.activity_about_ll_protocol;
    public static final int activity_about_tv_domain = R.id.activity_about_tv_domain;
    public static final int activity_about_tv_download_progress = R.id.activity_about_tv_download_progress;
    public static final int activity_about_tv_switch = R.id.activity_about_tv_switch;
    public static final int activity_about_tv_update_switch = R.id.activity_about_tv_update_switch;
    public static final int activity_about_tv_version = R.id.activity_about_tv_version;
    public static final int activity_account_information_address_layout = R.id.activity_account_information_address_layout;
    public static final int activity_account_information_invoice_information_layout = R.id.activity_account_information_invoice_information_layout;
    public static final int activity_account_information_iv_address = R.id.activity_account_information_iv_address;
    public static final int activity_account_information_iv_invoice_information = R.id.activity_account_information_iv_invoice_information;
    public static final int activity_account_information_iv_member_center = R.id.activity_account_information_iv_member_center;
    public static final int activity_account_information_rl_member_center_layout = R.id.activity_account_information_rl_member_center_layout;
    public static final int activity_account_information_rl_modify_password_layout = R.id.activity_account_information_rl_modify_password_layout;
    public static final int activity_account_information_rl_open_balance_trade_layout = R.id.activity_account_information_rl_open_balance_trade_layout;
    public static final int activity_account_information_toolbar = R.id.activity_account_information_toolbar;
    public static final int activity_account_information_tv_address = R.id.activity_account_information_tv_address;
    public static final int activity_account_information_tv_address_text = R.id.activity_account_information_tv_address_text;
    public static final int activity_account_information_tv_change_phone = R.id.activity_account_information_tv_change_phone;
    public static final int activity_account_information_tv_invoice_information = R.id.activity_account_information_tv_invoice_information;
    public static final int activity_account_information_tv_invoice_information_text = R.id.activity_account_information_tv_invoice_information_text;
    public static final int activity_account_information_tv_logoff = R.id.activity_account_information_tv_logoff;
    public static final int activity_account_information_tv_logout = R.id.activity_account_information_tv_logout;
    public static final int activity_account_information_tv_member_center_text = R.id.activity_account_information_tv_member_center_text;
    public static final int activity_account_information_tv_name = R.id.activity_account_information_tv_name;
    public static final int activity_account_information_tv_phone = R.id.activity_account_information_tv_phone;
    public static final int activity_advertise_image = R.id.activity_advertise_image;
    public static final int activity_advertise_tv_time = R.id.activity_advertise_tv_time;
    public static final int activity_aliyun_h5_tv_fail = R.id.activity_aliyun_h5_tv_fail;
    public static final int activity_aliyun_h5_web_view = R.id.activity_aliyun_h5_web_view;
    public static final int activity_balance_recharge_et_recharge_amount = R.id.activity_balance_recharge_et_recharge_amount;
    public static final int activity_balance_recharge_iv_banner_image = R.id.activity_balance_recharge_iv_banner_image;
    public static final int activity_balance_recharge_sv_recharge_table = R.id.activity_balance_recharge_sv_recharge_table;
    public static final int activity_balance_recharge_tv_use_alipay = R.id.activity_balance_recharge_tv_use_alipay;
    public static final int activity_balance_wallet_ll_trader_info_layout = R.id.activity_balance_wallet_ll_trader_info_layout;
    public static final int activity_balance_wallet_rl_change_record = R.id.activity_balance_wallet_rl_change_record;
    public static final int activity_balance_wallet_rl_config = R.id.activity_balance_wallet_rl_config;
    public static final int activity_balance_wallet_rl_edt_card_info_layout = R.id.activity_balance_wallet_rl_edt_card_info_layout;
    public static final int activity_balance_wallet_rl_forget_trader_psd_layout = R.id.activity_balance_wallet_rl_forget_trader_psd_layout;
    public static final int activity_balance_wallet_rl_green_way = R.id.activity_balance_wallet_rl_green_way;
    public static final int activity_balance_wallet_rl_modify_trader_psd_layout = R.id.activity_balance_wallet_rl_modify_trader_psd_layout;
    public static final int activity_balance_wallet_rl_recharge = R.id.activity_balance_wallet_rl_recharge;
    public static final int activity_balance_wallet_rl_withdraw = R.id.activity_balance_wallet_rl_withdraw;
    public static final int activity_balance_wallet_tv_balance = R.id.activity_balance_wallet_tv_balance;
    public static final int activity_balance_wallet_tv_group = R.id.activity_balance_wallet_tv_group;
    public static final int activity_balance_wallet_tv_other_money = R.id.activity_balance_wallet_tv_other_money;
    public static final int activity_balance_wallet_tv_recharge_num = R.id.activity_balance_wallet_tv_recharge_num;
    public static final int activity_base_result_btn_left = R.id.activity_base_result_btn_left;
    public static final int activity_base_result_btn_right = R.id.activity_base_result_btn_right;
    public static final int activity_base_result_iv_result = R.id.activity_base_result_iv_result;
    public static final int activity_base_result_layout = R.id.activity_base_result_layout;
    public static final int activity_base_result_toolbar = R.id.activity_base_result_toolbar;
    public static final int activity_base_result_tv_blue = R.id.activity_base_result_tv_blue;
    public static final int activity_base_result_tv_result = R.id.activity_base_result_tv_result;
    public static final int activity_base_result_tv_result_tip = R.id.activity_base_result_tv_result_tip;
    public static final int activity_base_result_tv_title = R.id.activity_base_result_tv_title;
    public static final int activity_brand_list_ll_empty = R.id.activity_brand_list_ll_empty;
    public static final int activity_business_certification_images = R.id.activity_business_certification_images;
    public static final int activity_business_certification_ll_supplier_info = R.id.activity_business_certification_ll_supplier_info;
    public static final int activity_business_certification_title_text = R.id.activity_business_certification_title_text;
    public static final int activity_business_certification_toolbar = R.id.activity_business_certification_toolbar;
    public static final int activity_business_certification_tv_introduce = R.id.activity_business_certification_tv_introduce;
    public static final int activity_business_certification_tv_supplier_name = R.id.activity_business_certification_tv_supplier_name;
    public static final int activity_business_certification_tv_supplier_tel = R.id.activity_business_certification_tv_supplier_tel;
    /**
     * Mixed camelCase such as btnOrderDetail is part of the name.
     * activity_cart_balance_pay_btnOrderDetail and an all-lowercase variant would be two distinct
     * identifiers, and only the form that matches R.id compiles.
     */
    public static final int activity_cart_balance_pay_btnOrderDetail = R.id.activity_cart_balance_pay_btnOrderDetail;
    public static final int activity_cart_balance_pay_btnReturnMain = R.id.activity_cart_balance_pay_btnReturnMain;
    public static final int activity_cart_balance_pay_iv_result = R.id.activity_cart_balance_pay_iv_result;
    public static final int activity_cart_balance_pay_ll_has_coupon_layout = R.id.activity_cart_balance_pay_ll_has_coupon_layout;
    public static final int activity_cart_balance_pay_ll_result = R.id.activity_cart_balance_pay_ll_result;
    public static final int activity_cart_balance_pay_rl_no_coupon_layout = R.id.activity_cart_balance_pay_rl_no_coupon_layout;
    public static final int activity_cart_balance_pay_text_title = R.id.activity_cart_balance_pay_text_title;
    public static final int activity_cart_balance_pay_toolbar = R.id.activity_cart_balance_pay_toolbar;
    public static final int activity_cart_balance_pay_tv_back_to_home = R.id.activity_cart_balance_pay_tv_back_to_home;
    public static final int activity_cart_balance_pay_tv_coupon = R.id.activity_cart_balance_pay_tv_coupon;
    public static final int activity_cart_balance_pay_tv_coupon_detail = R.id.activity_cart_balance_pay_tv_coupon_detail;
    public static final int activity_cart_balance_pay_tv_failed_tip = R.id.activity_cart_balance_pay_tv_failed_tip;
    public static final int activity_cart_balance_pay_tv_result = R.id.activity_cart_balance_pay_tv_result;
    public static final int activity_cart_balance_pay_tv_unit = R.id.activity_cart_balance_pay_tv_unit;
    public static final int activity_cart_balance_pay_tv_value = R.id.activity_cart_balance_pay_tv_value;
    public static final int activity_cart_benefit_choose_default = R.id.activity_cart_benefit_choose_default;
    public static final int activity_cart_benefit_choose_recycler_view = R.id.activity_cart_benefit_choose_recycler_view;
    public static final int activity_cart_benefit_choose_toolbar = R.id.activity_cart_benefit_choose_toolbar;
    public static final int activity_cart_benefit_choose_tv_confirm = R.id.activity_cart_benefit_choose_tv_confirm;
    public static final int activity_cart_confirm_order_sku_recyclerview = R.id.activity_cart_confirm_order_sku_recyclerview;
    public static final int activity_cart_confirm_order_sku_toolbar = R.id.activity_cart_confirm_order_sku_toolbar;
    public static final int activity_cart_pay_result_tv_retry = R.id.activity_cart_pay_result_tv_retry;
    public static final int activity_chooser_view_content = R.id.activity_chooser_view_content;
    public static final int activity_config_account_et_confirm_trade_code = R.id.activity_config_account_et_confirm_trade_code;
    public static final int activity_config_account_et_trade_code = R.id.activity_config_account_et_trade_code;
    public static final int activity_config_account_tv_submit = R.id.activity_config_account_tv_submit;
    public static final int activity_confirm_order_rv = R.id.activity_confirm_order_rv;
    public static final int activity_confirm_order_tv_actualAmount = R.id.activity_confirm_order_tv_actualAmount;
    public static final int activity_confirm_order_tv_confirm = R.id.activity_confirm_order_tv_confirm;
    public static final int activity_confirm_order_tv_order_count = R.id.activity_confirm_order_tv_order_count;
    public static final int activity_confirm_order_tv_warning = R.id.activity_confirm_order_tv_warning;
    public static final int activity_coupon_center_ll_empty = R.id.activity_coupon_center_ll_empty;
    public static final int activity_coupon_center_sf = R.id.activity_coupon_center_sf;
    public static final int activity_coupon_center_tv_benefit = R.id.activity_coupon_center_tv_benefit;
    public static final int activity_coupon_center_tv_logs = R.id.activity_coupon_center_tv_logs;
    public static final int activity_coupon_record_ll_empty = R.id.activity_coupon_record_ll_empty;
    public static final int activity_coupon_record_sf = R.id.activity_coupon_record_sf;
    public static final int activity_edit_address_btn_save = R.id.activity_edit_address_btn_save;
    public static final int activity_edit_address_et_fixed_phone = R.id.activity_edit_address_et_fixed_phone;
    public static final int activity_edit_address_et_floor = R.id.activity_edit_address_et_floor;
    public static final int activity_edit_address_et_name = R.id.activity_edit_address_et_name;
    public static final int activity_edit_address_et_phone = R.id.activity_edit_address_et_phone;
    public static final int activity_edit_address_ll_select_address = R.id.activity_edit_address_ll_select_address;
    public static final int activity_edit_address_ll_street_parent = R.id.activity_edit_address_ll_street_parent;
    public static final int activity_edit_address_tv_address = R.id.activity_edit_address_tv_address;
    public static final int activity_edit_address_tv_new_street = R.id.activity_edit_address_tv_new_street;
    public static final int activity_edit_address_tv_poi_name = R.id.activity_edit_address_tv_poi_name;
    public static final int activity_edit_bank_et_account_open_bank = R.id.activity_edit_bank_et_account_open_bank;
    public static final int activity_edit_bank_et_bank_card_number = R.id.activity_edit_bank_et_bank_card_number;
    public static final int activity_edit_bank_et_captcha = R.id.activity_edit_bank_et_captcha;
    public static final int activity_edit_bank_ll_parent = R.id.activity_edit_bank_ll_parent;
    public static final int activity_edit_bank_tv_btn_captcha = R.id.activity_edit_bank_tv_btn_captcha;
    public static final int activity_edit_bank_tv_btn_save = R.id.activity_edit_bank_tv_btn_save;
    public static final int activity_edit_bank_tv_id_card = R.id.activity_edit_bank_tv_id_card;
    public static final int activity_edit_bank_tv_name = R.id.activity_edit_bank_tv_name;
    public static final int activity_edit_bank_tv_special = R.id.activity_edit_bank_tv_special;
    public static final int activity_edit_bank_tv_user_account = R.id.activity_edit_bank_tv_user_account;
    public static final int activity_environment_cardview = R.id.activity_environment_cardview;
    public static final int activity_environment_recyclerview = R.id.activity_environment_recyclerview;
    public static final int activity_environment_toolbar = R.id.activity_environment_toolbar;
    public static final int activity_exchange_coupon_et_code = R.id.activity_exchange_coupon_et_code;
    public static final int activity_exchange_coupon_tv_exchange = R.id.activity_exchange_coupon_tv_exchange;
    public static final int activity_exhibition_pic_viewer_tv_count = R.id.activity_exhibition_pic_viewer_tv_count;
    public static final int activity_exhibition_pic_viewer_tv_index = R.id.activity_exhibition_pic_viewer_tv_index;
    public static final int activity_exhibition_pic_viewer_tv_name = R.id.activity_exhibition_pic_viewer_tv_name;
    public static final int activity_exhibition_pic_viewer_vp_imgs = R.id.activity_exhibition_pic_viewer_vp_imgs;
    public static final int activity_explain_iv_gif = R.id.activity_explain_iv_gif;
    public static final int activity_explain_iv_image = R.id.activity_explain_iv_image;
    public static final int activity_explain_sv_gif = R.id.activity_explain_sv_gif;
    public static final int activity_feed_back_et_comment = R.id.activity_feed_back_et_comment;
    public static final int activity_feed_back_ll_parent = R.id.activity_feed_back_ll_parent;
    public static final int activity_feed_back_tv_customer = R.id.activity_feed_back_tv_customer;
    public static final int activity_feed_back_tv_submit = R.id.activity_feed_back_tv_submit;
    public static final int activity_feed_back_tv_text_count = R.id.activity_feed_back_tv_text_count;
    public static final int activity_force_update_pb = R.id.activity_force_update_pb;
    public static final int activity_force_update_tv_progress = R.id.activity_force_update_tv_progress;
    public static final int activity_forget_business_psd_et_confirm_trade_code = R.id.activity_forget_business_psd_et_confirm_trade_code;
    public static final int activity_forget_business_psd_et_id_code = R.id.activity_forget_business_psd_et_id_code;
    public static final int activity_forget_business_psd_et_reset_trade_code = R.id.activity_forget_business_psd_et_reset_trade_code;
    public static final int activity_forget_business_psd_tv_dianjia = R.id.activity_forget_business_psd_tv_dianjia;
    public static final int activity_forget_business_psd_tv_dianjia_account = R.id.activity_forget_business_psd_tv_dianjia_account;
    public static final int activity_forget_business_psd_tv_send_idcode = R.id.activity_forget_business_psd_tv_send_idcode;
    public static final int activity_forget_business_psd_tv_submit = R.id.activity_forget_business_psd_tv_submit;
    public static final int activity_forgot_il_img_captcha = R.id.activity_forgot_il_img_captcha;
    public static final int activity_forgot_il_msg_captcha = R.id.activity_forgot_il_msg_captcha;
    public static final int activity_forgot_il_password = R.id.activity_forgot_il_password;
    public static final int activity_forgot_il_phone = R.id.activity_forgot_il_phone;
    public static final int activity_forgot_toolbar = R.id.activity_forgot_toolbar;
    public static final int activity_forgot_tv_submit = R.id.activity_forgot_tv_submit;
    public static final int activity_green_way_et_quota = R.id.activity_green_way_et_quota;
    public static final int activity_green_way_et_trade_code = R.id.activity_green_way_et_trade_code;
    public static final int activity_green_way_ll_input = R.id.activity_green_way_ll_input;
    public static final int activity_green_way_tv_submit = R.id.activity_green_way_tv_submit;
    public static final int activity_green_way_tv_switch = R.id.activity_green_way_tv_switch;
    public static final int activity_h5_float_cart_cl = R.id.activity_h5_float_cart_cl;
    public static final int activity_h5_float_cart_icon = R.id.activity_h5_float_cart_icon;
    public static final int activity_h5_float_cart_tv_amount = R.id.activity_h5_float_cart_tv_amount;
    public static final int activity_h5_right_corner_cl_cart = R.id.activity_h5_right_corner_cl_cart;
    public static final int activity_h5_right_corner_cl_share = R.id.activity_h5_right_corner_cl_share;
    public static final int activity_h5_right_corner_icon_cart = R.id.activity_h5_right_corner_icon_cart;
    public static final int activity_h5_right_corner_icon_share = R.id.activity_h5_right_corner_icon_share;
    public static final int activity_h5_right_corner_tv_amount = R.id.activity_h5_right_corner_tv_amount;
    public static final int activity_h5_tv_failed_tip = R.id.activity_h5_tv_failed_tip;
    public static final int activity_h5_web_view = R.id.activity_h5_web_view;
    public static final int activity_head_line_ll_empty_parent = R.id.activity_head_line_ll_empty_parent;
    public static final int activity_headline_comment_et_input = R.id.activity_headline_comment_et_input;
    public static final int activity_headline_comment_tv_size = R.id.activity_headline_comment_tv_size;
    public static final int activity_headline_comment_tv_submit = R.id.activity_headline_comment_tv_submit;
    public static final int activity_headline_comment_tv_title = R.id.activity_headline_comment_tv_title;
    public static final int activity_headline_detail_right_corner_cl_share = R.id.activity_headline_detail_right_corner_cl_share;
    public static final int activity_headline_detail_right_corner_icon_share = R.id.activity_headline_detail_right_corner_icon_share;
    public static final int activity_headline_detail_web_view = R.id.activity_headline_detail_web_view;
    public static final int activity_headline_home_sf = R.id.activity_headline_home_sf;
    public static final int activity_integrity_iv_content = R.id.activity_integrity_iv_content;
    public static final int activity_integrity_toolbar = R.id.activity_integrity_toolbar;
    public static final int activity_invoice_detail_btn_cancel = R.id.activity_invoice_detail_btn_cancel;
    public static final int activity_invoice_detail_close_layout = R.id.activity_invoice_detail_close_layout;
    public static final int activity_invoice_detail_info_tv_address = R.id.activity_invoice_detail_info_tv_address;
    public static final int activity_invoice_detail_info_tv_express = R.id.activity_invoice_detail_info_tv_express;
    public static final int activity_invoice_detail_info_tv_express_id = R.id.activity_invoice_detail_info_tv_express_id;
    public static final int activity_invoice_detail_info_tv_name = R.id.activity_invoice_detail_info_tv_name;
    public static final int activity_invoice_detail_info_tv_phone = R.id.activity_invoice_detail_info_tv_phone;
    public static final int activity_invoice_detail_normal_personal_layout = R.id.activity_invoice_detail_normal_personal_layout;
    public static final int activity_invoice_detail_normal_personal_tv_content = R.id.activity_invoice_detail_normal_personal_tv_content;
    public static final int activity_invoice_detail_normal_personal_tv_head = R.id.activity_invoice_detail_normal_personal_tv_head;
    public static final int activity_invoice_detail_normal_personal_tv_name = R.id.activity_invoice_detail_normal_personal_tv_name;
    public static final int activity_invoice_detail_normal_personal_tv_type = R.id.activity_invoice_detail_normal_personal_tv_type;
    public static final int activity_invoice_detail_normal_unit_layout = R.id.activity_invoice_detail_normal_unit_layout;
    public static final int activity_invoice_detail_normal_unit_tv_content = R.id.activity_invoice_detail_normal_unit_tv_content;
    public static final int activity_invoice_detail_normal_unit_tv_head = R.id.activity_invoice_detail_normal_unit_tv_head;
    public static final int activity_invoice_detail_normal_unit_tv_inc = R.id.activity_invoice_detail_normal_unit_tv_inc;
    public static final int activity_invoice_detail_normal_unit_tv_tax_id = R.id.activity_invoice_detail_normal_unit_tv_tax_id;
    public static final int activity_invoice_detail_normal_unit_tv_type = R.id.activity_invoice_detail_normal_unit_tv_type;
    public static final int activity_invoice_detail_order_list_layout = R.id.activity_invoice_detail_order_list_layout;
    public static final int activity_invoice_detail_rl_all = R.id.activity_invoice_detail_rl_all;
    public static final int activity_invoice_detail_rv_status = R.id.activity_invoice_detail_rv_status;
    public static final int activity_invoice_detail_service_mark_layout = R.id.activity_invoice_detail_service_mark_layout;
    public static final int activity_invoice_detail_special_layout = R.id.activity_invoice_detail_special_layout;
    public static final int activity_invoice_detail_special_tv_account = R.id.activity_invoice_detail_special_tv_account;
    public static final int activity_invoice_detail_special_tv_bank = R.id.activity_invoice_detail_special_tv_bank;
    public static final int activity_invoice_detail_special_tv_content = R.id.activity_invoice_detail_special_tv_content;
    public static final int activity_invoice_detail_special_tv_inc = R.id.activity_invoice_detail_special_tv_inc;
    public static final int activity_invoice_detail_special_tv_location = R.id.activity_invoice_detail_special_tv_location;
    public static final int activity_invoice_detail_special_tv_phone = R.id.activity_invoice_detail_special_tv_phone;
    public static final int activity_invoice_detail_special_tv_tax_id = R.id.activity_invoice_detail_special_tv_tax_id;
    public static final int activity_invoice_detail_special_tv_type = R.id.activity_invoice_detail_special_tv_type;
    public static final int activity_invoice_detail_status_layout = R.id.activity_invoice_detail_status_layout;
    public static final int activity_invoice_detail_sv_parent = R.id.activity_invoice_detail_sv_parent;
    public static final int activity_invoice_detail_tv_actual_amount = R.id.activity_invoice_detail_tv_actual_amount;
    public static final int activity_invoice_detail_tv_amount = R.id.activity_invoice_detail_tv_amount;
    public static final int activity_invoice_detail_tv_amount_item = R.id.activity_invoice_detail_tv_amount_item;
    public static final int activity_invoice_detail_tv_amount_title = R.id.activity_invoice_detail_tv_amount_title;
    public static final int activity_invoice_detail_tv_invoice_status = R.id.activity_invoice_detail_tv_invoice_status;
    public static final int activity_invoice_detail_tv_invoice_time = R.id.activity_invoice_detail_tv_invoice_time;
    public static final int activity_invoice_detail_tv_service_mark = R.id.activity_invoice_detail_tv_service_mark;
    public static final int activity_invoice_detail_tv_supplier = R.id.activity_invoice_detail_tv_supplier;
    public static final int activity_invoice_detail_tv_trade_number = R.id.activity_invoice_detail_tv_trade_number;
    public static final int activity_invoice_detail_tv_user_mark = R.id.activity_invoice_detail_tv_user_mark;
    public static final int activity_invoice_detail_user_mark_layout = R.id.activity_invoice_detail_user_mark_layout;
    public static final int activity_invoice_edit_et_business_name = R.id.activity_invoice_edit_et_business_name;
    public static final int activity_invoice_edit_et_taxpayer_number = R.id.activity_invoice_edit_et_taxpayer_number;
    public static final int activity_invoice_edit_et_user_name = R.id.activity_invoice_edit_et_user_name;
    public static final int activity_invoice_edit_iv_business = R.id.activity_invoice_edit_iv_business;
    public static final int activity_invoice_edit_iv_first = R.id.activity_invoice_edit_iv_first;
    public static final int activity_invoice_edit_iv_major = R.id.activity_invoice_edit_iv_major;
    public static final int activity_invoice_edit_iv_ordinary = R.id.activity_invoice_edit_iv_ordinary;
    public static final int activity_invoice_edit_iv_personal = R.id.activity_invoice_edit_iv_personal;
    public static final int activity_invoice_edit_iv_upload_second = R.id.activity_invoice_edit_iv_upload_second;
    public static final int activity_invoice_edit_ll_business_item = R.id.activity_invoice_edit_ll_business_item;
    public static final int activity_invoice_edit_ll_business_parent = R.id.activity_invoice_edit_ll_business_parent;
    public static final int activity_invoice_edit_ll_fill_in_personal_info = R.id.activity_invoice_edit_ll_fill_in_personal_info;
    public static final int activity_invoice_edit_ll_major_parent = R.id.activity_invoice_edit_ll_major_parent;
    public static final int activity_invoice_edit_ll_major_parent_final = R.id.activity_invoice_edit_ll_major_parent_final;
    public static final int activity_invoice_edit_ll_ordinary_parent = R.id.activity_invoice_edit_ll_ordinary_parent;
    public static final int activity_invoice_edit_ll_ordinary_parent_final = R.id.activity_invoice_edit_ll_ordinary_parent_final;
    public static final int activity_invoice_edit_ll_personal_item = R.id.activity_invoice_edit_ll_personal_item;
    public static final int activity_invoice_edit_ll_personal_parent = R.id.activity_invoice_edit_ll_personal_parent;
    public static final int activity_invoice_edit_ll_select_type_parent = R.id.activity_invoice_edit_ll_select_type_parent;
    public static final int activity_invoice_edit_ll_upload_first = R.id.activity_invoice_edit_ll_upload_first;
    public static final int activity_invoice_edit_ll_upload_first_parent = R.id.activity_invoice_edit_ll_upload_first_parent;
    public static final int activity_invoice_edit_ll_upload_second = R.id.activity_invoice_edit_ll_upload_second;
    public static final int activity_invoice_edit_ll_upload_second_parent = R.id.activity_invoice_edit_ll_upload_second_parent;
    public static final int activity_invoice_edit_recyclerview = R.id.activity_invoice_edit_recyclerview;
    public static final int activity_invoice_edit_tv_personal_hint = R.id.activity_invoice_edit_tv_personal_hint;
    public static final int activity_invoice_edit_tv_submit = R.id.activity_invoice_edit_tv_submit;
    public static final int activity_invoice_info_details_ll_ordinary_invoice = R.id.activity_invoice_info_details_ll_ordinary_invoice;
    public static final int activity_invoice_info_details_ll_special_invoice = R.id.activity_invoice_info_details_ll_special_invoice;
    public static final int activity_invoice_info_details_tv_special_address = R.id.activity_invoice_info_details_tv_special_address;
    public static final int activity_invoice_info_details_tv_special_bank = R.id.activity_invoice_info_details_tv_special_bank;
    public static final int activity_invoice_info_details_tv_special_bank_number = R.id.activity_invoice_info_details_tv_special_bank_number;
    public static final int activity_invoice_info_details_tv_special_name = R.id.activity_invoice_info_details_tv_special_name;
    public static final int activity_invoice_info_details_tv_special_phone = R.id.activity_invoice_info_details_tv_special_phone;
    public static final int activity_invoice_info_details_tv_special_taxpayer_number = R.id.activity_invoice_info_details_tv_special_taxpayer_number;
    public static final int activity_invoice_info_ll_business_parent = R.id.activity_invoice_info_ll_business_parent;
    public static final int activity_invoice_info_ll_user_parent = R.id.activity_invoice_info_ll_user_parent;
    public static final int activity_invoice_info_recyclerview = R.id.activity_invoice_info_recyclerview;
    public static final int activity_invoice_info_tv_business_name = R.id.activity_invoice_info_tv_business_name;
    public static final int activity_invoice_info_tv_invoice_type = R.id.activity_invoice_info_tv_invoice_type;
    public static final int activity_invoice_info_tv_no_adopt = R.id.activity_invoice_info_tv_no_adopt;
    public static final int activity_invoice_info_tv_no_audit = R.id.activity_invoice_info_tv_no_audit;
    public static final int activity_invoice_info_tv_rise_type = R.id.activity_invoice_info_tv_rise_type;
    public static final int activity_invoice_info_tv_taxpayer_number = R.id.activity_invoice_info_tv_taxpayer_number;
    public static final int activity_invoice_info_tv_tips = R.id.activity_invoice_info_tv_tips;
    public static final int activity_invoice_info_tv_user_name = R.id.activity_invoice_info_tv_user_name;
    public static final int activity_invoice_relate_sku_rv_list = R.id.activity_invoice_relate_sku_rv_list;
    public static final int activity_invoice_second_tv_amount = R.id.activity_invoice_second_tv_amount;
    public static final int activity_invoice_second_tv_count = R.id.activity_invoice_second_tv_count;
    public static final int activity_invoice_second_tv_next = R.id.activity_invoice_second_tv_next;
    public static final int activity_invoice_submit_first_ll_parent = R.id.activity_invoice_submit_first_ll_parent;
    public static final int activity_invoice_submit_first_ll_tip_layout = R.id.activity_invoice_submit_first_ll_tip_layout;
    public static final int activity_invoice_submit_first_tv_count = R.id.activity_invoice_submit_first_tv_count;
    public static final int activity_invoice_submit_first_tv_invoice_info = R.id.activity_invoice_submit_first_tv_invoice_info;
    public static final int activity_invoice_submit_first_tv_next = R.id.activity_invoice_submit_first_tv_next;
    public static final int activity_invoice_submit_first_tv_tips = R.id.activity_invoice_submit_first_tv_tips;
    public static final int activity_invoice_third_et_detail_address = R.id.activity_invoice_third_et_detail_address;
    public static final int activity_invoice_third_et_name = R.id.activity_invoice_third_et_name;
    public static final int activity_invoice_third_et_remark = R.id.activity_invoice_third_et_remark;
    public static final int activity_invoice_third_et_tel = R.id.activity_invoice_third_et_tel;
    public static final int activity_invoice_third_iv_daily = R.id.activity_invoice_third_iv_daily;
    public static final int activity_invoice_third_iv_detail = R.id.activity_invoice_third_iv_detail;
    public static final int activity_invoice_third_iv_drink = R.id.activity_invoice_third_iv_drink;
    public static final int activity_invoice_third_iv_food = R.id.activity_invoice_third_iv_food;
    public static final int activity_invoice_third_iv_wine = R.id.activity_invoice_third_iv_wine;
    public static final int activity_invoice_third_ll_address = R.id.activity_invoice_third_ll_address;
    /**
     * The alphabetical order breaks here: above, accessibility_action_clickable_span and the
     * accumulat_ and acitvity_ fields follow activity_invoice_third_ll_address. Because no
     * initializer depends on another, a field placed out of order keeps its value; placement only
     * affects how easily it is found.
     */
    public static final int above = R.id.above;
    public static final int accessibility_action_clickable_span = R.id.accessibility_action_clickable_span;
    /**
     * Names keep their exact spelling, accumulat_points_ here and ccumulat_points_ further down. A
     * search for one spelling will not find fields that use the other.
     */
    public static final int accumulat_points_cell_item_tv_remarkText = R.id.accumulat_points_cell_item_tv_remarkText;
    public static final int accumulat_points_cell_item_tv_vantage = R.id.accumulat_points_cell_item_tv_vantage;
    public static final int accumulat_points_cell_item_v_long_line = R.id.accumulat_points_cell_item_v_long_line;
    public static final int accumulat_points_cell_item_v_short_line = R.id.accumulat_points_cell_item_v_short_line;
    public static final int accumulat_points_header_cell_item_tv_number = R.id.accumulat_points_header_cell_item_tv_number;
    /**
     * The same spelling rule applies: this field copies
     * R.id.acitvity_my_order_detail_tv_floor_info, so both sides must keep this exact spelling.
     */
    public static final int acitvity_my_order_detail_tv_floor_info = R.id.acitvity_my_order_detail_tv_floor_info;

    /**
     * From here the values are decimal int literals, not R.id copies. A static final int with a
     * literal initializer is a constant variable, so Java copies the number into every class that
     * reads it when that class is compiled. After one of these numbers changes, its readers must
     * be recompiled as well, or they keep the old number. Fields like these can also serve as case
     * labels in a switch.
     */
    public static final int activity_location_iv_loc = 2131231094;
    /**
     * Values in this run go up by one per line: activity_location_iv_loc is 2131231094, this field
     * is 2131231095, and so on to activity_login_phone_lines at 2131231112, nineteen fields in
     * all.
     */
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
     * The sequence jumps from 2131231112 to 2131231117. The four values between, 2131231113
     * through 2131231116, belong to the activity_logoff_ fields further down, so numbers are not
     * grouped by their position in the file.
     */
    public static final int activity_lottery_rule_tv_rule = 2131231117;
    /**
     * After 2131231117 the next value is 2131231134. The values 2131231120 through 2131231133 are
     * held by the activity_modify_ fields further down, and no literal in this class holds
     * 2131231118 or 2131231119.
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
     * Skips from 2131231147 to 2131231183. The values 2131231148 through 2131231182 are given by
     * later fields, from activity_my_coupon_tpfragment to
     * activity_my_order_detail_invoice_status_layout.
     */
    public static final int activity_my_order_detail_iv_deliver_checked = 2131231183;
    public static final int activity_my_order_detail_iv_deliver_dashed = 2131231184;
    /**
     * 2131231184 is followed by 2131231190. The five values 2131231185 through 2131231189 appear
     * further down, from activity_my_order_detail_iv_out_checked to
     * activity_my_order_detail_ll_mix_pay.
     */
    public static final int activity_my_order_detail_ll_out = 2131231190;
    /**
     * 2131231204 leaves 2131231191 through 2131231203 to later activity_my_order_detail_ fields,
     * from ll_return_number to recyclerview_horizontal_div.
     */
    public static final int activity_my_order_detail_recyclerview_lay = 2131231204;
    /**
     * Jumps to 2131231248. The later fields from activity_my_order_detail_tvAddress (2131231205)
     * through activity_my_order_new_evaluation_tv_text_count (2131231247) fill the gap.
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
     * 2131231277 sits between two values held further down:
     * activity_my_return_order_detail_tv_detail_msg has 2131231276 and
     * activity_my_return_order_detail_tv_hint has 2131231278.
     */
    public static final int activity_my_return_order_detail_tv_failed = 2131231277;
    /**
     * 2131231288 follows activity_my_return_order_detail_tv_return_status at 2131231287, which is
     * declared later. Within this prefix the numbers rise with the alphabetical order of the
     * names, not with the order of the lines.
     */
    public static final int activity_my_return_order_detail_tv_status = 2131231288;
    /**
     * 2131231305 comes right after 2131231288 in this run. The values 2131231289 to 2131231301
     * belong to the activity_neighbor_ fields further down.
     */
    public static final int activity_new_product_detail_rl_mask = 2131231305;
    public static final int activity_no_sku_prompt_rv_list = 2131231306;
    public static final int activity_no_sku_prompt_toolbar = 2131231307;
    public static final int activity_no_sku_prompt_tv_cancel = 2131231308;
    public static final int activity_no_sku_prompt_tv_modify = 2131231309;
    /**
     * The gap from 2131231309 to 2131231353 is filled by later fields, from
     * activity_open_balance_trade_cb_agree_protocol at 2131231310 through
     * activity_order_ll_invoice_records_layout at 2131231352.
     */
    public static final int activity_order_rebate_cart_num_layout = 2131231353;
    public static final int activity_order_rebate_cart_num_text = 2131231354;
    public static final int activity_order_rebate_ll_empty = 2131231355;
    public static final int activity_order_rebate_rl_active = 2131231356;
    public static final int activity_order_rebate_root = 2131231357;
    public static final int activity_order_rebate_sf = 2131231358;
    public static final int activity_order_rebate_toolbar = 2131231359;
    /**
     * 2131231362 after 2131231359 leaves 2131231360 and 2131231361 to
     * activity_order_return_detail_recyclerview and activity_order_return_list_tv_order_code
     * further down.
     */
    public static final int activity_pic_sign_cl_result_award = 2131231362;
    /**
     * activity_pic_sign_cl_result_award and this field are the only activity_pic_sign_ entries in
     * this run. The rest of that prefix, 2131231363 to 2131231370 and 2131231372 to 2131231383,
     * comes further down.
     */
    public static final int activity_pic_sign_tv_award_tag = 2131231371;
    /**
     * 2131231384 opens a stretch without breaks through the activity_picture_display_,
     * activity_product_detail_ and activity_propaganda_ fields, ending at 2131231410 with
     * activity_protocol_toolbar.
     */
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
    /**
     * After this 2131231410, the next line drops back to 2131231080. The size of a value does not
     * follow declaration order in this class.
     */
    public static final int activity_protocol_toolbar = 2131231410;
    /**
     * Values 2131231080 through 2131231093 go up by one over these fourteen fields. The next
     * number, 2131231094, is activity_location_iv_loc, the first decimal literal of the class,
     * declared above.
     */
    public static final int activity_invoice_third_ll_daily = 2131231080;
    public static final int activity_invoice_third_ll_detail = 2131231081;
    public static final int activity_invoice_third_ll_drink = 2131231082;
    public static final int activity_invoice_third_ll_food = 2131231083;
    public static final int activity_invoice_third_ll_invoice_info = 2131231084;
    public static final int activity_invoice_third_ll_special_hide = 2131231085;
    public static final int activity_invoice_third_ll_wine = 2131231086;
    public static final int activity_invoice_third_tv_address = 2131231087;
    public static final int activity_invoice_third_tv_amount = 2131231088;
    public static final int activity_invoice_third_tv_count = 2131231089;
    public static final int activity_invoice_third_tv_name = 2131231090;
    public static final int activity_invoice_third_tv_size = 2131231091;
    public static final int activity_invoice_third_tv_submit = 2131231092;
    public static final int activity_invoice_third_tv_type = 2131231093;
    /**
     * These four activity_logoff_ fields take 2131231113 to 2131231116, the values skipped between
     * activity_login_phone_lines and activity_lottery_rule_tv_rule above.
     */
    public static final int activity_logoff_cb_agree = 2131231113;
    public static final int activity_logoff_toolbar = 2131231114;
    public static final int activity_logoff_tv_apply = 2131231115;
    public static final int activity_logoff_tv_protocol = 2131231116;
    /**
     * Starting at 2131231120, the activity_modify_ fields fill the range skipped before
     * activity_msg_benefit_empty. No literal here holds 2131231118 or 2131231119.
     */
    public static final int activity_modify_business_psd_et_confirm_psd = 2131231120;
    public static final int activity_modify_business_psd_et_dianjia_account = 2131231121;
    public static final int activity_modify_business_psd_et_id_code = 2131231122;
    public static final int activity_modify_business_psd_et_new_psd = 2131231123;
    public static final int activity_modify_business_psd_et_pre_psd = 2131231124;
    public static final int activity_modify_business_psd_sv_table = 2131231125;
    public static final int activity_modify_business_psd_tv_dianjia = 2131231126;
    public static final int activity_modify_business_psd_tv_send_idcode = 2131231127;
    public static final int activity_modify_business_psd_tv_submit = 2131231128;
    public static final int activity_modify_login_psd_li_newPwd = 2131231129;
    public static final int activity_modify_login_psd_li_oldPwd = 2131231130;
    public static final int activity_modify_login_psd_tv_confirm = 2131231131;
    public static final int activity_modify_return_reason_rv = 2131231132;
    public static final int activity_modify_return_reason_tv_submit = 2131231133;
    /**
     * Begins the 2131231148 to 2131231182 block, which sits numerically between
     * activity_msg_order_empty and activity_my_order_detail_iv_deliver_checked above.
     */
    public static final int activity_my_coupon_tpfragment = 2131231148;
    public static final int activity_my_exhibition_ll_empty = 2131231149;
    public static final int activity_my_exhibition_rl_reward_record = 2131231150;
    public static final int activity_my_exhibition_swipe_to_refresh = 2131231151;
    public static final int activity_my_exhibition_toolbar = 2131231152;
    public static final int activity_my_exhibition_tv_content = 2131231153;
    public static final int activity_my_exhibition_tv_title = 2131231154;
    public static final int activity_my_invoice_template_recyclerview = 2131231155;
    public static final int activity_my_invoice_template_special_et_account = 2131231156;
    public static final int activity_my_invoice_template_special_et_bank_name = 2131231157;
    public static final int activity_my_invoice_template_special_et_inc_detail_address = 2131231158;
    public static final int activity_my_invoice_template_special_et_name = 2131231159;
    public static final int activity_my_invoice_template_special_et_phone = 2131231160;
    public static final int activity_my_invoice_template_special_et_tax_id = 2131231161;
    public static final int activity_my_invoice_template_special_ll_location_layout = 2131231162;
    public static final int activity_my_invoice_template_special_tv_inc_location = 2131231163;
    public static final int activity_my_invoice_template_tv_submit = 2131231164;
    public static final int activity_my_member_center_iv_member_introduce = 2131231165;
    public static final int activity_my_member_center_iv_member_level = 2131231166;
    public static final int activity_my_member_center_remark_layout = 2131231167;
    public static final int activity_my_member_center_tv_apply = 2131231168;
    public static final int activity_my_member_center_tv_remark = 2131231169;
    public static final int activity_my_order_complete_statistics_listview = 2131231170;
    public static final int activity_my_order_complete_statistics_toolbar = 2131231171;
    public static final int activity_my_order_detail_buyer_remark_tv = 2131231172;
    public static final int activity_my_order_detail_check_evaluation_layout = 2131231173;
    public static final int activity_my_order_detail_check_invoice_layout = 2131231174;
    public static final int activity_my_order_detail_create_time_tv = 2131231175;
    public static final int activity_my_order_detail_deliver_car_number_tv = 2131231176;
    public static final int activity_my_order_detail_deliver_lay = 2131231177;
    public static final int activity_my_order_detail_deliver_mobile_tv = 2131231178;
    public static final int activity_my_order_detail_deliver_name_tv = 2131231179;
    public static final int activity_my_order_detail_evaluation_status_layout = 2131231180;
    public static final int activity_my_order_detail_finalAmount_lay = 2131231181;
    public static final int activity_my_order_detail_invoice_status_layout = 2131231182;
    /**
     * 2131231185 follows the 2131231183 and 2131231184 of the two
     * activity_my_order_detail_iv_deliver_ fields declared earlier, so this prefix is split across
     * two places in the file.
     */
    public static final int activity_my_order_detail_iv_out_checked = 2131231185;
    public static final int activity_my_order_detail_linear_remark = 2131231186;
    public static final int activity_my_order_detail_ll_deliver = 2131231187;
    public static final int activity_my_order_detail_ll_deliver_status = 2131231188;
    public static final int activity_my_order_detail_ll_mix_pay = 2131231189;
    /**
     * 2131231191 picks up after activity_my_order_detail_ll_out (2131231190), one of the
     * activity_my_order_detail_ fields declared in the earlier run.
     */
    public static final int activity_my_order_detail_ll_return_number = 2131231191;
    public static final int activity_my_order_detail_ll_seller = 2131231192;
    public static final int activity_my_order_detail_ll_send_time = 2131231193;
    public static final int activity_my_order_detail_ll_single_pay = 2131231194;
    public static final int activity_my_order_detail_ll_supplier_info = 2131231195;
    public static final int activity_my_order_detail_order_code_tv = 2131231196;
    public static final int activity_my_order_detail_order_status_lay = 2131231197;
    public static final int activity_my_order_detail_order_status_tv = 2131231198;
    public static final int activity_my_order_detail_pay_floor_ll = 2131231199;
    public static final int activity_my_order_detail_pay_type_tv = 2131231200;
    public static final int activity_my_order_detail_person_infor_layout = 2131231201;
    public static final int activity_my_order_detail_recyclerview_horizontal = 2131231202;
    public static final int activity_my_order_detail_recyclerview_horizontal_div = 2131231203;
    /**
     * 2131231205 follows activity_my_order_detail_recyclerview_lay (2131231204) from the earlier
     * run. Searching only one of the two runs misses part of this prefix.
     */
    public static final int activity_my_order_detail_tvAddress = 2131231205;
    public static final int activity_my_order_detail_tvPhone = 2131231206;
    public static final int activity_my_order_detail_tvReceiver = 2131231207;
    public static final int activity_my_order_detail_tv_actualAmount = 2131231208;
    public static final int activity_my_order_detail_tv_check = 2131231209;
    public static final int activity_my_order_detail_tv_deliver_time = 2131231210;
    public static final int activity_my_order_detail_tv_evaluation_tip = 2131231211;
    public static final int activity_my_order_detail_tv_finalAmount = 2131231212;
    public static final int activity_my_order_detail_tv_introduce = 2131231213;
    public static final int activity_my_order_detail_tv_invoice_status = 2131231214;
    public static final int activity_my_order_detail_tv_order_number = 2131231215;
    public static final int activity_my_order_detail_tv_out_time = 2131231216;
    public static final int activity_my_order_detail_tv_seller = 2131231217;
    public static final int activity_my_order_detail_tv_seller_phone = 2131231218;
    public static final int activity_my_order_detail_tv_supplier_name = 2131231219;
    public static final int activity_my_order_detail_tv_supplier_tel = 2131231220;
    public static final int activity_my_order_detail_tv_third_amount = 2131231221;
    public static final int activity_my_order_detail_tv_third_pay_title = 2131231222;
    public static final int activity_my_order_detail_tv_time = 2131231223;
    public static final int activity_my_order_detail_tv_wallet_amount = 2131231224;
    public static final int activity_my_order_detail_tv_wallet_title = 2131231225;
    public static final int activity_my_order_detail_v_mix_pay = 2131231226;
    public static final int activity_my_order_detail_v_single_pay = 2131231227;
    public static final int activity_my_order_detail_view_deliver_status = 2131231228;
    public static final int activity_my_order_new_evaluation_comment_layout = 2131231229;
    public static final int activity_my_order_new_evaluation_detail_toolbar = 2131231230;
    public static final int activity_my_order_new_evaluation_details_ll_evaluation = 2131231231;
    public static final int activity_my_order_new_evaluation_details_ll_parent = 2131231232;
    public static final int activity_my_order_new_evaluation_details_tv_describe = 2131231233;
    public static final int activity_my_order_new_evaluation_et_comment = 2131231234;
    public static final int activity_my_order_new_evaluation_ivFirst = 2131231235;
    public static final int activity_my_order_new_evaluation_ivSecond = 2131231236;
    public static final int activity_my_order_new_evaluation_ivThird = 2131231237;
    public static final int activity_my_order_new_evaluation_laySecond = 2131231238;
    public static final int activity_my_order_new_evaluation_layThird = 2131231239;
    public static final int activity_my_order_new_evaluation_ll_parent = 2131231240;
    public static final int activity_my_order_new_evaluation_sv_evaluation = 2131231241;
    public static final int activity_my_order_new_evaluation_toolbar = 2131231242;
    public static final int activity_my_order_new_evaluation_tvCount = 2131231243;
    public static final int activity_my_order_new_evaluation_tv_amount = 2131231244;
    public static final int activity_my_order_new_evaluation_tv_code = 2131231245;
    public static final int activity_my_order_new_evaluation_tv_submit = 2131231246;
    public static final int activity_my_order_new_evaluation_tv_text_count = 2131231247;
    /**
     * 2131231263 continues the numbering from activity_my_order_return_second_tv_receiver
     * (2131231262), declared above.
     */
    public static final int activity_my_person_infor_tv_member_center = 2131231263;
    public static final int activity_my_return_order_detail_amount_layout = 2131231264;
    public static final int activity_my_return_order_detail_close_layout = 2131231265;
    public static final int activity_my_return_order_detail_linear_remark = 2131231266;
    public static final int activity_my_return_order_detail_ll_return_parent = 2131231267;
    public static final int activity_my_return_order_detail_reason_detail_layout = 2131231268;
    public static final int activity_my_return_order_detail_rv_status = 2131231269;
    public static final int activity_my_return_order_detail_status_detail_layout = 2131231270;
    public static final int activity_my_return_order_detail_status_failed_layout = 2131231271;
    public static final int activity_my_return_order_detail_status_layout = 2131231272;
    public static final int activity_my_return_order_detail_toolbar = 2131231273;
    public static final int activity_my_return_order_detail_tv_amount = 2131231274;
    public static final int activity_my_return_order_detail_tv_create_time = 2131231275;
    public static final int activity_my_return_order_detail_tv_detail_msg = 2131231276;
    /**
     * activity_my_return_order_detail_tv_hint takes 2131231278 because 2131231277 went to
     * activity_my_return_order_detail_tv_failed in the earlier run.
     */
    public static final int activity_my_return_order_detail_tv_hint = 2131231278;
    public static final int activity_my_return_order_detail_tv_modify_reason = 2131231279;
    public static final int activity_my_return_order_detail_tv_order_number = 2131231280;
    public static final int activity_my_return_order_detail_tv_original_order_code = 2131231281;
    public static final int activity_my_return_order_detail_tv_reason = 2131231282;
    public static final int activity_my_return_order_detail_tv_refund_channel = 2131231283;
    public static final int activity_my_return_order_detail_tv_remark = 2131231284;
    public static final int activity_my_return_order_detail_tv_return_count = 2131231285;
    public static final int activity_my_return_order_detail_tv_return_item = 2131231286;
    public static final int activity_my_return_order_detail_tv_return_status = 2131231287;
    /**
     * 2131231289 opens the activity_neighbor_ fields, right after
     * activity_my_return_order_detail_tv_status (2131231288) above.
     */
    public static final int activity_neighbor_enroll_et_address = 2131231289;
    public static final int activity_neighbor_enroll_et_name = 2131231290;
    public static final int activity_neighbor_enroll_et_phone = 2131231291;
    public static final int activity_neighbor_enroll_et_shop_name = 2131231292;
    public static final int activity_neighbor_enroll_et_space = 2131231293;
    public static final int activity_neighbor_enroll_iv_area = 2131231294;
    public static final int activity_neighbor_enroll_ll_addr_error_tip = 2131231295;
    public static final int activity_neighbor_enroll_rl_select_area = 2131231296;
    public static final int activity_neighbor_enroll_tv_area = 2131231297;
    public static final int activity_neighbor_enroll_tv_submit = 2131231298;
    public static final int activity_neighbor_enroll_tv_title_area = 2131231299;
    public static final int activity_neighbor_join_iv_entrance = 2131231300;
    public static final int activity_neighbor_join_iv_propaganda = 2131231301;
    /**
     * 2131231310 is the first value after the activity_no_sku_prompt_ fields above, which end at
     * 2131231309.
     */
    public static final int activity_open_balance_trade_cb_agree_protocol = 2131231310;
    public static final int activity_open_balance_trade_et_captcha = 2131231311;
    public static final int activity_open_balance_trade_et_confrim_password = 2131231312;
    public static final int activity_open_balance_trade_et_identical_num = 2131231313;
    public static final int activity_open_balance_trade_et_real_name = 2131231314;
    public static final int activity_open_balance_trade_et_setting_password = 2131231315;
    public static final int activity_open_balance_trade_iv_first = 2131231316;
    public static final int activity_open_balance_trade_iv_second = 2131231317;
    public static final int activity_open_balance_trade_ll_agree = 2131231318;
    public static final int activity_open_balance_trade_ll_captcha = 2131231319;
    public static final int activity_open_balance_trade_ll_first = 2131231320;
    public static final int activity_open_balance_trade_ll_head = 2131231321;
    public static final int activity_open_balance_trade_ll_second = 2131231322;
    public static final int activity_open_balance_trade_tv_btn_get_captcha = 2131231323;
    public static final int activity_open_balance_trade_tv_btn_submit = 2131231324;
    public static final int activity_open_balance_trade_tv_first_hint = 2131231325;
    public static final int activity_open_balance_trade_tv_head_hint = 2131231326;
    public static final int activity_open_balance_trade_tv_hint = 2131231327;
    public static final int activity_open_balance_trade_tv_next_step = 2131231328;
    public static final int activity_open_balance_trade_tv_protocol = 2131231329;
    public static final int activity_open_balance_trade_tv_user_account = 2131231330;
    public static final int activity_order_detail_ll_content = 2131231331;
    public static final int activity_order_detail_ll_time_parent = 2131231332;
    public static final int activity_order_detail_recyclerview = 2131231333;
    public static final int activity_order_detail_rl_error = 2131231334;
    public static final int activity_order_detail_toolbar = 2131231335;
    public static final int activity_order_detail_tv_affirm_deliver = 2131231336;
    public static final int activity_order_detail_tv_bottom_actualAmount = 2131231337;
    public static final int activity_order_detail_tv_buy = 2131231338;
    public static final int activity_order_detail_tv_cancel = 2131231339;
    public static final int activity_order_detail_tv_cancel_fail = 2131231340;
    public static final int activity_order_detail_tv_check_return = 2131231341;
    public static final int activity_order_detail_tv_comment = 2131231342;
    public static final int activity_order_detail_tv_countdown = 2131231343;
    public static final int activity_order_detail_tv_load_again = 2131231344;
    public static final int activity_order_detail_tv_pay = 2131231345;
    public static final int activity_order_detail_tv_return = 2131231346;
    public static final int activity_order_express_rv_nodes = 2131231347;
    public static final int activity_order_express_rv_package = 2131231348;
    public static final int activity_order_express_tv_copy = 2131231349;
    public static final int activity_order_express_tv_exp_code = 2131231350;
    public static final int activity_order_ll_invoice_layout = 2131231351;
    public static final int activity_order_ll_invoice_records_layout = 2131231352;
    /**
     * These two take 2131231360 and 2131231361, between activity_order_rebate_toolbar (2131231359)
     * and activity_pic_sign_cl_result_award (2131231362) above.
     */
    public static final int activity_order_return_detail_recyclerview = 2131231360;
    public static final int activity_order_return_list_tv_order_code = 2131231361;
    /**
     * The numbers run from 2131231363 to 2131231370 and then resume at 2131231372. The value
     * 2131231371 belongs to activity_pic_sign_tv_award_tag, declared above.
     */
    public static final int activity_pic_sign_cv = 2131231363;
    public static final int activity_pic_sign_ll_desc = 2131231364;
    public static final int activity_pic_sign_ll_fail = 2131231365;
    public static final int activity_pic_sign_ll_final = 2131231366;
    public static final int activity_pic_sign_ll_samples = 2131231367;
    public static final int activity_pic_sign_rl_left = 2131231368;
    public static final int activity_pic_sign_rl_right = 2131231369;
    public static final int activity_pic_sign_tv_award = 2131231370;
    public static final int activity_pic_sign_tv_award_time = 2131231372;
    public static final int activity_pic_sign_tv_desc = 2131231373;
    public static final int activity_pic_sign_tv_fail = 2131231374;
    public static final int activity_pic_sign_tv_left = 2131231375;
    public static final int activity_pic_sign_tv_month = 2131231376;
    public static final int activity_pic_sign_tv_remark = 2131231377;
    public static final int activity_pic_sign_tv_result = 2131231378;
    public static final int activity_pic_sign_tv_result_desc = 2131231379;
    public static final int activity_pic_sign_tv_right = 2131231380;
    public static final int activity_pic_sign_tv_statistic = 2131231381;
    public static final int activity_pic_sign_tv_submit = 2131231382;
    public static final int activity_pic_sign_tv_year = 2131231383;
    /**
     * 2131231411 continues directly after activity_protocol_toolbar (2131231410), which closed the
     * earlier run.
     */
    public static final int activity_protocol_tv_failed_tip = 2131231411;
    public static final int activity_protocol_webview = 2131231412;
    public static final int activity_reactivation_ck_agree = 2131231413;
    public static final int activity_reactivation_et_captcha = 2131231414;
    public static final int activity_reactivation_et_id_card = 2131231415;
    public static final int activity_reactivation_et_name = 2131231416;
    public static final int activity_reactivation_tv_btn_captcha = 2131231417;
    public static final int activity_reactivation_tv_protocol = 2131231418;
    public static final int activity_reactivation_tv_submit = 2131231419;
    public static final int activity_reactivation_tv_user_account = 2131231420;
    public static final int activity_recharge_active_rule_iv_rule = 2131231421;
    public static final int activity_recharge_active_rule_layout = 2131231422;
    /**
     * The values jump from 2131231422 to 2131231426. No literal in this class holds 2131231423,
     * 2131231424 or 2131231425.
     */
    public static final int activity_replace_phone_et_captcha = 2131231426;
    public static final int activity_replace_phone_second_et_captcha = 2131231427;
    public static final int activity_replace_phone_second_et_phone = 2131231428;
    public static final int activity_replace_phone_second_tv_confirm = 2131231429;
    public static final int activity_replace_phone_second_tv_send_captcha = 2131231430;
    public static final int activity_replace_phone_tv_check = 2131231431;
    public static final int activity_replace_phone_tv_phone_old = 2131231432;
    public static final int activity_replace_phone_tv_send_captcha = 2131231433;
    public static final int activity_replace_phone_tv_tip = 2131231434;
    public static final int activity_return_first = 2131231435;
    public static final int activity_return_first_rv_list = 2131231436;
    public static final int activity_return_first_tip_layout = 2131231437;
    public static final int activity_return_first_tv_count = 2131231438;

    /**
     * The blank line above has no effect; the numbering continues from 2131231438 to 2131231439.
     */
    public static final int activity_return_first_tv_next = 2131231439;
    public static final int activity_return_first_tv_tips = 2131231440;
    public static final int activity_return_reasons_spl = 2131231441;
    public static final int activity_return_second_recyclerview = 2131231442;
    public static final int activity_return_second_tip_layout = 2131231443;
    public static final int activity_return_second_tv_confirm = 2131231444;
    public static final int activity_return_second_tv_count = 2131231445;
    public static final int activity_return_second_tv_tips = 2131231446;
    public static final int activity_reward_record_ll_parent = 2131231447;
    public static final int activity_reward_record_refresh = 2131231448;
    public static final int activity_reward_record_toolbar = 2131231449;
    public static final int activity_reward_record_tv_content = 2131231450;
    /**
     * From here, R.id copies and decimal literals alternate in small groups. Before editing a
     * field, check which form it uses, since only the literal ones are fixed numbers in this file.
     * Names must stay unique across both forms, because Java rejects a second declaration of the
     * same name anywhere in the class.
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
    /**
     * activity_search_result_sf is 2131231464 and activity_search_result_toolbar is 2131231466. No
     * literal here holds 2131231465.
     */
    public static final int activity_search_result_sf = 2131231464;
    public static final int activity_search_result_toolbar = 2131231466;
    public static final int activity_search_result_tv_keyword = 2131231467;
    public static final int activity_see_picture_iv_image = 2131231468;
    public static final int activity_see_picture_ll_parent = 2131231469;
    public static final int activity_see_picture_tv_delete = 2131231470;
    /**
     * Another pair of R.id copies. Nothing in this class relates their values to the literal
     * numbers around them.
     */
    public static final int activity_set_meal_deatils_ll_saveprice = R.id.activity_set_meal_deatils_ll_saveprice;
    public static final int activity_set_meal_deatils_tv_saveprice = R.id.activity_set_meal_deatils_tv_saveprice;
    public static final int activity_start_trade_step_one_iv_first = R.id.activity_start_trade_step_one_iv_first;
    public static final int activity_start_trade_step_one_iv_second = R.id.activity_start_trade_step_one_iv_second;
    public static final int activity_start_trade_step_two_iv_arrow = R.id.activity_start_trade_step_two_iv_arrow;
    public static final int activity_task_details_cardview = R.id.activity_task_details_cardview;
    /**
     * Literals resume at 2131231477 with the activity_task_details_ fields and go up by one to
     * 2131231485 across nine fields.
     */
    public static final int activity_task_details_ll_emty_parent = 2131231477;
    public static final int activity_task_details_ll_more_parent = 2131231478;
    public static final int activity_task_details_ll_parent = 2131231479;
    public static final int activity_task_details_recyclerview = 2131231480;
    public static final int activity_task_details_toolbar = 2131231481;
    public static final int activity_task_details_tv_btn = 2131231482;
    public static final int activity_task_details_tv_content = 2131231483;
    public static final int activity_task_details_tv_registation = 2131231484;
    public static final int activity_task_details_tv_task_reward = 2131231485;
    public static final int activity_text_search_cv = R.id.activity_text_search_cv;
    /**
     * 2131231487 follows the R.id copy activity_text_search_cv. Two gaps follow: 2131231489 is
     * skipped before activity_text_search_iv_clear (2131231490), and 2131231493 to 2131231495 are
     * skipped before activity_text_search_rv (2131231496).
     */
    public static final int activity_text_search_dsv = 2131231487;
    public static final int activity_text_search_et_input = 2131231488;
    public static final int activity_text_search_iv_clear = 2131231490;
    public static final int activity_text_search_ll_history = 2131231491;
    public static final int activity_text_search_ll_history_label = 2131231492;
    public static final int activity_text_search_rv = 2131231496;
    public static final int activity_text_search_toolbar = 2131231497;
    public static final int activity_text_search_tv_clear = 2131231498;
    public static final int activity_text_search_tv_search = 2131231499;
    /**
     * Five R.id copies with the activity_today_ prefix sit between two groups of literals.
     */
    public static final int activity_today_ll_empty = R.id.activity_today_ll_empty;
    public static final int activity_today_right_corner_cl_cart = R.id.activity_today_right_corner_cl_cart;
    public static final int activity_today_right_corner_icon_cart = R.id.activity_today_right_corner_icon_cart;
    public static final int activity_today_right_corner_tv_amount = R.id.activity_today_right_corner_tv_amount;
    public static final int activity_today_rv = R.id.activity_today_rv;
    /**
     * The values 2131231505 to 2131231508 go up by one over the four activity_use_coupon_ fields.
     */
    public static final int activity_use_coupon_cart_num_layout = 2131231505;
    public static final int activity_use_coupon_cart_num_text = 2131231506;
    public static final int activity_use_coupon_layout = 2131231507;
    public static final int activity_use_coupon_ll_empty = 2131231508;
    public static final int activity_usual_buy_float_cart_cl = R.id.activity_usual_buy_float_cart_cl;
    public static final int activity_usual_buy_float_cart_icon = R.id.activity_usual_buy_float_cart_icon;
    public static final int activity_usual_buy_float_cart_tv_amount = R.id.activity_usual_buy_float_cart_tv_amount;
    public static final int activity_usual_buy_tl = R.id.activity_usual_buy_tl;
    public static final int activity_usual_buy_vp = R.id.activity_usual_buy_vp;
    /**
     * The values 2131231515 to 2131231527 go up by one across the thirteen activity_withdraw_
     * fields. 2131231527 is the largest decimal literal before the hexadecimal block.
     */
    public static final int activity_withdraw_et_money = 2131231515;
    public static final int activity_withdraw_iv_card = 2131231516;
    public static final int activity_withdraw_ll_card = 2131231517;
    public static final int activity_withdraw_ll_parent = 2131231518;
    public static final int activity_withdraw_new_tv_upload = 2131231519;
    public static final int activity_withdraw_sv_withdraw_table = 2131231520;
    public static final int activity_withdraw_tv_card_bank = 2131231521;
    public static final int activity_withdraw_tv_card_type = 2131231522;
    public static final int activity_withdraw_tv_div_dp20 = 2131231523;
    public static final int activity_withdraw_tv_error2 = 2131231524;
    public static final int activity_withdraw_tv_total_money = 2131231525;
    public static final int activity_withdraw_tv_total_withdraw = 2131231526;
    public static final int activity_withdraw_tv_yuan = 2131231527;
    /**
     * A long run of R.id copies begins. It keeps names such as activiy_ and othor exactly as the
     * R.id members spell them.
     */
    public static final int activiy_cart_confirm_order_package_sku_long_line = R.id.activiy_cart_confirm_order_package_sku_long_line;
    public static final int activiy_cart_confirm_order_package_sku_tv_name = R.id.activiy_cart_confirm_order_package_sku_tv_name;
    public static final int activiy_cart_confirm_order_package_sku_tv_number = R.id.activiy_cart_confirm_order_package_sku_tv_number;
    public static final int activiy_cart_confirm_order_package_tv_name = R.id.activiy_cart_confirm_order_package_tv_name;
    public static final int activiy_cart_confirm_order_package_tv_number = R.id.activiy_cart_confirm_order_package_tv_number;
    public static final int activiy_cart_confirm_order_package_tv_price = R.id.activiy_cart_confirm_order_package_tv_price;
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
    public static final int add = R.id.add;
    public static final int alertTitle = R.id.alertTitle;
    public static final int alignBounds = R.id.alignBounds;
    public static final int alignMargins = R.id.alignMargins;
    /**
     * always is an int copied from R.id.always, not a boolean or a flag; code reading it gets
     * whatever id R.id holds.
     */
    public static final int always = R.id.always;
    public static final int async = R.id.async;
    public static final int authsdk_back_btn = R.id.authsdk_back_btn;
    public static final int authsdk_checkbox_view = R.id.authsdk_checkbox_view;
    public static final int authsdk_iv_loading = R.id.authsdk_iv_loading;
    public static final int authsdk_login_view = R.id.authsdk_login_view;
    public static final int authsdk_logorl_view = R.id.authsdk_logorl_view;
    public static final int authsdk_nologobg_view = R.id.authsdk_nologobg_view;

  /**
   * Hexadecimal literals start here, with two-space indentation and blank lines between fields;
   * neither the notation nor the spacing affects the value. 0x7f080400 is the same int as
   * 2131231744, which is above 2131231527, the last decimal literal before this point, so this
   * block does not overlap those numbers.
   */
  public static final int authsdk_number_view = 0x7f080400;

  public static final int authsdk_progressBar = 0x7f080401;

  public static final int authsdk_protocol_view = 0x7f080402;

  public static final int authsdk_switch_view = 0x7f080403;

  public static final int authsdk_title_rl = 0x7f080404;

  public static final int authsdk_title_tv = 0x7f080405;

  public static final int authsdk_title_view = 0x7f080406;

  public static final int authsdk_webview = 0x7f080407;

  public static final int auto = 0x7f080408;

  public static final int bannerContainer = 0x7f080409;

  public static final int bannerDefaultImage = 0x7f08040a;

  public static final int bannerTitle = 0x7f08040b;

  public static final int bannerViewPager = 0x7f08040c;

  public static final int banner_dialog_banner_item_layout_iv_banner = 0x7f08040d;

  public static final int banner_dialog_banner_item_layout_v_divider = 0x7f08040e;

  public static final int banner_dialog_layout_ll_close = 0x7f08040f;

  public static final int banner_dialog_layout_ll_dialog = 0x7f080410;

  public static final int banner_dialog_layout_rv_banners = 0x7f080411;

  public static final int banner_dialog_layout_tv_title = 0x7f080412;

  /**
   * The previous field holds 0x7f080412 and this one 0x7f080414. No literal here holds 0x7f080413.
   */
  public static final int beginning = 0x7f080414;

  public static final int big_banner_cell_banner = 0x7f080415;

  public static final int blew = 0x7f080416;

  public static final int blocking = 0x7f080417;

  /**
   * bottom holds 0x7f080418 (2131231768), a view id. It is not android.view.Gravity.BOTTOM, which
   * is 80, so using it where a gravity is expected would not mean bottom.
   */
  public static final int bottom = 0x7f080418;

  public static final int brand_cell_item_iv_brand = 0x7f080419;

  public static final int brand_cell_item_iv_no_brand = 0x7f08041a;

  public static final int brand_cell_item_line_view = 0x7f08041b;

  public static final int brand_cell_item_ll_no_parent = 0x7f08041c;

  public static final int brand_cell_item_ll_parent = 0x7f08041d;

  public static final int brand_cell_item_parent = 0x7f08041e;

  public static final int brand_cell_item_tv_discount = 0x7f08041f;

  public static final int brand_cell_item_tv_name = 0x7f080420;

  public static final int brand_cell_item_v_bottom = 0x7f080421;

  public static final int brand_cell_item_v_left = 0x7f080422;

  public static final int brand_cell_item_v_right = 0x7f080423;

  public static final int brand_cell_item_v_top = 0x7f080424;

  public static final int brand_list_item_iv_brand = 0x7f080425;

  public static final int brand_list_item_ll_brand = 0x7f080426;

  public static final int brand_list_item_tv_name = 0x7f080427;

  public static final int brand_list_item_v_bottom = 0x7f080428;

  public static final int brand_list_item_v_divider = 0x7f080429;

  public static final int brand_title_cell_ll_check_more = 0x7f08042a;

  public static final int brand_title_cell_ll_display = 0x7f08042b;

  public static final int brand_title_cell_tv_name = 0x7f08042c;

  /**
   * btnCancel through btnStreetUp take 0x7f08042d to 0x7f080436 and come before btn_cell_banner at
   * 0x7f080437, the order in which uppercase letters sort before an underscore in ASCII. Nothing
   * in Java ties a value to its name, so a new literal field's number has to be chosen explicitly.
   */
  public static final int btnCancel = 0x7f08042d;

  public static final int btnCityDown = 0x7f08042e;

  public static final int btnCityUp = 0x7f08042f;

  public static final int btnConfirm = 0x7f080430;

  public static final int btnDistrictDown = 0x7f080431;

  public static final int btnDistrictUp = 0x7f080432;

  public static final int btnProvinceDown = 0x7f080433;

  public static final int btnProvinceUp = 0x7f080434;

  public static final int btnStreetDown = 0x7f080435;

  public static final int btnStreetUp = 0x7f080436;

  public static final int btn_cell_banner = 0x7f080437;

  public static final int btn_choose_sale_no = 0x7f080438;

  public static final int btn_choose_sale_yes = 0x7f080439;

  public static final int btn_choose_want_no = 0x7f08043a;

  public static final int btn_choose_want_yes = 0x7f08043b;

  public static final int btn_close = 0x7f08043c;

  public static final int btn_copy_code = 0x7f08043d;

  public static final int buttonPanel = 0x7f08043e;

  public static final int cancel_action = 0x7f08043f;

  public static final int cart_fragment_cb = 0x7f080440;

  public static final int cart_fragment_cl_bottom = 0x7f080441;

  public static final int cart_fragment_cv_for_fragment = 0x7f080442;

  public static final int cart_fragment_ll_base = 0x7f080443;

  public static final int cart_fragment_ll_net_error = 0x7f080444;

  public static final int cart_fragment_ll_select_all = 0x7f080445;

  public static final int cart_fragment_rl_for_activity = 0x7f080446;

  public static final int cart_fragment_sf_refresh = 0x7f080447;

  public static final int cart_fragment_tv_amount = 0x7f080448;

  public static final int cart_fragment_tv_amount_tag = 0x7f080449;

  public static final int cart_fragment_tv_edit_for_activity = 0x7f08044a;

  public static final int cart_fragment_tv_edit_for_fragment = 0x7f08044b;

  public static final int cart_fragment_tv_pay = 0x7f08044c;

  public static final int cart_fragment_tv_rection_warning = 0x7f08044d;

  public static final int cart_fragment_tv_reload = 0x7f08044e;

  public static final int cart_framework_fl_content = 0x7f08044f;

  /**
   * The name is kept as ccumulat_points_cell_item_tv_recordDate, so it does not sort or search
   * together with the accumulat_points_ fields declared earlier.
   */
  public static final int ccumulat_points_cell_item_tv_recordDate = 0x7f080450;

  /**
   * center is 0x7f080451 (2131231825), a view id, and differs from Gravity.CENTER, which is 17.
   */
  public static final int center = 0x7f080451;

  public static final int center_crop = 0x7f080452;

  /**
   * center_inside is 0x7f080454 while center_crop is 0x7f080452. No literal holds 0x7f080453, and
   * the next field jumps to 0x7f080457, skipping 0x7f080455 and 0x7f080456 as well.
   */
  public static final int center_inside = 0x7f080454;

  public static final int change_record_cell_item_ll_parent = 0x7f080457;

  public static final int change_record_cell_item_ll_serial_num = 0x7f080458;

  public static final int change_record_cell_item_tv_check_trader = 0x7f080459;

  public static final int change_record_cell_item_tv_serial_num = 0x7f08045a;

  public static final int change_record_cell_item_tv_title = 0x7f08045b;

  public static final int change_record_cell_item_tv_trade_amount = 0x7f08045c;

  public static final int change_record_cell_item_tv_trade_state = 0x7f08045d;

  public static final int change_record_cell_item_tv_trade_time = 0x7f08045e;

  public static final int checkbox = 0x7f08045f;

  public static final int checked = 0x7f080460;

  public static final int chinese_address_picker_ll_city = 0x7f080461;

  public static final int chinese_address_picker_ll_district = 0x7f080462;

  public static final int chinese_address_picker_ll_province = 0x7f080463;

  public static final int choose_banner = 0x7f080464;

  public static final int chronometer = 0x7f080465;

  public static final int circleIndicator = 0x7f080466;

  public static final int cl_last_added_cart = 0x7f080467;

  public static final int classic = 0x7f080468;

  /**
   * collapseActionView is 0x7f08046b, after classic at 0x7f080468. No literal here holds
   * 0x7f080469 or 0x7f08046a.
   */
  public static final int collapseActionView = 0x7f08046b;

  public static final int container = 0x7f08046c;

  public static final int content = 0x7f08046d;

  public static final int contentPanel = 0x7f08046e;

  public static final int coordinator = 0x7f08046f;

  public static final int coupon_center_cell_item_ll_coupons = 0x7f080470;

  public static final int coupon_center_cell_item_rl_coupon_center = 0x7f080471;

  public static final int coupon_center_cell_item_tv_coupons = 0x7f080472;

  public static final int coupon_center_cell_item_tv_no_coupon = 0x7f080473;

  public static final int coupon_center_cell_item_tv_who = 0x7f080474;

  public static final int coupon_center_cell_item_v_divider = 0x7f080475;

  public static final int cumulative_rebate_ll_amount = 0x7f080476;

  public static final int cumulative_rebate_ll_count = 0x7f080477;

  public static final int cumulative_rebate_pb_amount = 0x7f080478;

  public static final int cumulative_rebate_pb_count = 0x7f080479;

  public static final int cumulative_rebate_tv_amount = 0x7f08047a;

  public static final int cumulative_rebate_tv_count = 0x7f08047b;

  public static final int cumulative_rebate_tv_explain = 0x7f08047c;

  public static final int cumulative_rebate_tv_rule = 0x7f08047d;

  public static final int custom = 0x7f08047e;

  public static final int customPanel = 0x7f08047f;

  public static final int custom_toast_msg = 0x7f080480;

  public static final int cv_cell_bottom_tab = 0x7f080481;

  public static final int dataBinding = 0x7f080482;

  public static final int decor_content_parent = 0x7f080483;

  public static final int default_activity_button = 0x7f080485;

  public static final int design_bottom_sheet = 0x7f080487;

  public static final int design_menu_item_action_area = 0x7f080488;

  public static final int design_menu_item_action_area_stub = 0x7f080489;

  public static final int design_menu_item_text = 0x7f08048a;

  public static final int design_navigation_view = 0x7f08048b;

  public static final int dialog_button = 0x7f08048c;

  public static final int dialog_home_active_iv = 0x7f08048d;

  public static final int dialog_home_active_iv_close = 0x7f08048e;

  public static final int dialog_private_protocol_ll_confirm = 0x7f08048f;

  public static final int dialog_private_protocol_ll_warning = 0x7f080490;

  public static final int dialog_private_protocol_sv = 0x7f080491;

  public static final int dialog_private_protocol_tv_agree = 0x7f080492;

  public static final int dialog_private_protocol_tv_disagree = 0x7f080493;

  public static final int dialog_private_protocol_tv_exit = 0x7f080494;

  public static final int dialog_private_protocol_tv_framework = 0x7f080495;

  public static final int dialog_private_protocol_tv_protocol = 0x7f080496;

  public static final int dialog_private_protocol_tv_read = 0x7f080497;

  public static final int dialog_tdun_tv_cap = 0x7f080498;

  public static final int disableHome = 0x7f08049b;

  public static final int display_guide_cell_item_iv_display_bg = 0x7f08049c;

  public static final int display_guide_cell_item_tv_make_money = 0x7f08049d;

  public static final int display_guide_cell_item_tv_name = 0x7f08049e;

  public static final int display_guide_cell_item_tv_promotion = 0x7f08049f;

  public static final int display_guide_cell_item_tv_time = 0x7f0804a0;

  public static final int display_guide_cell_item_tv_title = 0x7f0804a1;

  public static final int display_guide_cell_item_view_line = 0x7f0804a2;

  public static final int divider_line = 0x7f0804a3;

  public static final int edit_query = 0x7f0804a4;

  public static final int end = 0x7f0804a5;

  public static final int end_padder = 0x7f0804a6;

  public static final int exhibition_cell_item_iv_entry = 0x7f0804a9;

  public static final int expand_activities_button = 0x7f0804ab;

  public static final int expanded_menu = 0x7f0804ac;

  public static final int express_info_tv_copy = 0x7f0804ad;

  public static final int express_info_tv_name = 0x7f0804ae;

  public static final int express_info_tv_number = 0x7f0804af;

  public static final int express_node_tv_date = 0x7f0804b0;

  public static final int express_node_tv_detail = 0x7f0804b1;

  public static final int express_node_tv_time = 0x7f0804b2;

  public static final int express_node_v_line = 0x7f0804b3;

  public static final int eye = 0x7f0804b4;

  public static final int fill = 0x7f0804b5;

  public static final int filled = 0x7f0804b8;

  public static final int first_page_title_iv_scan = 0x7f0804b9;

  public static final int first_page_title_message_image = 0x7f0804ba;

  public static final int first_page_title_message_layout = 0x7f0804bb;

  public static final int first_page_title_message_num_text = 0x7f0804bc;

  public static final int first_page_title_scan_layout = 0x7f0804bd;

  public static final int first_page_title_search_layout = 0x7f0804be;

  public static final int first_page_title_toolbar = 0x7f0804bf;

  public static final int first_page_title_tv_message = 0x7f0804c0;

  public static final int first_page_title_tv_scan = 0x7f0804c1;

  public static final int first_page_title_tv_search = 0x7f0804c2;

  public static final int fit_center = 0x7f0804c3;

  public static final int fit_end = 0x7f0804c4;

  public static final int fit_start = 0x7f0804c5;

  public static final int fit_xy = 0x7f0804c6;

  public static final int fixed = 0x7f0804c7;

  public static final int flash_sale_sku_ll_price = 0x7f0804c8;

  public static final int flash_sale_sku_out_of_stock = 0x7f0804c9;

  public static final int flash_sale_sku_pic = 0x7f0804ca;

  public static final int flash_sale_sku_tv_discount = 0x7f0804cb;

  public static final int flash_sale_sku_tv_original_price = 0x7f0804cc;

  public static final int flash_sale_sku_tv_price = 0x7f0804cd;

  public static final int flash_sale_sku_tv_rmb = 0x7f0804ce;

  public static final int forever = 0x7f0804cf;

  public static final int frag_special_recommend_cl_empty = 0x7f0804d0;

  public static final int frag_special_recommend_iv_empty = 0x7f0804d1;

  public static final int frag_special_recommend_sf = 0x7f0804d2;

  public static final int frag_special_recommend_tv_empty = 0x7f0804d3;

  public static final int frag_special_recommend_tv_shopping = 0x7f0804d4;

  public static final int frag_usual_buy_cl_empty = 0x7f0804d5;

  public static final int frag_usual_buy_iv_empty = 0x7f0804d6;

  public static final int frag_usual_buy_sf = 0x7f0804d7;

  public static final int frag_usual_buy_tv_empty = 0x7f0804d8;

  public static final int frag_usual_buy_tv_shopping = 0x7f0804d9;

  public static final int fragment_activities_btn_ok = 0x7f0804da;

  public static final int fragment_activities_close = 0x7f0804db;

  public static final int fragment_activities_layout_down = 0x7f0804dc;

  public static final int fragment_activities_tv_content = 0x7f0804dd;

  /**
   * 0x7f0804ea comes 13 after fragment_activities_tv_content at 0x7f0804dd. That leaves twelve
   * values, 0x7f0804de to 0x7f0804e9, held by no literal here.
   */
  public static final int fragment_modify_psd_remind_dialog_close_layout = 0x7f0804ea;

  public static final int fragment_modify_psd_remind_dialog_tv_content = 0x7f0804eb;

  public static final int fragment_modify_psd_remind_dialog_tv_modify = 0x7f0804ec;

  public static final int fragment_modify_psd_remind_dialog_tv_title = 0x7f0804ed;

  public static final int fragment_new_update_dialog_close_layout = 0x7f0804f0;

  public static final int fragment_new_update_dialog_iv_update_loading = 0x7f0804f1;

  public static final int fragment_new_update_dialog_rv_update_parent = 0x7f0804f2;

  public static final int fragment_new_update_dialog_tv_content = 0x7f0804f3;

  public static final int fragment_new_update_dialog_tv_title = 0x7f0804f4;

  public static final int fragment_new_update_dialog_tv_update = 0x7f0804f5;

  public static final int fragment_order_refresh = 0x7f0804f6;

  public static final int friday = 0x7f0804f7;

  public static final int getui_big_bigtext_defaultView = 0x7f0804f8;

  public static final int getui_big_bigview_defaultView = 0x7f0804f9;

  public static final int getui_big_defaultView = 0x7f0804fa;

  public static final int getui_big_default_Content = 0x7f0804fb;

  public static final int getui_big_imageView_headsup = 0x7f0804fc;

  public static final int getui_big_imageView_headsup2 = 0x7f0804fd;

  public static final int getui_big_notification = 0x7f0804fe;

  public static final int getui_big_notification_content = 0x7f0804ff;

  public static final int getui_big_notification_date = 0x7f080500;

  public static final int getui_big_notification_icon = 0x7f080501;

  public static final int getui_big_notification_icon2 = 0x7f080502;

  public static final int getui_big_notification_title = 0x7f080503;

  public static final int getui_big_notification_title_center = 0x7f080504;

  public static final int getui_big_text_headsup = 0x7f080505;

  public static final int getui_bigview_banner = 0x7f080506;

  public static final int getui_bigview_expanded = 0x7f080507;

  public static final int getui_headsup_banner = 0x7f080508;

  public static final int getui_icon_headsup = 0x7f080509;

  public static final int getui_message_headsup = 0x7f08050a;

  public static final int getui_notification_L = 0x7f08050b;

  public static final int getui_notification_L_context = 0x7f08050c;

  public static final int getui_notification_L_icon = 0x7f08050d;

  public static final int getui_notification_L_line1 = 0x7f08050e;

  public static final int getui_notification_L_line2 = 0x7f08050f;

  public static final int getui_notification_L_line3 = 0x7f080510;

  public static final int getui_notification_L_right_icon = 0x7f080511;

  public static final int getui_notification_L_time = 0x7f080512;

  public static final int getui_notification__style2_title = 0x7f080513;

  public static final int getui_notification_bg = 0x7f080514;

  public static final int getui_notification_date = 0x7f080515;

  public static final int getui_notification_download_L = 0x7f080516;

  public static final int getui_notification_download_content = 0x7f080517;

  public static final int getui_notification_download_content_L = 0x7f080518;

  public static final int getui_notification_download_info_L = 0x7f080519;

  public static final int getui_notification_download_progressBar_L = 0x7f08051a;

  public static final int getui_notification_download_progressbar = 0x7f08051b;

  public static final int getui_notification_download_title_L = 0x7f08051c;

  public static final int getui_notification_headsup = 0x7f08051d;

  public static final int getui_notification_icon = 0x7f08051e;

  public static final int getui_notification_icon2 = 0x7f08051f;

  public static final int getui_notification_l_layout = 0x7f080520;

  public static final int getui_notification_style1 = 0x7f080521;

  public static final int getui_notification_style1_content = 0x7f080522;

  public static final int getui_notification_style1_title = 0x7f080523;

  public static final int getui_notification_style2 = 0x7f080524;

  public static final int getui_notification_style3 = 0x7f080525;

  public static final int getui_notification_style3_content = 0x7f080526;

  public static final int getui_notification_style4 = 0x7f080527;

  public static final int getui_notification_title_L = 0x7f080528;

  public static final int getui_root_view = 0x7f080529;

  public static final int getui_time_headsup = 0x7f08052a;

  public static final int getui_title_headsup = 0x7f08052b;

  public static final int ghost_view = 0x7f08052c;

  public static final int glide_custom_view_target_tag = 0x7f08052d;

  /**
   * gone holds 0x7f08052e. View.GONE is 8, so this field cannot stand in for a visibility flag.
   */
  public static final int gone = 0x7f08052e;

  public static final int grid_product_item_active_image = 0x7f08052f;

  public static final int grid_product_item_cart_frame = 0x7f080530;

  public static final int grid_product_item_cart_image = 0x7f080531;

  public static final int grid_product_item_cart_waiting = 0x7f080532;

  public static final int grid_product_item_image = 0x7f080533;

  public static final int grid_product_item_out_of_stock = 0x7f080534;

  public static final int grid_product_item_rl_base = 0x7f080535;

  public static final int grid_product_item_title = 0x7f080536;

  public static final int grid_product_item_tv_bargain_price_hint = 0x7f080537;

  public static final int grid_product_item_tv_specifications = 0x7f080538;

  public static final int grid_product_market_price = 0x7f080539;

  public static final int grid_product_sales_price = 0x7f08053a;

  public static final int group_divider = 0x7f08053b;

  public static final int headlines_cell_item_ll_parent = 0x7f08053d;

  public static final int headlines_cell_item_tv_marqueeview = 0x7f08053e;

  public static final int home = 0x7f08053f;

  public static final int homeAsUp = 0x7f080540;

  /**
   * horizontal holds 0x7f080544, not LinearLayout.HORIZONTAL (0). It also comes after homeAsUp at
   * 0x7f080540, leaving 0x7f080541 to 0x7f080543 unused by any literal here.
   */
  public static final int horizontal = 0x7f080544;

  public static final int horizontal_banner_item_iv_banner = 0x7f080545;

  public static final int horizontal_banner_item_iv_default = 0x7f080546;

  public static final int icon = 0x7f080547;

  public static final int icon_group = 0x7f080548;

  public static final int ifRoom = 0x7f080549;

  public static final int image = 0x7f08054a;

  public static final int img = 0x7f08054b;

  public static final int img_captcha = 0x7f08054c;

  public static final int indicatorInside = 0x7f08054d;

  public static final int info = 0x7f08054e;

  public static final int interface_verification_dialog_et_input = 0x7f08054f;

  public static final int interface_verification_dialog_iv_captcha = 0x7f080550;

  public static final int interface_verification_dialog_tv_error_hint = 0x7f080551;

  public static final int interface_verification_dialog_tv_submit = 0x7f080552;

  /**
   * invisible holds 0x7f080553 (2131232083), whereas View.INVISIBLE is 4.
   */
  public static final int invisible = 0x7f080553;

  public static final int invoice_record_cell_item_divider = 0x7f080554;

  public static final int invoice_record_cell_item_ll_parent = 0x7f080555;

  public static final int invoice_record_cell_item_tv_btn_cancel = 0x7f080556;

  public static final int invoice_record_cell_item_tv_invoice_amount = 0x7f080557;

  public static final int invoice_record_cell_item_tv_invoice_amount_title = 0x7f080558;

  public static final int invoice_record_cell_item_tv_invoice_num = 0x7f080559;

  public static final int invoice_record_cell_item_tv_invoice_status = 0x7f08055a;

  public static final int invoice_record_cell_item_tv_invoice_type = 0x7f08055b;

  public static final int invoice_record_cell_item_tv_serial_num = 0x7f08055c;

  public static final int invoice_record_cell_item_tv_supplier = 0x7f08055d;

  public static final int invoice_record_cell_item_tv_time = 0x7f08055e;

  /**
   * italic holds 0x7f08055f, a view id, and differs from Typeface.ITALIC, which is 2.
   */
  public static final int italic = 0x7f08055f;

  public static final int item_express_package_tv_package = 0x7f080560;

  public static final int item_express_package_v_space = 0x7f080561;

  public static final int item_touch_helper_previous_elevation = 0x7f080562;

  public static final int ivCropImage = 0x7f080563;

  public static final int ivImage = 0x7f080564;

  public static final int iv_add = 0x7f080565;

  public static final int iv_cell_banner = 0x7f080566;

  public static final int iv_code_preview = 0x7f080567;

  public static final int iv_default = 0x7f080568;

  public static final int iv_last_added_cart_icon = 0x7f080569;

  public static final int iv_marker = 0x7f08056a;

  public static final int iv_out_of_stock = 0x7f08056b;

  public static final int iv_sever_code = 0x7f08056c;

  public static final int iv_sever_code_instructions = 0x7f08056d;

  public static final int iv_sku = 0x7f08056e;

  public static final int iv_sub = 0x7f08056f;

  public static final int labeled = 0x7f080570;

  public static final int largeLabel = 0x7f080571;

  public static final int layout_share_friend = 0x7f080572;

  public static final int layout_share_group = 0x7f080573;

  /**
   * left holds 0x7f080574, while Gravity.LEFT is 3; the two are unrelated ints.
   */
  public static final int left = 0x7f080574;

  public static final int line = 0x7f080575;

  public static final int line1 = 0x7f080576;

  public static final int line3 = 0x7f080577;

  public static final int listMode = 0x7f080578;

  public static final int list_item = 0x7f080579;

  public static final int llIndicator = 0x7f08057a;

  public static final int ll_blank_loading = 0x7f08057b;

  public static final int ll_choose_button_one = 0x7f08057c;

  public static final int ll_choose_button_text_one = 0x7f08057d;

  public static final int ll_choose_button_two = 0x7f08057e;

  public static final int ll_choose_empty = 0x7f08057f;

  public static final int ll_choose_finish = 0x7f080580;

  public static final int ll_choose_finish_empty = 0x7f080581;

  public static final int ll_choose_going = 0x7f080582;

  public static final int ll_choose_goods = 0x7f080583;

  public static final int ll_last_added_empty = 0x7f080584;

  public static final int ll_my_order_search = 0x7f080585;

  public static final int ll_my_sever_code = 0x7f080586;

  public static final int ll_receiver = 0x7f080587;

  public static final int ll_sever_code_detail = 0x7f080588;

  public static final int ll_sever_code_refresh = 0x7f080589;

  public static final int ll_title_image_container = 0x7f08058a;

  public static final int location_search_item_ll_parent = 0x7f08058b;

  public static final int location_search_item_tv_address_name = 0x7f08058c;

  public static final int location_search_item_tv_specific_address = 0x7f08058d;

  public static final int login_tv_change_env = 0x7f08058e;

  public static final int login_tv_forgot = 0x7f08058f;

  public static final int login_tv_login = 0x7f080590;

  public static final int login_tv_phone_auth = 0x7f080591;

  public static final int login_tv_private_protocol = 0x7f080592;

  public static final int login_tv_register = 0x7f080593;

  public static final int login_tv_use_msg = 0x7f080594;

  public static final int lv_record = 0x7f080595;

  public static final int lv_record_url = 0x7f080596;

  public static final int main_picker = 0x7f080597;

  public static final int market_and_popular_cell_item_iv_large_empty = 0x7f080598;

  /**
   * The last hexadecimal field of this block: 0x7f080599, which is 2131232153 in decimal.
   */
  public static final int market_and_popular_cell_item_iv_large_pic = 0x7f080599;

    /**
     * Decimal literals resume at 2131232154, exactly one above the previous 0x7f080599, so the
     * numbering carries across the change of notation. When choosing a value for a new field,
     * compare candidates in one notation, since the same int can appear written either way.
     */
    public static final int market_and_popular_cell_item_iv_small_empty = 2131232154;
    public static final int market_and_popular_cell_item_iv_small_pic = 2131232155;
    public static final int market_and_popular_cell_item_ll_four_col = 2131232156;
    public static final int market_and_popular_cell_item_ll_two_col = 2131232157;
    public static final int market_and_popular_cell_item_v_four_divider = 2131232158;
    public static final int market_and_popular_cell_item_v_four_line = 2131232159;
    public static final int market_and_popular_cell_item_v_two_divider = 2131232160;
    public static final int market_and_popular_cell_item_v_two_line = 2131232161;
    public static final int masked = 2131232162;
    /**
     * match_parent holds 2131232163. ViewGroup.LayoutParams.MATCH_PARENT is -1, so this field is
     * not a layout size.
     */
    public static final int match_parent = 2131232163;
    public static final int matrix = 2131232164;
    public static final int mcv_pager = 2131232165;
    public static final int media_actions = 2131232166;
    public static final int message = 2131232167;
    public static final int middle = 2131232168;
    public static final int mini = 2131232169;
    /**
     * monday holds 2131232170, not Calendar.MONDAY (2). The weekday fields form no sequence:
     * tuesday is 2131232606, so tuesday minus monday gives 436, not a day count.
     */
    public static final int monday = 2131232170;
    public static final int month = 2131232171;
    public static final int msg_captcha = 2131232172;
    public static final int mtrl_child_content_container = 2131232173;
    public static final int mtrl_internal_children_alpha_tag = 2131232174;
    public static final int multiply = 2131232175;
    public static final int my_coupon_available_empty_cell_item_tv_coupon_center = 2131232176;
    public static final int my_coupon_cell_item_iv_out_of_stock = 2131232177;
    public static final int my_coupon_cell_item_iv_status = 2131232178;
    public static final int my_coupon_cell_item_last_view = 2131232179;
    public static final int my_coupon_cell_item_ll_coupon_parent = 2131232180;
    public static final int my_coupon_cell_item_ll_left_parent = 2131232181;
    public static final int my_coupon_cell_item_ll_rule_detail_parent = 2131232182;
    public static final int my_coupon_cell_item_rl_see_detail = 2131232183;
    public static final int my_coupon_cell_item_tv_amount = 2131232184;
    public static final int my_coupon_cell_item_tv_arrow_flag = 2131232185;
    public static final int my_coupon_cell_item_tv_condition = 2131232186;
    public static final int my_coupon_cell_item_tv_coupon_name = 2131232187;
    public static final int my_coupon_cell_item_tv_detail = 2131232188;
    public static final int my_coupon_cell_item_tv_rule = 2131232189;
    public static final int my_coupon_cell_item_tv_time = 2131232190;
    public static final int my_coupon_cell_item_tv_time_detail = 2131232191;
    public static final int my_coupon_cell_item_tv_unit = 2131232192;
    public static final int my_coupon_cell_item_tv_use = 2131232193;
    public static final int my_coupon_cell_item_v_top = 2131232194;
    public static final int my_coupon_cell_itemview_bottom = 2131232195;
    public static final int my_coupon_exchange_cell_item_iv_out_of_stack = 2131232196;
    public static final int my_coupon_exchange_cell_item_iv_status = 2131232197;
    public static final int my_coupon_exchange_cell_item_ll_coupon_parent = 2131232198;
    public static final int my_coupon_exchange_cell_item_ll_left = 2131232199;
    public static final int my_coupon_exchange_cell_item_ll_rule_detail = 2131232200;
    public static final int my_coupon_exchange_cell_item_rl_see_detail = 2131232201;
    public static final int my_coupon_exchange_cell_item_tv_arrow_flag = 2131232202;
    public static final int my_coupon_exchange_cell_item_tv_detail = 2131232203;
    public static final int my_coupon_exchange_cell_item_tv_left = 2131232204;
    public static final int my_coupon_exchange_cell_item_tv_name = 2131232205;
    public static final int my_coupon_exchange_cell_item_tv_rule = 2131232206;
    public static final int my_coupon_exchange_cell_item_tv_time = 2131232207;
    public static final int my_coupon_exchange_cell_item_tv_time_detail = 2131232208;
    public static final int my_coupon_exchange_cell_item_tv_use = 2131232209;
    public static final int my_coupon_exchange_cell_item_v_choose_bottom = 2131232210;
    public static final int my_coupon_exchange_cell_item_v_last_bottom = 2131232211;
    public static final int my_coupon_exchange_cell_item_v_top = 2131232212;
    public static final int my_coupon_title_cell_item_text_type = 2131232213;
    public static final int my_exhibition_item_iv_icon = 2131232214;
    public static final int my_exhibition_item_iv_right_arrow = 2131232215;
    public static final int my_exhibition_item_ll_parent = 2131232216;
    public static final int my_exhibition_item_time = 2131232217;
    public static final int my_exhibition_item_tv_btn = 2131232218;
    public static final int my_exhibition_item_tv_days = 2131232219;
    public static final int my_exhibition_item_tv_describe = 2131232220;
    public static final int my_exhibition_item_tv_name = 2131232221;
    public static final int my_exhibition_item_tv_price = 2131232222;
    public static final int my_exhibition_item_v_divider = 2131232223;
    public static final int my_fragment_page_title_fl_message_layout = 2131232224;
    public static final int my_fragment_page_title_iv_message_image = 2131232225;
    public static final int my_fragment_page_title_ll_personal_center = 2131232226;
    public static final int my_fragment_page_title_toolbar = 2131232227;
    public static final int my_fragment_page_title_v_num_text = 2131232228;
    public static final int my_service_cell_item_iv_icon = 2131232229;
    public static final int my_service_cell_item_ll_parent = 2131232230;
    public static final int my_service_cell_item_tv_name = 2131232231;
    public static final int navigation_header_container = 2131232232;
    public static final int navigation_nl_contents = 2131232233;
    public static final int navigation_tv_login = 2131232234;
    public static final int navigation_tv_register = 2131232235;
    public static final int network_error_ll_parent = 2131232236;
    public static final int network_error_tv_load_again = 2131232237;
    public static final int never = 2131232238;
    public static final int none = 2131232239;
    public static final int normal = 2131232240;
    public static final int notification_background = 2131232241;
    public static final int notification_main_column = 2131232242;
    public static final int notification_main_column_container = 2131232243;
    public static final int numIndicator = 2131232244;
    public static final int numIndicatorInside = 2131232245;
    public static final int number = 2131232246;
    public static final int off = 2131232247;
    public static final int on = 2131232248;
    public static final int onAttachStateChangeListener = 2131232249;
    public static final int onDateChanged = 2131232250;
    public static final int order_activity_tpfragment = 2131232251;
    public static final int order_all_cell_item_ll_return_number = 2131232252;
    public static final int order_all_cell_item_tv_order_number = 2131232253;
    public static final int order_cell_item_iv_ivFirst = 2131232254;
    public static final int order_cell_item_iv_second = 2131232255;
    public static final int order_cell_item_iv_third = 2131232256;
    public static final int order_cell_item_ll_mix_pay = 2131232257;
    public static final int order_cell_item_ll_parent = 2131232258;
    public static final int order_cell_item_ll_second_parent = 2131232259;
    public static final int order_cell_item_ll_single_pay = 2131232260;
    public static final int order_cell_item_ll_third_parent = 2131232261;
    public static final int order_cell_item_ll_time_parent = 2131232262;
    public static final int order_cell_item_tv_actualAmount = 2131232263;
    public static final int order_cell_item_tv_actualAmount_title = 2131232264;
    public static final int order_cell_item_tv_affirm = 2131232265;
    public static final int order_cell_item_tv_buy = 2131232266;
    public static final int order_cell_item_tv_cancel = 2131232267;
    public static final int order_cell_item_tv_cancel_fail = 2131232268;
    public static final int order_cell_item_tv_check_return = 2131232269;
    public static final int order_cell_item_tv_comment = 2131232270;
    public static final int order_cell_item_tv_count = 2131232271;
    public static final int order_cell_item_tv_countdown = 2131232272;
    public static final int order_cell_item_tv_create_time = 2131232273;
    public static final int order_cell_item_tv_order_status = 2131232274;
    public static final int order_cell_item_tv_order_type_name = 2131232275;
    public static final int order_cell_item_tv_pay = 2131232276;
    public static final int order_cell_item_tv_proxy = 2131232277;
    public static final int order_cell_item_tv_return = 2131232278;
    public static final int order_cell_item_tv_third_amount = 2131232279;
    public static final int order_cell_item_tv_third_title = 2131232280;
    public static final int order_cell_item_tv_wallet_amount = 2131232281;
    public static final int order_cell_item_tv_wallet_title = 2131232282;
    public static final int order_cell_item_v_bottom_divider = 2131232283;
    public static final int order_complete_header_cell_item_lay = 2131232284;
    public static final int order_complete_header_cell_item_tv_num = 2131232285;
    public static final int order_complete_header_cell_item_tv_price = 2131232286;
    public static final int order_complete_header_cell_item_tv_self_price = 2131232287;
    public static final int order_empty_cell_item_tv_hint = 2131232288;
    public static final int order_evalutaion_flowlayout = 2131232289;
    public static final int order_evalutaion_name = 2131232290;
    public static final int order_evalutaion_rating_driver_evaluation = 2131232291;
    public static final int order_evalutaion_text = 2131232292;
    public static final int order_info_cell_item_first_view = 2131232293;
    public static final int order_info_cell_item_iv_first_iamge = 2131232294;
    public static final int order_info_cell_item_iv_three_iamge = 2131232295;
    public static final int order_info_cell_item_iv_two_iamge = 2131232296;
    public static final int order_info_cell_item_ll_first = 2131232297;
    public static final int order_info_cell_item_ll_parent = 2131232298;
    public static final int order_info_cell_item_ll_return_parent = 2131232299;
    public static final int order_info_cell_item_ll_three = 2131232300;
    public static final int order_info_cell_item_ll_two = 2131232301;
    public static final int order_info_cell_item_rl_empty = 2131232302;
    public static final int order_info_cell_item_second_view = 2131232303;
    public static final int order_info_cell_item_tv_date = 2131232304;
    public static final int order_info_cell_item_tv_number = 2131232305;
    public static final int order_info_cell_item_tv_order_number = 2131232306;
    public static final int order_info_cell_item_tv_price = 2131232307;
    public static final int order_info_cell_item_tv_proxy = 2131232308;
    public static final int order_info_cell_item_tv_state = 2131232309;
    public static final int order_return_list_item_ivFirst = 2131232310;
    public static final int order_return_list_item_ivSecond = 2131232311;
    public static final int order_return_list_item_ivThird = 2131232312;
    public static final int order_return_list_item_layFirst = 2131232313;
    public static final int order_return_list_item_laySecond = 2131232314;
    public static final int order_return_list_item_layThird = 2131232315;
    public static final int order_return_list_item_ll_money_parent = 2131232316;
    public static final int order_return_list_item_ll_parent = 2131232317;
    public static final int order_return_list_item_tvActualAmount = 2131232318;
    public static final int order_return_list_item_tvCount = 2131232319;
    public static final int order_return_list_item_tv_date = 2131232320;
    public static final int order_return_list_item_tv_return_code = 2131232321;
    public static final int order_return_list_item_tv_return_money = 2131232322;
    public static final int order_return_list_item_tv_status = 2131232323;
    public static final int order_title_cell_item_ll_parent = 2131232324;
    /**
     * outline is 2131232327, after order_title_cell_item_ll_parent at 2131232324. No literal holds
     * 2131232325 or 2131232326.
     */
    public static final int outline = 2131232327;
    public static final int package_detail_images_item_banner = 2131232328;
    public static final int package_detail_images_item_iv_supplier = 2131232329;
    public static final int package_detail_images_item_tv_date = 2131232330;
    public static final int package_detail_images_item_tv_deadline = 2131232331;
    public static final int package_detail_images_item_tv_limit_num = 2131232332;
    public static final int package_detail_images_item_tv_ndc = 2131232333;
    public static final int package_detail_images_item_tv_number = 2131232334;
    public static final int package_detail_images_item_tv_price = 2131232335;
    public static final int package_detail_images_item_tv_self = 2131232336;
    public static final int package_detail_images_item_tv_skuname = 2131232337;
    public static final int package_detail_images_item_tv_standard = 2131232338;
    public static final int package_detail_sku_item_checkbox = 2131232339;
    public static final int package_detail_sku_item_iv_checkbox = 2131232340;
    public static final int package_detail_sku_item_iv_put_away = 2131232341;
    public static final int package_detail_sku_item_iv_shop_pic = 2131232342;
    public static final int package_detail_sku_item_iv_tag = 2131232343;
    public static final int package_detail_sku_item_ll_checkbox = 2131232344;
    public static final int package_detail_sku_item_ll_parent = 2131232345;
    public static final int package_detail_sku_item_tv_count = 2131232346;
    public static final int package_detail_sku_item_tv_date = 2131232347;
    public static final int package_detail_sku_item_tv_name = 2131232348;
    public static final int package_detail_sku_item_tv_price = 2131232349;
    public static final int package_detail_sku_item_tv_self = 2131232350;
    public static final int package_detail_sku_item_tv_standard = 2131232351;
    public static final int package_detail_title_item_tv_count = 2131232352;
    public static final int packed = 2131232353;
    public static final int parallax = 2131232354;
    public static final int parent = 2131232355;
    public static final int parentPanel = 2131232356;
    public static final int parent_matrix = 2131232357;
    public static final int percent = 2131232358;
    public static final int phone = 2131232359;
    public static final int photoview = 2131232360;
    public static final int pin = 2131232361;
    public static final int pns_nav_return = 2131232362;
    public static final int pns_nav_title = 2131232363;
    public static final int pns_optional_layer_container = 2131232364;
    public static final int pns_protocol_checkbox = 2131232365;
    public static final int pns_protocol_textview = 2131232366;
    public static final int pop_filter_btn_cancel = 2131232367;
    public static final int pop_filter_btn_ok = 2131232368;
    public static final int pop_filter_rv_content = 2131232369;
    public static final int preview_view = 2131232370;
    public static final int progressBar = 2131232371;
    public static final int progressFl = 2131232372;
    public static final int progress_circular = 2131232373;
    public static final int progress_horizontal = 2131232374;
    public static final int radio = 2131232375;
    public static final int refreshBtn = 2131232376;
    public static final int register_fir_cl_address = 2131232377;
    public static final int register_fir_cl_address_detail = 2131232378;
    public static final int register_fir_cl_business = 2131232379;
    public static final int register_fir_cl_receiver = 2131232380;
    public static final int register_fir_cl_store = 2131232381;
    public static final int register_fir_et_business_name = 2131232382;
    public static final int register_fir_et_phone = 2131232383;
    public static final int register_fir_et_receiver = 2131232384;
    public static final int register_fir_et_remark = 2131232385;
    public static final int register_fir_et_store_name = 2131232386;
    public static final int register_fir_iv_address_icon = 2131232387;
    public static final int register_fir_iv_address_right = 2131232388;
    public static final int register_fir_iv_display = 2131232389;
    public static final int register_fir_iv_step_one = 2131232390;
    public static final int register_fir_iv_step_third = 2131232391;
    public static final int register_fir_iv_step_two = 2131232392;
    public static final int register_fir_iv_street_right = 2131232393;
    public static final int register_fir_ll_address = 2131232394;
    public static final int register_fir_ll_business_name = 2131232395;
    public static final int register_fir_ll_dynamic = 2131232396;
    public static final int register_fir_ll_store_name = 2131232397;
    public static final int register_fir_tpv_business_cob = 2131232398;
    public static final int register_fir_tpv_store_cob = 2131232399;
    public static final int register_fir_tpv_store_gage = 2131232400;
    public static final int register_fir_tv_address_title_tag = 2131232401;
    public static final int register_fir_tv_business_cob_tag = 2131232402;
    public static final int register_fir_tv_business_title_tag = 2131232403;
    public static final int register_fir_tv_delete = 2131232404;
    public static final int register_fir_tv_location = 2131232405;
    public static final int register_fir_tv_location_address = 2131232406;
    public static final int register_fir_tv_next = 2131232407;
    public static final int register_fir_tv_number_tag = 2131232408;
    public static final int register_fir_tv_phone_tag = 2131232409;
    public static final int register_fir_tv_protocol = 2131232410;
    public static final int register_fir_tv_receiver_tag = 2131232411;
    public static final int register_fir_tv_receiver_title_tag = 2131232412;
    public static final int register_fir_tv_store_cob_tag = 2131232413;
    public static final int register_fir_tv_store_gage_tag = 2131232414;
    public static final int register_fir_tv_store_title_tag = 2131232415;
    public static final int register_fir_tv_street = 2131232416;
    public static final int register_fir_tv_street_tag = 2131232417;
    public static final int register_fir_v_business_divider_1 = 2131232418;
    public static final int register_fir_v_business_line_1 = 2131232419;
    public static final int register_fir_v_store_divider_1 = 2131232420;
    public static final int register_fir_v_store_divider_2 = 2131232421;
    public static final int register_fir_v_store_line_1 = 2131232422;
    public static final int register_fir_v_store_line_2 = 2131232423;
    public static final int register_pre_cv_business = 2131232424;
    public static final int register_pre_cv_personal = 2131232425;
    public static final int register_pre_cv_store = 2131232426;
    public static final int register_pre_iv_business = 2131232427;
    public static final int register_pre_iv_personal = 2131232428;
    public static final int register_pre_iv_step_one = 2131232429;
    public static final int register_pre_iv_step_three = 2131232430;
    public static final int register_pre_iv_step_two = 2131232431;
    public static final int register_pre_iv_store = 2131232432;
    public static final int register_sec_il_confirm_password = 2131232433;
    public static final int register_sec_il_img_captcha = 2131232434;
    public static final int register_sec_il_msg_captcha = 2131232435;
    public static final int register_sec_il_password = 2131232436;
    public static final int register_sec_il_phone = 2131232437;
    public static final int register_sec_iv_step_one = 2131232438;
    public static final int register_sec_iv_step_third = 2131232439;
    public static final int register_sec_iv_step_two = 2131232440;
    public static final int register_sec_tv_desc = 2131232441;
    public static final int register_sec_tv_submit = 2131232442;
    public static final int register_third_iv_img = 2131232443;
    public static final int register_third_rtv_navigation = 2131232444;
    public static final int register_third_tv_finish = 2131232445;
    public static final int register_third_tv_result = 2131232446;
    public static final int register_third_tv_status = 2131232447;
    public static final int return_second_hint_tv_hint = 2131232448;
    public static final int return_second_picture_tpv = 2131232449;
    public static final int return_second_reason_et_reason_detail = 2131232450;
    public static final int return_second_reason_iv_arrow = 2131232451;
    public static final int return_second_reason_rl_select_layout = 2131232452;
    public static final int return_second_reason_tv_reason = 2131232453;
    public static final int return_second_reason_tv_reason_title = 2131232454;
    public static final int reward_record_item_hight = 2131232455;
    public static final int reward_record_item_ll_parent = 2131232456;
    public static final int reward_record_item_tv_detail = 2131232457;
    public static final int reward_record_item_tv_name = 2131232458;
    public static final int reward_record_item_tv_price = 2131232459;
    public static final int reward_record_item_tv_time = 2131232460;
    public static final int reward_record_item_v_divider = 2131232461;
    public static final int reward_record_item_view_lines = 2131232462;
    public static final int right = 2131232463;
    public static final int right_icon = 2131232464;
    public static final int right_side = 2131232465;
    public static final int rl_add = 2131232466;
    public static final int rl_sub = 2131232467;
    public static final int rv_base_fragment_layout_fl_parent = 2131232468;
    public static final int rv_base_fragment_layout_iv_right_icon = 2131232469;
    public static final int rv_bottom_tab = 2131232470;
    public static final int rv_choose_finish_list = 2131232471;
    public static final int saturday = 2131232472;
    public static final int save_image_matrix = 2131232473;
    public static final int save_non_transition_alpha = 2131232474;
    public static final int save_scale_type = 2131232475;
    public static final int scale = 2131232476;
    public static final int screen = 2131232477;
    /**
     * scrollIndicatorDown is 2131232479, after screen at 2131232477. The value 2131232478 is held
     * by no literal here.
     */
    public static final int scrollIndicatorDown = 2131232479;
    public static final int scrollIndicatorUp = 2131232480;
    public static final int scrollView = 2131232481;
    public static final int scrollable = 2131232482;
    public static final int search_badge = 2131232483;
    public static final int search_bar = 2131232484;
    public static final int search_button = 2131232485;
    public static final int search_close_btn = 2131232486;
    public static final int search_edit_frame = 2131232487;
    public static final int search_go_btn = 2131232488;
    public static final int search_mag_icon = 2131232489;
    public static final int search_plate = 2131232490;
    public static final int search_src_text = 2131232491;
    public static final int search_voice_btn = 2131232492;
    public static final int select_dialog_listview = 2131232493;
    public static final int selected = 2131232494;
    public static final int sf_last_added = 2131232495;
    public static final int shortcut = 2131232496;
    public static final int showCustom = 2131232497;
    public static final int showHome = 2131232498;
    public static final int showTitle = 2131232499;
    public static final int sign = 2131232500;
    public static final int smallLabel = 2131232501;
    public static final int small_banner_cell_item_iv_image = 2131232502;
    public static final int small_banner_cell_item_iv_image_text = 2131232503;
    public static final int small_banner_cell_item_layout = 2131232504;
    public static final int snackbar_action = 2131232505;
    public static final int snackbar_text = 2131232506;
    /**
     * snap_up_action_cell_fv is 2131232509, after snackbar_text at 2131232506. The values
     * 2131232507 and 2131232508 are skipped.
     */
    public static final int snap_up_action_cell_fv = 2131232509;
    public static final int snap_up_action_cell_item_view_line = 2131232510;
    public static final int spacer = 2131232511;
    public static final int split_action_bar = 2131232512;
    public static final int spread = 2131232513;
    public static final int spread_inside = 2131232514;
    public static final int src_atop = 2131232515;
    public static final int src_in = 2131232516;
    public static final int src_over = 2131232517;
    /**
     * start holds 2131232519, not Gravity.START (8388611). It also follows src_over at 2131232517,
     * skipping 2131232518.
     */
    public static final int start = 2131232519;
    public static final int statusTv = 2131232520;
    public static final int status_bar_latest_event_content = 2131232521;
    public static final int stretch = 2131232522;
    public static final int submenuarrow = 2131232523;
    public static final int submit_area = 2131232524;
    public static final int sunday = 2131232525;
    public static final int suspend_toolbar_container = 2131232526;
    public static final int sv_choose_goods = 2131232527;
    public static final int swipe_load_more_footer = 2131232528;
    public static final int swipe_refresh_header = 2131232529;
    public static final int swipe_target = 2131232530;
    public static final int swipe_to_load_layout = 2131232531;
    public static final int switch_area_cell_item_iv_state = 2131232532;
    public static final int switch_area_cell_item_tv_district = 2131232533;
    public static final int tabMode = 2131232534;
    public static final int tab_item_indicator = 2131232535;
    public static final int tab_item_text = 2131232536;
    public static final int tab_layout = 2131232537;
    public static final int tablayout_viewpager_fragment_layout_tab = 2131232538;
    public static final int tablayout_viewpager_fragment_layout_vp = 2131232539;
    public static final int tag_accessibility_actions = 2131232540;
    public static final int tag_accessibility_clickable_spans = 2131232541;
    public static final int tag_accessibility_heading = 2131232542;
    public static final int tag_accessibility_pane_title = 2131232543;
    public static final int tag_layout_helper_bg = 2131232544;
    public static final int tag_screen_reader_focusable = 2131232545;

    /**
     * The blank line above changes nothing; tag_screen_reader_focusable is 2131232545 and this
     * field is 2131232546.
     */
    public static final int tag_transition_group = 2131232546;
    public static final int tag_unhandled_key_event_manager = 2131232547;
    public static final int tag_unhandled_key_listeners = 2131232548;
    public static final int take_pic = 2131232549;
    public static final int text = 2131232550;
    public static final int text2 = 2131232551;
    public static final int textPassword = 2131232552;
    public static final int textSpacerNoButtons = 2131232553;
    public static final int textSpacerNoTitle = 2131232554;
    /**
     * textView is 2131232556, after textSpacerNoTitle at 2131232554, which skips 2131232555.
     * textView and textview (2131232562) are two different fields, because Java identifiers are
     * case-sensitive.
     */
    public static final int textView = 2131232556;
    public static final int textWatcher = 2131232557;
    public static final int text_input_password_toggle = 2131232558;
    public static final int textinput_counter = 2131232559;
    public static final int textinput_error = 2131232560;
    public static final int textinput_helper_text = 2131232561;
    public static final int textview = 2131232562;
    public static final int thursday = 2131232563;
    public static final int time = 2131232564;
    public static final int title = 2131232565;
    public static final int titleDividerNoCustom = 2131232566;
    public static final int titleView = 2131232567;
    public static final int title_cell_item_ll_parent = 2131232568;
    public static final int title_cell_item_tv_title = 2131232569;
    public static final int title_template = 2131232570;
    public static final int today_promotion_cell_item_tp_promotion = 2131232571;
    public static final int today_promotion_goods_item_iv_active = 2131232572;
    public static final int today_promotion_goods_item_iv_pic = 2131232573;
    public static final int today_promotion_goods_item_iv_purchase = 2131232574;
    public static final int today_promotion_goods_item_iv_sell_out = 2131232575;
    public static final int today_promotion_goods_item_ll_product = 2131232576;
    public static final int today_promotion_goods_item_tv_format = 2131232577;
    public static final int today_promotion_goods_item_tv_hint = 2131232578;
    public static final int today_promotion_goods_item_tv_money = 2131232579;
    public static final int today_promotion_goods_item_tv_name = 2131232580;
    public static final int today_promotion_goods_item_tv_original_price = 2131232581;
    public static final int today_promotion_goods_item_tv_price = 2131232582;
    public static final int today_promotion_goods_item_tv_unit = 2131232583;
    public static final int today_promotion_goods_item_v_bottom = 2131232584;
    public static final int today_promotion_goods_item_v_divider = 2131232585;
    public static final int today_promotion_goods_item_v_header = 2131232586;
    public static final int toolbar = 2131232587;
    public static final int toolbar_container = 2131232588;
    public static final int toolbar_right_title_toolbar = 2131232589;
    public static final int toolbar_right_title_tv_name = 2131232590;
    public static final int toolbar_switch_area_layout_et_search_tool = 2131232591;
    public static final int toolbar_switch_area_layout_iv_clear_img = 2131232592;
    public static final int toolbar_switch_area_layout_ll_selected_layout = 2131232593;
    public static final int toolbar_switch_area_layout_toolbar = 2131232594;
    public static final int toolbar_switch_area_layout_tv_current_district = 2131232595;
    /**
     * top holds 2131232596, not Gravity.TOP (48).
     */
    public static final int top = 2131232596;
    public static final int topPanel = 2131232597;
    public static final int touch_outside = 2131232598;
    public static final int tp_fragment_default_item_new = 2131232599;
    public static final int tp_fragment_default_item_tv_name = 2131232600;
    public static final int transition_current_scene = 2131232601;
    public static final int transition_layout_save = 2131232602;
    public static final int transition_position = 2131232603;
    public static final int transition_scene_layoutid_cache = 2131232604;
    public static final int transition_transform = 2131232605;
    public static final int tuesday = 2131232606;
    public static final int tvImageText = 2131232607;
    public static final int tvMessage = 2131232608;
    public static final int tv_alipay_title = 2131232609;
    public static final int tv_ave_costTime = 2131232610;
    public static final int tv_ave_request_length = 2131232611;
    public static final int tv_ave_response_length = 2131232612;
    public static final int tv_bottom_tab = 2131232613;
    public static final int tv_bottom_tips = 2131232614;
    public static final int tv_cash_title = 2131232615;
    public static final int tv_cell_banner_coupon_count = 2131232616;
    public static final int tv_cell_banner_tips = 2131232617;
    public static final int tv_choose_finish_tips = 2131232618;
    public static final int tv_choose_finish_title = 2131232619;
    public static final int tv_choose_goods_name = 2131232620;
    public static final int tv_choose_sale_no = 2131232621;
    public static final int tv_choose_sale_yes = 2131232622;
    public static final int tv_choose_want_no = 2131232623;
    public static final int tv_choose_want_yes = 2131232624;
    public static final int tv_clientIp = 2131232625;
    public static final int tv_code = 2131232626;
    public static final int tv_code_network = 2131232627;
    public static final int tv_costTime = 2131232628;
    public static final int tv_costTime_network = 2131232629;
    public static final int tv_count = 2131232630;
    public static final int tv_dianjia_title = 2131232631;
    public static final int tv_host = 2131232632;
    public static final int tv_label_item_wheel = 2131232633;
    public static final int tv_last_added_amount = 2131232634;
    public static final int tv_max_costTime = 2131232635;
    public static final int tv_max_request_length = 2131232636;
    public static final int tv_max_response_length = 2131232637;
    public static final int tv_min_costTime = 2131232638;
    public static final int tv_min_request_length = 2131232639;
    public static final int tv_min_response_length = 2131232640;
    public static final int tv_my_order_search_hint = 2131232641;
    public static final int tv_num = 2131232642;
    public static final int tv_order_by = 2131232643;
    public static final int tv_path = 2131232644;
    public static final int tv_pos_title = 2131232645;
    public static final int tv_post_network = 2131232646;
    public static final int tv_protocol = 2131232647;
    public static final int tv_requestLength = 2131232648;
    public static final int tv_requestLength_network = 2131232649;
    public static final int tv_requestTime = 2131232650;
    public static final int tv_requestTime_network = 2131232651;
    public static final int tv_responseLength = 2131232652;
    public static final int tv_responseLength_network = 2131232653;
    public static final int tv_responseTime = 2131232654;
    public static final int tv_search = 2131232655;
    public static final int tv_sequence = 2131232656;
    public static final int tv_serverIp = 2131232657;
    public static final int tv_size = 2131232658;
    public static final int tv_sku_name = 2131232659;
    public static final int tv_sorting = 2131232660;
    public static final int tv_start_title_big = 2131232661;
    public static final int tv_start_title_small = 2131232662;
    public static final int tv_success_rate = 2131232663;
    public static final int tv_time_from = 2131232664;
    public static final int tv_time_to = 2131232665;
    public static final int tv_title = 2131232666;
    public static final int tv_title_choose = 2131232667;
    public static final int tv_title_last_choose = 2131232668;
    public static final int tv_title_last_recommend = 2131232669;
    public static final int tv_type = 2131232670;
    public static final int tv_type_network = 2131232671;
    public static final int tv_uploadstatus = 2131232672;
    public static final int tv_url = 2131232673;
    public static final int tv_want_people_tips = 2131232674;
    public static final int tv_wechat_title = 2131232675;
    public static final int tv_wheel_item = 2131232676;
    public static final int type_info_icon = 2131232677;
    public static final int type_info_message = 2131232678;
    public static final int unbindimage = 2131232679;
    public static final int unbindtext = 2131232680;
    public static final int unchecked = 2131232681;
    public static final int uniform = 2131232682;
    public static final int unitary_wheel_dialog_cancel = 2131232683;
    public static final int unitary_wheel_dialog_confirm = 2131232684;
    public static final int unitary_wheel_dialog_ll_down = 2131232685;
    public static final int unitary_wheel_dialog_ll_title = 2131232686;
    public static final int unitary_wheel_dialog_ll_up = 2131232687;
    public static final int unitary_wheel_dialog_tv_title = 2131232688;
    public static final int unitary_wheel_dialog_v_marginTop = 2131232689;
    public static final int unitary_wheel_dialog_wv = 2131232690;
    public static final int unlabeled = 2131232691;
    public static final int up = 2131232692;
    public static final int upload_empty_item_ll_parent = 2131232693;
    public static final int upload_item_iv_business_license = 2131232694;
    public static final int useLogo = 2131232695;
    public static final int user_account_cell_item_rl_coupon = 2131232696;
    public static final int user_account_cell_item_rl_points = 2131232697;
    public static final int user_account_cell_item_rl_wallet = 2131232698;
    public static final int user_account_cell_item_tv_coupon_num = 2131232699;
    public static final int user_account_cell_item_tv_points = 2131232700;
    public static final int user_account_cell_item_tv_wallet = 2131232701;
    public static final int user_info_cell_item_iv_icon = 2131232702;
    public static final int user_info_cell_item_iv_lin_li = 2131232703;
    public static final int user_info_cell_item_iv_vip = 2131232704;
    public static final int user_info_cell_item_ll_parent = 2131232705;
    public static final int user_info_cell_item_tv_phone = 2131232706;
    public static final int user_info_cell_item_tv_user_name = 2131232707;
    public static final int verifyIv = 2131232708;
    public static final int verifySb = 2131232709;
    /**
     * vertical holds 2131232710, not LinearLayout.VERTICAL (1).
     */
    public static final int vertical = 2131232710;
    public static final int viewPager = 2131232711;
    public static final int view_active_title_item_tv_active_hint = 2131232712;
    public static final int view_active_title_item_tv_active_type = 2131232713;
    public static final int view_address_picker_picker = 2131232714;
    public static final int view_address_picker_tv_cancel = 2131232715;
    public static final int view_address_picker_tv_sure = 2131232716;
    public static final int view_alert_dialog_iv_check = 2131232717;
    public static final int view_alert_dialog_ll_check = 2131232718;
    public static final int view_alert_dialog_sv_layout = 2131232719;
    public static final int view_alert_dialog_tv_cancel = 2131232720;
    public static final int view_alert_dialog_tv_hint = 2131232721;
    public static final int view_alert_dialog_tv_sure = 2131232722;
    public static final int view_alert_dialog_tv_title = 2131232723;
    public static final int view_balance_transaction_close_layout = 2131232724;
    public static final int view_balance_transaction_forget_text = 2131232725;
    public static final int view_balance_transaction_password_edit = 2131232726;
    public static final int view_balance_transaction_submit = 2131232727;
    public static final int view_balance_transaction_v_mask = 2131232728;
    public static final int view_benefit_active_title_item_limit_layout = 2131232729;
    public static final int view_benefit_active_title_item_tv_active = 2131232730;
    public static final int view_benefit_active_title_item_tv_limit = 2131232731;
    public static final int view_benefit_active_title_item_unlimit_layout = 2131232732;
    public static final int view_benefit_item_linear_CurrentBenefit = 2131232733;
    public static final int view_benefit_item_tvCurrentBenefit = 2131232734;
    public static final int view_benefit_item_tvDeductAmount = 2131232735;
    public static final int view_benefit_item_tvEndTime = 2131232736;
    public static final int view_benefit_item_v_divider = 2131232737;
    public static final int view_cart_affirm_order_promot_list_item_content = 2131232738;
    public static final int view_cart_affirm_order_promot_list_item_title = 2131232739;
    public static final int view_cart_no_sku_prompt_divider = 2131232740;
    public static final int view_cart_no_sku_prompt_ll_operate_count = 2131232741;
    public static final int view_cart_no_sku_prompt_sku_iv_corner = 2131232742;
    public static final int view_cart_no_sku_prompt_tv_limit_operate_count = 2131232743;
    public static final int view_cart_no_sku_prompt_tv_new_count = 2131232744;
    public static final int view_cart_no_sku_prompt_tv_old_count = 2131232745;
    public static final int view_cart_order_sku_list_item_long_line = 2131232746;
    public static final int view_cart_order_sku_list_item_short_line = 2131232747;
    public static final int view_cart_order_sku_list_item_tvName = 2131232748;
    public static final int view_cart_order_sku_list_item_tvNumber = 2131232749;
    public static final int view_cart_order_sku_list_item_tvPrice = 2131232750;
    public static final int view_cart_order_sku_list_item_view = 2131232751;
    public static final int view_cart_package_details_title_ll_parent = 2131232752;
    public static final int view_cart_package_item_info_iv_head = 2131232753;
    public static final int view_cart_package_item_info_ll_parent = 2131232754;
    public static final int view_cart_package_item_info_tv_count = 2131232755;
    public static final int view_cart_package_item_info_tv_name = 2131232756;
    public static final int view_cart_package_item_info_tv_self = 2131232757;
    public static final int view_cart_package_item_info_tv_specification = 2131232758;
    public static final int view_cart_package_item_info_tv_unit = 2131232759;
    public static final int view_cart_package_ll_expand = 2131232760;
    public static final int view_cart_package_tv_expand = 2131232761;
    public static final int view_cart_recommend_sku_divider = 2131232762;
    public static final int view_cart_recommend_sku_iv_cart = 2131232763;
    public static final int view_cart_recommend_sku_iv_corner = 2131232764;
    public static final int view_cart_recommend_sku_iv_out_of_stock = 2131232765;
    public static final int view_cart_recommend_sku_iv_pic = 2131232766;
    public static final int view_cart_recommend_sku_layout = 2131232767;
    public static final int view_cart_recommend_sku_tv_name = 2131232768;
    public static final int view_cart_recommend_sku_tv_price = 2131232769;
    public static final int view_cart_recommend_sku_tv_rmb = 2131232770;
    public static final int view_cart_recommend_sku_tv_unit = 2131232771;
    public static final int view_cart_shop_copy_list_item_tv_count = 2131232772;
    public static final int view_cart_shop_copy_list_item_tv_sku_name = 2131232773;
    public static final int view_cart_shop_copy_list_item_tv_total_price = 2131232774;
    public static final int view_cart_shop_copy_list_item_view_short_line = 2131232775;
    public static final int view_cart_shop_gift_list_item_iv_gift_send_out_img = 2131232776;
    public static final int view_cart_shop_gift_list_item_iv_shop_pic = 2131232777;
    public static final int view_cart_shop_gift_list_item_iv_tag = 2131232778;
    public static final int view_cart_shop_gift_list_item_iv_tags = 2131232779;
    public static final int view_cart_shop_gift_list_item_iv_while_supplies_last = 2131232780;
    public static final int view_cart_shop_gift_list_item_left_image = 2131232781;
    public static final int view_cart_shop_gift_list_item_tv_count = 2131232782;
    public static final int view_cart_shop_gift_list_item_tv_hint = 2131232783;
    public static final int view_cart_shop_gift_list_item_tv_number = 2131232784;
    public static final int view_cart_shop_gift_list_item_tv_salesPrice = 2131232785;
    public static final int view_cart_shop_gift_list_item_tv_sku_name = 2131232786;
    public static final int view_cart_shop_gift_list_item_tv_specifications = 2131232787;
    public static final int view_cart_shop_gift_list_item_tv_total_price = 2131232788;
    public static final int view_cart_shop_list_item_iv_pic_out_of_stock = 2131232789;
    public static final int view_cart_shop_list_item_iv_pic_put_away = 2131232790;
    public static final int view_cart_shop_no_goods_list_item_iv_shop_pic = 2131232791;
    public static final int view_cart_shop_no_goods_list_item_tv_count = 2131232792;
    public static final int view_cart_shop_no_goods_list_item_tv_sku_name = 2131232793;
    public static final int view_cart_shop_no_goods_list_item_tv_total_price = 2131232794;
    public static final int view_cart_shop_no_goods_list_item_view_long_line = 2131232795;
    /**
     * 2131232829 follows 2131232795 on the previous line. The thirty-three values 2131232796 to
     * 2131232828 are held by no literal in this class.
     */
    public static final int view_clear_search_history_tv_cancel = 2131232829;
    public static final int view_clear_search_history_tv_content = 2131232830;
    public static final int view_clear_search_history_tv_ok = 2131232831;
    public static final int view_clear_search_history_v_divider = 2131232832;
    public static final int view_coupon_center_record_amount = 2131232833;
    public static final int view_coupon_center_record_name = 2131232834;
    public static final int view_coupon_center_record_time = 2131232835;
    public static final int view_coupon_center_record_type = 2131232836;
    public static final int view_coupon_cl_type = 2131232837;
    public static final int view_coupon_iv_not_available_tag = 2131232838;
    public static final int view_coupon_ll_package = 2131232839;
    public static final int view_coupon_ll_type = 2131232840;
    public static final int view_coupon_tv_circle_frequency = 2131232841;
    public static final int view_coupon_tv_coupon_circle = 2131232842;
    public static final int view_coupon_tv_coupon_condition = 2131232843;
    public static final int view_coupon_tv_coupon_name = 2131232844;
    public static final int view_coupon_tv_exchange_name = 2131232845;
    public static final int view_coupon_tv_package_coupon_num = 2131232846;
    public static final int view_coupon_tv_pick = 2131232847;
    public static final int view_coupon_tv_type_description = 2131232848;
    public static final int view_coupon_tv_type_name = 2131232849;
    public static final int view_coupon_tv_type_sign = 2131232850;
    public static final int view_coupon_v_right_bg = 2131232851;
    public static final int view_custom_toast_layout_iv_icon = 2131232852;
    public static final int view_custom_toast_layout_tv_msg = 2131232853;
    public static final int view_dianjia_pop_share_ll_title_parent = 2131232854;
    public static final int view_districts_select_line = 2131232855;
    public static final int view_exhibition_detail_normal_tv_task_regular = 2131232856;
    public static final int view_exhibition_detail_normal_tv_title = 2131232857;
    public static final int view_exhibition_detail_normal_v_divider = 2131232858;
    public static final int view_exhibition_detail_pic_recyclerview = 2131232859;
    public static final int view_exhibition_detail_tv_display_time = 2131232860;
    public static final int view_exhibition_detail_tv_task_name = 2131232861;
    public static final int view_exhibition_pic_viewer_item_iv_big_pic = 2131232862;
    public static final int view_exhibition_sample_tv_name = 2131232863;
    public static final int view_exhibition_sku_bpv_limit = 2131232864;
    public static final int view_exhibition_sku_fl_cart_frame = 2131232865;
    public static final int view_exhibition_sku_iv_active = 2131232866;
    public static final int view_exhibition_sku_iv_cart_waiting = 2131232867;
    public static final int view_exhibition_sku_iv_out = 2131232868;
    public static final int view_exhibition_sku_iv_pic = 2131232869;
    public static final int view_exhibition_sku_iv_supplier = 2131232870;
    public static final int view_exhibition_sku_rl_shopping = 2131232871;
    public static final int view_exhibition_sku_tv_date_and_format = 2131232872;
    public static final int view_exhibition_sku_tv_hint = 2131232873;
    public static final int view_exhibition_sku_tv_market_price = 2131232874;
    public static final int view_exhibition_sku_tv_name = 2131232875;
    public static final int view_exhibition_sku_tv_ndc = 2131232876;
    public static final int view_exhibition_sku_tv_out_description = 2131232877;
    public static final int view_exhibition_sku_tv_price = 2131232878;
    public static final int view_exhibition_sku_tv_self = 2131232879;
    public static final int view_grid_prduct_item_ll_parent = 2131232880;
    public static final int view_grid_product_item_iv_direct_distribution = 2131232881;
    public static final int view_grid_product_item_ll_bargain_price = 2131232882;
    public static final int view_grid_product_item_ll_money_parent = 2131232883;
    public static final int view_h5_share_ll_friends = 2131232884;
    public static final int view_h5_share_ll_wechat = 2131232885;
    public static final int view_headline_iv_pic = 2131232886;
    public static final int view_headline_iv_star = 2131232887;
    public static final int view_headline_iv_video_tag = 2131232888;
    public static final int view_headline_tv_name = 2131232889;
    public static final int view_headline_tv_star_count = 2131232890;
    public static final int view_headline_tv_time = 2131232891;
    public static final int view_headline_tv_video_tag = 2131232892;
    public static final int view_home_guess_lick_cell_tv_ndc = 2131232893;
    public static final int view_home_guess_lick_cell_tv_self = 2131232894;
    public static final int view_invoice_first_item_checkbox = 2131232895;
    public static final int view_invoice_first_item_checkbox_layout = 2131232896;
    public static final int view_invoice_first_item_divider = 2131232897;
    public static final int view_invoice_first_item_layout = 2131232898;
    public static final int view_invoice_first_item_ll_suppliers = 2131232899;
    public static final int view_invoice_first_item_rl_all = 2131232900;
    public static final int view_invoice_first_item_tv_amount = 2131232901;
    public static final int view_invoice_first_item_tv_order_code = 2131232902;
    public static final int view_invoice_first_item_tv_time = 2131232903;
    public static final int view_invoice_first_supplier_order_item_ivFirst = 2131232904;
    public static final int view_invoice_first_supplier_order_item_ivSecond = 2131232905;
    public static final int view_invoice_first_supplier_order_item_ll_sup = 2131232906;
    public static final int view_invoice_first_supplier_order_item_tvCount = 2131232907;
    public static final int view_invoice_first_supplier_order_item_tv_name = 2131232908;
    public static final int view_invoice_order_list_item_ivFirst = 2131232909;
    public static final int view_invoice_order_list_item_ivSecond = 2131232910;
    public static final int view_invoice_order_list_item_ll_order = 2131232911;
    public static final int view_invoice_order_list_item_ll_sup = 2131232912;
    public static final int view_invoice_order_list_item_tvCount = 2131232913;
    public static final int view_invoice_order_list_item_tv_amount = 2131232914;
    public static final int view_invoice_order_list_item_tv_order_id = 2131232915;
    public static final int view_invoice_relate_sku_iv_img = 2131232916;
    public static final int view_invoice_relate_sku_tv_count = 2131232917;
    public static final int view_invoice_relate_sku_tv_name = 2131232918;
    public static final int view_invoice_relate_sku_tv_price = 2131232919;
    public static final int view_invoice_second_order_ll_codes = 2131232920;
    public static final int view_invoice_second_order_tv_amount = 2131232921;
    /**
     * The last decimal literal, 2131232922, equals 0x7f08089a.
     */
    public static final int view_invoice_second_order_tv_name = 2131232922;

    /**
     * Hexadecimal resumes at 0x7f08089b, which is 2131232923, one above the previous decimal
     * value, so the sequence carries straight across the notation change.
     */
    public static final int view_invoice_second_supplier_order_item_tv_amount = 0x7f08089b;
    public static final int view_invoice_second_supplier_order_item_tv_code = 0x7f08089c;
    public static final int view_invoice_second_supplier_order_item_tv_count = 0x7f08089d;
    /**
     * 0x7f0808b1 follows 0x7f08089d. The nineteen values 0x7f08089e to 0x7f0808b0 are skipped by
     * the literals here.
     */
    public static final int view_message_benefit_rl_check_detail = 0x7f0808b1;
    public static final int view_message_benefit_tv_benefit_time = 0x7f0808b2;
    public static final int view_message_benefit_tv_content = 0x7f0808b3;
    public static final int view_message_benefit_tv_time = 0x7f0808b4;
    public static final int view_message_benefit_tv_title = 0x7f0808b5;
    public static final int view_message_notice_tv_content = 0x7f0808b6;
    public static final int view_message_notice_tv_notice_time = 0x7f0808b7;
    public static final int view_message_notice_tv_time = 0x7f0808b8;
    public static final int view_message_notice_tv_title = 0x7f0808b9;
    public static final int view_modify_et_desc = 0x7f0808ba;
    public static final int view_modify_reason_iv_reason_tag = 0x7f0808bb;
    public static final int view_modify_reason_tv_desc_tag = 0x7f0808bc;
    public static final int view_modify_reason_tv_reason_tag = 0x7f0808bd;
    public static final int view_modify_tpv = 0x7f0808be;
    public static final int view_modify_tv_reason = 0x7f0808bf;
    public static final int view_modify_tv_reason_item = 0x7f0808c0;
    public static final int view_modify_tv_suggestion = 0x7f0808c1;
    public static final int view_my_benefit_coupon_money_list_item_tv_rule = 0x7f0808c2;
    public static final int view_my_message_item_iv_icon = 0x7f0808c3;
    public static final int view_my_message_item_layout = 0x7f0808c4;
    public static final int view_my_message_item_lf = 0x7f0808c5;
    public static final int view_my_message_item_tv_last_msg = 0x7f0808c6;
    public static final int view_my_message_item_tv_msg_time = 0x7f0808c7;
    public static final int view_my_message_item_tv_new_count = 0x7f0808c8;
    public static final int view_my_message_item_tv_title = 0x7f0808c9;
    public static final int view_my_order_complete_statistics_list_item_date = 0x7f0808ca;
    public static final int view_my_order_complete_statistics_list_item_num = 0x7f0808cb;
    public static final int view_my_order_complete_statistics_list_item_price = 0x7f0808cc;
    public static final int view_my_order_detail_collocation_item_imageUrl = 0x7f0808cd;
    public static final int view_my_order_detail_collocation_item_ll_shortage_parent = 0x7f0808ce;
    public static final int view_my_order_detail_collocation_item_parent = 0x7f0808cf;
    public static final int view_my_order_detail_collocation_item_sku_name = 0x7f0808d0;
    public static final int view_my_order_detail_collocation_item_specifications = 0x7f0808d1;
    public static final int view_my_order_detail_collocation_item_tv_count = 0x7f0808d2;
    public static final int view_my_order_detail_collocation_item_tv_saleprice = 0x7f0808d3;
    public static final int view_my_order_detail_collocation_item_tv_self = 0x7f0808d4;
    public static final int view_my_order_detail_collocation_item_tv_shortage_price = 0x7f0808d5;
    public static final int view_my_order_detail_collocation_item_view_line = 0x7f0808d6;
    public static final int view_my_order_detail_gallery_list_item_image = 0x7f0808d7;
    public static final int view_my_order_detail_gallery_list_item_left_line = 0x7f0808d8;
    public static final int view_my_order_detail_gallery_list_item_right_line = 0x7f0808d9;
    public static final int view_my_order_detail_gallery_list_item_text = 0x7f0808da;
    public static final int view_my_order_detail_package_item_imageUrl = 0x7f0808db;
    public static final int view_my_order_detail_package_item_line = 0x7f0808dc;
    public static final int view_my_order_detail_package_item_parent = 0x7f0808dd;
    public static final int view_my_order_detail_package_item_tv_package_price = 0x7f0808de;
    public static final int view_my_order_detail_package_item_tv_saleprice = 0x7f0808df;
    public static final int view_my_order_detail_package_item_tv_salesCount = 0x7f0808e0;
    public static final int view_my_order_detail_package_item_tv_sku_name = 0x7f0808e1;
    public static final int view_my_order_detail_promot_list_item_content = 0x7f0808e2;
    public static final int view_my_order_detail_promot_list_item_title = 0x7f0808e3;
    public static final int view_my_order_detail_sku_list_item_actualAmount = 0x7f0808e4;
    public static final int view_my_order_detail_sku_list_item_gift = 0x7f0808e5;
    public static final int view_my_order_detail_sku_list_item_imageUrl = 0x7f0808e6;
    public static final int view_my_order_detail_sku_list_item_line = 0x7f0808e7;
    public static final int view_my_order_detail_sku_list_item_parent = 0x7f0808e8;
    public static final int view_my_order_detail_sku_list_item_salesCount = 0x7f0808e9;
    public static final int view_my_order_detail_sku_list_item_salesPrice = 0x7f0808ea;
    public static final int view_my_order_detail_sku_list_item_sku_name = 0x7f0808eb;
    public static final int view_my_order_detail_sku_list_item_specifications = 0x7f0808ec;
    public static final int view_my_order_detail_sku_list_item_tv_exchange_voucher = 0x7f0808ed;
    public static final int view_my_order_detail_sku_list_item_tv_self = 0x7f0808ee;
    public static final int view_my_order_detial_see_more_ll_parent = 0x7f0808ef;
    public static final int view_my_order_invoice_gallery_list_item_image = 0x7f0808f0;
    public static final int view_my_order_invoice_gallery_list_item_left_line = 0x7f0808f1;
    public static final int view_my_order_invoice_gallery_list_item_right_line = 0x7f0808f2;
    public static final int view_my_order_invoice_gallery_list_item_text = 0x7f0808f3;
    public static final int view_my_order_return_collocation_item_iv_imageUrl = 0x7f0808f4;
    public static final int view_my_order_return_collocation_item_tv_count = 0x7f0808f5;
    public static final int view_my_order_return_collocation_item_tv_name = 0x7f0808f6;
    public static final int view_my_order_return_collocation_item_tv_saleprice = 0x7f0808f7;
    public static final int view_my_order_return_collocation_item_tv_self = 0x7f0808f8;
    public static final int view_my_order_return_collocation_item_tv_specifications = 0x7f0808f9;
    public static final int view_my_order_return_count_item_iv_add = 0x7f0808fa;
    public static final int view_my_order_return_count_item_iv_sub = 0x7f0808fb;
    public static final int view_my_order_return_count_item_rl_add = 0x7f0808fc;
    public static final int view_my_order_return_count_item_rl_sub = 0x7f0808fd;
    public static final int view_my_order_return_count_item_tv_best_count = 0x7f0808fe;
    public static final int view_my_order_return_count_item_tv_select_count = 0x7f0808ff;
    public static final int view_my_order_return_first_item_count_control_layout = 0x7f080900;
    public static final int view_my_order_return_first_item_iv_add = 0x7f080901;
    public static final int view_my_order_return_first_item_iv_pic_out_of_stock = 0x7f080902;
    public static final int view_my_order_return_first_item_iv_shop_pic = 0x7f080903;
    public static final int view_my_order_return_first_item_iv_sub = 0x7f080904;
    public static final int view_my_order_return_first_item_max_tip = 0x7f080905;
    public static final int view_my_order_return_first_item_rl_add = 0x7f080906;
    public static final int view_my_order_return_first_item_rl_sub = 0x7f080907;
    public static final int view_my_order_return_first_item_special_price_layout = 0x7f080908;
    public static final int view_my_order_return_first_item_tv_count = 0x7f080909;
    public static final int view_my_order_return_first_item_tv_exchange = 0x7f08090a;
    public static final int view_my_order_return_first_item_tv_exchanged = 0x7f08090b;
    public static final int view_my_order_return_first_item_tv_goods_detail = 0x7f08090c;
    public static final int view_my_order_return_first_item_tv_original_price = 0x7f08090d;
    public static final int view_my_order_return_first_item_tv_price = 0x7f08090e;
    public static final int view_my_order_return_first_item_tv_return_tip = 0x7f08090f;
    public static final int view_my_order_return_first_item_tv_self = 0x7f080910;
    public static final int view_my_order_return_first_item_tv_special_count = 0x7f080911;
    public static final int view_my_order_return_first_item_tv_special_salesPrice = 0x7f080912;
    public static final int view_my_order_return_first_item_tv_special_unit = 0x7f080913;
    public static final int view_my_order_return_first_item_tv_specifications = 0x7f080914;
    public static final int view_my_order_return_first_item_tv_total_price = 0x7f080915;
    public static final int view_my_order_return_first_item_tv_total_yuan = 0x7f080916;
    public static final int view_my_order_return_package_item_iv_pic_out_of_stock = 0x7f080917;
    public static final int view_my_order_return_package_item_iv_shop_pic = 0x7f080918;
    public static final int view_my_order_return_package_item_tv_package_price = 0x7f080919;
    public static final int view_my_order_return_package_item_tv_saleprice = 0x7f08091a;
    public static final int view_my_order_return_package_item_tv_sku_name = 0x7f08091b;
    public static final int view_my_order_return_package_item_tv_total_yuan = 0x7f08091c;
    public static final int view_my_order_return_second_add_item_layout = 0x7f08091d;
    public static final int view_my_order_return_second_grid_item_add_image = 0x7f08091e;
    public static final int view_my_order_return_second_item_image = 0x7f08091f;
    public static final int view_my_order_return_show_more_item_iv_imag = 0x7f080920;
    public static final int view_my_order_return_show_more_item_ll_parent = 0x7f080921;
    public static final int view_my_order_return_show_more_item_tv_content = 0x7f080922;
    public static final int view_my_vantage_short_line = 0x7f080923;
    public static final int view_offset_helper = 0x7f080924;
    public static final int view_operation_dialog_tv_camera = 0x7f080925;
    public static final int view_operation_dialog_tv_delete = 0x7f080926;
    public static final int view_operation_dialog_tv_picture = 0x7f080927;
    public static final int view_operation_dialog_tv_title = 0x7f080928;
    public static final int view_order_detail_amount_item_ll_shortage_parent = 0x7f080929;
    public static final int view_order_detail_amount_item_tv_shortage = 0x7f08092a;
    public static final int view_order_detail_ndc_express_rv = 0x7f08092b;
    public static final int view_order_detail_ndc_express_tv_detail = 0x7f08092c;
    public static final int view_order_detail_shortage_item_tv_integral = 0x7f08092d;
    public static final int view_order_detail_sku_list_item_ll_shortage_parent = 0x7f08092e;
    public static final int view_order_detail_sku_list_item_tv_shortage_price = 0x7f08092f;
    public static final int view_order_invoice_list_item_layout = 0x7f080930;
    public static final int view_order_return_detail_ll_pic = 0x7f080931;
    public static final int view_order_return_detail_tpv = 0x7f080932;
    public static final int view_pic_item_picview = 0x7f080933;
    public static final int view_picture_iv_add_image = 0x7f080934;
    public static final int view_picture_iv_image = 0x7f080935;
    public static final int view_picture_ll_image = 0x7f080936;
    public static final int view_picture_rl_sign = 0x7f080937;
    public static final int view_picture_rl_upload = 0x7f080938;
    public static final int view_picture_sign_sample_tpv = 0x7f080939;
    public static final int view_picture_sign_sample_tv_pic_name = 0x7f08093a;
    public static final int view_picture_sign_sample_tv_sample = 0x7f08093b;
    public static final int view_picture_tv_del = 0x7f08093c;
    public static final int view_picture_tv_name = 0x7f08093d;
    public static final int view_pop_filter_item_category_divider = 0x7f08093e;
    public static final int view_pop_filter_item_category_iv_anchor = 0x7f08093f;
    public static final int view_pop_filter_item_category_rl_parent = 0x7f080940;
    public static final int view_pop_filter_item_category_tv_category = 0x7f080941;
    public static final int view_pop_filter_item_state_divider = 0x7f080942;
    public static final int view_pop_filter_item_state_iv_anchor = 0x7f080943;
    public static final int view_pop_filter_item_state_rl_parent = 0x7f080944;
    public static final int view_pop_filter_item_state_tv_state = 0x7f080945;
    public static final int view_pop_filter_item_title_tv_title = 0x7f080946;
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
    public static final int view_return_reason_iv_anchor = 0x7f0809a1;
    public static final int view_return_reason_tv_reason = 0x7f0809a2;
    /**
     * 0x7f0809a9 follows 0x7f0809a2, leaving the six values 0x7f0809a3 to 0x7f0809a8 unused by any
     * literal here.
     */
    public static final int view_search_history_word_tv_word = 0x7f0809a9;
    public static final int view_show_empty_layout_ll_parent = 0x7f0809aa;
    public static final int view_show_empty_layout_tv_go_shopping = 0x7f0809ab;
    public static final int view_sign_leak_picture_iv_default = 0x7f0809ac;
    public static final int view_sign_picture_iv_display = 0x7f0809ad;
    public static final int view_sign_picture_tv_delete = 0x7f0809ae;
    public static final int view_sign_take_picture_iv_add = 0x7f0809af;
    public static final int view_sign_take_picture_tv_desc1 = 0x7f0809b0;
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
    public static final int viewfinder_view = 0x7f0809eb;
    public static final int viewpager = 0x7f0809ec;
    /**
     * visible holds 0x7f0809ed. View.VISIBLE is 0, so this field cannot stand in for a visibility
     * flag.
     */
    public static final int visible = 0x7f0809ed;
    public static final int wednesday = 0x7f0809ee;
    public static final int week = 0x7f0809ef;
    public static final int wheelview_city = 0x7f0809f0;
    public static final int wheelview_district = 0x7f0809f1;
    public static final int wheelview_province = 0x7f0809f2;
    public static final int wheelview_street = 0x7f0809f3;
    public static final int withText = 0x7f0809f4;
    public static final int wrap = 0x7f0809f5;
    /**
     * The last field and the largest literal: 0x7f0809f6 is 2131233270. Its top bit is clear, so
     * it is a positive int below Integer.MAX_VALUE (2147483647); a hex int literal of 0x80000000
     * or more would be negative. It also differs from ViewGroup.LayoutParams.WRAP_CONTENT, which
     * is -2.
     */
    public static final int wrap_content = 0x7f0809f6;
}
