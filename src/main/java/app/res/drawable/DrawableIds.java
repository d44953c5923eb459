/*
 * Declares a fixed table of named int constants, with no behavior and no mutable state. Callers
 * read the static fields directly. Nothing is computed at run time except seven values set once
 * while the class initializes. The 396 values form one ascending run: fields are listed in
 * ascending name order, and each field is one greater than the field before it, from 2131165190 up
 * to 2131165587, with a single skip of two numbers partway through. Most fields are compile-time
 * constants that callers copy in when they compile, while the seven blank finals are read from
 * this class at run time.
 */
package app.res.drawable;

/**
 * Declared final, so no subclass can add or shadow entries. It declares no constructor, so Java
 * supplies a public no-argument one, but every field is static and an instance carries no data.
 * Because the values strictly ascend, each value is distinct, and a reverse lookup from a number
 * to a name finds at most one field.
 */
public final class DrawableIds {
    /**
     * First value of the run. Each later declaration adds one, so a field's position fixes its
     * value. For example, abc_btn_check_material is fourth in the list, so its value is 2131165190
     * + 3 = 2131165193. The initializer is a constant expression, so other classes that read this
     * field compile the number itself into their own bytecode. A change made here reaches them
     * only after they are recompiled.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
    public static final int abc_action_bar_item_background_material = 2131165191;
    public static final int abc_btn_borderless_material = 2131165192;
    public static final int abc_btn_check_material = 2131165193;
    public static final int abc_btn_check_material_anim = 2131165194;
    /**
     * These two names differ only in their numeric suffix yet take separate consecutive values,
     * 2131165195 and 2131165196. No two fields share a value even when their names are
     * near-identical.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;
    public static final int abc_btn_colored_material = 2131165197;
    public static final int abc_btn_default_mtrl_shape = 2131165198;
    public static final int abc_btn_radio_material = 2131165199;
    public static final int abc_btn_radio_material_anim = 2131165200;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;
    public static final int abc_cab_background_internal_bg = 2131165205;
    public static final int abc_cab_background_top_material = 2131165206;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165207;
    public static final int abc_control_background_material = 2131165208;
    public static final int abc_dialog_material_background = 2131165209;
    public static final int abc_edit_text_material = 2131165210;
    public static final int abc_ic_ab_back_material = 2131165211;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;
    public static final int abc_ic_clear_material = 2131165213;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;
    public static final int abc_ic_go_search_api_material = 2131165215;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165217;
    public static final int abc_ic_menu_overflow_material = 2131165218;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165221;
    public static final int abc_ic_search_api_material = 2131165222;
    public static final int abc_ic_star_black_16dp = 2131165223;
    public static final int abc_ic_star_black_36dp = 2131165224;
    public static final int abc_ic_star_black_48dp = 2131165225;
    public static final int abc_ic_star_half_black_16dp = 2131165226;
    public static final int abc_ic_star_half_black_36dp = 2131165227;
    public static final int abc_ic_star_half_black_48dp = 2131165228;
    public static final int abc_ic_voice_search_api_material = 2131165229;
    public static final int abc_item_background_holo_dark = 2131165230;
    public static final int abc_item_background_holo_light = 2131165231;
    public static final int abc_list_divider_material = 2131165232;
    public static final int abc_list_divider_mtrl_alpha = 2131165233;
    public static final int abc_list_focused_holo = 2131165234;
    public static final int abc_list_longpressed_holo = 2131165235;
    public static final int abc_list_pressed_holo_dark = 2131165236;
    public static final int abc_list_pressed_holo_light = 2131165237;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165238;
    public static final int abc_list_selector_background_transition_holo_light = 2131165239;
    public static final int abc_list_selector_disabled_holo_dark = 2131165240;
    public static final int abc_list_selector_disabled_holo_light = 2131165241;
    public static final int abc_list_selector_holo_dark = 2131165242;
    public static final int abc_list_selector_holo_light = 2131165243;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165244;
    public static final int abc_popup_background_mtrl_mult = 2131165245;
    public static final int abc_ratingbar_indicator_material = 2131165246;
    public static final int abc_ratingbar_material = 2131165247;
    public static final int abc_ratingbar_small_material = 2131165248;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165249;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165250;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165251;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165252;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165253;
    public static final int abc_seekbar_thumb_material = 2131165254;
    public static final int abc_seekbar_tick_mark_material = 2131165255;
    public static final int abc_seekbar_track_material = 2131165256;
    public static final int abc_spinner_mtrl_am_alpha = 2131165257;
    public static final int abc_spinner_textfield_background_material = 2131165258;
    public static final int abc_switch_thumb_material = 2131165259;
    public static final int abc_switch_track_mtrl_alpha = 2131165260;
    public static final int abc_tab_indicator_material = 2131165261;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165262;
    public static final int abc_text_cursor_material = 2131165263;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131165264;
    public static final int abc_text_select_handle_left_mtrl_light = 2131165265;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131165266;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131165267;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131165268;
    public static final int abc_text_select_handle_right_mtrl_light = 2131165269;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165270;
    public static final int abc_textfield_default_mtrl_alpha = 2131165271;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165272;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165273;
    public static final int abc_textfield_search_material = 2131165274;
    public static final int abc_vector_test = 2131165275;
    /**
     * The abc_ prefixed block ends here: its 86 entries run from 2131165190 to 2131165275. The run
     * goes on without restarting, so this field takes 2131165276. Adding a name in its sorted
     * place, while keeping each field one above the last, would shift every later value by one.
     * Classes compiled against the old constants would keep the old numbers and so match a
     * neighbouring name.
     */
    public static final int activities_cumulative_return_down = 2131165276;
    public static final int alpha_black_selector = 2131165277;
    public static final int alpha_white_selector = 2131165278;
    /**
     * The authsdk_ entries sit together only because the list is in name order. The prefix plays
     * no part in the value. These eight take 2131165279 through 2131165286 purely from their
     * positions.
     */
    public static final int authsdk_bg_loading_dialog = 2131165279;
    public static final int authsdk_checkbox_checked_bg = 2131165280;
    public static final int authsdk_checkbox_uncheck_bg = 2131165281;
    public static final int authsdk_dialog_login_btn_bg = 2131165282;
    public static final int authsdk_dialog_shape_corner = 2131165283;
    public static final int authsdk_load_dot_white = 2131165284;
    public static final int authsdk_return_bg = 2131165285;
    public static final int authsdk_waiting_icon = 2131165286;
    public static final int avd_hide_password = 2131165287;
    public static final int avd_show_password = 2131165288;
    public static final int back_button_selector = 2131165289;
    public static final int back_close_selector = 2131165290;
    public static final int back_selector = 2131165291;
    public static final int background_dark_radius_2 = 2131165292;
    public static final int background_dot_progress_normal = 2131165293;
    public static final int background_dot_progress_selected = 2131165294;
    public static final int background_dot_progressbar = 2131165295;
    public static final int background_gradient_gray = 2131165296;
    public static final int background_gradient_orange_red = 2131165297;
    /**
     * Names compare character by character, not by numeric suffix. background_gray_radius_100
     * therefore comes before background_gray_radius_15, because '0' sorts before '5'.
     */
    public static final int background_gray_radius_100 = 2131165298;
    public static final int background_gray_radius_15 = 2131165299;
    public static final int background_gray_white_selector = 2131165300;
    public static final int background_green_radius = 2131165301;
    public static final int background_hot_words = 2131165302;
    public static final int background_ndc_tag = 2131165303;
    public static final int background_orange_radius = 2131165304;
    public static final int background_orange_radius_150 = 2131165305;
    public static final int background_order_express = 2131165306;
    public static final int background_package = 2131165307;
    public static final int background_package_normal = 2131165308;
    public static final int background_package_selected = 2131165309;
    public static final int background_progressbar = 2131165310;
    public static final int background_red_radius = 2131165311;
    public static final int background_red_rectangle = 2131165312;
    public static final int background_red_stroke_rectangle = 2131165313;
    public static final int background_white_radius = 2131165314;
    /**
     * The same character ordering puts _10, _12, _150 and _2 in that sequence. They take
     * 2131165315, 2131165316, 2131165317 and 2131165318, so a larger suffix does not mean a larger
     * value.
     */
    public static final int background_white_radius_10 = 2131165315;
    public static final int background_white_radius_12 = 2131165316;
    public static final int background_white_radius_150 = 2131165317;
    public static final int background_white_radius_2 = 2131165318;
    public static final int background_white_rectangle = 2131165319;
    public static final int background_yellow_light = 2131165320;
    public static final int balance_info_recharge_selector = 2131165321;
    public static final int banner_select_not_gray = 2131165322;
    public static final int banner_select_red = 2131165323;
    public static final int benefit_text_red_gray_selector = 2131165324;
    /**
     * All bg_ names follow every background_, balance_, banner_ and benefit_ name, because their
     * second character 'g' sorts after 'a' and 'e'. This first one continues the run at
     * 2131165325.
     */
    public static final int bg_banner_check_no = 2131165325;
    public static final int bg_banner_check_yes = 2131165326;
    public static final int bg_btn_recording_down = 2131165327;
    public static final int bg_btn_recording_up = 2131165328;
    public static final int bg_choose_last_added_tips = 2131165329;
    public static final int bg_dark_opacity_50_radius_shape = 2131165330;
    public static final int bg_dark_opacity_90_radius_shape = 2131165331;
    public static final int bg_dark_orange_rectangle_shape = 2131165332;
    public static final int bg_dark_pink_rectangle_shape = 2131165333;
    public static final int bg_dark_red_rectangle_shape = 2131165334;
    public static final int bg_gray_circular_shape = 2131165335;
    public static final int bg_half_orange_red_gradient_shape = 2131165336;
    public static final int bg_half_red_shape = 2131165337;
    public static final int bg_line_red_shape = 2131165338;
    public static final int bg_rectangle_white_radius_4_shape = 2131165339;
    public static final int bg_rectangle_white_shape = 2131165340;
    public static final int bg_red_pink_radius_shape = 2131165341;
    public static final int bg_red_stroke_rectangle_shape = 2131165342;
    public static final int bg_white_gray_stroke_radius_shape = 2131165343;
    public static final int black_background = 2131165344;
    public static final int black_rectangle_empty_stroke_shape = 2131165345;
    public static final int blue_radius_empty_stroke_shape = 2131165346;
    public static final int btn_bg_transparent_radius_selector = 2131165347;
    public static final int btn_checkbox_checked_mtrl = 2131165348;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165349;
    public static final int btn_checkbox_unchecked_mtrl = 2131165350;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165351;
    public static final int btn_coupon_rule_selector = 2131165352;
    public static final int btn_dynamic_red_selector = 2131165353;
    public static final int btn_gradient_orange_red_radius_shape = 2131165354;
    public static final int btn_gradient_orange_red_shape = 2131165355;
    public static final int btn_gray_dark_selector = 2131165356;
    public static final int btn_gray_no_shadow_shape = 2131165357;
    public static final int btn_gray_rectangle_full = 2131165358;
    public static final int btn_gray_red_no_shadow_selector = 2131165359;
    public static final int btn_gray_red_selector = 2131165360;
    public static final int btn_gray_stroke_radius_15 = 2131165361;
    /**
     * Last constant before the first blank final. It holds 2131165362, and btn_line_red below
     * takes the next number, 2131165363, from the static block.
     */
    public static final int btn_line_blue = 2131165362;
    /**
     * This is a blank final, so it is not a constant variable. Other classes read it at run time,
     * and the first such read triggers initialization of this class, which runs the static block.
     * It cannot be used as a switch case label or as an annotation element value, both of which
     * need a constant expression. btn_line_blue's value can be used in those places.
     */
    public static final int btn_line_red;
    public static final int btn_logout_selector = 2131165364;
    public static final int btn_order_cancel_shape_selector = 2131165365;
    public static final int btn_order_shape_gray_radius_empty = 2131165366;
    public static final int btn_order_shape_red_radius_empty = 2131165367;
    public static final int btn_radio_off_mtrl = 2131165368;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165369;
    public static final int btn_radio_on_mtrl = 2131165370;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165371;
    public static final int btn_red_dark_selector = 2131165372;
    public static final int btn_red_gray_radius_empty_selector = 2131165373;
    public static final int btn_red_gray_rectangle_selector = 2131165374;
    public static final int btn_red_gray_selector = 2131165375;
    public static final int btn_red_no_shadow_shape = 2131165376;
    public static final int btn_red_rectangle_radius_10 = 2131165377;
    public static final int btn_red_rectangle_selector = 2131165378;
    public static final int btn_red_select_selector = 2131165379;
    public static final int btn_red_selector = 2131165380;
    public static final int btn_shape_blue = 2131165381;
    public static final int btn_shape_blue_empty = 2131165382;
    public static final int btn_shape_blue_radius_empty = 2131165383;
    public static final int btn_shape_cart_gray_empty = 2131165384;
    public static final int btn_shape_disagree_radius = 2131165385;
    /**
     * A blank final pair taking 2131165386 and 2131165387 from the static block. They sit between
     * btn_shape_disagree_radius (2131165385) and btn_shape_gray_empty (2131165388). Renumbering
     * around them means editing the static block, not these lines.
     */
    public static final int btn_shape_first_radius;
    public static final int btn_shape_first_radius_empty;
    public static final int btn_shape_gray_empty = 2131165388;
    public static final int btn_shape_gray_left_empty = 2131165389;
    public static final int btn_shape_gray_left_radius_empty = 2131165390;
    public static final int btn_shape_gray_radius_empty = 2131165391;
    public static final int btn_shape_gray_radius_full = 2131165392;
    public static final int btn_shape_gray_right_empty = 2131165393;
    public static final int btn_shape_gray_right_radius_empty = 2131165394;
    public static final int btn_shape_gray_transparent = 2131165395;
    public static final int btn_shape_light_gray_empty = 2131165396;
    public static final int btn_shape_middle_gray_radius_full = 2131165397;
    public static final int btn_shape_red_full_radius_transparent = 2131165398;
    public static final int btn_shape_red_radius_empty = 2131165399;
    public static final int btn_shape_red_radius_full = 2131165400;
    public static final int btn_shape_red_radius_full_press = 2131165401;
    public static final int btn_shape_red_rectangle_full = 2131165402;
    public static final int btn_shape_red_rectangle_full_press = 2131165403;
    /**
     * Another blank final pair with the same compile-time limits, set to 2131165404 and
     * 2131165405. They follow btn_shape_red_rectangle_full_press at 2131165403.
     */
    public static final int btn_shape_second_radius;
    public static final int btn_shape_second_radius_empty;
    public static final int btn_shape_sku_image_gray = 2131165406;
    /**
     * The third blank final pair, 2131165407 and 2131165408. It is split from the second pair by
     * btn_shape_sku_image_gray, which holds 2131165406, and is followed by
     * btn_shape_transparent_50 at 2131165409.
     */
    public static final int btn_shape_third_radius;
    public static final int btn_shape_third_radius_empty;
    public static final int btn_shape_transparent_50 = 2131165409;
    public static final int btn_shape_transparent_radius_default = 2131165410;
    public static final int btn_shape_transparent_radius_press = 2131165411;
    public static final int btn_shape_white_empty = 2131165412;
    public static final int btn_shape_white_radius_empty = 2131165413;
    public static final int btn_shape_white_radius_full = 2131165414;
    public static final int btn_shape_white_rectangle_empty = 2131165415;
    public static final int btn_shape_white_rectangle_full = 2131165416;
    public static final int btn_share_shape_gray_empty = 2131165417;
    public static final int btn_text_white_selector = 2131165418;
    public static final int btn_white_rectangle_selector = 2131165419;
    public static final int button_normal = 2131165420;
    public static final int button_using = 2131165421;
    public static final int card_view_selector = 2131165422;
    public static final int cart_fragment_tab_selector = 2131165423;
    public static final int cart_hint_shape = 2131165424;
    public static final int category_fragment_tab_selector = 2131165425;
    public static final int checkbox_selector = 2131165426;
    public static final int clear_img_selector = 2131165427;
    public static final int coupon_blue_bg_selector = 2131165428;
    public static final int coupon_blue_left_selector = 2131165429;
    public static final int coupon_green_left_selector = 2131165430;
    public static final int coupon_package_rectangle_orange_shape = 2131165431;
    public static final int coupon_red_left_selector = 2131165432;
    public static final int coupon_tag_selector = 2131165433;
    public static final int coupon_yellow_left_selector = 2131165434;
    public static final int dash_rectangle = 2131165435;
    /**
     * design_ names resume the run right after dash_rectangle (2131165435). This one is
     * 2131165436.
     */
    public static final int design_bottom_navigation_item_background = 2131165436;
    public static final int design_fab_background = 2131165437;
    public static final int design_ic_visibility = 2131165438;
    public static final int design_ic_visibility_off = 2131165439;
    public static final int design_password_eye = 2131165440;
    public static final int design_snackbar_background = 2131165441;
    public static final int disable_line = 2131165442;
    public static final int drag_btn = 2131165443;
    public static final int drag_btn_n = 2131165444;
    public static final int drag_seek_progress = 2131165445;
    public static final int drag_seek_thumb = 2131165446;
    public static final int emotion_complete = 2131165447;
    public static final int emotion_error = 2131165448;
    public static final int emotion_fail = 2131165449;
    public static final int emotion_forbid = 2131165450;
    public static final int emotion_info = 2131165451;
    public static final int emotion_success = 2131165452;
    public static final int emotion_waiting = 2131165453;
    public static final int emotion_warning = 2131165454;
    public static final int exhibition = 2131165455;
    public static final int eyes_img_selector = 2131165456;
    public static final int filter_text_selector = 2131165457;
    public static final int first_fragment_tab_selector = 2131165458;
    public static final int foreground_card_view = 2131165459;
    public static final int fragment_my_item_selector = 2131165460;
    public static final int gradient_color = 2131165461;
    public static final int gradient_xing_huo_color = 2131165462;
    public static final int gray_radius = 2131165463;
    public static final int green_radius_empty_stroke_shape = 2131165464;
    public static final int guess_like_item_shape = 2131165465;
    public static final int headline_star_selector = 2131165466;
    public static final int ic_keyboard_left = 2131165467;
    public static final int ic_launcher_background = 2131165468;
    public static final int ic_mtrl_chip_checked_black = 2131165469;
    public static final int ic_mtrl_chip_checked_circle = 2131165470;
    public static final int ic_mtrl_chip_close_circle = 2131165471;
    public static final int icon_shopping_dark_selector = 2131165472;
    public static final int invoice_image_selector = 2131165473;
    public static final int invoice_records_image_selector = 2131165474;
    public static final int label_selected = 2131165475;
    public static final int label_selector = 2131165476;
    public static final int label_unselected = 2131165477;
    public static final int life_fragment_tab_selector = 2131165478;
    public static final int list_divider = 2131165479;
    public static final int loading_bg = 2131165480;
    public static final int loading_view_background = 2131165481;
    /**
     * Last field before the skip in the run. Its value is 2131165482, which equals 2131165190 plus
     * its zero-based index 292.
     */
    public static final int main_tab_text_selector = 2131165482;
    /**
     * The value jumps by three here, to 2131165485, so no field holds 2131165483 or 2131165484.
     * From here on, value = 2131165190 + index + 2. For example, this field is the 294th (index
     * 293) and holds 2131165190 + 293 + 2 = 2131165485. Code that derives values from position
     * without the extra 2 is off by two from this field onward.
     */
    public static final int member_level_icon_selector = 2131165485;
    public static final int member_level_selector = 2131165486;
    public static final int message_image_selector = 2131165487;
    public static final int month_left_selector = 2131165488;
    public static final int month_right_selector = 2131165489;
    /**
     * Check of the shifted formula after the skip: this field's index is 298, and 2131165190 + 298
     * + 2 = 2131165490, which matches the literal.
     */
    public static final int mtrl_snackbar_background = 2131165490;
    public static final int mtrl_tabs_default_indicator = 2131165491;
    public static final int my_fragment_tab_selector = 2131165492;
    public static final int my_item_selector = 2131165493;
    public static final int navigation_empty_icon = 2131165494;
    public static final int navigation_left_bt_selector = 2131165495;
    public static final int network_error_shape_empty = 2131165496;
    public static final int no_banner = 2131165497;
    public static final int notification_action_background = 2131165498;
    public static final int notification_bg = 2131165499;
    public static final int notification_bg_low = 2131165500;
    public static final int notification_bg_low_normal = 2131165501;
    public static final int notification_bg_low_pressed = 2131165502;
    public static final int notification_bg_normal = 2131165503;
    public static final int notification_bg_normal_pressed = 2131165504;
    public static final int notification_icon_background = 2131165505;
    public static final int notification_template_icon_bg = 2131165506;
    public static final int notification_template_icon_low_bg = 2131165507;
    public static final int notification_tile_bg = 2131165508;
    public static final int notify_panel_notification_icon_bg = 2131165509;
    public static final int num_dark_circle_background_img = 2131165510;
    public static final int num_red_circle_background_img = 2131165511;
    public static final int old_message_image_selector = 2131165512;
    public static final int old_scan_image_selector = 2131165513;
    public static final int orange_radius_empty_stroke_shape = 2131165514;
    public static final int order_cancel_text_color_selector = 2131165515;
    public static final int order_detail_delivery_checked_selector = 2131165516;
    public static final int order_detail_text_red_gray_selector = 2131165517;
    public static final int oval_red = 2131165518;
    public static final int progressbar = 2131165519;
    public static final int progressbg = 2131165520;
    public static final int protocol_checkbox_selector = 2131165521;
    public static final int radio_button_selector = 2131165522;
    public static final int recording_animation = 2131165523;
    public static final int rectangle_empty_stroke_selector = 2131165524;
    public static final int red_radius_2px_empty_stroke_shape = 2131165525;
    public static final int red_radius_empty_stroke_shape = 2131165526;
    public static final int red_rectangle_empty_stroke_shape = 2131165527;
    public static final int scan_image_selector = 2131165528;
    public static final int search_condition_filter_indicator = 2131165529;
    public static final int search_condition_indicator = 2131165530;
    public static final int service_express_selector = 2131165531;
    public static final int service_mobile_charge_selector = 2131165532;
    public static final int service_net_use_selector = 2131165533;
    public static final int service_oil_card_selector = 2131165534;
    public static final int share_selector = 2131165535;
    public static final int shop_cart_gray_selector = 2131165536;
    public static final int shop_cart_red_selector = 2131165537;
    public static final int shop_cart_selector = 2131165538;
    public static final int single_line_gray_shape = 2131165539;
    public static final int single_line_white_shape = 2131165540;
    public static final int sku_price_text_color_selector = 2131165541;
    public static final int smart_show_emotion_toast_bg = 2131165542;
    public static final int star_rating_bar_selector = 2131165543;
    public static final int switch_selector = 2131165544;
    public static final int tab_title_color_selector = 2131165545;
    public static final int tablayout_indicator = 2131165546;
    /**
     * A two-letter prefix sorts by its letters like any other name. That places these four entries
     * between tablayout_indicator and text_3_9_selector, at 2131165547 through 2131165550.
     */
    public static final int td_checkok = 2131165547;
    public static final int td_icon = 2131165548;
    public static final int td_loading = 2131165549;
    public static final int td_remove = 2131165550;
    /**
     * Digits sort before letters, so text_3_9_selector comes before text_dark_selector and takes
     * the lower value, 2131165551.
     */
    public static final int text_3_9_selector = 2131165551;
    public static final int text_dark_selector = 2131165552;
    public static final int text_package_selector = 2131165553;
    public static final int text_red_gray_selector = 2131165554;
    public static final int today_add_cart_bg = 2131165555;
    public static final int tooltip_frame_dark = 2131165556;
    public static final int tooltip_frame_light = 2131165557;
    /**
     * The fourteen umcsdk_ entries form one block from 2131165558 to 2131165571, again placed by
     * name order alone.
     */
    public static final int umcsdk_check_image = 2131165558;
    public static final int umcsdk_exception_bg = 2131165559;
    public static final int umcsdk_exception_icon = 2131165560;
    public static final int umcsdk_load_complete_w = 2131165561;
    public static final int umcsdk_load_dot_white = 2131165562;
    public static final int umcsdk_login_btn_bg = 2131165563;
    public static final int umcsdk_login_btn_normal = 2131165564;
    public static final int umcsdk_login_btn_press = 2131165565;
    public static final int umcsdk_login_btn_unable = 2131165566;
    public static final int umcsdk_mobile_logo = 2131165567;
    public static final int umcsdk_return_bg = 2131165568;
    public static final int umcsdk_shape_input = 2131165569;
    public static final int umcsdk_toast_bg = 2131165570;
    public static final int umcsdk_uncheck_image = 2131165571;
    public static final int verify_lib_placeholder = 2131165572;
    public static final int view_line_red_gray_selector = 2131165573;
    public static final int view_protocol_confrim_color_shape = 2131165574;
    public static final int view_protocol_shape = 2131165575;
    public static final int view_recycler_netmonitor = 2131165576;
    public static final int view_recycler_netmonitor_home = 2131165577;
    public static final int wheel_bg = 2131165578;
    public static final int wheel_val = 2131165579;
    public static final int white_item_selector = 2131165580;
    public static final int white_radius = 2131165581;
    public static final int white_radius_8 = 2131165582;
    public static final int white_radius_empty_stroke_shape = 2131165583;
    public static final int white_radius_stoke_shape = 2131165584;
    public static final int white_shap_lines_empty = 2131165585;
    /**
     * Second to last in the run at 2131165586. It is one below the final field, as the +1 step
     * requires.
     */
    public static final int wxpay_active_bg = 2131165586;
    /**
     * Last and largest value, 2131165587. Because of the skip, the 396 fields span 398 numbers. An
     * int holds at most 2147483647, which leaves 16318060 values above this one. A literal beyond
     * that range would not fit in int and would fail to compile.
     */
    public static final int yellow_radius_empty_stroke_shape = 2131165587;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // Each blank final above must be assigned exactly once in this block. Dropping a line, or
        // also giving the field an initializer where it is declared, is a compile error. No
        // assignment here reads another field, so their order within the block does not matter.
        // The value 2131165363 matches this field's place between btn_line_blue and
        // btn_logout_selector.
        btn_line_red = 2131165363;
        // 2131165386 is one past btn_shape_disagree_radius (2131165385), which matches where the
        // field is declared in the run.
        btn_shape_first_radius = 2131165386;
        // One past btn_shape_first_radius. btn_shape_gray_empty then continues at 2131165388.
        btn_shape_first_radius_empty = 2131165387;
        // Follows btn_shape_red_rectangle_full_press at 2131165403, which keeps the +1 step across
        // the constant and blank final fields.
        btn_shape_second_radius = 2131165404;
        // 2131165405 sits directly below btn_shape_sku_image_gray, whose literal is 2131165406.
        btn_shape_second_radius_empty = 2131165405;
        // Resumes one past btn_shape_sku_image_gray, because that single constant field lies
        // between the second and third pairs.
        btn_shape_third_radius = 2131165407;
        // 2131165408 is the last value set here. btn_shape_transparent_50 picks up the run at
        // 2131165409, so the run stays gap-free around all seven blank finals.
        btn_shape_third_radius_empty = 2131165408;
    }
}
