/*
 * Holds drawable image ids as public static final int fields, with no methods and no instance
 * state. Each value is a hexadecimal literal of the form 0x7f0c followed by a four-digit index.
 * Most fields are initialized where they are declared, so they are compile-time constants that
 * javac copies into any class that reads them. The rest are blank finals that get their values in
 * the static block at the bottom, which the JVM runs once when the class is initialized. Read in
 * declaration order, the values rise strictly from 0x7f0c0000 to 0x7f0c016a, and the static-block
 * ids fall into that order at the point where they are declared.
 */
package com.ixvoro.reslibrary;

/**
 * Drawable图片id对象
 */
public final class Drawable2
{
	/**
	 * This is the lowest id. Adding an offset to it does not reliably give another id, because the
	 * sequence has holes: no field holds 0x7f0c0013, 0x7f0c0033 or 0x7f0c0049. Refer to an id by
	 * its field name.
	 */
	public static final int activities_cumulative_return_up = 0x7f0c0000;
	/**
	 * Each value comes from its own literal, not from the field's position. Moving or reordering
	 * declarations leaves every id unchanged, while editing a literal changes only that one id.
	 */
	public static final int add = 0x7f0c0001;
	public static final int add_gray_img = 0x7f0c0002;
	public static final int add_red_img = 0x7f0c0003;
	public static final int address_icon = 0x7f0c0004;
	public static final int alipay = 0x7f0c0005;
	public static final int alipay_support_img = 0x7f0c0006;
	public static final int arrow_down = 0x7f0c0007;
	public static final int arrow_up = 0x7f0c0008;
	public static final int back_alpha_close = 0x7f0c0009;
	public static final int back_alpha_dark = 0x7f0c000a;
	public static final int back_close = 0x7f0c000b;
	public static final int back_dark = 0x7f0c000c;
	public static final int back_to_top = 0x7f0c000d;
	public static final int bank_card = 0x7f0c000e;
	public static final int bank_special_explain = 0x7f0c000f;
	/**
	 * This field has no initializer, so it is a blank final that must be assigned exactly once in
	 * the static block, where it gets 0x7f0c0010 (between bank_special_explain at 0x7f0c000f and
	 * banner_dialog_close at 0x7f0c0012). javac rejects the class if that assignment is removed or
	 * repeated. Because the value is not a constant expression, it cannot be used as a switch case
	 * label or an annotation value.
	 */
	public static final int banner_circle_selected_image;
	/**
	 * This blank final is set to 0x7f0c0011 in the static block, right after
	 * banner_circle_selected_image. Together the two fill 0x10 and 0x11, and banner_dialog_close
	 * follows at 0x12.
	 */
	public static final int banner_circle_unselected_image;
	public static final int banner_dialog_close = 0x7f0c0012;
	/**
	 * The values jump here from 0x7f0c0012 to 0x7f0c0014, so no field in the class holds
	 * 0x7f0c0013.
	 */
	public static final int benefit_past_time_img = 0x7f0c0014;
	public static final int benefit_unavailable_img = 0x7f0c0015;
	public static final int benefit_used_img = 0x7f0c0016;
	public static final int big_out_of_stock = 0x7f0c0017;
	public static final int brand_for_waitting = 0x7f0c0018;
	public static final int brand_house_close = 0x7f0c0019;
	public static final int cart_hint_imag = 0x7f0c001a;
	public static final int cart_hint_triangle = 0x7f0c001b;
	public static final int cart_img = 0x7f0c001c;
	public static final int cart_select_img = 0x7f0c001d;
	public static final int cart_waiting = 0x7f0c001e;
	public static final int categary_img = 0x7f0c001f;
	public static final int categary_select_img = 0x7f0c0020;
	public static final int category_arrow = 0x7f0c0021;
	public static final int change_phone_success = 0x7f0c0022;
	/**
	 * This blank final is assigned 0x7f0c0023 in the static block. Callers load it from this class
	 * at run time rather than using an inlined copy. A change to its assignment therefore reaches
	 * them without recompiling them, which is not true of checkbox_out_of_stock on the next line.
	 */
	public static final int checkbox_checked;
	public static final int checkbox_out_of_stock = 0x7f0c0024;
	/**
	 * This blank final is assigned 0x7f0c0025, the slot between checkbox_out_of_stock (0x24) and
	 * circle_gray_unselected_img (0x26).
	 */
	public static final int checkbox_unchecked;
	public static final int circle_gray_unselected_img = 0x7f0c0026;
	public static final int circle_red_selected_img = 0x7f0c0027;
	public static final int clear_normal = 0x7f0c0028;
	public static final int clear_pressed = 0x7f0c0029;
	public static final int close_fork = 0x7f0c002a;
	public static final int close_icon = 0x7f0c002b;
	public static final int close_remind_img = 0x7f0c002c;
	public static final int cod_pay = 0x7f0c002d;
	public static final int comment_no_points = 0x7f0c002e;
	public static final int comment_with_points = 0x7f0c002f;
	public static final int commodity_putaway = 0x7f0c0030;
	public static final int confirm_address_img = 0x7f0c0031;
	public static final int confirm_receive = 0x7f0c0032;
	/**
	 * Numbering resumes at 0x7f0c0034 after confirm_receive at 0x7f0c0032, and no field holds
	 * 0x7f0c0033.
	 */
	public static final int coupon_bg_img = 0x7f0c0034;
	public static final int coupon_center_bg = 0x7f0c0035;
	public static final int coupon_center_empty = 0x7f0c0036;
	public static final int coupon_disable_left = 0x7f0c0037;
	public static final int coupon_green_left = 0x7f0c0038;
	public static final int coupon_left = 0x7f0c0039;
	public static final int coupon_package_left = 0x7f0c003a;
	public static final int coupon_red_left = 0x7f0c003b;
	public static final int coupon_rule_arrow_down = 0x7f0c003c;
	public static final int coupon_rule_arrow_up = 0x7f0c003d;
	public static final int coupon_yellow_left = 0x7f0c003e;
	public static final int current_location_icon = 0x7f0c003f;
	public static final int current_user_location = 0x7f0c0040;
	public static final int dash_line = 0x7f0c0041;
	public static final int dashed_line = 0x7f0c0042;
	public static final int day_ash = 0x7f0c0043;
	public static final int day_green = 0x7f0c0044;
	public static final int day_red = 0x7f0c0045;
	public static final int default_img = 0x7f0c0046;
	/**
	 * This blank final is given 0x7f0c0047 in the static block, one above default_img at
	 * 0x7f0c0046.
	 */
	public static final int default_img_captcha;
	public static final int default_load = 0x7f0c0048;
	/**
	 * This blank final is given 0x7f0c004a. default_load sits at 0x48 and no field holds 0x49, so
	 * this id is default_load plus two, not plus one.
	 */
	public static final int default_transparent_img;
	public static final int dianhua = 0x7f0c004b;
	public static final int dianjia_balance_icon = 0x7f0c004c;
	public static final int dianjia_head_line = 0x7f0c004d;
	public static final int dianjia_self_business = 0x7f0c004e;
	public static final int district_select_on_district = 0x7f0c004f;
	public static final int divider_bar_img = 0x7f0c0050;
	public static final int down_arrow_blue = 0x7f0c0051;
	public static final int edit_bank_card = 0x7f0c0052;
	public static final int edit_pwd = 0x7f0c0053;
	public static final int empty_img = 0x7f0c0054;
	public static final int filter_img = 0x7f0c0055;
	public static final int filter_img_select = 0x7f0c0056;
	public static final int first_img = 0x7f0c0057;
	public static final int first_select_img = 0x7f0c0058;
	public static final int flash_sale_more = 0x7f0c0059;
	public static final int flash_sale_out = 0x7f0c005a;
	public static final int float_cart_icon = 0x7f0c005b;
	public static final int forget_pwd = 0x7f0c005c;
	public static final int gift = 0x7f0c005d;
	public static final int gift_send_out_img = 0x7f0c005e;
	public static final int go_active = 0x7f0c005f;
	public static final int go_open = 0x7f0c0060;
	public static final int goods_off_shelf_img = 0x7f0c0061;
	public static final int gray_add = 0x7f0c0062;
	public static final int gray_down_icon = 0x7f0c0063;
	public static final int gray_sub = 0x7f0c0064;
	public static final int head_line_putaway = 0x7f0c0065;
	public static final int head_line_star_select = 0x7f0c0066;
	public static final int head_line_star_unselect = 0x7f0c0067;
	public static final int hide_pwd = 0x7f0c0068;
	public static final int history_delete_img = 0x7f0c0069;
	public static final int home_window_close = 0x7f0c006a;
	public static final int hot_words_very_hot = 0x7f0c006b;
	public static final int ic_launcher = 0x7f0c006c;
	/**
	 * This blank final is assigned 0x7f0c006d. The _up variant on the next line is a compile-time
	 * constant at 0x7f0c006e. The two therefore behave differently: only the _up id can label a
	 * switch case.
	 */
	public static final int ic_pulltorefresh_arrow;
	public static final int ic_pulltorefresh_arrow_up = 0x7f0c006e;
	public static final int icon_album = 0x7f0c006f;
	public static final int icon_btn_recording = 0x7f0c0070;
	public static final int icon_choose_default_big = 0x7f0c0071;
	public static final int icon_choose_default_small = 0x7f0c0072;
	public static final int icon_choose_empty = 0x7f0c0073;
	public static final int icon_choose_sale_no = 0x7f0c0074;
	public static final int icon_choose_sale_no_grey = 0x7f0c0075;
	public static final int icon_choose_sale_yes = 0x7f0c0076;
	public static final int icon_choose_sale_yes_grey = 0x7f0c0077;
	public static final int icon_choose_want_no = 0x7f0c0078;
	public static final int icon_choose_want_yes = 0x7f0c0079;
	/**
	 * This blank final is assigned 0x7f0c007a in the static block. Reading it, like reading any
	 * static-block id, triggers initialization of this class if that has not happened yet. Reading
	 * icon_coupon_go does not, because javac replaces that read with the literal.
	 */
	public static final int icon_coupon_default;
	public static final int icon_coupon_go = 0x7f0c007b;
	/**
	 * This blank final is assigned 0x7f0c007c, between icon_coupon_go (0x7b) and
	 * icon_identification (0x7d).
	 */
	public static final int icon_exhibition_default;
	public static final int icon_identification = 0x7f0c007d;
	public static final int icon_light_off = 0x7f0c007e;
	public static final int icon_light_on = 0x7f0c007f;
	public static final int icon_personal_recommend = 0x7f0c0080;
	public static final int icon_recording = 0x7f0c0081;
	public static final int icon_recording_cancel = 0x7f0c0082;
	public static final int icon_recording_too_long = 0x7f0c0083;
	public static final int icon_scan_cart = 0x7f0c0084;
	public static final int icon_scan_light_off = 0x7f0c0085;
	public static final int icon_scan_light_on = 0x7f0c0086;
	public static final int icon_sever_code = 0x7f0c0087;
	public static final int icon_sever_code_error = 0x7f0c0088;
	public static final int icon_sever_refresh = 0x7f0c0089;
	public static final int icon_shopping_alpha_dark = 0x7f0c008a;
	public static final int icon_shopping_dark = 0x7f0c008b;
	public static final int id_watermark_icon = 0x7f0c008c;
	public static final int invoice_image_alpha_dark = 0x7f0c008d;
	public static final int invoice_image_dark = 0x7f0c008e;
	public static final int invoice_records_image_alpha_dark = 0x7f0c008f;
	public static final int invoice_records_image_dark = 0x7f0c0090;
	public static final int invoice_submit_empty = 0x7f0c0091;
	public static final int invoice_success = 0x7f0c0092;
	public static final int invoice_success_icon = 0x7f0c0093;
	public static final int life_img = 0x7f0c0094;
	public static final int life_select_img = 0x7f0c0095;
	public static final int lin_li_join_head = 0x7f0c0096;
	public static final int loading = 0x7f0c0097;
	public static final int loading_big_img = 0x7f0c0098;
	/**
	 * This blank final is assigned 0x7f0c0099 in the static block, following loading_big_img at
	 * 0x98.
	 */
	public static final int loading_img;
	public static final int location = 0x7f0c009a;
	public static final int login_clear_image = 0x7f0c009b;
	public static final int logo = 0x7f0c009c;
	public static final int logoff = 0x7f0c009d;
	public static final int member_normal_icon = 0x7f0c009e;
	public static final int member_pioneer_icon = 0x7f0c009f;
	public static final int message_notify_img_alpha_white = 0x7f0c00a0;
	public static final int message_notify_img_dark = 0x7f0c00a1;
	public static final int middle_out_of_stock = 0x7f0c00a2;
	/**
	 * Each of these arrows is paired with its _disable form at the next value. For example,
	 * month_left is 0x7f0c00a3 and month_left_disable is 0x7f0c00a4.
	 */
	public static final int month_left = 0x7f0c00a3;
	public static final int month_left_disable = 0x7f0c00a4;
	public static final int month_right = 0x7f0c00a5;
	public static final int month_right_disable = 0x7f0c00a6;
	public static final int msg_benefit_message = 0x7f0c00a7;
	public static final int msg_blue_light = 0x7f0c00a8;
	public static final int msg_blue_normal = 0x7f0c00a9;
	public static final int msg_dianjia_notice = 0x7f0c00aa;
	public static final int msg_life_message = 0x7f0c00ab;
	public static final int msg_no_benefit_message = 0x7f0c00ac;
	public static final int msg_no_dianjia_notice = 0x7f0c00ad;
	public static final int msg_no_life_message = 0x7f0c00ae;
	public static final int msg_no_order_message = 0x7f0c00af;
	public static final int msg_order_message = 0x7f0c00b0;
	public static final int my_coupon_selected = 0x7f0c00b1;
	public static final int my_img = 0x7f0c00b2;
	/**
	 * Each invoice-state id here is followed by its _dark form at the next value, for example
	 * 0x7f0c00b3 and 0x7f0c00b4.
	 */
	public static final int my_invoice_doing = 0x7f0c00b3;
	public static final int my_invoice_doing_dark = 0x7f0c00b4;
	public static final int my_invoice_finish = 0x7f0c00b5;
	public static final int my_invoice_finish_dark = 0x7f0c00b6;
	public static final int my_invoice_waiting = 0x7f0c00b7;
	public static final int my_invoice_waiting_dark = 0x7f0c00b8;
	public static final int my_order_arrived = 0x7f0c00b9;
	public static final int my_order_arrived_no = 0x7f0c00ba;
	public static final int my_order_detail_close_more = 0x7f0c00bb;
	public static final int my_order_detail_see_more = 0x7f0c00bc;
	public static final int my_order_finish = 0x7f0c00bd;
	public static final int my_order_finish_no = 0x7f0c00be;
	public static final int my_order_packing = 0x7f0c00bf;
	public static final int my_order_packing_no = 0x7f0c00c0;
	public static final int my_order_sending = 0x7f0c00c1;
	public static final int my_order_sending_no = 0x7f0c00c2;
	public static final int my_order_submit = 0x7f0c00c3;
	public static final int my_order_submit_no = 0x7f0c00c4;
	public static final int my_return_order_drawback = 0x7f0c00c5;
	public static final int my_return_order_drawback_dark = 0x7f0c00c6;
	public static final int my_return_order_finish = 0x7f0c00c7;
	public static final int my_return_order_finish_dark = 0x7f0c00c8;
	public static final int my_return_order_review_failed = 0x7f0c00c9;
	public static final int my_return_order_review_pass = 0x7f0c00ca;
	public static final int my_return_order_review_pass_dark = 0x7f0c00cb;
	public static final int my_return_order_reviewing = 0x7f0c00cc;
	public static final int my_return_order_reviewing_dark = 0x7f0c00cd;
	public static final int my_return_order_submit_success = 0x7f0c00ce;
	public static final int my_return_order_waiting = 0x7f0c00cf;
	public static final int my_return_order_waiting_dark = 0x7f0c00d0;
	public static final int my_select_img = 0x7f0c00d1;
	public static final int my_usual_purchase = 0x7f0c00d2;
	public static final int navigation_dot_selected = 0x7f0c00d3;
	public static final int navigation_dot_unselect = 0x7f0c00d4;
	public static final int navigation_page_circle_blue = 0x7f0c00d5;
	public static final int navigation_page_circle_purple = 0x7f0c00d6;
	public static final int navigation_page_circle_red = 0x7f0c00d7;
	public static final int navigation_step_one = 0x7f0c00d8;
	public static final int navigation_step_three = 0x7f0c00d9;
	public static final int navigation_step_two = 0x7f0c00da;
	public static final int neighbor_success = 0x7f0c00db;
	public static final int network_error_img = 0x7f0c00dc;
	public static final int new_about_dian_jia = 0x7f0c00dd;
	public static final int new_account_info = 0x7f0c00de;
	public static final int new_account_number = 0x7f0c00df;
	public static final int new_add_cart = 0x7f0c00e0;
	public static final int new_back_ground = 0x7f0c00e1;
	public static final int new_customer_service = 0x7f0c00e2;
	public static final int new_feedback = 0x7f0c00e3;
	public static final int new_help_center = 0x7f0c00e4;
	public static final int new_league_best = 0x7f0c00e5;
	public static final int new_online_call_phone = 0x7f0c00e6;
	public static final int new_ordinary_vip = 0x7f0c00e7;
	public static final int new_record_empty = 0x7f0c00e8;
	public static final int new_shop_icon = 0x7f0c00e9;
	public static final int new_super_vip = 0x7f0c00ea;
	public static final int new_switch_area = 0x7f0c00eb;
	public static final int new_task = 0x7f0c00ec;
	public static final int no_available_skus = 0x7f0c00ed;
	public static final int no_avaliable_skus = 0x7f0c00ee;
	public static final int no_coupon = 0x7f0c00ef;
	public static final int no_invoice = 0x7f0c00f0;
	public static final int normal_out_of_stock = 0x7f0c00f1;
	public static final int old_gift_send_out = 0x7f0c00f2;
	public static final int old_message_notify_img_alpha_dark = 0x7f0c00f3;
	public static final int old_message_notify_img_dark = 0x7f0c00f4;
	public static final int old_scan_img_alpha_dark = 0x7f0c00f5;
	public static final int old_scan_img_dark = 0x7f0c00f6;
	public static final int order_detail_dashed = 0x7f0c00f7;
	public static final int order_empty_img = 0x7f0c00f8;
	public static final int order_status_before = 0x7f0c00f9;
	public static final int order_status_now = 0x7f0c00fa;
	public static final int package_arrow_down = 0x7f0c00fb;
	public static final int package_arrow_up = 0x7f0c00fc;
	public static final int period_pay = 0x7f0c00fd;
	public static final int pink_triangle = 0x7f0c00fe;
	public static final int product_detail_back = 0x7f0c00ff;
	public static final int product_detail_cart_img = 0x7f0c0100;
	public static final int product_detail_half_circle = 0x7f0c0101;
	public static final int product_detail_promotion_more = 0x7f0c0102;
	public static final int product_detail_share = 0x7f0c0103;
	public static final int product_detail_supplier_icon = 0x7f0c0104;
	public static final int product_detail_supplier_phone = 0x7f0c0105;
	public static final int product_down_stair = 0x7f0c0106;
	public static final int product_list_cart_gray_img = 0x7f0c0107;
	public static final int promotion_window_close_img = 0x7f0c0108;
	public static final int protocol_agree_state = 0x7f0c0109;
	public static final int protocol_not_agree_state = 0x7f0c010a;
	/**
	 * This blank final is assigned 0x7f0c010b, after protocol_not_agree_state (0x10a) and before
	 * recording_anim1 (0x10c).
	 */
	public static final int qrcode_scan_line;
	/**
	 * The four recording_anim frames take the consecutive values 0x7f0c010c through 0x7f0c010f, in
	 * the order of their numeric suffix.
	 */
	public static final int recording_anim1 = 0x7f0c010c;
	public static final int recording_anim2 = 0x7f0c010d;
	public static final int recording_anim3 = 0x7f0c010e;
	public static final int recording_anim4 = 0x7f0c010f;
	/**
	 * This blank final is assigned 0x7f0c0110 in the static block. It is the last of the twelve
	 * static-block fields in declaration order.
	 */
	public static final int red_circle;
	public static final int refresh_imag = 0x7f0c0111;
	public static final int register_business = 0x7f0c0112;
	public static final int register_doing = 0x7f0c0113;
	public static final int register_finish = 0x7f0c0114;
	public static final int register_personal = 0x7f0c0115;
	public static final int register_store = 0x7f0c0116;
	public static final int register_success = 0x7f0c0117;
	public static final int register_unfinish = 0x7f0c0118;
	public static final int register_water_mask = 0x7f0c0119;
	public static final int remind_bar_img = 0x7f0c011a;
	public static final int reward_records_emty = 0x7f0c011b;
	public static final int right_arrow = 0x7f0c011c;
	public static final int right_arrow_red = 0x7f0c011d;
	public static final int right_gray_arrow = 0x7f0c011e;
	public static final int same_brand_gray_arrow = 0x7f0c011f;
	public static final int scan_back_img = 0x7f0c0120;
	public static final int scan_img_dark = 0x7f0c0121;
	public static final int scan_img_white = 0x7f0c0122;
	public static final int search_img = 0x7f0c0123;
	public static final int search_no_result_img = 0x7f0c0124;
	public static final int select_anchor = 0x7f0c0125;
	/**
	 * Each service_ entry is followed by its _disable counterpart at the next value, so 0x7f0c0126
	 * and 0x7f0c0127 belong together.
	 */
	public static final int service_express = 0x7f0c0126;
	public static final int service_express_disable = 0x7f0c0127;
	public static final int service_mobile_charge = 0x7f0c0128;
	public static final int service_mobile_charge_disable = 0x7f0c0129;
	public static final int service_net_use = 0x7f0c012a;
	public static final int service_net_use_disable = 0x7f0c012b;
	public static final int service_oil_card = 0x7f0c012c;
	public static final int service_oil_card_disable = 0x7f0c012d;
	public static final int share_to_friend = 0x7f0c012e;
	public static final int share_to_group = 0x7f0c012f;
	public static final int shop_car_empty_img = 0x7f0c0130;
	public static final int show_pwd = 0x7f0c0131;
	public static final int sign_background = 0x7f0c0132;
	public static final int sign_default_img = 0x7f0c0133;
	public static final int small_out_of_stock = 0x7f0c0134;
	public static final int small_put_away = 0x7f0c0135;
	public static final int sort_img = 0x7f0c0136;
	public static final int sort_select_img = 0x7f0c0137;
	public static final int star_ratingbar_empty = 0x7f0c0138;
	public static final int star_ratingbar_full = 0x7f0c0139;
	public static final int stroke_line = 0x7f0c013a;
	public static final int sub = 0x7f0c013b;
	public static final int sub_gray_img = 0x7f0c013c;
	public static final int sub_red_img = 0x7f0c013d;
	public static final int suggestion_success = 0x7f0c013e;
	public static final int supplier = 0x7f0c013f;
	public static final int supplier_business = 0x7f0c0140;
	public static final int supplier_icon = 0x7f0c0141;
	public static final int switch_off = 0x7f0c0142;
	public static final int switch_on = 0x7f0c0143;
	public static final int task_details_back = 0x7f0c0144;
	public static final int task_details_back_an = 0x7f0c0145;
	public static final int task_details_balloon = 0x7f0c0146;
	public static final int task_details_emty = 0x7f0c0147;
	public static final int task_details_one = 0x7f0c0148;
	public static final int task_details_three = 0x7f0c0149;
	public static final int task_details_title = 0x7f0c014a;
	public static final int task_details_two = 0x7f0c014b;
	public static final int telphone_icon = 0x7f0c014c;
	public static final int thumb_icon = 0x7f0c014d;
	public static final int toast_img = 0x7f0c014e;
	public static final int today_add_cart = 0x7f0c014f;
	public static final int today_add_cart_selected = 0x7f0c0150;
	public static final int today_promotion_detail_title = 0x7f0c0151;
	public static final int toolbar_share_img_alpha_dark = 0x7f0c0152;
	public static final int toolbar_share_img_dark = 0x7f0c0153;
	public static final int update_app_load = 0x7f0c0154;
	public static final int update_bar_img = 0x7f0c0155;
	public static final int upload_img = 0x7f0c0156;
	public static final int upload_img2 = 0x7f0c0157;
	public static final int video = 0x7f0c0158;
	public static final int wallet_balance_change_record = 0x7f0c0159;
	public static final int wallet_balance_no_change_record = 0x7f0c015a;
	public static final int wallet_dianjia_pay_unselect = 0x7f0c015b;
	public static final int wallet_open_balance_trade_success = 0x7f0c015c;
	public static final int wallet_recharge = 0x7f0c015d;
	public static final int wallet_recharge_failed = 0x7f0c015e;
	public static final int wallet_recharge_success = 0x7f0c015f;
	public static final int wallet_trade_password = 0x7f0c0160;
	public static final int wallet_withdraw = 0x7f0c0161;
	public static final int wallet_withdraw_success = 0x7f0c0162;
	public static final int watermark = 0x7f0c0163;
	public static final int wechat_pay_support_img = 0x7f0c0164;
	public static final int wechatpay = 0x7f0c0165;
	public static final int welcome = 0x7f0c0166;
	public static final int while_supplies_last = 0x7f0c0167;
	public static final int white_triangle = 0x7f0c0168;
	public static final int yellow_background = 0x7f0c0169;
	/**
	 * This is the highest id, 0x7f0c016a. The range from 0x7f0c0000 spans 363 values, and 360 of
	 * them are held by fields because of the three holes.
	 */
	public static final int yellow_triangle = 0x7f0c016a;

	// 以下id在静态块中赋值，不是编译期常量
	static
	{
		// Each assignment in this block targets one blank final declared above. The JVM runs the
		// block once during class initialization, so the values are set before any other class can
		// read them. The assignments may appear in any order, because none of them depends on
		// another.
		banner_circle_selected_image = 0x7f0c0010;
		banner_circle_unselected_image = 0x7f0c0011;
		checkbox_checked = 0x7f0c0023;
		checkbox_unchecked = 0x7f0c0025;
		default_img_captcha = 0x7f0c0047;
		default_transparent_img = 0x7f0c004a;
		ic_pulltorefresh_arrow = 0x7f0c006d;
		icon_coupon_default = 0x7f0c007a;
		icon_exhibition_default = 0x7f0c007c;
		loading_img = 0x7f0c0099;
		qrcode_scan_line = 0x7f0c010b;
		// This is the last of the twelve assignments. A new blank final above needs a matching
		// line here. A field that already has an initializer must not also be assigned here,
		// because a final field can be set only once.
		red_circle = 0x7f0c0110;
	}
}
