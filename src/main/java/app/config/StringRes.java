/*
 * Declares named int constants, one per text entry, so code can refer to an int identifier by name
 * instead of a literal. The class holds nothing but public static final fields and is final, so it
 * is only read through its name, for example StringRes.cancel.
 */
package app.config;

/**
 * Each field is a compile-time constant, so classes that use one take in its value when they are
 * built, and switch statements can use it as a case label. A changed value reaches other classes
 * only once they are rebuilt.
 */
public final class StringRes {
    /**
     * Values rise by one in declaration order from this first field, and no two fields share a
     * value. A new entry needs a value not already used anywhere below.
     */
    public static final int abc_action_bar_home_description = 2131623936;
    public static final int abc_action_bar_up_description = 2131623937;
    public static final int abc_action_menu_overflow_description = 2131623938;
    public static final int abc_action_mode_done = 2131623939;
    public static final int abc_activity_chooser_view_see_all = 2131623940;
    public static final int abc_activitychooserview_choose_application = 2131623941;
    public static final int abc_capital_off = 2131623942;
    public static final int abc_capital_on = 2131623943;
    public static final int abc_menu_alt_shortcut_label = 2131623944;
    public static final int abc_menu_ctrl_shortcut_label = 2131623945;
    public static final int abc_menu_delete_shortcut_label = 2131623946;
    public static final int abc_menu_enter_shortcut_label = 2131623947;
    public static final int abc_menu_function_shortcut_label = 2131623948;
    public static final int abc_menu_meta_shortcut_label = 2131623949;
    public static final int abc_menu_shift_shortcut_label = 2131623950;
    public static final int abc_menu_space_shortcut_label = 2131623951;
    public static final int abc_menu_sym_shortcut_label = 2131623952;
    public static final int abc_prepend_shortcut_label = 2131623953;
    public static final int abc_search_hint = 2131623954;
    public static final int abc_searchview_description_clear = 2131623955;
    public static final int abc_searchview_description_query = 2131623956;
    public static final int abc_searchview_description_search = 2131623957;
    public static final int abc_searchview_description_submit = 2131623958;
    public static final int abc_searchview_description_voice = 2131623959;
    public static final int abc_shareactionprovider_share_with = 2131623960;
    public static final int abc_shareactionprovider_share_with_application = 2131623961;
    public static final int abc_toolbar_collapse_description = 2131623962;
    /**
     * These two fields are the one place where the order of values differs from the order of
     * declaration: account_balance holds the lower value.
     */
    public static final int app_name = 2131623964;
    public static final int account_balance = 2131623963;
    public static final int appbar_scrolling_view_behavior = 2131623965;
    public static final int authsdk_app_name = 2131623966;
    public static final int back_to_home = 2131623967;

    public static final int balance_change_record = 2131623968;

    public static final int balance_info = 2131623969;
    /**
     * No field takes 2131623971, the value between bottom_sheet_behavior and can_not_withdraw.
     */
    public static final int bottom_sheet_behavior = 2131623970;

    public static final int can_not_withdraw = 2131623972;
    public static final int cancel = 2131623973;
    public static final int character_counter_content_description = 2131623974;
    public static final int character_counter_pattern = 2131623975;
    public static final int confirm = 2131623976;
    public static final int fab_transformation_scrim_behavior = 2131623977;
    public static final int fab_transformation_sheet_behavior = 2131623978;
    public static final int forget_trader_psd = 2131623979;
    public static final int hide_bottom_view_on_scroll_behavior = 2131623980;
    public static final int internet_connection_failed = 2131623981;
    public static final int invoice_information = 2131623982;
    public static final int load_again = 2131623983;
    public static final int logout = 2131623984;
    public static final int member_center = 2131623985;
    public static final int modify_password = 2131623986;
    public static final int modify_trader_psd = 2131623987;
    public static final int mtrl_chip_close_icon_content_description = 2131623988;
    /**
     * my_address_text and open_balance_trade are two apart; no field here takes 2131623990.
     */
    public static final int my_address_text = 2131623989;

    public static final int open_balance_trade = 2131623991;
    public static final int password_toggle_content_description = 2131623992;
    public static final int path_password_eye = 2131623993;
    public static final int path_password_eye_mask_strike_through = 2131623994;
    public static final int path_password_eye_mask_visible = 2131623995;
    public static final int path_password_strike_through = 2131623996;
    public static final int pay_success = 2131623997;
    public static final int permission_cancel = 2131623998;
    public static final int permission_message = 2131623999;
    /**
     * permission_ok and recharge are likewise two apart; no field here takes 2131624001.
     */
    public static final int permission_ok = 2131624000;

    public static final int recharge = 2131624002;
    public static final int return_order_detail_title = 2131624003;
    public static final int return_order_failed = 2131624004;
    public static final int return_order_status = 2131624005;
    public static final int search_menu_title = 2131624006;
    public static final int select_area = 2131624007;
    public static final int service_tel = 2131624008;
    public static final int status_bar_notification_info_overflow = 2131624009;
    public static final int td_analyse = 2131624010;
    public static final int td_analyse_cr = 2131624011;
    public static final int td_analyse_en = 2131624012;
    public static final int td_analyse_jp = 2131624013;
    public static final int td_analyse_zh = 2131624014;
    public static final int td_click = 2131624015;
    public static final int td_network_error = 2131624016;
    public static final int td_pass = 2131624017;
    public static final int td_try2much = 2131624018;
    public static final int td_unknow = 2131624019;
    public static final int tip_app_exception = 2131624020;
    public static final int verify_dialog_content_tip = 2131624021;
    public static final int verify_dialog_inference_image_tip = 2131624022;
    public static final int verify_dialog_refresh = 2131624023;
    public static final int verify_dialog_slide_content_tip = 2131624024;
    public static final int verify_dialog_text_image_tip = 2131624025;
    public static final int verify_dialog_title = 2131624026;
    public static final int verify_failed_retry = 2131624027;
    public static final int verify_success = 2131624028;
    public static final int wait_for_paying = 2131624029;
    /**
     * withdraw holds the highest value in the class.
     */
    public static final int withdraw = 2131624030;

}
