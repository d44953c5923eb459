/*
 * Declares a fixed table of named int constants whose values run without gaps, one apart, from
 * 2131492864 to 2131493226. The names are sorted in ascending character-code order, so a name that
 * sorts later always has a larger value. No type or method here reads or changes them; other code
 * refers to them by name. Because each is a static final int set to a literal, the compiler copies
 * the value into every class that uses it, so a changed value reaches callers only when they are
 * recompiled.
 */
package app.res.drawable;

/**
 * Marked final so no subclass can be declared. With no explicit constructor, Java supplies a
 * public no-argument one, but an instance carries no state because every member is static; access
 * goes through the class name, for example DrawableIds2.add.
 */
public final class DrawableIds2 {
    /**
     * The smallest value in the table. Every other value equals 2131492864 plus the count of names
     * that sort before it, so add, one name later, is 2131492865.
     */
    public static final int activities_cumulative_return_up = 2131492864;
    /**
     * A name that is a prefix of another sorts first, which is why add precedes add_gray_img and
     * add_red_img and takes the lower value.
     */
    public static final int add = 2131492865;
    public static final int add_gray_img = 2131492866;
    public static final int add_red_img = 2131492867;
    /**
     * address_icon follows add_red_img even though it is longer than add: at the fourth character
     * '_' (code 95) is compared with 'r' (code 114) and the underscore sorts lower, so add_red_img
     * gets 2131492867 and address_icon 2131492868.
     */
    public static final int address_icon = 2131492868;
    public static final int alipay = 2131492869;
    public static final int alipay_support_img = 2131492870;
    public static final int arrow_down = 2131492871;
    public static final int arrow_up = 2131492872;
    /**
     * The back_alpha_ pair comes before back_close and back_dark because 'a' precedes 'c' and 'd'
     * at the sixth character, so the four values 2131492873 to 2131492876 are grouped by alpha
     * first rather than by close and dark.
     */
    public static final int back_alpha_close = 2131492873;
    public static final int back_alpha_dark = 2131492874;
    public static final int back_close = 2131492875;
    public static final int back_dark = 2131492876;
    public static final int back_to_top = 2131492877;
    public static final int bank_card = 2131492878;
    public static final int bank_special_explain = 2131492879;
    public static final int banner_circle_selected_image = 2131492880;
    public static final int banner_circle_unselected_image = 2131492881;
    public static final int banner_dialog_close = 2131492882;
    public static final int banner_expand_img = 2131492883;
    public static final int benefit_past_time_img = 2131492884;
    public static final int benefit_unavailable_img = 2131492885;
    public static final int benefit_used_img = 2131492886;
    /**
     * The four out_of_stock variants are spread across the table by their leading word: big is
     * 2131492887, middle 2131493026, normal 2131493105 and small 2131493172, so they cannot be
     * reached from one another by a fixed offset.
     */
    public static final int big_out_of_stock = 2131492887;
    public static final int brand_for_waitting = 2131492888;
    public static final int brand_house_close = 2131492889;
    public static final int cart_hint_imag = 2131492890;
    public static final int cart_hint_triangle = 2131492891;
    public static final int cart_img = 2131492892;
    public static final int cart_select_img = 2131492893;
    public static final int cart_waiting = 2131492894;
    /**
     * categary_img and categary_select_img both precede category_arrow, since at the sixth
     * character 'a' sorts before 'o'. Their values 2131492895, 2131492896 and 2131492897 are
     * distinct, so a comparison against one never matches another.
     */
    public static final int categary_img = 2131492895;
    public static final int categary_select_img = 2131492896;
    public static final int category_arrow = 2131492897;
    public static final int change_phone_success = 2131492898;
    public static final int checkbox_checked = 2131492899;
    public static final int checkbox_out_of_stock = 2131492900;
    public static final int checkbox_unchecked = 2131492901;
    public static final int circle_gray_unselected_img = 2131492902;
    public static final int circle_red_selected_img = 2131492903;
    public static final int clear_normal = 2131492904;
    public static final int clear_pressed = 2131492905;
    public static final int close_fork = 2131492906;
    public static final int close_icon = 2131492907;
    public static final int close_remind_img = 2131492908;
    public static final int cod_pay = 2131492909;
    public static final int comment_no_points = 2131492910;
    public static final int comment_with_points = 2131492911;
    public static final int commodity_putaway = 2131492912;
    public static final int confirm_address_img = 2131492913;
    public static final int confirm_receive = 2131492914;
    public static final int count_info_pad_bg = 2131492915;
    public static final int coupon_bg_img = 2131492916;
    public static final int coupon_center_bg = 2131492917;
    public static final int coupon_center_empty = 2131492918;
    public static final int coupon_disable_left = 2131492919;
    public static final int coupon_green_left = 2131492920;
    public static final int coupon_left = 2131492921;
    public static final int coupon_package_left = 2131492922;
    public static final int coupon_red_left = 2131492923;
    public static final int coupon_rule_arrow_down = 2131492924;
    public static final int coupon_rule_arrow_up = 2131492925;
    public static final int coupon_yellow_left = 2131492926;
    public static final int current_location_icon = 2131492927;
    public static final int current_user_location = 2131492928;
    /**
     * dash_line (2131492929) sorts before dashed_line (2131492930) because '_' has a lower
     * character code than 'e'. They are separate constants with separate values.
     */
    public static final int dash_line = 2131492929;
    public static final int dashed_line = 2131492930;
    public static final int day_ash = 2131492931;
    public static final int day_green = 2131492932;
    public static final int day_red = 2131492933;
    public static final int default_img = 2131492934;
    public static final int default_img_captcha = 2131492935;
    public static final int default_load = 2131492936;
    public static final int default_transparent_big_img = 2131492937;
    public static final int default_transparent_img = 2131492938;
    /**
     * dianhua (2131492939) precedes the three dianjia_ names because 'h' sorts before 'j' at the
     * fifth character.
     */
    public static final int dianhua = 2131492939;
    public static final int dianjia_balance_icon = 2131492940;
    public static final int dianjia_head_line = 2131492941;
    public static final int dianjia_self_business = 2131492942;
    public static final int district_select_on_district = 2131492943;
    public static final int divider_bar_img = 2131492944;
    public static final int down_arrow_blue = 2131492945;
    public static final int edit_bank_card = 2131492946;
    public static final int edit_pwd = 2131492947;
    public static final int empty_img = 2131492948;
    public static final int filter_img = 2131492949;
    public static final int filter_img_select = 2131492950;
    public static final int first_img = 2131492951;
    public static final int first_select_img = 2131492952;
    public static final int flash_sale_more = 2131492953;
    public static final int flash_sale_out = 2131492954;
    public static final int float_cart_icon = 2131492955;
    public static final int forget_pwd = 2131492956;
    public static final int gift = 2131492957;
    public static final int gift_send_out_img = 2131492958;
    /**
     * go_active and go_open precede goods_off_shelf_img because the underscore after go sorts
     * below the letter 'o', which gives the values 2131492959, 2131492960 and 2131492961.
     */
    public static final int go_active = 2131492959;
    public static final int go_open = 2131492960;
    public static final int goods_off_shelf_img = 2131492961;
    public static final int gray_add = 2131492962;
    public static final int gray_down_icon = 2131492963;
    public static final int gray_sub = 2131492964;
    public static final int head_line_putaway = 2131492965;
    public static final int head_line_star_select = 2131492966;
    public static final int head_line_star_unselect = 2131492967;
    public static final int hide_pwd = 2131492968;
    public static final int history_delete_img = 2131492969;
    public static final int home_window_close = 2131492970;
    public static final int hot_words_very_hot = 2131492971;
    /**
     * ic_launcher (2131492972) and both ic_pulltorefresh_ names come before every icon_ name,
     * because '_' sorts below the letter 'o' at the third character.
     */
    public static final int ic_launcher = 2131492972;
    public static final int ic_pulltorefresh_arrow = 2131492973;
    public static final int ic_pulltorefresh_arrow_up = 2131492974;
    public static final int icon_album = 2131492975;
    public static final int icon_btn_recording = 2131492976;
    public static final int icon_choose_default_big = 2131492977;
    public static final int icon_choose_default_small = 2131492978;
    public static final int icon_choose_empty = 2131492979;
    public static final int icon_choose_sale_no = 2131492980;
    public static final int icon_choose_sale_no_grey = 2131492981;
    public static final int icon_choose_sale_yes = 2131492982;
    public static final int icon_choose_sale_yes_grey = 2131492983;
    public static final int icon_choose_want_no = 2131492984;
    public static final int icon_choose_want_yes = 2131492985;
    public static final int icon_coupon_default = 2131492986;
    public static final int icon_coupon_go = 2131492987;
    public static final int icon_exhibition_default = 2131492988;
    public static final int icon_identification = 2131492989;
    /**
     * In each off/on pair in this table 'f' sorts before 'n', so the off value is one less than
     * the on value. For example, icon_light_off is 2131492990 and icon_light_on is 2131492991; the
     * scan-light and switch pairs follow the same rule.
     */
    public static final int icon_light_off = 2131492990;
    public static final int icon_light_on = 2131492991;
    public static final int icon_personal_recommend = 2131492992;
    public static final int icon_recording = 2131492993;
    public static final int icon_recording_cancel = 2131492994;
    public static final int icon_recording_too_long = 2131492995;
    public static final int icon_scan_cart = 2131492996;
    public static final int icon_scan_light_off = 2131492997;
    public static final int icon_scan_light_on = 2131492998;
    /**
     * icon_sever_code (2131492999) and icon_sever_code_error (2131493000) are adjacent, and
     * icon_sever_refresh follows at 2131493001. Since all values are distinct compile-time
     * constants, any mix of them can serve as case labels in one switch without a duplicate-label
     * error.
     */
    public static final int icon_sever_code = 2131492999;
    public static final int icon_sever_code_error = 2131493000;
    public static final int icon_sever_refresh = 2131493001;
    public static final int icon_shopping_alpha_dark = 2131493002;
    public static final int icon_shopping_dark = 2131493003;
    public static final int id_watermark_icon = 2131493004;
    public static final int invoice_image_alpha_dark = 2131493005;
    public static final int invoice_image_dark = 2131493006;
    public static final int invoice_records_image_alpha_dark = 2131493007;
    public static final int invoice_records_image_dark = 2131493008;
    public static final int invoice_submit_empty = 2131493009;
    public static final int invoice_success = 2131493010;
    public static final int invoice_success_icon = 2131493011;
    public static final int life_img = 2131493012;
    public static final int life_select_img = 2131493013;
    public static final int lin_li_join_head = 2131493014;
    public static final int loading = 2131493015;
    public static final int loading_big_img = 2131493016;
    public static final int loading_img = 2131493017;
    public static final int location = 2131493018;
    public static final int login_clear_image = 2131493019;
    /**
     * login_clear_image, logo and logoff follow one another at 2131493019, 2131493020 and
     * 2131493021. The letter 'i' sorts before 'o', and logo, a prefix of logoff, comes first.
     */
    public static final int logo = 2131493020;
    public static final int logoff = 2131493021;
    public static final int member_normal_icon = 2131493022;
    public static final int member_pioneer_icon = 2131493023;
    public static final int message_notify_img_alpha_white = 2131493024;
    public static final int message_notify_img_dark = 2131493025;
    public static final int middle_out_of_stock = 2131493026;
    public static final int month_left = 2131493027;
    public static final int month_left_disable = 2131493028;
    public static final int month_right = 2131493029;
    public static final int month_right_disable = 2131493030;
    public static final int msg_benefit_message = 2131493031;
    public static final int msg_blue_light = 2131493032;
    public static final int msg_blue_normal = 2131493033;
    public static final int msg_dianjia_notice = 2131493034;
    public static final int msg_life_message = 2131493035;
    public static final int msg_no_benefit_message = 2131493036;
    public static final int msg_no_dianjia_notice = 2131493037;
    public static final int msg_no_life_message = 2131493038;
    public static final int msg_no_order_message = 2131493039;
    public static final int msg_order_message = 2131493040;
    public static final int my_coupon_selected = 2131493041;
    public static final int my_img = 2131493042;
    public static final int my_invoice_doing = 2131493043;
    public static final int my_invoice_doing_dark = 2131493044;
    public static final int my_invoice_finish = 2131493045;
    public static final int my_invoice_finish_dark = 2131493046;
    public static final int my_invoice_waiting = 2131493047;
    public static final int my_invoice_waiting_dark = 2131493048;
    /**
     * The my_order_ names sort by the word after the prefix, not by any sequence the words
     * suggest: arrived (2131493049) comes first and submit (2131493059) last. Each of arrived,
     * finish, packing, sending and submit is followed by its _no form, one higher.
     */
    public static final int my_order_arrived = 2131493049;
    public static final int my_order_arrived_no = 2131493050;
    public static final int my_order_detail_close_more = 2131493051;
    public static final int my_order_detail_see_more = 2131493052;
    public static final int my_order_finish = 2131493053;
    public static final int my_order_finish_no = 2131493054;
    public static final int my_order_packing = 2131493055;
    public static final int my_order_packing_no = 2131493056;
    public static final int my_order_sending = 2131493057;
    public static final int my_order_sending_no = 2131493058;
    public static final int my_order_submit = 2131493059;
    public static final int my_order_submit_no = 2131493060;
    public static final int my_return_order_drawback = 2131493061;
    public static final int my_return_order_drawback_dark = 2131493062;
    public static final int my_return_order_finish = 2131493063;
    public static final int my_return_order_finish_dark = 2131493064;
    /**
     * review_failed and review_pass sort before reviewing because '_' sorts below 'i', so
     * reviewing_dark (2131493069) comes after review_pass_dark (2131493067).
     */
    public static final int my_return_order_review_failed = 2131493065;
    public static final int my_return_order_review_pass = 2131493066;
    public static final int my_return_order_review_pass_dark = 2131493067;
    public static final int my_return_order_reviewing = 2131493068;
    public static final int my_return_order_reviewing_dark = 2131493069;
    public static final int my_return_order_submit_success = 2131493070;
    public static final int my_return_order_waiting = 2131493071;
    public static final int my_return_order_waiting_dark = 2131493072;
    public static final int my_select_img = 2131493073;
    public static final int my_usual_purchase = 2131493074;
    public static final int navigation_dot_selected = 2131493075;
    public static final int navigation_dot_unselect = 2131493076;
    public static final int navigation_page_circle_blue = 2131493077;
    public static final int navigation_page_circle_purple = 2131493078;
    public static final int navigation_page_circle_red = 2131493079;
    /**
     * Spelled-out step numbers sort as text, so three (2131493081) lands between one (2131493080)
     * and two (2131493082). Code that steps through these by adding one to a value visits them as
     * one, three, two.
     */
    public static final int navigation_step_one = 2131493080;
    public static final int navigation_step_three = 2131493081;
    public static final int navigation_step_two = 2131493082;
    public static final int neighbor_success = 2131493083;
    public static final int network_error_img = 2131493084;
    public static final int new_about_dian_jia = 2131493085;
    public static final int new_account_info = 2131493086;
    public static final int new_account_number = 2131493087;
    public static final int new_add_cart = 2131493088;
    public static final int new_back_ground = 2131493089;
    public static final int new_customer_service = 2131493090;
    public static final int new_feedback = 2131493091;
    public static final int new_help_center = 2131493092;
    public static final int new_league_best = 2131493093;
    public static final int new_online_call_phone = 2131493094;
    public static final int new_ordinary_vip = 2131493095;
    public static final int new_record_empty = 2131493096;
    public static final int new_shop_icon = 2131493097;
    public static final int new_super_vip = 2131493098;
    public static final int new_switch_area = 2131493099;
    public static final int new_task = 2131493100;
    public static final int no_available_skus = 2131493101;
    /**
     * no_available_skus (2131493101) and no_avaliable_skus (2131493102) are two constants with
     * different values, ordered by 'i' before 'l' at the seventh character. Code testing against
     * one will not match the other.
     */
    public static final int no_avaliable_skus = 2131493102;
    public static final int no_coupon = 2131493103;
    public static final int no_invoice = 2131493104;
    /**
     * normal_out_of_stock (2131493105) sorts after no_invoice because at the third character '_'
     * (95) is below 'r' (114). As a result, all four no_ names come before it.
     */
    public static final int normal_out_of_stock = 2131493105;
    public static final int old_gift_send_out = 2131493106;
    public static final int old_message_notify_img_alpha_dark = 2131493107;
    public static final int old_message_notify_img_dark = 2131493108;
    public static final int old_scan_img_alpha_dark = 2131493109;
    public static final int old_scan_img_dark = 2131493110;
    public static final int order_detail_dashed = 2131493111;
    public static final int order_empty_img = 2131493112;
    public static final int order_status_before = 2131493113;
    public static final int order_status_now = 2131493114;
    public static final int package_arrow_down = 2131493115;
    public static final int package_arrow_up = 2131493116;
    public static final int period_pay = 2131493117;
    public static final int pink_triangle = 2131493118;
    public static final int product_detail_back = 2131493119;
    public static final int product_detail_cart_img = 2131493120;
    public static final int product_detail_half_circle = 2131493121;
    public static final int product_detail_promotion_more = 2131493122;
    public static final int product_detail_share = 2131493123;
    public static final int product_detail_supplier_icon = 2131493124;
    public static final int product_detail_supplier_phone = 2131493125;
    public static final int product_down_stair = 2131493126;
    public static final int product_list_cart_gray_img = 2131493127;
    public static final int promotion_window_close_img = 2131493128;
    public static final int protocol_agree_state = 2131493129;
    public static final int protocol_not_agree_state = 2131493130;
    public static final int qrcode_scan_line = 2131493131;
    /**
     * The four recording_anim names hold 2131493132 to 2131493135, so recording_anim k equals
     * 2131493131 plus k for k from 1 to 4. Any arithmetic over them depends on the four staying
     * adjacent and one apart.
     */
    public static final int recording_anim1 = 2131493132;
    public static final int recording_anim2 = 2131493133;
    public static final int recording_anim3 = 2131493134;
    public static final int recording_anim4 = 2131493135;
    public static final int red_circle = 2131493136;
    public static final int refresh_imag = 2131493137;
    public static final int register_business = 2131493138;
    public static final int register_doing = 2131493139;
    public static final int register_finish = 2131493140;
    public static final int register_personal = 2131493141;
    public static final int register_store = 2131493142;
    public static final int register_success = 2131493143;
    public static final int register_unfinish = 2131493144;
    public static final int register_water_mask = 2131493145;
    public static final int remind_bar_img = 2131493146;
    public static final int reward_records_emty = 2131493147;
    public static final int right_arrow = 2131493148;
    public static final int right_arrow_red = 2131493149;
    public static final int right_gray_arrow = 2131493150;
    public static final int same_brand_gray_arrow = 2131493151;
    public static final int scan_back_img = 2131493152;
    public static final int scan_img_dark = 2131493153;
    public static final int scan_img_white = 2131493154;
    public static final int search_img = 2131493155;
    public static final int search_no_result_img = 2131493156;
    public static final int select_anchor = 2131493157;
    public static final int service_express = 2131493158;
    public static final int service_express_disable = 2131493159;
    public static final int service_mobile_charge = 2131493160;
    public static final int service_mobile_charge_disable = 2131493161;
    public static final int service_net_use = 2131493162;
    public static final int service_net_use_disable = 2131493163;
    public static final int service_oil_card = 2131493164;
    public static final int service_oil_card_disable = 2131493165;
    public static final int share_to_friend = 2131493166;
    public static final int share_to_group = 2131493167;
    public static final int shop_car_empty_img = 2131493168;
    public static final int show_pwd = 2131493169;
    public static final int sign_background = 2131493170;
    public static final int sign_default_img = 2131493171;
    public static final int small_out_of_stock = 2131493172;
    public static final int small_put_away = 2131493173;
    public static final int sort_img = 2131493174;
    public static final int sort_select_img = 2131493175;
    public static final int star_ratingbar_empty = 2131493176;
    public static final int star_ratingbar_full = 2131493177;
    public static final int stroke_line = 2131493178;
    public static final int sub = 2131493179;
    public static final int sub_gray_img = 2131493180;
    public static final int sub_red_img = 2131493181;
    public static final int suggestion_success = 2131493182;
    public static final int supplier = 2131493183;
    public static final int supplier_business = 2131493184;
    public static final int supplier_icon = 2131493185;
    public static final int switch_off = 2131493186;
    public static final int switch_on = 2131493187;
    public static final int task_details_back = 2131493188;
    public static final int task_details_back_an = 2131493189;
    public static final int task_details_balloon = 2131493190;
    public static final int task_details_emty = 2131493191;
    /**
     * The task_details_ numbered names sort as one, three, title, two, with values 2131493192 to
     * 2131493195. Because title sits between three and two, the numbered names are not contiguous.
     */
    public static final int task_details_one = 2131493192;
    public static final int task_details_three = 2131493193;
    public static final int task_details_title = 2131493194;
    public static final int task_details_two = 2131493195;
    public static final int telphone_icon = 2131493196;
    public static final int thumb_icon = 2131493197;
    public static final int toast_img = 2131493198;
    public static final int today_add_cart = 2131493199;
    public static final int today_add_cart_selected = 2131493200;
    public static final int today_promotion_detail_title = 2131493201;
    public static final int toolbar_share_img_alpha_dark = 2131493202;
    public static final int toolbar_share_img_dark = 2131493203;
    public static final int update_app_load = 2131493204;
    public static final int update_bar_img = 2131493205;
    public static final int upload_img = 2131493206;
    /**
     * upload_img2 is one more than upload_img (2131493207 against 2131493206) because upload_img
     * is its prefix. The digit 2 is part of the name, not an offset.
     */
    public static final int upload_img2 = 2131493207;
    public static final int video = 2131493208;
    public static final int wallet_balance_change_record = 2131493209;
    public static final int wallet_balance_no_change_record = 2131493210;
    public static final int wallet_dianjia_pay_unselect = 2131493211;
    public static final int wallet_open_balance_trade_success = 2131493212;
    /**
     * wallet_recharge, wallet_recharge_failed and wallet_recharge_success run from 2131493213 to
     * 2131493215. Likewise wallet_withdraw is 2131493217 and wallet_withdraw_success is
     * 2131493218, with the base name first in each group.
     */
    public static final int wallet_recharge = 2131493213;
    public static final int wallet_recharge_failed = 2131493214;
    public static final int wallet_recharge_success = 2131493215;
    public static final int wallet_trade_password = 2131493216;
    public static final int wallet_withdraw = 2131493217;
    public static final int wallet_withdraw_success = 2131493218;
    public static final int watermark = 2131493219;
    /**
     * wechat_pay_support_img (2131493220) precedes wechatpay (2131493221) because after wechat the
     * underscore sorts below 'p'.
     */
    public static final int wechat_pay_support_img = 2131493220;
    public static final int wechatpay = 2131493221;
    public static final int welcome = 2131493222;
    public static final int while_supplies_last = 2131493223;
    public static final int white_triangle = 2131493224;
    public static final int yellow_background = 2131493225;
    /**
     * The largest value: 2131493226 minus 2131492864 is 362, so with the first at offset zero
     * there are 363 constants, each distinct. It sits 15,990,421 below Integer.MAX_VALUE, so the
     * whole range fits in an int.
     */
    public static final int yellow_triangle = 2131493226;
}
