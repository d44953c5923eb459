/*
 * Holds a flat table of named int constants that other code can use by name instead of by raw
 * number. Every field is public static final and set from an int literal, so each is a
 * compile-time constant that javac copies into any class that reads it, and each can label a
 * switch case. The 1002 fields are listed in order of their names' character codes, and the values
 * rise strictly down the list with occasional gaps, so no two names share a number. Nothing is
 * computed or changed at run time, and the class keeps no state beyond these constants.
 */
package com.ixvoro.business_category;

/**
 * Declared final, so no subclass can add or hide members. No constructor is written, so Java
 * supplies a public no-argument one, but an instance holds nothing because every member is static.
 * Callers read a value as BusinessCategoryIds.name. Each field is a compile-time constant, so
 * javac copies its number into every class that reads it. After a value here changes, each reader
 * must be recompiled or it keeps the old number.
 */
public final class BusinessCategoryIds {
    /**
     * Smallest value in the table. The values climb strictly from here down to wrap_content at
     * 2131233270, so they span 2131233270 - 2131230726 + 1 = 2545 possible numbers. Of those, 1002
     * are named and 1543 fall in gaps. A number inside the span that no field carries, such as
     * 2131230760, matches none of these names in an equality test or a switch.
     */
    public static final int above = 2131230726;
    /**
     * Names are compared character by character by code, so above comes before accessibility ('b'
     * before 'c'). Within the accessibility names, action comes before custom. This field is one
     * more than above.
     */
    public static final int accessibility_action_clickable_span = 2131230727;
    /**
     * Starts a run of 32 constants with suffixes 0 to 31, holding 2131230728 through 2131230759
     * with no hole. The suffixes are ordered as text, not as numbers: 0, 1, 10 to 19, 2, 20 to 29,
     * 3, 30, 31, then 4 to 9. So a suffix is not an offset from this field.
     */
    public static final int accessibility_custom_action_0 = 2131230728;
    /**
     * Worked case of the text ordering. This field is 2131230729, the _0 value plus 1, but the _2
     * field is 2131230740 because the ten names _10 to _19 take 2131230730 to 2131230739 in
     * between. Adding an index to the _0 value gives the _10 field for index 2 (2131230728 + 2 =
     * 2131230730). An explicit list of the fields keeps index and constant matched.
     */
    public static final int accessibility_custom_action_1 = 2131230729;
    public static final int accessibility_custom_action_10 = 2131230730;
    public static final int accessibility_custom_action_11 = 2131230731;
    public static final int accessibility_custom_action_12 = 2131230732;
    public static final int accessibility_custom_action_13 = 2131230733;
    public static final int accessibility_custom_action_14 = 2131230734;
    public static final int accessibility_custom_action_15 = 2131230735;
    public static final int accessibility_custom_action_16 = 2131230736;
    public static final int accessibility_custom_action_17 = 2131230737;
    public static final int accessibility_custom_action_18 = 2131230738;
    public static final int accessibility_custom_action_19 = 2131230739;
    /**
     * Value 2131230740 is the _0 value plus 12, because _0, _1 and the ten names _10 to _19 all
     * sort before _2. The names _20 to _29 follow at 2131230741 to 2131230750.
     */
    public static final int accessibility_custom_action_2 = 2131230740;
    public static final int accessibility_custom_action_20 = 2131230741;
    public static final int accessibility_custom_action_21 = 2131230742;
    public static final int accessibility_custom_action_22 = 2131230743;
    public static final int accessibility_custom_action_23 = 2131230744;
    public static final int accessibility_custom_action_24 = 2131230745;
    public static final int accessibility_custom_action_25 = 2131230746;
    public static final int accessibility_custom_action_26 = 2131230747;
    public static final int accessibility_custom_action_27 = 2131230748;
    public static final int accessibility_custom_action_28 = 2131230749;
    public static final int accessibility_custom_action_29 = 2131230750;
    /**
     * _3 lands at 2131230751, right after _29 at 2131230750. It is followed by _30 and _31 at
     * 2131230752 and 2131230753, and only then do the single-digit names resume.
     */
    public static final int accessibility_custom_action_3 = 2131230751;
    public static final int accessibility_custom_action_30 = 2131230752;
    public static final int accessibility_custom_action_31 = 2131230753;
    /**
     * _4 through _9 fill 2131230754 to 2131230759 in order. _9 closes the run at the _0 value plus
     * 31, which equals the number of names after _0, so the run has no holes.
     */
    public static final int accessibility_custom_action_4 = 2131230754;
    public static final int accessibility_custom_action_5 = 2131230755;
    public static final int accessibility_custom_action_6 = 2131230756;
    public static final int accessibility_custom_action_7 = 2131230757;
    public static final int accessibility_custom_action_8 = 2131230758;
    public static final int accessibility_custom_action_9 = 2131230759;
    /**
     * After the run, the values skip 2131230760 to 2131230765, six numbers no field carries.
     * action0 sorts before action_bar because '0' has code 48 and '_' has code 95, so here digits
     * sort before underscores.
     */
    public static final int action0 = 2131230766;
    /**
     * Opens a block of 18 names, action_bar through actions, at 2131230767 to 2131230784 with no
     * hole. Any of these may label a switch case. No two values in the table are equal, so a
     * switch over several of them never hits a duplicate-label error.
     */
    public static final int action_bar = 2131230767;
    public static final int action_bar_activity_content = 2131230768;
    public static final int action_bar_container = 2131230769;
    public static final int action_bar_root = 2131230770;
    public static final int action_bar_spinner = 2131230771;
    public static final int action_bar_subtitle = 2131230772;
    public static final int action_bar_title = 2131230773;
    public static final int action_container = 2131230774;
    public static final int action_context_bar = 2131230775;
    public static final int action_divider = 2131230776;
    public static final int action_image = 2131230777;
    public static final int action_menu_divider = 2131230778;
    public static final int action_menu_presenter = 2131230779;
    public static final int action_mode_bar = 2131230780;
    public static final int action_mode_bar_stub = 2131230781;
    public static final int action_mode_close_button = 2131230782;
    public static final int action_text = 2131230783;
    /**
     * Sorts last in its block because '_' (95) is below 's' (115), so every action_ name comes
     * before actions.
     */
    public static final int actions = 2131230784;
    /**
     * Jumps from 2131230784 to 2131230820, so the 35 numbers 2131230785 to 2131230819 belong to no
     * field here. This pair takes the consecutive values 2131230820 and 2131230821.
     */
    public static final int activity_aliyun_h5_tv_fail = 2131230820;
    public static final int activity_aliyun_h5_web_view = 2131230821;
    /**
     * Nine consecutive values, 2131230839 to 2131230847, after a gap of 17 numbers (2131230822 to
     * 2131230838). The camel-case parts later in some names only matter where two names agree up
     * to that point, because ordering stops at the first differing character.
     */
    public static final int activity_base_result_btn_left = 2131230839;
    public static final int activity_base_result_btn_right = 2131230840;
    public static final int activity_base_result_iv_result = 2131230841;
    public static final int activity_base_result_layout = 2131230842;
    public static final int activity_base_result_toolbar = 2131230843;
    public static final int activity_base_result_tv_blue = 2131230844;
    public static final int activity_base_result_tv_result = 2131230845;
    public static final int activity_base_result_tv_result_tip = 2131230846;
    public static final int activity_base_result_tv_title = 2131230847;
    /**
     * Starts a block of 23 names ending with activity_chooser_view_content at 2131230878, with no
     * hole: 2131230878 - 2131230856 + 1 = 23. btnOrderDetail comes before btnReturnMain because
     * 'O' is below 'R'. The btn names come before iv_ because 'b' is below 'i'.
     */
    public static final int activity_cart_balance_pay_btnOrderDetail = 2131230856;
    public static final int activity_cart_balance_pay_btnReturnMain = 2131230857;
    public static final int activity_cart_balance_pay_iv_result = 2131230858;
    public static final int activity_cart_balance_pay_ll_has_coupon_layout = 2131230859;
    public static final int activity_cart_balance_pay_ll_result = 2131230860;
    public static final int activity_cart_balance_pay_rl_no_coupon_layout = 2131230861;
    public static final int activity_cart_balance_pay_text_title = 2131230862;
    public static final int activity_cart_balance_pay_toolbar = 2131230863;
    public static final int activity_cart_balance_pay_tv_back_to_home = 2131230864;
    public static final int activity_cart_balance_pay_tv_coupon = 2131230865;
    public static final int activity_cart_balance_pay_tv_coupon_detail = 2131230866;
    public static final int activity_cart_balance_pay_tv_failed_tip = 2131230867;
    public static final int activity_cart_balance_pay_tv_result = 2131230868;
    public static final int activity_cart_balance_pay_tv_unit = 2131230869;
    public static final int activity_cart_balance_pay_tv_value = 2131230870;
    /**
     * Continues the block with no gap: the last balance_pay field is 2131230870 and this one is
     * 2131230871. benefit sorts after balance because 'e' is above 'a' at the second letter.
     */
    public static final int activity_cart_benefit_choose_default = 2131230871;
    public static final int activity_cart_benefit_choose_recycler_view = 2131230872;
    public static final int activity_cart_benefit_choose_toolbar = 2131230873;
    public static final int activity_cart_benefit_choose_tv_confirm = 2131230874;
    /**
     * The confirm_order_sku pair sorts after the benefit_choose names because 'o' in confirm is
     * above 'e' in benefit at the second letter. That keeps the block unbroken at 2131230875 and
     * 2131230876.
     */
    public static final int activity_cart_confirm_order_sku_recyclerview = 2131230875;
    public static final int activity_cart_confirm_order_sku_toolbar = 2131230876;
    public static final int activity_cart_pay_result_tv_retry = 2131230877;
    /**
     * Last value of the 23-name block, 2131230878. chooser sorts after cart because 'h' is above
     * 'a' at the second letter.
     */
    public static final int activity_chooser_view_content = 2131230878;
    /**
     * Three numbers, 2131230879 to 2131230881, are skipped before this five-name block, which
     * spans 2131230882 to 2131230886.
     */
    public static final int activity_confirm_order_rv = 2131230882;
    public static final int activity_confirm_order_tv_actualAmount = 2131230883;
    public static final int activity_confirm_order_tv_confirm = 2131230884;
    public static final int activity_confirm_order_tv_order_count = 2131230885;
    public static final int activity_confirm_order_tv_warning = 2131230886;
    /**
     * The widest jump so far: from 2131230886 to 2131231094, leaving 207 numbers unnamed. The ten
     * names from here through activity_location_tv_city take the consecutive values 2131231094 to
     * 2131231103.
     */
    public static final int activity_location_iv_loc = 2131231094;
    public static final int activity_location_ll_search = 2131231095;
    public static final int activity_location_map = 2131231096;
    public static final int activity_location_rv = 2131231097;
    /**
     * The location_search names sit between location_rv and location_tv because 's' lies between
     * 'r' and 't'. Neighbours here differ by one, so no free number lies between them. A new
     * constant that had to keep both the name order and the rising values could not go here
     * without renumbering later fields. Renumbering would in turn force every reader to be
     * recompiled.
     */
    public static final int activity_location_search_et_search = 2131231098;
    public static final int activity_location_search_iv_clear = 2131231099;
    public static final int activity_location_search_recyclerview = 2131231100;
    public static final int activity_location_search_tv_cacel = 2131231101;
    public static final int activity_location_search_tv_city = 2131231102;
    public static final int activity_location_tv_city = 2131231103;
    /**
     * Ten names at 2131231155 to 2131231164, after a gap of 51 numbers. The special_ names come
     * between recyclerview and tv_submit because 's' lies between 'r' and 't'.
     */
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
    /**
     * A pair at 2131231248 and 2131231249, after 83 skipped numbers. tv_tip comes before tv_tips
     * because a string that is a prefix of another sorts first; this prefix rule recurs throughout
     * the table.
     */
    public static final int activity_my_order_return_first_tv_tip = 2131231248;
    public static final int activity_my_order_return_first_tv_tips = 2131231249;
    /**
     * Four names at 2131231306 to 2131231309, after 56 skipped numbers.
     */
    public static final int activity_no_sku_prompt_rv_list = 2131231306;
    public static final int activity_no_sku_prompt_toolbar = 2131231307;
    public static final int activity_no_sku_prompt_tv_cancel = 2131231308;
    public static final int activity_no_sku_prompt_tv_modify = 2131231309;
    /**
     * Three names at 2131231384 to 2131231386, after 74 skipped numbers.
     */
    public static final int activity_picture_display_iv_image = 2131231384;
    public static final int activity_picture_display_ll_image = 2131231385;
    public static final int activity_picture_display_tv_delete = 2131231386;
    /**
     * A lone value, 2131231410, with gaps on both sides: 23 numbers below it (2131231387 to
     * 2131231409) and 49 above it (2131231411 to 2131231459).
     */
    public static final int activity_protocol_toolbar = 2131231410;
    /**
     * Eight consecutive names at 2131231460 to 2131231467. By the prefix rule, sf sorts just
     * before sfv.
     */
    public static final int activity_search_result_cart_cl = 2131231460;
    public static final int activity_search_result_cart_icon = 2131231461;
    public static final int activity_search_result_cart_tv_amount = 2131231462;
    public static final int activity_search_result_ll_empty = 2131231463;
    public static final int activity_search_result_sf = 2131231464;
    public static final int activity_search_result_sfv = 2131231465;
    public static final int activity_search_result_toolbar = 2131231466;
    public static final int activity_search_result_tv_keyword = 2131231467;
    /**
     * Fourteen consecutive names, 2131231486 to 2131231499, after 18 skipped numbers. By the
     * prefix rule, ll_history comes before ll_history_label, and ll_speech comes before
     * ll_speech_parent.
     */
    public static final int activity_text_search_cv = 2131231486;
    public static final int activity_text_search_dsv = 2131231487;
    public static final int activity_text_search_et_input = 2131231488;
    public static final int activity_text_search_fl = 2131231489;
    public static final int activity_text_search_iv_clear = 2131231490;
    public static final int activity_text_search_ll_history = 2131231491;
    public static final int activity_text_search_ll_history_label = 2131231492;
    public static final int activity_text_search_ll_hot = 2131231493;
    public static final int activity_text_search_ll_speech = 2131231494;
    public static final int activity_text_search_ll_speech_parent = 2131231495;
    public static final int activity_text_search_rv = 2131231496;
    public static final int activity_text_search_toolbar = 2131231497;
    public static final int activity_text_search_tv_clear = 2131231498;
    public static final int activity_text_search_tv_search = 2131231499;
    /**
     * The prefix activiy_, taken as it stands, differs from activity_ at the seventh character,
     * where 'y' is above 't'. So these names sort after every activity_ name and start at
     * 2131231528, 28 numbers after the last of them. From here through
     * adapter_confirm_supplier_order_v_match_discount_line, 199 names hold 2131231528 to
     * 2131231726 without a gap: 2131231726 - 2131231528 + 1 = 199.
     */
    public static final int activiy_cart_confirm_order_package_sku_long_line = 2131231528;
    public static final int activiy_cart_confirm_order_package_sku_tv_name = 2131231529;
    public static final int activiy_cart_confirm_order_package_sku_tv_number = 2131231530;
    public static final int activiy_cart_confirm_order_package_tv_name = 2131231531;
    public static final int activiy_cart_confirm_order_package_tv_number = 2131231532;
    public static final int activiy_cart_confirm_order_package_tv_price = 2131231533;
    /**
     * The adapter_ names follow the activiy_ names directly: the last activiy_ field is 2131231533
     * and this one is 2131231534. They sort after because 'd' in adapter is above 'c' in activiy
     * at the second letter.
     */
    public static final int adapter_cart_confirm_address_ll = 2131231534;
    public static final int adapter_cart_confirm_address_ll_receiver = 2131231535;
    public static final int adapter_cart_confirm_address_tv_address = 2131231536;
    public static final int adapter_cart_confirm_address_tv_phone = 2131231537;
    public static final int adapter_cart_confirm_address_tv_receiver = 2131231538;
    /**
     * The cart_confirm_ names are grouped by their next word in letter order. address comes first,
     * then the names whose next word starts with 'd', then last_divider, order_info, other_pay,
     * othor_info and pay_type.
     */
    public static final int adapter_cart_confirm_dianjia_pay_iv_dianjia = 2131231539;
    public static final int adapter_cart_confirm_dianjia_pay_iv_unopened = 2131231540;
    public static final int adapter_cart_confirm_dianjia_pay_tv_dianjia_hint = 2131231541;
    public static final int adapter_cart_confirm_dianjia_pay_tv_money = 2131231542;
    public static final int adapter_cart_confirm_dianjia_pay_tv_name = 2131231543;
    public static final int adapter_cart_confirm_dianjia_pay_view_line = 2131231544;
    /**
     * A single name between the 'd' words and order_info, because 'l' is above 'd' and below 'o'.
     * It takes 2131231545.
     */
    public static final int adapter_cart_confirm_last_divider = 2131231545;
    public static final int adapter_cart_confirm_order_info_iv_first = 2131231546;
    public static final int adapter_cart_confirm_order_info_iv_second = 2131231547;
    public static final int adapter_cart_confirm_order_info_iv_self_tag = 2131231548;
    public static final int adapter_cart_confirm_order_info_iv_third = 2131231549;
    public static final int adapter_cart_confirm_order_info_ll_second = 2131231550;
    public static final int adapter_cart_confirm_order_info_ll_self = 2131231551;
    public static final int adapter_cart_confirm_order_info_ll_self_order = 2131231552;
    public static final int adapter_cart_confirm_order_info_ll_sku = 2131231553;
    public static final int adapter_cart_confirm_order_info_ll_supplier = 2131231554;
    public static final int adapter_cart_confirm_order_info_ll_third = 2131231555;
    public static final int adapter_cart_confirm_order_info_tv_count = 2131231556;
    public static final int adapter_cart_confirm_order_info_tv_more = 2131231557;
    public static final int adapter_cart_confirm_order_info_tv_ndc_tag = 2131231558;
    public static final int adapter_cart_confirm_order_info_tv_self_total_amount = 2131231559;
    public static final int adapter_cart_confirm_order_info_tv_supplier_name = 2131231560;
    public static final int adapter_cart_confirm_order_info_v_promot_divider = 2131231561;
    /**
     * other_pay comes before othor_info because their fourth letters are 'e' and 'o'. The five
     * other_pay names take 2131231562 to 2131231566, and the othor_info names continue at
     * 2131231567 to 2131231590.
     */
    public static final int adapter_cart_confirm_other_pay_description = 2131231562;
    public static final int adapter_cart_confirm_other_pay_icon = 2131231563;
    public static final int adapter_cart_confirm_other_pay_select = 2131231564;
    public static final int adapter_cart_confirm_other_pay_suffix = 2131231565;
    public static final int adapter_cart_confirm_other_pay_title = 2131231566;
    public static final int adapter_cart_confirm_othor_info_et_remark = 2131231567;
    public static final int adapter_cart_confirm_othor_info_iv_floor = 2131231568;
    public static final int adapter_cart_confirm_othor_info_iv_use_benefit = 2131231569;
    public static final int adapter_cart_confirm_othor_info_iv_use_vantage = 2131231570;
    public static final int adapter_cart_confirm_othor_info_ll_benefit_list = 2131231571;
    public static final int adapter_cart_confirm_othor_info_ll_change_benefit = 2131231572;
    public static final int adapter_cart_confirm_othor_info_ll_choose_time = 2131231573;
    public static final int adapter_cart_confirm_othor_info_ll_other = 2131231574;
    public static final int adapter_cart_confirm_othor_info_ll_prompt = 2131231575;
    public static final int adapter_cart_confirm_othor_info_ll_use_benefit = 2131231576;
    public static final int adapter_cart_confirm_othor_info_ll_use_vantage = 2131231577;
    public static final int adapter_cart_confirm_othor_info_rl_change_benefit = 2131231578;
    public static final int adapter_cart_confirm_othor_info_rl_floor = 2131231579;
    public static final int adapter_cart_confirm_othor_info_rl_time = 2131231580;
    public static final int adapter_cart_confirm_othor_info_rl_use_benefit = 2131231581;
    public static final int adapter_cart_confirm_othor_info_rl_use_vantage = 2131231582;
    public static final int adapter_cart_confirm_othor_info_tv_current_vantage = 2131231583;
    public static final int adapter_cart_confirm_othor_info_tv_floor = 2131231584;
    public static final int adapter_cart_confirm_othor_info_tv_self_actual_amount = 2131231585;
    public static final int adapter_cart_confirm_othor_info_tv_time = 2131231586;
    public static final int adapter_cart_confirm_othor_info_tv_use_benefit = 2131231587;
    public static final int adapter_cart_confirm_othor_info_tv_use_vantage = 2131231588;
    public static final int adapter_cart_confirm_othor_info_view = 2131231589;
    public static final int adapter_cart_confirm_othor_info_view_current_benefit_line = 2131231590;
    /**
     * The 22 pay_type names take 2131231591 to 2131231612. The iv_ names come first, then ll_,
     * then tv_, then view and view_line, each set in letter order.
     */
    public static final int adapter_cart_confirm_pay_type_iv_alipay = 2131231591;
    public static final int adapter_cart_confirm_pay_type_iv_cash = 2131231592;
    public static final int adapter_cart_confirm_pay_type_iv_dianjia = 2131231593;
    public static final int adapter_cart_confirm_pay_type_iv_pos = 2131231594;
    public static final int adapter_cart_confirm_pay_type_iv_unopened = 2131231595;
    public static final int adapter_cart_confirm_pay_type_iv_wx = 2131231596;
    public static final int adapter_cart_confirm_pay_type_ll_alipay = 2131231597;
    public static final int adapter_cart_confirm_pay_type_ll_cash = 2131231598;
    public static final int adapter_cart_confirm_pay_type_ll_dianjia = 2131231599;
    public static final int adapter_cart_confirm_pay_type_ll_pos = 2131231600;
    public static final int adapter_cart_confirm_pay_type_ll_see_more = 2131231601;
    public static final int adapter_cart_confirm_pay_type_ll_wx = 2131231602;
    public static final int adapter_cart_confirm_pay_type_tv_alipay_hint = 2131231603;
    public static final int adapter_cart_confirm_pay_type_tv_alipay_tag = 2131231604;
    public static final int adapter_cart_confirm_pay_type_tv_cash_hint = 2131231605;
    public static final int adapter_cart_confirm_pay_type_tv_dianjia_hint = 2131231606;
    public static final int adapter_cart_confirm_pay_type_tv_money = 2131231607;
    public static final int adapter_cart_confirm_pay_type_tv_pos_hint = 2131231608;
    public static final int adapter_cart_confirm_pay_type_tv_wx_hint = 2131231609;
    public static final int adapter_cart_confirm_pay_type_tv_wxpay_tag = 2131231610;
    public static final int adapter_cart_confirm_pay_type_view = 2131231611;
    public static final int adapter_cart_confirm_pay_type_view_line = 2131231612;
    /**
     * cart_promotion_ follows cart_confirm_ because 'p' is above 'c'. Its nine names take
     * 2131231613 to 2131231621.
     */
    public static final int adapter_cart_promotion_cl_base = 2131231613;
    public static final int adapter_cart_promotion_iv_mismatch = 2131231614;
    public static final int adapter_cart_promotion_iv_triangle = 2131231615;
    public static final int adapter_cart_promotion_ll_status = 2131231616;
    public static final int adapter_cart_promotion_ll_stroke_line = 2131231617;
    public static final int adapter_cart_promotion_ll_useless = 2131231618;
    public static final int adapter_cart_promotion_tv_description = 2131231619;
    public static final int adapter_cart_promotion_tv_mismatch = 2131231620;
    public static final int adapter_cart_promotion_tv_status = 2131231621;
    /**
     * The cart_sku_ block spans 2131231622 to 2131231654, 33 names in all. text_1 and text_2 sort
     * by their digit. The tv_ names follow the text_ names because 'v' is above 'e' at the second
     * letter.
     */
    public static final int adapter_cart_sku_checkbox = 2131231622;
    public static final int adapter_cart_sku_cl_exchange = 2131231623;
    public static final int adapter_cart_sku_cl_hint = 2131231624;
    public static final int adapter_cart_sku_cl_sku = 2131231625;
    public static final int adapter_cart_sku_iv_add = 2131231626;
    public static final int adapter_cart_sku_iv_corner_img = 2131231627;
    public static final int adapter_cart_sku_iv_hint_triangle = 2131231628;
    public static final int adapter_cart_sku_iv_out_of_stock = 2131231629;
    public static final int adapter_cart_sku_iv_put_away = 2131231630;
    public static final int adapter_cart_sku_iv_sku_img = 2131231631;
    public static final int adapter_cart_sku_iv_sub = 2131231632;
    public static final int adapter_cart_sku_ll_opt = 2131231633;
    public static final int adapter_cart_sku_ll_special = 2131231634;
    public static final int adapter_cart_sku_rl_add = 2131231635;
    public static final int adapter_cart_sku_rl_image = 2131231636;
    public static final int adapter_cart_sku_rl_select = 2131231637;
    public static final int adapter_cart_sku_rl_sub = 2131231638;
    public static final int adapter_cart_sku_text_1 = 2131231639;
    public static final int adapter_cart_sku_text_2 = 2131231640;
    public static final int adapter_cart_sku_tv_change_exchange_num = 2131231641;
    public static final int adapter_cart_sku_tv_count = 2131231642;
    public static final int adapter_cart_sku_tv_discount_price = 2131231643;
    public static final int adapter_cart_sku_tv_exchange_count = 2131231644;
    public static final int adapter_cart_sku_tv_price = 2131231645;
    public static final int adapter_cart_sku_tv_price_tag = 2131231646;
    public static final int adapter_cart_sku_tv_self = 2131231647;
    public static final int adapter_cart_sku_tv_sku_name = 2131231648;
    public static final int adapter_cart_sku_tv_special_count = 2131231649;
    public static final int adapter_cart_sku_tv_special_price = 2131231650;
    public static final int adapter_cart_sku_tv_specifications = 2131231651;
    public static final int adapter_cart_sku_tv_total_price = 2131231652;
    /**
     * un_check follows every name starting with 't' and comes before view_longer_line, since 't' <
     * 'u' < 'v'.
     */
    public static final int adapter_cart_sku_un_check = 2131231653;
    public static final int adapter_cart_sku_view_longer_line = 2131231654;
    /**
     * cart_supplier_ comes after cart_sku_ because 'u' is above 'k' at the second letter. Its ten
     * names take 2131231655 to 2131231664.
     */
    public static final int adapter_cart_supplier_cb = 2131231655;
    public static final int adapter_cart_supplier_iv_alipay_support = 2131231656;
    public static final int adapter_cart_supplier_iv_right_arrow = 2131231657;
    public static final int adapter_cart_supplier_iv_tag = 2131231658;
    public static final int adapter_cart_supplier_iv_wechat_support = 2131231659;
    public static final int adapter_cart_supplier_ll_base = 2131231660;
    public static final int adapter_cart_supplier_ll_select = 2131231661;
    public static final int adapter_cart_supplier_tv_express = 2131231662;
    public static final int adapter_cart_supplier_tv_name = 2131231663;
    public static final int adapter_cart_supplier_tv_ndc_tag = 2131231664;
    /**
     * Here the cart_ names end and the confirm_ names begin, because 'o' in confirm is above 'a'
     * in cart. confirm_discount_ has 13 names at 2131231665 to 2131231677.
     */
    public static final int adapter_confirm_discount_iv_benefit_switch = 2131231665;
    public static final int adapter_confirm_discount_iv_points_switch = 2131231666;
    public static final int adapter_confirm_discount_ll_benefit_change = 2131231667;
    public static final int adapter_confirm_discount_ll_benefit_use = 2131231668;
    public static final int adapter_confirm_discount_ll_benefits = 2131231669;
    public static final int adapter_confirm_discount_ll_points_use = 2131231670;
    public static final int adapter_confirm_discount_tv_points = 2131231671;
    public static final int adapter_confirm_discount_tv_points_description = 2131231672;
    public static final int adapter_confirm_discount_tv_should_amount = 2131231673;
    public static final int adapter_confirm_discount_v_benefit_line = 2131231674;
    public static final int adapter_confirm_discount_v_benefit_line2 = 2131231675;
    public static final int adapter_confirm_discount_v_benefit_switch = 2131231676;
    public static final int adapter_confirm_discount_v_points_line = 2131231677;
    /**
     * confirm_order_ sorts after confirm_discount_ because 'o' is above 'd'. Its 34 names span
     * 2131231678 to 2131231711. The sku_ names fall between ll_points_use and tv_booking_time
     * because 's' lies between 'l' and 't'.
     */
    public static final int adapter_confirm_order_et_remark = 2131231678;
    public static final int adapter_confirm_order_iv_benefit_switch = 2131231679;
    public static final int adapter_confirm_order_iv_deliver_switch = 2131231680;
    public static final int adapter_confirm_order_iv_points_switch = 2131231681;
    public static final int adapter_confirm_order_ll_benefit_change = 2131231682;
    public static final int adapter_confirm_order_ll_benefit_use = 2131231683;
    public static final int adapter_confirm_order_ll_benefits = 2131231684;
    public static final int adapter_confirm_order_ll_booking = 2131231685;
    public static final int adapter_confirm_order_ll_deliver = 2131231686;
    public static final int adapter_confirm_order_ll_discount = 2131231687;
    public static final int adapter_confirm_order_ll_match_discounts = 2131231688;
    public static final int adapter_confirm_order_ll_points_use = 2131231689;
    public static final int adapter_confirm_order_sku_iv_first = 2131231690;
    public static final int adapter_confirm_order_sku_iv_second = 2131231691;
    public static final int adapter_confirm_order_sku_iv_third = 2131231692;
    public static final int adapter_confirm_order_sku_ll_first_box = 2131231693;
    public static final int adapter_confirm_order_sku_ll_parent = 2131231694;
    public static final int adapter_confirm_order_sku_ll_second_box = 2131231695;
    public static final int adapter_confirm_order_sku_ll_third_box = 2131231696;
    public static final int adapter_confirm_order_sku_tv_count = 2131231697;
    public static final int adapter_confirm_order_sku_tv_more_tag = 2131231698;
    public static final int adapter_confirm_order_tv_booking_time = 2131231699;
    public static final int adapter_confirm_order_tv_points = 2131231700;
    public static final int adapter_confirm_order_tv_points_description = 2131231701;
    public static final int adapter_confirm_order_tv_should_amount = 2131231702;
    public static final int adapter_confirm_order_tv_tag = 2131231703;
    public static final int adapter_confirm_order_tv_total_amount = 2131231704;
    public static final int adapter_confirm_order_v_benefit_line = 2131231705;
    public static final int adapter_confirm_order_v_benefit_line2 = 2131231706;
    public static final int adapter_confirm_order_v_benefit_switch_line = 2131231707;
    public static final int adapter_confirm_order_v_booking_line = 2131231708;
    public static final int adapter_confirm_order_v_deliver_line = 2131231709;
    public static final int adapter_confirm_order_v_match_discount_line = 2131231710;
    public static final int adapter_confirm_order_v_points_line = 2131231711;
    /**
     * confirm_supplier_order_ follows confirm_order_ because 's' is above 'o'. Its fifteen names
     * take 2131231712 to 2131231726, which closes the 199-value run that began with the activiy_
     * names.
     */
    public static final int adapter_confirm_supplier_order_et_remark = 2131231712;
    public static final int adapter_confirm_supplier_order_ll_match_discounts = 2131231713;
    public static final int adapter_confirm_supplier_order_ll_order_title = 2131231714;
    public static final int adapter_confirm_supplier_order_sku_iv_first = 2131231715;
    public static final int adapter_confirm_supplier_order_sku_iv_second = 2131231716;
    public static final int adapter_confirm_supplier_order_sku_iv_third = 2131231717;
    public static final int adapter_confirm_supplier_order_sku_ll_first_box = 2131231718;
    public static final int adapter_confirm_supplier_order_sku_ll_parent = 2131231719;
    public static final int adapter_confirm_supplier_order_sku_ll_second_box = 2131231720;
    public static final int adapter_confirm_supplier_order_sku_ll_third_box = 2131231721;
    public static final int adapter_confirm_supplier_order_sku_tv_count = 2131231722;
    public static final int adapter_confirm_supplier_order_sku_tv_more_tag = 2131231723;
    public static final int adapter_confirm_supplier_order_tv_name = 2131231724;
    public static final int adapter_confirm_supplier_order_tv_should_amount = 2131231725;
    public static final int adapter_confirm_supplier_order_v_match_discount_line = 2131231726;
    /**
     * One number, 2131231727, is skipped. The seven names from here through alignMargins are
     * consecutive at 2131231728 to 2131231734. alertTitle comes before alignBounds because 'e' is
     * below 'i' at the third letter.
     */
    public static final int adapter_location_cl = 2131231728;
    public static final int adapter_location_tv_poi = 2131231729;
    public static final int adapter_location_tv_poi_address = 2131231730;
    public static final int add = 2131231731;
    public static final int alertTitle = 2131231732;
    public static final int alignBounds = 2131231733;
    public static final int alignMargins = 2131231734;
    /**
     * always is 2131231736, skipping 2131231735, although by name it sorts right after
     * alignMargins ('i' then 'w' at the third letter). From async through bannerViewPager, twenty
     * names hold 2131231737 to 2131231756 with no hole.
     */
    public static final int always = 2131231736;
    public static final int async = 2131231737;
    /**
     * The fourteen names starting with auth sort between async and auto. async comes first because
     * 's' is below 'u' at the second letter, and auth comes before auto because 'h' is below 'o'.
     * They take 2131231738 to 2131231751.
     */
    public static final int authsdk_back_btn = 2131231738;
    public static final int authsdk_checkbox_view = 2131231739;
    public static final int authsdk_iv_loading = 2131231740;
    public static final int authsdk_login_view = 2131231741;
    public static final int authsdk_logorl_view = 2131231742;
    public static final int authsdk_nologobg_view = 2131231743;
    public static final int authsdk_number_view = 2131231744;
    public static final int authsdk_progressBar = 2131231745;
    public static final int authsdk_protocol_view = 2131231746;
    public static final int authsdk_switch_view = 2131231747;
    public static final int authsdk_title_rl = 2131231748;
    public static final int authsdk_title_tv = 2131231749;
    public static final int authsdk_title_view = 2131231750;
    public static final int authsdk_webview = 2131231751;
    public static final int auto = 2131231752;
    /**
     * These four names differ at the upper-case letter after banner, so they order as Container,
     * Default, Title, ViewPager, at 2131231753 to 2131231756.
     */
    public static final int bannerContainer = 2131231753;
    public static final int bannerDefaultImage = 2131231754;
    public static final int bannerTitle = 2131231755;
    public static final int bannerViewPager = 2131231756;
    /**
     * Seven numbers, 2131231757 to 2131231763, are skipped. Then beginning, blew, blocking and
     * bottom take 2131231764, 2131231766, 2131231767 and 2131231768, with 2131231765 left unused.
     */
    public static final int beginning = 2131231764;
    public static final int blew = 2131231766;
    public static final int blocking = 2131231767;
    public static final int bottom = 2131231768;
    /**
     * The btn names with an upper-case letter after btn come before btn_close, because upper-case
     * letters (codes 65 to 90) sort below '_' (95). They hold 2131231789 to 2131231798 after 20
     * skipped numbers. Each place name is followed first by Down and then by Up, since 'D' is
     * below 'U'.
     */
    public static final int btnCancel = 2131231789;
    public static final int btnCityDown = 2131231790;
    public static final int btnCityUp = 2131231791;
    public static final int btnConfirm = 2131231792;
    public static final int btnDistrictDown = 2131231793;
    public static final int btnDistrictUp = 2131231794;
    public static final int btnProvinceDown = 2131231795;
    public static final int btnProvinceUp = 2131231796;
    public static final int btnStreetDown = 2131231797;
    public static final int btnStreetUp = 2131231798;
    /**
     * btn_close takes 2131231804 after five skipped numbers. buttonPanel follows at 2131231806,
     * leaving 2131231805 unused; btn sorts before but because 't' is below 'u'.
     */
    public static final int btn_close = 2131231804;
    public static final int buttonPanel = 2131231806;
    public static final int cancel_action = 2131231807;
    /**
     * From cancel_action through cart_framework_fl_content, 17 names take 2131231807 to 2131231823
     * without a hole. cart_framework_ follows the cart_fragment_ names because 'm' in framework is
     * above 'g' in fragment at the fourth letter.
     */
    public static final int cart_fragment_cb = 2131231808;
    public static final int cart_fragment_cl_bottom = 2131231809;
    public static final int cart_fragment_cv_for_fragment = 2131231810;
    public static final int cart_fragment_ll_base = 2131231811;
    public static final int cart_fragment_ll_net_error = 2131231812;
    public static final int cart_fragment_ll_select_all = 2131231813;
    public static final int cart_fragment_rl_for_activity = 2131231814;
    public static final int cart_fragment_sf_refresh = 2131231815;
    public static final int cart_fragment_tv_amount = 2131231816;
    public static final int cart_fragment_tv_amount_tag = 2131231817;
    public static final int cart_fragment_tv_edit_for_activity = 2131231818;
    public static final int cart_fragment_tv_edit_for_fragment = 2131231819;
    public static final int cart_fragment_tv_pay = 2131231820;
    public static final int cart_fragment_tv_rection_warning = 2131231821;
    public static final int cart_fragment_tv_reload = 2131231822;
    public static final int cart_framework_fl_content = 2131231823;
    /**
     * center, center_crop and center_inside are 2131231825, 2131231826 and 2131231828, leaving
     * 2131231827 unused between the last two. By the prefix rule, center sorts first.
     */
    public static final int center = 2131231825;
    public static final int center_crop = 2131231826;
    public static final int center_inside = 2131231828;
    /**
     * checkbox and checked differ at the sixth letter ('b' before 'e') and hold 2131231839 and
     * 2131231840. The chinese_address_picker_ names follow at 2131231841 to 2131231843 because 'i'
     * is above 'e' at the third letter.
     */
    public static final int checkbox = 2131231839;
    public static final int checked = 2131231840;
    public static final int chinese_address_picker_ll_city = 2131231841;
    public static final int chinese_address_picker_ll_district = 2131231842;
    public static final int chinese_address_picker_ll_province = 2131231843;
    public static final int chronometer = 2131231845;
    public static final int circleIndicator = 2131231846;
    public static final int classic = 2131231848;
    /**
     * collapseActionView through coordinator take the consecutive values 2131231851 to 2131231855.
     * container, content and contentPanel fall between them because col sorts before con, and
     * content is a prefix of contentPanel.
     */
    public static final int collapseActionView = 2131231851;
    public static final int container = 2131231852;
    public static final int content = 2131231853;
    public static final int contentPanel = 2131231854;
    public static final int coordinator = 2131231855;
    /**
     * custom takes 2131231870 after 14 skipped numbers. customPanel and custom_toast_msg follow,
     * in that order, because 'P' (80) is below '_' (95).
     */
    public static final int custom = 2131231870;
    public static final int customPanel = 2131231871;
    public static final int custom_toast_msg = 2131231872;
    public static final int dataBinding = 2131231874;
    public static final int decor_content_parent = 2131231875;
    public static final int default_activity_button = 2131231877;
    /**
     * The design_ names run from 2131231879 to 2131231883, and dialog_button follows at
     * 2131231884, since de sorts before di.
     */
    public static final int design_bottom_sheet = 2131231879;
    public static final int design_menu_item_action_area = 2131231880;
    public static final int design_menu_item_action_area_stub = 2131231881;
    public static final int design_menu_item_text = 2131231882;
    public static final int design_navigation_view = 2131231883;
    public static final int dialog_button = 2131231884;
    /**
     * Nine dialog_private_protocol_ names take 2131231887 to 2131231895 after two skipped numbers.
     * dialog_tdun_tv_cap follows at 2131231896 because 'p' is below 't'.
     */
    public static final int dialog_private_protocol_ll_confirm = 2131231887;
    public static final int dialog_private_protocol_ll_warning = 2131231888;
    public static final int dialog_private_protocol_sv = 2131231889;
    public static final int dialog_private_protocol_tv_agree = 2131231890;
    public static final int dialog_private_protocol_tv_disagree = 2131231891;
    public static final int dialog_private_protocol_tv_exit = 2131231892;
    public static final int dialog_private_protocol_tv_framework = 2131231893;
    public static final int dialog_private_protocol_tv_protocol = 2131231894;
    public static final int dialog_private_protocol_tv_read = 2131231895;
    public static final int dialog_tdun_tv_cap = 2131231896;
    public static final int disableHome = 2131231899;
    public static final int edit_query = 2131231908;
    public static final int end = 2131231909;
    public static final int end_padder = 2131231910;
    public static final int expand_activities_button = 2131231915;
    public static final int expanded_menu = 2131231916;
    /**
     * eye takes 2131231924, after seven numbers skipped above expanded_menu at 2131231916. fill
     * and filled follow at 2131231925 and 2131231928.
     */
    public static final int eye = 2131231924;
    public static final int fill = 2131231925;
    public static final int filled = 2131231928;
    /**
     * The fit_ names take 2131231939 to 2131231942 in the suffix order center, end, start, xy.
     * fixed follows at 2131231943 because 'x' in fixed is above 't' in fit at the third letter.
     */
    public static final int fit_center = 2131231939;
    public static final int fit_end = 2131231940;
    public static final int fit_start = 2131231941;
    public static final int fit_xy = 2131231942;
    public static final int fixed = 2131231943;
    public static final int forever = 2131231951;
    /**
     * fragment_category_ holds eleven names at 2131231966 to 2131231976. After five skipped
     * numbers, fragment_new_ holds eight names at 2131231982 to 2131231989. category comes first
     * because 'c' is below 'n'.
     */
    public static final int fragment_category_fl_message = 2131231966;
    public static final int fragment_category_left_lv = 2131231967;
    public static final int fragment_category_ll_net_error = 2131231968;
    public static final int fragment_category_ll_scan = 2131231969;
    public static final int fragment_category_right_ll_empty = 2131231970;
    public static final int fragment_category_right_sf = 2131231971;
    public static final int fragment_category_search_filter = 2131231972;
    public static final int fragment_category_search_layout = 2131231973;
    public static final int fragment_category_tv_reload = 2131231974;
    public static final int fragment_category_tv_search_hint = 2131231975;
    public static final int fragment_category_v_message = 2131231976;
    public static final int fragment_new_category_iv_message = 2131231982;
    public static final int fragment_new_category_tool_bar = 2131231983;
    public static final int fragment_new_update_dialog_close_layout = 2131231984;
    public static final int fragment_new_update_dialog_iv_update_loading = 2131231985;
    public static final int fragment_new_update_dialog_rv_update_parent = 2131231986;
    public static final int fragment_new_update_dialog_tv_content = 2131231987;
    public static final int fragment_new_update_dialog_tv_title = 2131231988;
    public static final int fragment_new_update_dialog_tv_update = 2131231989;
    /**
     * From here through gone, 55 names take 2131231992 to 2131232046 with no hole: 2131232046 -
     * 2131231992 + 1 = 55. big_ comes before bigview_ because '_' (95) is below 'v' (118).
     */
    public static final int getui_big_bigtext_defaultView = 2131231992;
    public static final int getui_big_bigview_defaultView = 2131231993;
    public static final int getui_big_defaultView = 2131231994;
    public static final int getui_big_default_Content = 2131231995;
    public static final int getui_big_imageView_headsup = 2131231996;
    public static final int getui_big_imageView_headsup2 = 2131231997;
    public static final int getui_big_notification = 2131231998;
    public static final int getui_big_notification_content = 2131231999;
    public static final int getui_big_notification_date = 2131232000;
    public static final int getui_big_notification_icon = 2131232001;
    public static final int getui_big_notification_icon2 = 2131232002;
    public static final int getui_big_notification_title = 2131232003;
    public static final int getui_big_notification_title_center = 2131232004;
    public static final int getui_big_text_headsup = 2131232005;
    public static final int getui_bigview_banner = 2131232006;
    public static final int getui_bigview_expanded = 2131232007;
    public static final int getui_headsup_banner = 2131232008;
    public static final int getui_icon_headsup = 2131232009;
    public static final int getui_message_headsup = 2131232010;
    /**
     * Case matters in this ordering. Among the names that continue after notification_, those with
     * upper-case L come first, then the one with a double underscore, then the lower-case ones,
     * because 'L' (76) < '_' (95) < 'b' (98). So the __style2_title name lands at 2131232019,
     * ahead of the bg name at 2131232020.
     */
    public static final int getui_notification_L = 2131232011;
    public static final int getui_notification_L_context = 2131232012;
    public static final int getui_notification_L_icon = 2131232013;
    public static final int getui_notification_L_line1 = 2131232014;
    public static final int getui_notification_L_line2 = 2131232015;
    public static final int getui_notification_L_line3 = 2131232016;
    public static final int getui_notification_L_right_icon = 2131232017;
    public static final int getui_notification_L_time = 2131232018;
    public static final int getui_notification__style2_title = 2131232019;
    public static final int getui_notification_bg = 2131232020;
    public static final int getui_notification_date = 2131232021;
    public static final int getui_notification_download_L = 2131232022;
    public static final int getui_notification_download_content = 2131232023;
    public static final int getui_notification_download_content_L = 2131232024;
    public static final int getui_notification_download_info_L = 2131232025;
    public static final int getui_notification_download_progressBar_L = 2131232026;
    public static final int getui_notification_download_progressbar = 2131232027;
    public static final int getui_notification_download_title_L = 2131232028;
    public static final int getui_notification_headsup = 2131232029;
    public static final int getui_notification_icon = 2131232030;
    public static final int getui_notification_icon2 = 2131232031;
    public static final int getui_notification_l_layout = 2131232032;
    public static final int getui_notification_style1 = 2131232033;
    public static final int getui_notification_style1_content = 2131232034;
    public static final int getui_notification_style1_title = 2131232035;
    public static final int getui_notification_style2 = 2131232036;
    public static final int getui_notification_style3 = 2131232037;
    public static final int getui_notification_style3_content = 2131232038;
    public static final int getui_notification_style4 = 2131232039;
    public static final int getui_notification_title_L = 2131232040;
    public static final int getui_root_view = 2131232041;
    public static final int getui_time_headsup = 2131232042;
    public static final int getui_title_headsup = 2131232043;
    /**
     * ghost_view, glide_custom_view_target_tag and gone close the 55-value run at 2131232044 to
     * 2131232046, ordered gh, gl, go.
     */
    public static final int ghost_view = 2131232044;
    public static final int glide_custom_view_target_tag = 2131232045;
    public static final int gone = 2131232046;
    /**
     * group_divider stands alone at 2131232059, with twelve numbers skipped below it and three
     * above it.
     */
    public static final int group_divider = 2131232059;
    /**
     * home and homeAsUp take 2131232063 and 2131232064 by the prefix rule. horizontal follows at
     * 2131232068 after three skipped numbers.
     */
    public static final int home = 2131232063;
    public static final int homeAsUp = 2131232064;
    public static final int horizontal = 2131232068;
    /**
     * From icon through info, eight names take 2131232071 to 2131232078. icon_group comes before
     * ifRoom because 'c' is below 'f' at the second letter.
     */
    public static final int icon = 2131232071;
    public static final int icon_group = 2131232072;
    public static final int ifRoom = 2131232073;
    public static final int image = 2131232074;
    public static final int img = 2131232075;
    public static final int img_captcha = 2131232076;
    public static final int indicatorInside = 2131232077;
    public static final int info = 2131232078;
    public static final int invisible = 2131232083;
    public static final int italic = 2131232095;
    public static final int item_touch_helper_previous_elevation = 2131232098;
    /**
     * ivCropImage and ivImage come before iv_add because upper-case letters sort below '_'. The
     * three take the consecutive values 2131232099 to 2131232101. The later iv_ names are spread
     * out, at 2131232104, 2131232106, 2131232107, 2131232110 and 2131232111.
     */
    public static final int ivCropImage = 2131232099;
    public static final int ivImage = 2131232100;
    public static final int iv_add = 2131232101;
    public static final int iv_default = 2131232104;
    public static final int iv_marker = 2131232106;
    public static final int iv_out_of_stock = 2131232107;
    public static final int iv_sku = 2131232110;
    public static final int iv_sub = 2131232111;
    /**
     * From labeled through llIndicator, eleven names take 2131232112 to 2131232122 without a hole.
     * line, line1 and line3 follow the prefix rule, then digit order.
     */
    public static final int labeled = 2131232112;
    public static final int largeLabel = 2131232113;
    public static final int layout_share_friend = 2131232114;
    public static final int layout_share_group = 2131232115;
    public static final int left = 2131232116;
    public static final int line = 2131232117;
    public static final int line1 = 2131232118;
    public static final int line3 = 2131232119;
    public static final int listMode = 2131232120;
    public static final int list_item = 2131232121;
    public static final int llIndicator = 2131232122;
    /**
     * Three location_search_item_ names take 2131232139 to 2131232141, after 16 skipped numbers.
     */
    public static final int location_search_item_ll_parent = 2131232139;
    public static final int location_search_item_tv_address_name = 2131232140;
    public static final int location_search_item_tv_specific_address = 2131232141;
    /**
     * lv_record and lv_record_url take 2131232149 and 2131232150 by the prefix rule. main_picker
     * follows directly at 2131232151.
     */
    public static final int lv_record = 2131232149;
    public static final int lv_record_url = 2131232150;
    public static final int main_picker = 2131232151;
    public static final int masked = 2131232162;
    public static final int matrix = 2131232164;
    public static final int media_actions = 2131232166;
    public static final int message = 2131232167;
    public static final int middle = 2131232168;
    public static final int mini = 2131232169;
    public static final int msg_captcha = 2131232172;
    public static final int mtrl_child_content_container = 2131232173;
    public static final int mtrl_internal_children_alpha_tag = 2131232174;
    public static final int multiply = 2131232175;
    /**
     * Nineteen names at 2131232177 to 2131232195. The last, my_coupon_cell_itemview_bottom, sorts
     * after every my_coupon_cell_item_ name because the '_' after item (95) is below 'v' (118).
     */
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
    /**
     * navigation_header_container takes 2131232232 after 36 skipped numbers.
     */
    public static final int navigation_header_container = 2131232232;
    public static final int network_error_ll_parent = 2131232236;
    public static final int network_error_tv_load_again = 2131232237;
    public static final int never = 2131232238;
    public static final int none = 2131232239;
    public static final int normal = 2131232240;
    public static final int notification_background = 2131232241;
    public static final int notification_main_column = 2131232242;
    public static final int notification_main_column_container = 2131232243;
    /**
     * numIndicator through onDateChanged hold 2131232244 to 2131232250 with no hole. number
     * follows numIndicatorInside because upper-case 'I' is below 'b'. on comes before
     * onAttachStateChangeListener and onDateChanged by the prefix rule, and those two order by 'A'
     * before 'D'.
     */
    public static final int numIndicator = 2131232244;
    public static final int numIndicatorInside = 2131232245;
    public static final int number = 2131232246;
    public static final int off = 2131232247;
    public static final int on = 2131232248;
    public static final int onAttachStateChangeListener = 2131232249;
    public static final int onDateChanged = 2131232250;
    /**
     * outline takes 2131232327 after 76 skipped numbers, and 25 more numbers are skipped before
     * packed at 2131232353.
     */
    public static final int outline = 2131232327;
    /**
     * packed through phone take 2131232353 to 2131232359 consecutively. parentPanel comes before
     * parent_matrix because 'P' (80) is below '_' (95). pin then skips 2131232360.
     */
    public static final int packed = 2131232353;
    public static final int parallax = 2131232354;
    public static final int parent = 2131232355;
    public static final int parentPanel = 2131232356;
    public static final int parent_matrix = 2131232357;
    public static final int percent = 2131232358;
    public static final int phone = 2131232359;
    public static final int pin = 2131232361;
    /**
     * The five pns_ names take 2131232362 to 2131232366. Then four numbers are skipped before
     * progressBar at 2131232371.
     */
    public static final int pns_nav_return = 2131232362;
    public static final int pns_nav_title = 2131232363;
    public static final int pns_optional_layer_container = 2131232364;
    public static final int pns_protocol_checkbox = 2131232365;
    public static final int pns_protocol_textview = 2131232366;
    /**
     * progressBar and progressFl come before progress_circular and progress_horizontal because
     * upper-case letters sort below '_'. radio and refreshBtn continue the run to 2131232376.
     */
    public static final int progressBar = 2131232371;
    public static final int progressFl = 2131232372;
    public static final int progress_circular = 2131232373;
    public static final int progress_horizontal = 2131232374;
    public static final int radio = 2131232375;
    public static final int refreshBtn = 2131232376;
    /**
     * right takes 2131232463 after 86 skipped numbers. right_icon and right_side follow by the
     * prefix rule. rl_add and rl_sub come next because 'i' is below 'l' at the second letter.
     */
    public static final int right = 2131232463;
    public static final int right_icon = 2131232464;
    public static final int right_side = 2131232465;
    public static final int rl_add = 2131232466;
    public static final int rl_sub = 2131232467;
    public static final int rv_base_fragment_layout_fl_parent = 2131232468;
    public static final int rv_base_fragment_layout_iv_right_icon = 2131232469;
    /**
     * The save_ names take 2131232473 to 2131232475. scale and screen follow at 2131232476 and
     * 2131232477 because 'c' is above 'a' at the second letter.
     */
    public static final int save_image_matrix = 2131232473;
    public static final int save_non_transition_alpha = 2131232474;
    public static final int save_scale_type = 2131232475;
    public static final int scale = 2131232476;
    public static final int screen = 2131232477;
    /**
     * Sixteen names from scrollIndicatorDown through selected take 2131232479 to 2131232494
     * without a hole. The three scroll names with upper-case letters come before scrollable
     * because upper-case letters sort below 'a'.
     */
    public static final int scrollIndicatorDown = 2131232479;
    public static final int scrollIndicatorUp = 2131232480;
    public static final int scrollView = 2131232481;
    public static final int scrollable = 2131232482;
    /**
     * Ten search_ names take 2131232483 to 2131232492, ordered by the word after search_.
     */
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
    /**
     * shortcut comes before showCustom because 'r' is below 'w' at the fourth letter. From
     * shortcut through smallLabel, six names take 2131232496 to 2131232501.
     */
    public static final int shortcut = 2131232496;
    public static final int showCustom = 2131232497;
    public static final int showHome = 2131232498;
    public static final int showTitle = 2131232499;
    public static final int sign = 2131232500;
    public static final int smallLabel = 2131232501;
    /**
     * The snackbar pair takes 2131232505 and 2131232506. spacer, split_action_bar, spread and
     * spread_inside follow at 2131232511 to 2131232514, then the src_ names at 2131232515 to
     * 2131232517.
     */
    public static final int snackbar_action = 2131232505;
    public static final int snackbar_text = 2131232506;
    public static final int spacer = 2131232511;
    public static final int split_action_bar = 2131232512;
    public static final int spread = 2131232513;
    public static final int spread_inside = 2131232514;
    public static final int src_atop = 2131232515;
    public static final int src_in = 2131232516;
    public static final int src_over = 2131232517;
    public static final int start = 2131232519;
    /**
     * statusTv comes before status_bar_latest_event_content because 'T' (84) is below '_' (95).
     * The two hold 2131232520 and 2131232521.
     */
    public static final int statusTv = 2131232520;
    public static final int status_bar_latest_event_content = 2131232521;
    public static final int stretch = 2131232522;
    public static final int submenuarrow = 2131232523;
    public static final int submit_area = 2131232524;
    public static final int suspend_toolbar_container = 2131232526;
    public static final int swipe_load_more_footer = 2131232528;
    public static final int swipe_refresh_header = 2131232529;
    public static final int swipe_target = 2131232530;
    public static final int swipe_to_load_layout = 2131232531;
    /**
     * tabMode takes 2131232534. The tablayout_ names come after it because upper-case 'M' is below
     * 'l'. From tablayout_viewpager_fragment_layout_tab through textSpacerNoTitle, 17 names take
     * 2131232538 to 2131232554 with no hole.
     */
    public static final int tabMode = 2131232534;
    public static final int tablayout_viewpager_fragment_layout_tab = 2131232538;
    public static final int tablayout_viewpager_fragment_layout_vp = 2131232539;
    public static final int tag_accessibility_actions = 2131232540;
    public static final int tag_accessibility_clickable_spans = 2131232541;
    public static final int tag_accessibility_heading = 2131232542;
    public static final int tag_accessibility_pane_title = 2131232543;
    public static final int tag_layout_helper_bg = 2131232544;
    public static final int tag_screen_reader_focusable = 2131232545;
    public static final int tag_transition_group = 2131232546;
    public static final int tag_unhandled_key_event_manager = 2131232547;
    public static final int tag_unhandled_key_listeners = 2131232548;
    public static final int take_pic = 2131232549;
    /**
     * text2 comes before textPassword because '2' (50) is below 'P' (80). The upper-case names
     * come next, then text_input_password_toggle, then the textinput_ names and textview, because
     * '_' is below 'i' and 'v'. textView through textview take 2131232556 to 2131232562.
     */
    public static final int text = 2131232550;
    public static final int text2 = 2131232551;
    public static final int textPassword = 2131232552;
    public static final int textSpacerNoButtons = 2131232553;
    public static final int textSpacerNoTitle = 2131232554;
    public static final int textView = 2131232556;
    public static final int textWatcher = 2131232557;
    public static final int text_input_password_toggle = 2131232558;
    public static final int textinput_counter = 2131232559;
    public static final int textinput_error = 2131232560;
    public static final int textinput_helper_text = 2131232561;
    public static final int textview = 2131232562;
    /**
     * time, title, titleDividerNoCustom and titleView take 2131232564 to 2131232567.
     * title_template comes last among them, at 2131232570, because '_' sorts above upper-case
     * letters; two numbers are skipped before it.
     */
    public static final int time = 2131232564;
    public static final int title = 2131232565;
    public static final int titleDividerNoCustom = 2131232566;
    public static final int titleView = 2131232567;
    public static final int title_template = 2131232570;
    /**
     * toolbar takes 2131232587 after 16 skipped numbers. toolbar_container and the
     * toolbar_right_title_ names follow by the prefix rule, up to 2131232590.
     */
    public static final int toolbar = 2131232587;
    public static final int toolbar_container = 2131232588;
    public static final int toolbar_right_title_toolbar = 2131232589;
    public static final int toolbar_right_title_tv_name = 2131232590;
    /**
     * From top through transition_transform, ten names take 2131232596 to 2131232605 with no hole.
     * The tp_ names sort after touch_outside because 'p' is above 'o' at the second letter.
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
    /**
     * tvImageText and tvMessage come before every tv_ name because upper-case letters sort below
     * '_'. The tv_ names that follow are spread out: after 2131232612 the value jumps to
     * 2131232615, then to 2131232625.
     */
    public static final int tvImageText = 2131232607;
    public static final int tvMessage = 2131232608;
    public static final int tv_alipay_title = 2131232609;
    public static final int tv_ave_costTime = 2131232610;
    public static final int tv_ave_request_length = 2131232611;
    public static final int tv_ave_response_length = 2131232612;
    public static final int tv_cash_title = 2131232615;
    /**
     * tv_clientIp takes 2131232625 after nine skipped numbers. tv_code comes before tv_costTime
     * because 'd' is below 's', and tv_costTime comes before tv_costTime_network by the prefix
     * rule.
     */
    public static final int tv_clientIp = 2131232625;
    public static final int tv_code = 2131232626;
    public static final int tv_code_network = 2131232627;
    public static final int tv_costTime = 2131232628;
    public static final int tv_costTime_network = 2131232629;
    public static final int tv_count = 2131232630;
    public static final int tv_dianjia_title = 2131232631;
    public static final int tv_host = 2131232632;
    public static final int tv_label_item_wheel = 2131232633;
    /**
     * The tv_max_ names come before the tv_min_ names because 'a' is below 'i'. Within each group,
     * costTime comes before request_length, and request_length before response_length ('c' before
     * 'r', then 'q' before 's').
     */
    public static final int tv_max_costTime = 2131232635;
    public static final int tv_max_request_length = 2131232636;
    public static final int tv_max_response_length = 2131232637;
    public static final int tv_min_costTime = 2131232638;
    public static final int tv_min_request_length = 2131232639;
    public static final int tv_min_response_length = 2131232640;
    public static final int tv_order_by = 2131232643;
    public static final int tv_path = 2131232644;
    public static final int tv_pos_title = 2131232645;
    public static final int tv_post_network = 2131232646;
    public static final int tv_protocol = 2131232647;
    /**
     * tv_requestLength through tv_responseTime take 2131232648 to 2131232654 with no hole. Length
     * comes before Time because 'L' is below 'T', and each _network name follows its base name by
     * the prefix rule.
     */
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
    /**
     * tv_success_rate takes 2131232663 after two skipped numbers. The two tv_time_ names and
     * tv_title follow at 2131232664 to 2131232666, and tv_type takes 2131232670 after three more
     * skipped numbers.
     */
    public static final int tv_success_rate = 2131232663;
    public static final int tv_time_from = 2131232664;
    public static final int tv_time_to = 2131232665;
    public static final int tv_title = 2131232666;
    public static final int tv_type = 2131232670;
    public static final int tv_type_network = 2131232671;
    public static final int tv_uploadstatus = 2131232672;
    public static final int tv_url = 2131232673;
    public static final int tv_wechat_title = 2131232675;
    public static final int tv_wheel_item = 2131232676;
    /**
     * From type_info_icon through up, 16 names take 2131232677 to 2131232692 without a hole.
     */
    public static final int type_info_icon = 2131232677;
    public static final int type_info_message = 2131232678;
    public static final int unbindimage = 2131232679;
    public static final int unbindtext = 2131232680;
    public static final int unchecked = 2131232681;
    public static final int uniform = 2131232682;
    /**
     * The unitary_wheel_dialog_ names sort after uniform because 't' is above 'f' at the fourth
     * letter. They sort before unlabeled because 'i' is below 'l' at the third letter. They take
     * 2131232683 to 2131232690.
     */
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
    public static final int useLogo = 2131232695;
    /**
     * verifyIv takes 2131232708, twelve numbers after useLogo at 2131232695. verifySb and vertical
     * follow consecutively.
     */
    public static final int verifyIv = 2131232708;
    public static final int verifySb = 2131232709;
    public static final int vertical = 2131232710;
    /**
     * Opens a block of 121 names running through view_clear_search_history_v_divider with no hole:
     * 2131232832 - 2131232712 + 1 = 121. One number, 2131232711, sits unused between vertical and
     * this field.
     */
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
    /**
     * view_benefit_active_title_item_ comes before view_benefit_item_ because 'a' is below 'i'.
     * Within the item names, linear_CurrentBenefit comes before tvCurrentBenefit because 'l' is
     * below 't'.
     */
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
    /**
     * The view_cart_shop_ names order by their next word: copy, gift, list, then no_goods, since
     * 'c' < 'g' < 'l' < 'n'. The gift names here take 2131232776 to 2131232788.
     */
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
     * view_category_ follows view_cart_ because 't' in category is above 'r' in cart at the third
     * letter. The view_category_ names begin at 2131232796 with no break in the block.
     */
    public static final int view_category_left_fir_tv_name = 2131232796;
    public static final int view_category_left_fir_v_tag = 2131232797;
    public static final int view_category_left_sec_tv_name = 2131232798;
    public static final int view_category_left_sec_v_line = 2131232799;
    public static final int view_category_left_sec_v_status = 2131232800;
    public static final int view_category_right_fl_cart_frame = 2131232801;
    public static final int view_category_right_hot_banner = 2131232802;
    public static final int view_category_right_hot_module_iv_pic = 2131232803;
    public static final int view_category_right_hot_module_tv_name = 2131232804;
    public static final int view_category_right_hot_title_tv_title = 2131232805;
    /**
     * The view_category_right_sku_ names form 23 consecutive values, 2131232806 to 2131232828,
     * ordered by the part after sku_.
     */
    public static final int view_category_right_sku_bpv_limit = 2131232806;
    public static final int view_category_right_sku_iv_active = 2131232807;
    public static final int view_category_right_sku_iv_cart_waiting = 2131232808;
    public static final int view_category_right_sku_iv_out = 2131232809;
    public static final int view_category_right_sku_iv_pic = 2131232810;
    public static final int view_category_right_sku_iv_shopping = 2131232811;
    public static final int view_category_right_sku_iv_supplier = 2131232812;
    public static final int view_category_right_sku_ll_active = 2131232813;
    public static final int view_category_right_sku_rl_shopping = 2131232814;
    public static final int view_category_right_sku_tv_active_price = 2131232815;
    public static final int view_category_right_sku_tv_date = 2131232816;
    public static final int view_category_right_sku_tv_format = 2131232817;
    public static final int view_category_right_sku_tv_hint = 2131232818;
    public static final int view_category_right_sku_tv_limitation = 2131232819;
    public static final int view_category_right_sku_tv_market_price = 2131232820;
    public static final int view_category_right_sku_tv_money = 2131232821;
    public static final int view_category_right_sku_tv_name = 2131232822;
    public static final int view_category_right_sku_tv_ndc = 2131232823;
    public static final int view_category_right_sku_tv_out_description = 2131232824;
    public static final int view_category_right_sku_tv_price = 2131232825;
    public static final int view_category_right_sku_tv_self = 2131232826;
    public static final int view_category_right_sku_tv_unit = 2131232827;
    public static final int view_category_right_sku_tv_unit_hint = 2131232828;
    /**
     * The view_clear_search_history_ names close the 121-value block at 2131232832. view_clear
     * sorts after view_category because 'l' is above 'a' at the second letter of that word.
     */
    public static final int view_clear_search_history_tv_cancel = 2131232829;
    public static final int view_clear_search_history_tv_content = 2131232830;
    public static final int view_clear_search_history_tv_ok = 2131232831;
    public static final int view_clear_search_history_v_divider = 2131232832;
    /**
     * view_custom_toast_layout_ takes 2131232852 and 2131232853 after 19 skipped numbers. The next
     * name continues directly at 2131232854.
     */
    public static final int view_custom_toast_layout_iv_icon = 2131232852;
    public static final int view_custom_toast_layout_tv_msg = 2131232853;
    public static final int view_dianjia_pop_share_ll_title_parent = 2131232854;
    /**
     * A single value, 2131232962, with 107 numbers skipped below it and 97 above it before
     * view_offset_helper.
     */
    public static final int view_my_benefit_coupon_money_list_item_tv_rule = 2131232962;
    /**
     * view_offset_helper comes before the view_operation_dialog_ names because 'f' is below 'p' at
     * the second letter. These five take 2131233060 to 2131233064.
     */
    public static final int view_offset_helper = 2131233060;
    public static final int view_operation_dialog_tv_camera = 2131233061;
    public static final int view_operation_dialog_tv_delete = 2131233062;
    public static final int view_operation_dialog_tv_picture = 2131233063;
    public static final int view_operation_dialog_tv_title = 2131233064;
    /**
     * Three view_pop_show_paying_ names take 2131233095 to 2131233097 after 30 skipped numbers.
     */
    public static final int view_pop_show_paying_iv_loading = 2131233095;
    public static final int view_pop_show_paying_toolbar = 2131233096;
    public static final int view_pop_show_paying_v_mask = 2131233097;
    /**
     * Thirteen names take 2131233172 to 2131233184 after 74 skipped numbers. The footer names come
     * before the header names, then the view_recording_ names follow, since 'p' is below 'r'.
     */
    public static final int view_pull_to_refresh_footer_arrow_image = 2131233172;
    public static final int view_pull_to_refresh_footer_progress_bar = 2131233173;
    public static final int view_pull_to_refresh_footer_time_text = 2131233174;
    public static final int view_pull_to_refresh_footer_title_text = 2131233175;
    public static final int view_pull_to_refresh_header_arrow_image = 2131233176;
    public static final int view_pull_to_refresh_header_progress_bar = 2131233177;
    public static final int view_pull_to_refresh_header_title_text = 2131233178;
    public static final int view_recording_background = 2131233179;
    public static final int view_recording_iv_identify = 2131233180;
    public static final int view_recording_iv_record = 2131233181;
    public static final int view_recording_tv_recommend = 2131233182;
    public static final int view_recording_tv_result = 2131233183;
    public static final int view_recording_warning = 2131233184;
    /**
     * Nine names take 2131233187 to 2131233195 with no hole. The category_right_ names come before
     * category_tv_ because 'r' is below 't'.
     */
    public static final int view_search_condition_category_right_tv_line = 2131233187;
    public static final int view_search_condition_category_right_tv_name = 2131233188;
    public static final int view_search_condition_category_tv_name = 2131233189;
    public static final int view_search_condition_filter_tv_name = 2131233190;
    public static final int view_search_condition_iv_selection = 2131233191;
    public static final int view_search_condition_tv_name = 2131233192;
    public static final int view_search_history_word_tv_word = 2131233193;
    public static final int view_show_empty_layout_ll_parent = 2131233194;
    public static final int view_show_empty_layout_tv_go_shopping = 2131233195;
    /**
     * The view_sku_horizontal_ names hold 23 consecutive values, 2131233201 to 2131233223, after
     * five skipped numbers.
     */
    public static final int view_sku_horizontal_bpv_limit = 2131233201;
    public static final int view_sku_horizontal_fl_cart_frame = 2131233202;
    public static final int view_sku_horizontal_iv_active = 2131233203;
    public static final int view_sku_horizontal_iv_cart = 2131233204;
    public static final int view_sku_horizontal_iv_cart_waiting = 2131233205;
    public static final int view_sku_horizontal_iv_out = 2131233206;
    public static final int view_sku_horizontal_iv_pic = 2131233207;
    public static final int view_sku_horizontal_iv_supplier = 2131233208;
    public static final int view_sku_horizontal_ll_recommend = 2131233209;
    public static final int view_sku_horizontal_rl_shopping = 2131233210;
    public static final int view_sku_horizontal_tv_date_and_format = 2131233211;
    public static final int view_sku_horizontal_tv_hint = 2131233212;
    public static final int view_sku_horizontal_tv_market_price = 2131233213;
    public static final int view_sku_horizontal_tv_money = 2131233214;
    public static final int view_sku_horizontal_tv_name = 2131233215;
    public static final int view_sku_horizontal_tv_ndc = 2131233216;
    public static final int view_sku_horizontal_tv_out_description = 2131233217;
    public static final int view_sku_horizontal_tv_price = 2131233218;
    public static final int view_sku_horizontal_tv_recommend_desc = 2131233219;
    public static final int view_sku_horizontal_tv_recommend_reason = 2131233220;
    public static final int view_sku_horizontal_tv_self = 2131233221;
    public static final int view_sku_horizontal_tv_unit = 2131233222;
    public static final int view_sku_horizontal_tv_unit_hint = 2131233223;
    /**
     * Nine names take 2131233240 to 2131233248 after 16 skipped numbers. take comes before text,
     * which comes before today, because 'a' < 'e' < 'o' at the second letter.
     */
    public static final int view_take_picture_iv_add = 2131233240;
    public static final int view_take_picture_iv_default = 2131233241;
    public static final int view_take_picture_iv_display = 2131233242;
    public static final int view_take_picture_tv_delete = 2131233243;
    public static final int view_take_picture_tv_desc1 = 2131233244;
    public static final int view_text_search_list_item_content = 2131233245;
    public static final int view_text_search_list_item_image = 2131233246;
    public static final int view_text_search_list_item_tv_specifications = 2131233247;
    public static final int view_today_promotion_detail_item_ll_parent = 2131233248;
    /**
     * view_usable_coupon_title_item_tv_value takes 2131233256 after seven skipped numbers. The two
     * view_waiting_long_view_ names follow at 2131233257 and 2131233258.
     */
    public static final int view_usable_coupon_title_item_tv_value = 2131233256;
    public static final int view_waiting_long_view_image = 2131233257;
    public static final int view_waiting_long_view_text = 2131233258;
    /**
     * visible sorts after every view_ name because 's' is above 'e' at the second letter. It takes
     * 2131233261. The four wheelview_ names follow at 2131233264 to 2131233267 after two skipped
     * numbers.
     */
    public static final int visible = 2131233261;
    public static final int wheelview_city = 2131233264;
    public static final int wheelview_district = 2131233265;
    public static final int wheelview_province = 2131233266;
    public static final int wheelview_street = 2131233267;
    /**
     * withText, wrap and wrap_content take 2131233268 to 2131233270 consecutively. wrap_content
     * holds the largest value in the table and ends the strictly rising sequence.
     */
    public static final int withText = 2131233268;
    public static final int wrap = 2131233269;
    public static final int wrap_content = 2131233270;
}
