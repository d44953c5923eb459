package com.ixvoro.business_my;

/**
 * BusinessMy组件内 view id 管理类。
 */
public final class BusinessMyViewIds {

    /**
     * Each field takes its value from the R.id field of the same name in this package's R class,
     * so it always equals the id that R holds. The class is final and only declares fields, so its
     * whole job is to re-export those ids under one name.
     */
    public static final int action_container = R.id.action_container;

    /**
     * A field here only compiles while R.id has a member with exactly this name. Removing or
     * renaming the id in the resources fails this line at build time rather than at run time.
     */
    public static final int action_divider = R.id.action_divider;

    /**
     * The custom-action ids run as one unbroken series from 0 to 31, which is 32 entries. Code
     * that picks one by index can only rely on indexes in that range, and adding a field here does
     * not add a resource id.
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
     * This is the last entry of the 0 to 31 series. A 32nd field would need a matching R.id member
     * or the class stops compiling.
     */
    public static final int accessibility_custom_action_31 = R.id.accessibility_custom_action_31;


    /**
     * Field order in this class carries no meaning. Each value comes from R by name, so sorting,
     * grouping or moving lines leaves every id unchanged.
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
     * The field name follows the resource name character for character, including its spelling.
     * Correcting it here alone breaks the build, and renaming both also needs every reader of the
     * old field updated.
     */
    public static final int activitiy_invoice_info_detals_tv_id = R.id.activitiy_invoice_info_detals_tv_id;
    /**
     * Fields that share a prefix such as activity_about_ belong together only by naming. Nothing
     * here enforces that they live in one layout, and ids are compared by value, not by prefix.
     */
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
    /**
     * These account-information ids are plain ints like every other field. Passing one to a lookup
     * on a view tree that does not contain it is not caught by this class.
     */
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
    /**
     * Amount-entry and recharge ids are copied as ids only. Any input checks on what the user
     * types live wherever these views are looked up, not here.
     */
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
     * Some names mix camel case, as in btnOrderDetail, with underscores. The field keeps that
     * casing because it has to match the R.id member exactly.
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
    /**
     * The trade-code entry and confirm fields are separate ids. Code that compares the two inputs
     * needs both, and dropping one field here breaks every caller that uses it.
     */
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
    /**
     * The force-update progress ids are separate from the about-page download progress ids above.
     * Two views with different ids are not interchangeable even when they show the same kind of
     * value.
     */
    public static final int activity_force_update_pb = R.id.activity_force_update_pb;
    public static final int activity_force_update_tv_progress = R.id.activity_force_update_tv_progress;
    public static final int activity_forget_business_psd_et_confirm_trade_code = R.id.activity_forget_business_psd_et_confirm_trade_code;
    public static final int activity_forget_business_psd_et_id_code = R.id.activity_forget_business_psd_et_id_code;
    public static final int activity_forget_business_psd_et_reset_trade_code = R.id.activity_forget_business_psd_et_reset_trade_code;
    public static final int activity_forget_business_psd_tv_dianjia = R.id.activity_forget_business_psd_tv_dianjia;
    public static final int activity_forget_business_psd_tv_dianjia_account = R.id.activity_forget_business_psd_tv_dianjia_account;
    public static final int activity_forget_business_psd_tv_send_idcode = R.id.activity_forget_business_psd_tv_send_idcode;
    public static final int activity_forget_business_psd_tv_submit = R.id.activity_forget_business_psd_tv_submit;
    /**
     * Fields are copied from R when the class initialises, so reading any one of them loads the
     * class and fills in all of them together.
     */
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
    /**
     * The floating-cart and right-corner cart ids are distinct fields. A lookup with one of them
     * will not find a view declared with the other.
     */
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
    /**
     * The invoice-detail ids form the largest group in this class. Removing a view from the
     * resources means removing or replacing its field here, or the build fails.
     */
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
    /**
     * Invoice-edit fields with a _final suffix are ids in their own right and do not alias the
     * matching names without it.
     */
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
    /**
     * The invoice-info and invoice-info-details prefixes differ. Fields under one prefix are not
     * fallbacks for the other.
     */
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
    /**
     * The first, second and third invoice step ids are kept apart by prefix. Each needs its own
     * R.id member to exist.
     */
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
     * From here the names start again at the front of the alphabet. Order has no meaning, so new
     * fields can go anywhere without changing any value.
     */
    public static final int above = R.id.above;
    /**
     * The field name keeps the same spelling as the R.id member, because the class reads its value
     * from that member by name.
     */
    public static final int accessibility_action_clickable_span = R.id.accessibility_action_clickable_span;
    /**
     * The accumulat_ prefix is used exactly as the resource declares it. Spelling it differently
     * would point at an R.id member that does not exist.
     */
    public static final int accumulat_points_cell_item_tv_remarkText = R.id.accumulat_points_cell_item_tv_remarkText;
    public static final int accumulat_points_cell_item_tv_vantage = R.id.accumulat_points_cell_item_tv_vantage;
    public static final int accumulat_points_cell_item_v_long_line = R.id.accumulat_points_cell_item_v_long_line;
    public static final int accumulat_points_cell_item_v_short_line = R.id.accumulat_points_cell_item_v_short_line;
    public static final int accumulat_points_header_cell_item_tv_number = R.id.accumulat_points_header_cell_item_tv_number;
    /**
     * The acitvity_ prefix matches the resource name as declared and is a separate name from the
     * activity_ prefix used above. Changing it without changing the resource stops the class from
     * compiling.
     */
    public static final int acitvity_my_order_detail_tv_floor_info = R.id.acitvity_my_order_detail_tv_floor_info;
}
