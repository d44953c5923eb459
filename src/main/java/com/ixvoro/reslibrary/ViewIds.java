/*
 * Holds public static final int fields and nothing else, so this class does no work beyond handing
 * out numbers. Most fields are compile-time constants set in their own declarations. The compiler
 * copies those values into any class that reads them. The other 61 fields are blank finals that
 * get their values in the static block at the end, so they are read from this class at run time.
 * Every value shares the upper half 0x7f08. The values rise strictly in the same order as the
 * names sorted by character code, so no two fields hold the same number.
 */
package com.ixvoro.reslibrary;

/**
 * 资源库中视图的 id 常量
 */
public final class ViewIds {

    /**
     * Lowest value in the class. From here the values rise name by name up to wrap_content at
     * 0x7f0809f6, so a field placed before this one would need a value below 0x7f080006 to keep
     * the order.
     */
    public static final int above = 0x7f080006;

    /**
     * Names sort by character code, so accessibility_action_clickable_span (0x7f080007) comes
     * before accessibility_custom_action_0 (0x7f080008) because 'a' is lower than 'c'.
     */
    public static final int accessibility_action_clickable_span = 0x7f080007;

    /**
     * The 32 custom action fields fill 0x7f080008 to 0x7f080027 without a gap. They are ordered as
     * strings, not as numbers: 0, 1, 10 to 19, 2, 20 to 29, 3, 30, 31, then 4 to 9.
     */
    public static final int accessibility_custom_action_0 = 0x7f080008;

    public static final int accessibility_custom_action_1 = 0x7f080009;

    /**
     * String order puts _10 at 0x7f08000a, directly after _1 at 0x7f080009, long before _2.
     */
    public static final int accessibility_custom_action_10 = 0x7f08000a;

    public static final int accessibility_custom_action_11 = 0x7f08000b;

    public static final int accessibility_custom_action_12 = 0x7f08000c;

    public static final int accessibility_custom_action_13 = 0x7f08000d;

    public static final int accessibility_custom_action_14 = 0x7f08000e;

    public static final int accessibility_custom_action_15 = 0x7f08000f;

    public static final int accessibility_custom_action_16 = 0x7f080010;

    public static final int accessibility_custom_action_17 = 0x7f080011;

    public static final int accessibility_custom_action_18 = 0x7f080012;

    public static final int accessibility_custom_action_19 = 0x7f080013;

    /**
     * _2 is 0x7f080014, after all of _10 to _19. Adding an index to _0 gives the wrong field:
     * 0x7f080008 + 2 = 0x7f08000a, which is _10. Each of these must be read by name.
     */
    public static final int accessibility_custom_action_2 = 0x7f080014;

    public static final int accessibility_custom_action_20 = 0x7f080015;

    public static final int accessibility_custom_action_21 = 0x7f080016;

    public static final int accessibility_custom_action_22 = 0x7f080017;

    public static final int accessibility_custom_action_23 = 0x7f080018;

    public static final int accessibility_custom_action_24 = 0x7f080019;

    public static final int accessibility_custom_action_25 = 0x7f08001a;

    public static final int accessibility_custom_action_26 = 0x7f08001b;

    public static final int accessibility_custom_action_27 = 0x7f08001c;

    public static final int accessibility_custom_action_28 = 0x7f08001d;

    public static final int accessibility_custom_action_29 = 0x7f08001e;

    public static final int accessibility_custom_action_3 = 0x7f08001f;

    public static final int accessibility_custom_action_30 = 0x7f080020;

    public static final int accessibility_custom_action_31 = 0x7f080021;

    public static final int accessibility_custom_action_4 = 0x7f080022;

    public static final int accessibility_custom_action_5 = 0x7f080023;

    public static final int accessibility_custom_action_6 = 0x7f080024;

    public static final int accessibility_custom_action_7 = 0x7f080025;

    public static final int accessibility_custom_action_8 = 0x7f080026;

    public static final int accessibility_custom_action_9 = 0x7f080027;

    /**
     * The step from accessibility_custom_action_9 (0x7f080027) to action0 (0x7f08002e) is 7, so
     * the values do not form one run of consecutive integers. action0 precedes action_bar
     * (0x7f08002f) because the digit '0' sorts below '_'.
     */
    public static final int action0 = 0x7f08002e;

    public static final int action_bar = 0x7f08002f;

    public static final int action_bar_activity_content = 0x7f080030;

    public static final int action_bar_container = 0x7f080031;

    public static final int action_bar_root = 0x7f080032;

    public static final int action_bar_spinner = 0x7f080033;

    public static final int action_bar_subtitle = 0x7f080034;

    public static final int action_bar_title = 0x7f080035;

    public static final int action_container = 0x7f080036;

    public static final int action_context_bar = 0x7f080037;

    public static final int action_divider = 0x7f080038;

    public static final int action_image = 0x7f080039;

    public static final int action_menu_divider = 0x7f08003a;

    public static final int action_menu_presenter = 0x7f08003b;

    public static final int action_mode_bar = 0x7f08003c;

    public static final int action_mode_bar_stub = 0x7f08003d;

    public static final int action_mode_close_button = 0x7f08003e;

    public static final int action_text = 0x7f08003f;

    /**
     * actions (0x7f080040) follows action_text (0x7f08003f) because '_' sorts below 's'.
     */
    public static final int actions = 0x7f080040;

    public static final int activity_chooser_view_content = 0x7f08009e;

    /**
     * The ten activity_my_invoice_template fields take 0x7f0801b3 to 0x7f0801bc in a row.
     * recyclerview sorts first, since 'r' is below the 's' of special, and tv_submit sorts last.
     */
    public static final int activity_my_invoice_template_recyclerview = 0x7f0801b3;

    public static final int activity_my_invoice_template_special_et_account = 0x7f0801b4;

    public static final int activity_my_invoice_template_special_et_bank_name = 0x7f0801b5;

    public static final int activity_my_invoice_template_special_et_inc_detail_address = 0x7f0801b6;

    public static final int activity_my_invoice_template_special_et_name = 0x7f0801b7;

    public static final int activity_my_invoice_template_special_et_phone = 0x7f0801b8;

    public static final int activity_my_invoice_template_special_et_tax_id = 0x7f0801b9;

    public static final int activity_my_invoice_template_special_ll_location_layout = 0x7f0801ba;

    public static final int activity_my_invoice_template_special_tv_inc_location = 0x7f0801bb;

    public static final int activity_my_invoice_template_tv_submit = 0x7f0801bc;

    public static final int add = 0x7f0803f3;

    public static final int alertTitle = 0x7f0803f4;

    public static final int always = 0x7f0803f8;

    public static final int async = 0x7f0803f9;

    /**
     * The fourteen authsdk fields fill 0x7f0803fa to 0x7f080407. Inside the group, login_view
     * comes before logorl_view ('i' below 'o'), and the title_rl, title_tv, title_view trio
     * follows the third letter of each suffix.
     */
    public static final int authsdk_back_btn = 0x7f0803fa;

    public static final int authsdk_checkbox_view = 0x7f0803fb;

    public static final int authsdk_iv_loading = 0x7f0803fc;

    public static final int authsdk_login_view = 0x7f0803fd;

    public static final int authsdk_logorl_view = 0x7f0803fe;

    public static final int authsdk_nologobg_view = 0x7f0803ff;

    public static final int authsdk_number_view = 0x7f080400;

    public static final int authsdk_progressBar = 0x7f080401;

    public static final int authsdk_protocol_view = 0x7f080402;

    public static final int authsdk_switch_view = 0x7f080403;

    public static final int authsdk_title_rl = 0x7f080404;

    public static final int authsdk_title_tv = 0x7f080405;

    public static final int authsdk_title_view = 0x7f080406;

    public static final int authsdk_webview = 0x7f080407;

    /**
     * auto (0x7f080408) comes after every authsdk name, because "auth" sorts below "auto".
     */
    public static final int auto = 0x7f080408;

    public static final int beginning = 0x7f080414;

    public static final int blew = 0x7f080416;

    public static final int blocking = 0x7f080417;

    public static final int bottom = 0x7f080418;

    /**
     * btnCancel is declared without a value and gets 0x7f08042d in the static block. That number
     * falls between bottom (0x7f080418) and btnCityDown (0x7f08042e), so the field keeps the name
     * order even though it is set elsewhere.
     */
    public static final int btnCancel;

    /**
     * A final field with a literal initializer is a constant variable. The compiler copies
     * 0x7f08042e into every class that reads btnCityDown, so those classes keep the old number
     * until they are recompiled. Such a read also does not trigger initialization of ViewIds.
     */
    public static final int btnCityDown = 0x7f08042e;

    public static final int btnCityUp = 0x7f08042f;

    /**
     * btnConfirm gets 0x7f080430 in the static block. That value sits between btnCityUp
     * (0x7f08042f) and btnDistrictDown (0x7f080431), because "btnCi" sorts below "btnCo".
     */
    public static final int btnConfirm;

    public static final int btnDistrictDown = 0x7f080431;

    public static final int btnDistrictUp = 0x7f080432;

    public static final int btnProvinceDown = 0x7f080433;

    public static final int btnProvinceUp = 0x7f080434;

    /**
     * btnStreetDown and btnStreetUp get 0x7f080435 and 0x7f080436 in the static block, right after
     * btnProvinceUp (0x7f080434). Each Down and Up pair thus holds two consecutive values.
     */
    public static final int btnStreetDown;

    public static final int btnStreetUp;

    /**
     * Uppercase letters sort below '_', so every btn name with a capital after "btn" comes before
     * btn_close (0x7f08043c).
     */
    public static final int btn_close = 0x7f08043c;

    public static final int buttonPanel = 0x7f08043e;

    public static final int cancel_action = 0x7f08043f;

    public static final int center = 0x7f080451;

    public static final int checkbox = 0x7f08045f;

    public static final int checked = 0x7f080460;

    /**
     * checked (0x7f080460) precedes the three chinese_address_picker_ll fields at 0x7f080461 to
     * 0x7f080463, because "che" sorts below "chi".
     */
    public static final int chinese_address_picker_ll_city = 0x7f080461;

    public static final int chinese_address_picker_ll_district = 0x7f080462;

    public static final int chinese_address_picker_ll_province = 0x7f080463;

    public static final int chronometer = 0x7f080465;

    public static final int classic = 0x7f080468;

    public static final int collapseActionView = 0x7f08046b;

    public static final int container = 0x7f08046c;

    /**
     * A name that is a prefix of another sorts first. content is 0x7f08046d and contentPanel is
     * 0x7f08046e.
     */
    public static final int content = 0x7f08046d;

    public static final int contentPanel = 0x7f08046e;

    public static final int coordinator = 0x7f08046f;

    public static final int custom = 0x7f08047e;

    public static final int customPanel = 0x7f08047f;

    /**
     * custom_toast_msg (0x7f080480) follows customPanel (0x7f08047f) because 'P' sorts below '_'.
     */
    public static final int custom_toast_msg = 0x7f080480;

    public static final int decor_content_parent = 0x7f080483;

    public static final int default_activity_button = 0x7f080485;

    public static final int design_bottom_sheet = 0x7f080487;

    public static final int design_menu_item_action_area = 0x7f080488;

    public static final int design_menu_item_action_area_stub = 0x7f080489;

    public static final int design_menu_item_text = 0x7f08048a;

    public static final int design_navigation_view = 0x7f08048b;

    public static final int dialog_button = 0x7f08048c;

    /**
     * The nine dialog_private_protocol fields are blank finals assigned 0x7f08048f to 0x7f080497
     * in the static block. Unlike the constants, reading any of them from another class first runs
     * this class's static initializer if it has not yet run.
     */
    public static final int dialog_private_protocol_ll_confirm;

    public static final int dialog_private_protocol_ll_warning;

    public static final int dialog_private_protocol_sv;

    public static final int dialog_private_protocol_tv_agree;

    public static final int dialog_private_protocol_tv_disagree;

    public static final int dialog_private_protocol_tv_exit;

    public static final int dialog_private_protocol_tv_framework;

    public static final int dialog_private_protocol_tv_protocol;

    public static final int dialog_private_protocol_tv_read;

    /**
     * disableHome (0x7f08049b) comes after the dialog fields because "dia" sorts below "dis".
     */
    public static final int disableHome = 0x7f08049b;

    public static final int edit_query = 0x7f0804a4;

    public static final int end = 0x7f0804a5;

    public static final int end_padder = 0x7f0804a6;

    /**
     * expand_activities_button (0x7f0804ab) precedes expanded_menu (0x7f0804ac) because '_' sorts
     * below 'e'.
     */
    public static final int expand_activities_button = 0x7f0804ab;

    public static final int expanded_menu = 0x7f0804ac;

    public static final int eye = 0x7f0804b4;

    public static final int fill = 0x7f0804b5;

    public static final int filled = 0x7f0804b8;

    public static final int fixed = 0x7f0804c7;

    public static final int forever = 0x7f0804cf;

    /**
     * The six fragment_new_update_dialog fields are blank finals set to 0x7f0804f0 through
     * 0x7f0804f5 in the static block. Because they are not constant variables, none of them can
     * serve as a case label in a switch, while a field such as forever can.
     */
    public static final int fragment_new_update_dialog_close_layout;

    public static final int fragment_new_update_dialog_iv_update_loading;

    public static final int fragment_new_update_dialog_rv_update_parent;

    public static final int fragment_new_update_dialog_tv_content;

    public static final int fragment_new_update_dialog_tv_title;

    public static final int fragment_new_update_dialog_tv_update;

    public static final int getui_big_bigtext_defaultView = 0x7f0804f8;

    public static final int getui_big_bigview_defaultView = 0x7f0804f9;

    public static final int getui_big_defaultView = 0x7f0804fa;

    /**
     * default_Content (0x7f0804fb) comes after defaultView (0x7f0804fa) because 'V' sorts below
     * '_'.
     */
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

    /**
     * The double underscore places this name at 0x7f080513. That is after every _L_ name, such as
     * the one ending in L_time at 0x7f080512, and before the one ending in _bg at 0x7f080514,
     * since 'L' < '_' < 'b'.
     */
    public static final int getui_notification__style2_title = 0x7f080513;

    public static final int getui_notification_bg = 0x7f080514;

    public static final int getui_notification_date = 0x7f080515;

    public static final int getui_notification_download_L = 0x7f080516;

    public static final int getui_notification_download_content = 0x7f080517;

    public static final int getui_notification_download_content_L = 0x7f080518;

    public static final int getui_notification_download_info_L = 0x7f080519;

    public static final int getui_notification_download_progressBar_L = 0x7f08051a;

    /**
     * Case matters in the order: the name ending in progressBar_L (0x7f08051a) precedes this one
     * ending in progressbar (0x7f08051b), since 'B' is 0x42 and 'b' is 0x62.
     */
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

    public static final int gone = 0x7f08052e;

    public static final int group_divider = 0x7f08053b;

    public static final int home = 0x7f08053f;

    public static final int homeAsUp = 0x7f080540;

    public static final int icon = 0x7f080547;

    public static final int icon_group = 0x7f080548;

    public static final int ifRoom = 0x7f080549;

    /**
     * image (0x7f08054a) precedes img (0x7f08054b) because the second letters compare 'm' with
     * 'm', then 'a' with 'g'.
     */
    public static final int image = 0x7f08054a;

    public static final int img = 0x7f08054b;

    public static final int img_captcha = 0x7f08054c;

    public static final int info = 0x7f08054e;

    public static final int invisible = 0x7f080553;

    public static final int italic = 0x7f08055f;

    public static final int item_touch_helper_previous_elevation = 0x7f080562;

    public static final int iv_add = 0x7f080565;

    public static final int iv_sku = 0x7f08056e;

    public static final int iv_sub = 0x7f08056f;

    public static final int labeled = 0x7f080570;

    public static final int largeLabel = 0x7f080571;

    /**
     * layout_share_friend and layout_share_group are blank finals assigned 0x7f080572 and
     * 0x7f080573. Those values sit between largeLabel (0x7f080571) and left (0x7f080574).
     */
    public static final int layout_share_friend;

    public static final int layout_share_group;

    public static final int left = 0x7f080574;

    public static final int line = 0x7f080575;

    public static final int line1 = 0x7f080576;

    public static final int line3 = 0x7f080577;

    /**
     * listMode (0x7f080578) precedes list_item (0x7f080579) because 'M' sorts below '_'.
     */
    public static final int listMode = 0x7f080578;

    public static final int list_item = 0x7f080579;

    public static final int main_picker = 0x7f080597;

    public static final int masked = 0x7f0805a2;

    public static final int media_actions = 0x7f0805a6;

    public static final int message = 0x7f0805a7;

    public static final int middle = 0x7f0805a8;

    public static final int mini = 0x7f0805a9;

    public static final int msg_captcha = 0x7f0805ac;

    public static final int mtrl_child_content_container = 0x7f0805ad;

    public static final int mtrl_internal_children_alpha_tag = 0x7f0805ae;

    public static final int multiply = 0x7f0805af;

    public static final int navigation_header_container = 0x7f0805e8;

    public static final int network_error_ll_parent = 0x7f0805ec;

    public static final int network_error_tv_load_again = 0x7f0805ed;

    public static final int never = 0x7f0805ee;

    public static final int none = 0x7f0805ef;

    public static final int normal = 0x7f0805f0;

    public static final int notification_background = 0x7f0805f1;

    public static final int notification_main_column = 0x7f0805f2;

    public static final int notification_main_column_container = 0x7f0805f3;

    public static final int number = 0x7f0805f6;

    public static final int off = 0x7f0805f7;

    public static final int on = 0x7f0805f8;

    public static final int outline = 0x7f080647;

    public static final int packed = 0x7f080661;

    public static final int parallax = 0x7f080662;

    public static final int parent = 0x7f080663;

    public static final int parentPanel = 0x7f080664;

    public static final int parent_matrix = 0x7f080665;

    public static final int percent = 0x7f080666;

    public static final int phone = 0x7f080667;

    public static final int pin = 0x7f080669;

    /**
     * The five pns fields take 0x7f08066a to 0x7f08066e in a row. The two protocol fields come
     * last, since "pns_o" and "pns_n" both sort below "pns_p".
     */
    public static final int pns_nav_return = 0x7f08066a;

    public static final int pns_nav_title = 0x7f08066b;

    public static final int pns_optional_layer_container = 0x7f08066c;

    public static final int pns_protocol_checkbox = 0x7f08066d;

    public static final int pns_protocol_textview = 0x7f08066e;

    public static final int progress_circular = 0x7f080675;

    public static final int progress_horizontal = 0x7f080676;

    public static final int radio = 0x7f080677;

    public static final int right = 0x7f0806cf;

    public static final int right_icon = 0x7f0806d0;

    public static final int right_side = 0x7f0806d1;

    public static final int rl_add = 0x7f0806d2;

    public static final int rl_sub = 0x7f0806d3;

    public static final int save_image_matrix = 0x7f0806d9;

    public static final int save_non_transition_alpha = 0x7f0806da;

    public static final int save_scale_type = 0x7f0806db;

    public static final int scale = 0x7f0806dc;

    public static final int screen = 0x7f0806dd;

    public static final int scrollIndicatorDown = 0x7f0806df;

    public static final int scrollIndicatorUp = 0x7f0806e0;

    /**
     * scrollView (0x7f0806e1) precedes scrollable (0x7f0806e2) because uppercase 'V' sorts below
     * lowercase 'a'.
     */
    public static final int scrollView = 0x7f0806e1;

    public static final int scrollable = 0x7f0806e2;

    public static final int search_badge = 0x7f0806e3;

    public static final int search_bar = 0x7f0806e4;

    public static final int search_button = 0x7f0806e5;

    public static final int search_close_btn = 0x7f0806e6;

    public static final int search_edit_frame = 0x7f0806e7;

    public static final int search_go_btn = 0x7f0806e8;

    public static final int search_mag_icon = 0x7f0806e9;

    public static final int search_plate = 0x7f0806ea;

    public static final int search_src_text = 0x7f0806eb;

    public static final int search_voice_btn = 0x7f0806ec;

    /**
     * select_dialog_listview (0x7f0806ed) precedes selected (0x7f0806ee) because '_' sorts below
     * 'e'.
     */
    public static final int select_dialog_listview = 0x7f0806ed;

    public static final int selected = 0x7f0806ee;

    public static final int shortcut = 0x7f0806f0;

    public static final int showCustom = 0x7f0806f1;

    public static final int showHome = 0x7f0806f2;

    public static final int showTitle = 0x7f0806f3;

    public static final int sign = 0x7f0806f4;

    public static final int smallLabel = 0x7f0806f5;

    public static final int snackbar_action = 0x7f0806f9;

    public static final int snackbar_text = 0x7f0806fa;

    public static final int spacer = 0x7f0806ff;

    public static final int split_action_bar = 0x7f080700;

    public static final int spread = 0x7f080701;

    public static final int spread_inside = 0x7f080702;

    public static final int src_atop = 0x7f080703;

    public static final int src_in = 0x7f080704;

    public static final int src_over = 0x7f080705;

    public static final int start = 0x7f080707;

    public static final int status_bar_latest_event_content = 0x7f080709;

    public static final int stretch = 0x7f08070a;

    public static final int submenuarrow = 0x7f08070b;

    public static final int submit_area = 0x7f08070c;

    public static final int swipe_load_more_footer = 0x7f080710;

    public static final int swipe_refresh_header = 0x7f080711;

    public static final int swipe_target = 0x7f080712;

    public static final int tabMode = 0x7f080716;

    /**
     * tablayout_viewpager_fragment_layout_tab and _vp are blank finals set to 0x7f08071a and
     * 0x7f08071b. tabMode (0x7f080716) sorts before them because 'M' is below 'l'.
     */
    public static final int tablayout_viewpager_fragment_layout_tab;

    public static final int tablayout_viewpager_fragment_layout_vp;

    public static final int tag_accessibility_actions = 0x7f08071c;

    public static final int tag_accessibility_clickable_spans = 0x7f08071d;

    public static final int tag_accessibility_heading = 0x7f08071e;

    public static final int tag_accessibility_pane_title = 0x7f08071f;

    public static final int tag_layout_helper_bg = 0x7f080720;

    public static final int tag_screen_reader_focusable = 0x7f080721;

    public static final int tag_transition_group = 0x7f080722;

    public static final int tag_unhandled_key_event_manager = 0x7f080723;

    public static final int tag_unhandled_key_listeners = 0x7f080724;

    public static final int take_pic = 0x7f080725;

    public static final int text = 0x7f080726;

    public static final int text2 = 0x7f080727;

    /**
     * The text names show the full character order in one place. Starting from text2 (0x7f080727),
     * textPassword, textSpacerNoButtons, textSpacerNoTitle, text_input_password_toggle and
     * textinput_counter follow, since '2' < 'P' < 'S' < '_' < 'i'.
     */
    public static final int textPassword = 0x7f080728;

    public static final int textSpacerNoButtons = 0x7f080729;

    public static final int textSpacerNoTitle = 0x7f08072a;

    public static final int text_input_password_toggle = 0x7f08072e;

    public static final int textinput_counter = 0x7f08072f;

    public static final int textinput_error = 0x7f080730;

    public static final int textinput_helper_text = 0x7f080731;

    public static final int textview = 0x7f080732;

    public static final int time = 0x7f080734;

    public static final int title = 0x7f080735;

    public static final int titleDividerNoCustom = 0x7f080736;

    public static final int title_template = 0x7f08073a;

    public static final int toolbar = 0x7f08074b;

    public static final int toolbar_right_title_toolbar = 0x7f08074d;

    public static final int toolbar_right_title_tv_name = 0x7f08074e;

    public static final int top = 0x7f080754;

    public static final int topPanel = 0x7f080755;

    public static final int touch_outside = 0x7f080756;

    /**
     * tp_fragment_default_item_new and _tv_name are blank finals given 0x7f080757 and 0x7f080758.
     * These fall between touch_outside (0x7f080756) and transition_current_scene (0x7f080759).
     */
    public static final int tp_fragment_default_item_new;

    public static final int tp_fragment_default_item_tv_name;

    public static final int transition_current_scene = 0x7f080759;

    public static final int transition_layout_save = 0x7f08075a;

    public static final int transition_position = 0x7f08075b;

    public static final int transition_scene_layoutid_cache = 0x7f08075c;

    public static final int transition_transform = 0x7f08075d;

    public static final int tv_count = 0x7f080776;

    /**
     * tv_label_item_wheel is a blank final set to 0x7f080779, between tv_count (0x7f080776) and
     * tv_sku_name (0x7f080793).
     */
    public static final int tv_label_item_wheel;

    public static final int tv_sku_name = 0x7f080793;

    public static final int tv_title = 0x7f08079a;

    public static final int tv_wheel_item = 0x7f0807a4;

    public static final int type_info_icon = 0x7f0807a5;

    public static final int type_info_message = 0x7f0807a6;

    public static final int unbindimage = 0x7f0807a7;

    public static final int unbindtext = 0x7f0807a8;

    public static final int unchecked = 0x7f0807a9;

    public static final int uniform = 0x7f0807aa;

    /**
     * The eight unitary_wheel_dialog fields are blank finals filling 0x7f0807ab to 0x7f0807b2.
     * uniform (0x7f0807aa) sorts just before them ("unif" < "unit") and unlabeled (0x7f0807b3)
     * just after.
     */
    public static final int unitary_wheel_dialog_cancel;

    public static final int unitary_wheel_dialog_confirm;

    public static final int unitary_wheel_dialog_ll_down;

    public static final int unitary_wheel_dialog_ll_title;

    public static final int unitary_wheel_dialog_ll_up;

    public static final int unitary_wheel_dialog_tv_title;

    public static final int unitary_wheel_dialog_v_marginTop;

    public static final int unitary_wheel_dialog_wv;

    public static final int unlabeled = 0x7f0807b3;

    public static final int up = 0x7f0807b4;

    public static final int useLogo = 0x7f0807b7;

    /**
     * The three view_address_picker fields and the seven view_alert_dialog fields are all blank
     * finals. Together they take the ten consecutive values 0x7f0807ca to 0x7f0807d3.
     */
    public static final int view_address_picker_picker;

    public static final int view_address_picker_tv_cancel;

    public static final int view_address_picker_tv_sure;

    public static final int view_alert_dialog_iv_check;

    public static final int view_alert_dialog_ll_check;

    public static final int view_alert_dialog_sv_layout;

    public static final int view_alert_dialog_tv_cancel;

    public static final int view_alert_dialog_tv_hint;

    public static final int view_alert_dialog_tv_sure;

    public static final int view_alert_dialog_tv_title;

    public static final int view_clear_search_history_tv_cancel = 0x7f08083d;

    public static final int view_clear_search_history_tv_content = 0x7f08083e;

    public static final int view_clear_search_history_tv_ok = 0x7f08083f;

    public static final int view_clear_search_history_v_divider = 0x7f080840;

    public static final int view_custom_toast_layout_iv_icon = 0x7f080854;

    public static final int view_custom_toast_layout_tv_msg = 0x7f080855;

    /**
     * This blank final gets 0x7f080856, one above view_custom_toast_layout_tv_msg (0x7f080855).
     */
    public static final int view_dianjia_pop_share_ll_title_parent;

    public static final int view_offset_helper = 0x7f080924;

    /**
     * The view_operation_dialog group mixes both kinds. tv_camera (0x7f080925) and tv_picture
     * (0x7f080927) are set in the static block, while tv_title (0x7f080928) is a compile-time
     * constant that callers inline.
     */
    public static final int view_operation_dialog_tv_camera;

    public static final int view_operation_dialog_tv_picture;

    public static final int view_operation_dialog_tv_title = 0x7f080928;

    /**
     * The seven view_pull_to_refresh fields are blank finals given 0x7f080994 to 0x7f08099a. The
     * four footer names come first and the three header names follow, since "f" sorts below "h".
     */
    public static final int view_pull_to_refresh_footer_arrow_image;

    public static final int view_pull_to_refresh_footer_progress_bar;

    public static final int view_pull_to_refresh_footer_time_text;

    public static final int view_pull_to_refresh_footer_title_text;

    public static final int view_pull_to_refresh_header_arrow_image;

    public static final int view_pull_to_refresh_header_progress_bar;

    public static final int view_pull_to_refresh_header_title_text;

    /**
     * view_recording_background (0x7f08099b) and view_recording_warning (0x7f0809a0) are
     * constants. The four names between them get 0x7f08099c to 0x7f08099f in the static block.
     */
    public static final int view_recording_background = 0x7f08099b;

    public static final int view_recording_iv_identify;

    public static final int view_recording_iv_record;

    public static final int view_recording_tv_recommend;

    public static final int view_recording_tv_result;

    public static final int view_recording_warning = 0x7f0809a0;

    public static final int view_search_history_word_tv_word = 0x7f0809a9;

    public static final int view_waiting_long_view_image;

    public static final int view_waiting_long_view_text;

    public static final int visible = 0x7f0809ed;

    public static final int wheelview_city = 0x7f0809f0;

    public static final int wheelview_district = 0x7f0809f1;

    public static final int wheelview_province = 0x7f0809f2;

    /**
     * wheelview_street is the only blank final among the wheelview fields. Its static-block value
     * 0x7f0809f3 follows province (0x7f0809f2), matching the alphabetical order city, district,
     * province, street.
     */
    public static final int wheelview_street;

    public static final int withText = 0x7f0809f4;

    public static final int wrap = 0x7f0809f5;

    /**
     * Highest value in the class, 0x7f0809f6, after wrap (0x7f0809f5) because a prefix sorts
     * first.
     */
    public static final int wrap_content = 0x7f0809f6;

    // 以下字段在静态块中赋值，不是编译期常量
    static {
        // Runs once, when the class is initialized, and assigns all 61 blank finals, one line
        // each, in declaration order. The values therefore rise here too, from 0x7f08042d to
        // 0x7f0809f3. Java rejects the class if a blank final is left unassigned or assigned
        // twice. Moving a value into its declaration turns the field into a constant variable,
        // which callers then inline.
        btnCancel = 0x7f08042d;
        btnConfirm = 0x7f080430;
        btnStreetDown = 0x7f080435;
        btnStreetUp = 0x7f080436;
        // The nine dialog_private_protocol assignments run from 0x7f08048f to 0x7f080497 in steps
        // of one, matching the nine declarations in order.
        dialog_private_protocol_ll_confirm = 0x7f08048f;
        dialog_private_protocol_ll_warning = 0x7f080490;
        dialog_private_protocol_sv = 0x7f080491;
        dialog_private_protocol_tv_agree = 0x7f080492;
        dialog_private_protocol_tv_disagree = 0x7f080493;
        dialog_private_protocol_tv_exit = 0x7f080494;
        dialog_private_protocol_tv_framework = 0x7f080495;
        dialog_private_protocol_tv_protocol = 0x7f080496;
        dialog_private_protocol_tv_read = 0x7f080497;
        fragment_new_update_dialog_close_layout = 0x7f0804f0;
        fragment_new_update_dialog_iv_update_loading = 0x7f0804f1;
        fragment_new_update_dialog_rv_update_parent = 0x7f0804f2;
        fragment_new_update_dialog_tv_content = 0x7f0804f3;
        fragment_new_update_dialog_tv_title = 0x7f0804f4;
        fragment_new_update_dialog_tv_update = 0x7f0804f5;
        // These two values, 0x7f080572 and 0x7f080573, are adjacent. They are the only two numbers
        // between largeLabel and left.
        layout_share_friend = 0x7f080572;
        layout_share_group = 0x7f080573;
        tablayout_viewpager_fragment_layout_tab = 0x7f08071a;
        tablayout_viewpager_fragment_layout_vp = 0x7f08071b;
        tp_fragment_default_item_new = 0x7f080757;
        tp_fragment_default_item_tv_name = 0x7f080758;
        tv_label_item_wheel = 0x7f080779;
        unitary_wheel_dialog_cancel = 0x7f0807ab;
        unitary_wheel_dialog_confirm = 0x7f0807ac;
        unitary_wheel_dialog_ll_down = 0x7f0807ad;
        unitary_wheel_dialog_ll_title = 0x7f0807ae;
        unitary_wheel_dialog_ll_up = 0x7f0807af;
        unitary_wheel_dialog_tv_title = 0x7f0807b0;
        unitary_wheel_dialog_v_marginTop = 0x7f0807b1;
        unitary_wheel_dialog_wv = 0x7f0807b2;
        // From here to view_alert_dialog_tv_title the assignments climb by one from 0x7f0807ca to
        // 0x7f0807d3. This covers both the address picker group and the alert dialog group.
        view_address_picker_picker = 0x7f0807ca;
        view_address_picker_tv_cancel = 0x7f0807cb;
        view_address_picker_tv_sure = 0x7f0807cc;
        view_alert_dialog_iv_check = 0x7f0807cd;
        view_alert_dialog_ll_check = 0x7f0807ce;
        view_alert_dialog_sv_layout = 0x7f0807cf;
        view_alert_dialog_tv_cancel = 0x7f0807d0;
        view_alert_dialog_tv_hint = 0x7f0807d1;
        view_alert_dialog_tv_sure = 0x7f0807d2;
        view_alert_dialog_tv_title = 0x7f0807d3;
        view_dianjia_pop_share_ll_title_parent = 0x7f080856;
        view_operation_dialog_tv_camera = 0x7f080925;
        view_operation_dialog_tv_picture = 0x7f080927;
        view_pull_to_refresh_footer_arrow_image = 0x7f080994;
        view_pull_to_refresh_footer_progress_bar = 0x7f080995;
        view_pull_to_refresh_footer_time_text = 0x7f080996;
        view_pull_to_refresh_footer_title_text = 0x7f080997;
        view_pull_to_refresh_header_arrow_image = 0x7f080998;
        view_pull_to_refresh_header_progress_bar = 0x7f080999;
        view_pull_to_refresh_header_title_text = 0x7f08099a;
        view_recording_iv_identify = 0x7f08099c;
        view_recording_iv_record = 0x7f08099d;
        view_recording_tv_recommend = 0x7f08099e;
        view_recording_tv_result = 0x7f08099f;
        view_waiting_long_view_image = 0x7f0809e9;
        view_waiting_long_view_text = 0x7f0809ea;
        // Last assignment and highest static-block value. Once this block finishes, every field in
        // the class holds its final number.
        wheelview_street = 0x7f0809f3;
    }

}
