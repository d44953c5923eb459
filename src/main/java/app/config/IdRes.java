/*
 * Publishes a flat table of named int identifiers as public static final fields of one final
 * class, with no methods and no instance state, so callers read them as IdRes.name. Values rise
 * strictly from the first field to the last, in step with the character order of the names, so
 * every value in the table is distinct. Every field except view_custom_toast_layout_tv_msg is a
 * compile-time constant that javac copies into each class that reads it. That one field is set in
 * the static initializer instead, so a read of it loads this class and fetches the value at run
 * time.
 */
package app.config;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so it still gets the
 * implicit public no-argument constructor and can be instantiated, but an instance holds nothing
 * because every member is static; read the fields through the class name.
 */
public final class IdRes {

    /**
     * This field, like every one given its value inline, is a compile-time constant: each caller
     * compiled against the class carries its own copy of the number. A changed value here only
     * reaches callers that are recompiled, and reading these fields never runs the static
     * initializer below.
     */
    public static final int above = 2131230726;
    public static final int accessibility_action_clickable_span = 2131230727;
    /**
     * The accessibility_custom_action_N fields are numbered in the character order of their names,
     * not by N: _0 is 2131230728 and _1 is 2131230729, then _10 through _19 take 2131230730 to
     * 2131230739. Computing an id as accessibility_custom_action_0 + n therefore lands on the
     * wrong field; for n = 2 it gives 2131230730, which is _10, not _2. Refer to each one by its
     * own name.
     */
    public static final int accessibility_custom_action_0 = 2131230728;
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
     * _2 falls between _19 and _20 because names are compared character by character, "19" sorts
     * before "2", and the shorter "2" sorts before "20". So its value 2131230740 is one above _19
     * (2131230739) and one below _20 (2131230741).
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
    public static final int accessibility_custom_action_3 = 2131230751;
    public static final int accessibility_custom_action_30 = 2131230752;
    public static final int accessibility_custom_action_31 = 2131230753;
    /**
     * _4 through _9 come last in this group, at 2131230754 to 2131230759, after _31 at 2131230753.
     * So the highest N does not hold the highest value.
     */
    public static final int accessibility_custom_action_4 = 2131230754;
    public static final int accessibility_custom_action_5 = 2131230755;
    public static final int accessibility_custom_action_6 = 2131230756;
    public static final int accessibility_custom_action_7 = 2131230757;
    public static final int accessibility_custom_action_8 = 2131230758;
    public static final int accessibility_custom_action_9 = 2131230759;
    /**
     * Values are not contiguous across the table. After accessibility_custom_action_9 at
     * 2131230759 the next value, for action0, is 2131230766, so no id may be derived by stepping
     * from a neighbour.
     */
    public static final int action0 = 2131230766;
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
    public static final int actions = 2131230784;
    /**
     * Another jump: actions is 2131230784, this field is 2131230878, and the next line is
     * 2131231155. Rising order, not even spacing, is the only pattern the values keep.
     */
    public static final int activity_chooser_view_content = 2131230878;
    /**
     * The ten activity_my_invoice_template fields run unbroken from 2131231155 to 2131231164.
     * Because each is a constant expression, any of them may serve as a case label in a switch
     * that branches on which of several ids it was given; comparing against the named fields keeps
     * such code right even if values change.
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
    public static final int add = 2131231731;
    public static final int alertTitle = 2131231732;
    public static final int alignBounds = 2131231733;
    public static final int alignMargins = 2131231734;
    public static final int always = 2131231736;
    public static final int async = 2131231737;
    /**
     * The fourteen authsdk_ fields hold the consecutive values 2131231738 to 2131231751, leaving
     * no free number inside the run. A new value must be checked against the whole table, not just
     * its neighbours, to stay unique.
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
    public static final int bannerContainer = 2131231753;
    public static final int bannerDefaultImage = 2131231754;
    public static final int bannerTitle = 2131231755;
    public static final int bannerViewPager = 2131231756;
    public static final int beginning = 2131231764;
    public static final int blew = 2131231766;
    public static final int blocking = 2131231767;
    public static final int bottom = 2131231768;
    /**
     * Each btn...Down field sits one below its btn...Up partner, for example btnCityDown
     * 2131231790 and btnCityUp 2131231791. This happens only because "Down" sorts before "Up", so
     * one must not be computed from the other.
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
    public static final int btn_close = 2131231804;
    public static final int buttonPanel = 2131231806;
    public static final int cancel_action = 2131231807;
    public static final int center = 2131231825;
    public static final int center_crop = 2131231826;
    public static final int center_inside = 2131231828;
    public static final int checkbox = 2131231839;
    public static final int checked = 2131231840;
    /**
     * The three chinese_address_picker_ll_ fields are ordered by name, giving city 2131231841,
     * district 2131231842 and province 2131231843. Their values follow the alphabet, not any
     * region hierarchy; the wheelview_ fields near the end behave the same way.
     */
    public static final int chinese_address_picker_ll_city = 2131231841;
    public static final int chinese_address_picker_ll_district = 2131231842;
    public static final int chinese_address_picker_ll_province = 2131231843;
    public static final int chronometer = 2131231845;
    public static final int circleIndicator = 2131231846;
    public static final int classic = 2131231848;
    public static final int collapseActionView = 2131231851;
    public static final int container = 2131231852;
    public static final int content = 2131231853;
    public static final int contentPanel = 2131231854;
    public static final int coordinator = 2131231855;
    public static final int custom = 2131231870;
    public static final int customPanel = 2131231871;
    /**
     * custom_toast_msg (2131231872) and view_custom_toast_layout_tv_msg (2131232853) are separate
     * fields with unrelated values. Only the full field name selects an id.
     */
    public static final int custom_toast_msg = 2131231872;
    public static final int dataBinding = 2131231874;
    public static final int decor_content_parent = 2131231875;
    public static final int default_activity_button = 2131231877;
    public static final int design_bottom_sheet = 2131231879;
    public static final int design_menu_item_action_area = 2131231880;
    public static final int design_menu_item_action_area_stub = 2131231881;
    public static final int design_menu_item_text = 2131231882;
    public static final int design_navigation_view = 2131231883;
    public static final int dialog_button = 2131231884;
    /**
     * The nine dialog_private_protocol_ fields run unbroken from 2131231887 (ll_confirm) to
     * 2131231895 (tv_read), ordered by their suffixes.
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
    public static final int disableHome = 2131231899;
    public static final int edit_query = 2131231908;
    public static final int end = 2131231909;
    public static final int end_padder = 2131231910;
    public static final int expand_activities_button = 2131231915;
    public static final int expanded_menu = 2131231916;
    public static final int eye = 2131231924;
    public static final int fill = 2131231925;
    public static final int filled = 2131231928;
    public static final int fit_center = 2131231939;
    public static final int fit_end = 2131231940;
    public static final int fit_start = 2131231941;
    public static final int fit_xy = 2131231942;
    public static final int fixed = 2131231943;
    public static final int forever = 2131231951;
    /**
     * The six fragment_new_update_dialog_ fields hold 2131231984 to 2131231989, following the
     * alphabetical order of their suffixes from close_layout to tv_update.
     */
    public static final int fragment_new_update_dialog_close_layout = 2131231984;
    public static final int fragment_new_update_dialog_iv_update_loading = 2131231985;
    public static final int fragment_new_update_dialog_rv_update_parent = 2131231986;
    public static final int fragment_new_update_dialog_tv_content = 2131231987;
    public static final int fragment_new_update_dialog_tv_title = 2131231988;
    public static final int fragment_new_update_dialog_tv_update = 2131231989;
    /**
     * The getui_ run is the longest unbroken stretch: 52 fields from 2131231992 to 2131232043. At
     * the same position, capital letters sort before the underscore, which sorts before lowercase.
     * So getui_notification_L (2131232011) and its _L_ variants come before
     * getui_notification__style2_title (2131232019) and getui_notification_bg (2131232020).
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
     * Names that differ only in letter case are separate fields with separate values.
     * getui_notification_L is 2131232011, while getui_notification_l_layout is 2131232032, so a
     * slip in case compiles and silently selects a different id.
     */
    public static final int getui_notification_L = 2131232011;
    public static final int getui_notification_L_context = 2131232012;
    public static final int getui_notification_L_icon = 2131232013;
    public static final int getui_notification_L_line1 = 2131232014;
    public static final int getui_notification_L_line2 = 2131232015;
    public static final int getui_notification_L_line3 = 2131232016;
    public static final int getui_notification_L_right_icon = 2131232017;
    public static final int getui_notification_L_time = 2131232018;
    /**
     * getui_notification__style2_title, with its doubled underscore, is its own name. Its value
     * 2131232019 sits beside the _L fields, far from getui_notification_style2 at 2131232036.
     */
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
    public static final int ghost_view = 2131232044;
    public static final int glide_custom_view_target_tag = 2131232045;
    public static final int gone = 2131232046;
    public static final int group_divider = 2131232059;
    public static final int home = 2131232063;
    public static final int homeAsUp = 2131232064;
    public static final int horizontal = 2131232068;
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
    public static final int ivCropImage = 2131232099;
    public static final int ivImage = 2131232100;
    public static final int iv_add = 2131232101;
    public static final int iv_default = 2131232104;
    public static final int iv_marker = 2131232106;
    public static final int iv_out_of_stock = 2131232107;
    public static final int iv_sku = 2131232110;
    public static final int iv_sub = 2131232111;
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
    public static final int navigation_header_container = 2131232232;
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
    public static final int outline = 2131232327;
    public static final int packed = 2131232353;
    public static final int parallax = 2131232354;
    public static final int parent = 2131232355;
    public static final int parentPanel = 2131232356;
    public static final int parent_matrix = 2131232357;
    public static final int percent = 2131232358;
    public static final int phone = 2131232359;
    public static final int pin = 2131232361;
    public static final int pns_nav_return = 2131232362;
    public static final int pns_nav_title = 2131232363;
    public static final int pns_optional_layer_container = 2131232364;
    public static final int pns_protocol_checkbox = 2131232365;
    public static final int pns_protocol_textview = 2131232366;
    /**
     * progressBar (2131232371) is distinct from authsdk_progressBar (2131231745) and from
     * progress_circular (2131232373). Sharing a trailing word does not make ids equal.
     */
    public static final int progressBar = 2131232371;
    public static final int progressFl = 2131232372;
    public static final int progress_circular = 2131232373;
    public static final int progress_horizontal = 2131232374;
    public static final int radio = 2131232375;
    public static final int refreshBtn = 2131232376;
    public static final int right = 2131232463;
    public static final int right_icon = 2131232464;
    public static final int right_side = 2131232465;
    public static final int rl_add = 2131232466;
    public static final int rl_sub = 2131232467;
    public static final int save_image_matrix = 2131232473;
    public static final int save_non_transition_alpha = 2131232474;
    public static final int save_scale_type = 2131232475;
    public static final int scale = 2131232476;
    public static final int screen = 2131232477;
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
    public static final int shortcut = 2131232496;
    public static final int showCustom = 2131232497;
    public static final int showHome = 2131232498;
    public static final int showTitle = 2131232499;
    public static final int sign = 2131232500;
    public static final int smallLabel = 2131232501;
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
    public static final int statusTv = 2131232520;
    public static final int status_bar_latest_event_content = 2131232521;
    public static final int stretch = 2131232522;
    public static final int submenuarrow = 2131232523;
    public static final int submit_area = 2131232524;
    public static final int swipe_load_more_footer = 2131232528;
    public static final int swipe_refresh_header = 2131232529;
    public static final int swipe_target = 2131232530;
    public static final int tabMode = 2131232534;
    public static final int tablayout_viewpager_fragment_layout_tab = 2131232538;
    public static final int tablayout_viewpager_fragment_layout_vp = 2131232539;
    /**
     * The tag_ fields are plain ints like every other entry. Code using one to tell stored items
     * apart relies only on its value differing from the rest, which the strictly rising order
     * ensures for every value in this table.
     */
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
    public static final int text = 2131232550;
    public static final int text2 = 2131232551;
    public static final int textPassword = 2131232552;
    public static final int textSpacerNoButtons = 2131232553;
    public static final int textSpacerNoTitle = 2131232554;
    /**
     * textView (2131232556) and textview (2131232562) differ only in case. Between them come
     * textWatcher, text_input_password_toggle, textinput_counter, textinput_error and
     * textinput_helper_text, because 'V' < 'W' < '_' < 'i' < 'v' in character order.
     */
    public static final int textView = 2131232556;
    public static final int textWatcher = 2131232557;
    public static final int text_input_password_toggle = 2131232558;
    public static final int textinput_counter = 2131232559;
    public static final int textinput_error = 2131232560;
    public static final int textinput_helper_text = 2131232561;
    public static final int textview = 2131232562;
    public static final int time = 2131232564;
    public static final int title = 2131232565;
    public static final int titleDividerNoCustom = 2131232566;
    public static final int titleView = 2131232567;
    public static final int title_template = 2131232570;
    public static final int toolbar = 2131232587;
    public static final int toolbar_right_title_toolbar = 2131232589;
    public static final int toolbar_right_title_tv_name = 2131232590;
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
    public static final int tvImageText = 2131232607;
    public static final int tvMessage = 2131232608;
    /**
     * Each _network variant sits directly after its base name, for example tv_costTime 2131232628
     * and tv_costTime_network 2131232629, since a name sorts immediately after its own prefix
     * here. The tv_ave_, tv_max_ and tv_min_ forms of one measure are spread apart: for costTime
     * they are 2131232610, 2131232635 and 2131232638.
     */
    public static final int tv_ave_costTime = 2131232610;
    public static final int tv_ave_request_length = 2131232611;
    public static final int tv_ave_response_length = 2131232612;
    public static final int tv_clientIp = 2131232625;
    public static final int tv_code = 2131232626;
    public static final int tv_code_network = 2131232627;
    public static final int tv_costTime = 2131232628;
    public static final int tv_costTime_network = 2131232629;
    public static final int tv_count = 2131232630;
    public static final int tv_host = 2131232632;
    public static final int tv_label_item_wheel = 2131232633;
    public static final int tv_max_costTime = 2131232635;
    public static final int tv_max_request_length = 2131232636;
    public static final int tv_max_response_length = 2131232637;
    public static final int tv_min_costTime = 2131232638;
    public static final int tv_min_request_length = 2131232639;
    public static final int tv_min_response_length = 2131232640;
    public static final int tv_order_by = 2131232643;
    public static final int tv_path = 2131232644;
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
    public static final int tv_success_rate = 2131232663;
    public static final int tv_time_from = 2131232664;
    public static final int tv_time_to = 2131232665;
    public static final int tv_title = 2131232666;
    public static final int tv_type = 2131232670;
    public static final int tv_type_network = 2131232671;
    public static final int tv_uploadstatus = 2131232672;
    public static final int tv_url = 2131232673;
    public static final int tv_wheel_item = 2131232676;
    public static final int type_info_icon = 2131232677;
    public static final int type_info_message = 2131232678;
    public static final int unbindimage = 2131232679;
    public static final int unbindtext = 2131232680;
    public static final int unchecked = 2131232681;
    public static final int uniform = 2131232682;
    /**
     * The eight unitary_wheel_dialog_ fields hold 2131232683 to 2131232690 without a break.
     * Capitals in suffixes such as v_marginTop are part of the name and must match exactly.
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
    public static final int verifyIv = 2131232708;
    public static final int verifySb = 2131232709;
    public static final int vertical = 2131232710;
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
    public static final int view_clear_search_history_tv_cancel = 2131232829;
    public static final int view_clear_search_history_tv_content = 2131232830;
    public static final int view_clear_search_history_tv_ok = 2131232831;
    public static final int view_clear_search_history_v_divider = 2131232832;
    /**
     * This field is 2131232852, the next one gets 2131232853 from the static initializer, and the
     * one after is 2131232854. So the ascending order, and with it the uniqueness of values, holds
     * across the one field set outside its declaration.
     */
    public static final int view_custom_toast_layout_iv_icon = 2131232852;
    /**
     * Declared without a value, so Java requires the static initializer to assign it exactly once,
     * or the class does not compile. Because it is not a constant expression, it cannot be a
     * switch case label and is not copied into callers. Every read fetches it from this class,
     * initializing the class first if needed.
     */
    public static final int view_custom_toast_layout_tv_msg;
    public static final int view_dianjia_pop_share_ll_title_parent = 2131232854;
    /**
     * Another large jump, from 2131232854 on the line above to 2131233060 here. Ordering still
     * holds, but numbers in between are not free to assume as unused without checking.
     */
    public static final int view_offset_helper = 2131233060;
    public static final int view_operation_dialog_tv_camera = 2131233061;
    public static final int view_operation_dialog_tv_picture = 2131233063;
    public static final int view_operation_dialog_tv_title = 2131233064;
    /**
     * The footer fields (2131233172 to 2131233175) precede the header fields (2131233176 to
     * 2131233178) because "footer" sorts before "header". Within each group the order follows the
     * suffixes arrow_image, progress_bar, time_text and title_text.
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
    public static final int view_search_history_word_tv_word = 2131233193;
    public static final int view_waiting_long_view_image = 2131233257;
    public static final int view_waiting_long_view_text = 2131233258;
    public static final int visible = 2131233261;
    /**
     * The wheelview_ fields follow the alphabet, not geography: city 2131233264, district
     * 2131233265, province 2131233266, street 2131233267.
     */
    public static final int wheelview_city = 2131233264;
    public static final int wheelview_district = 2131233265;
    public static final int wheelview_province = 2131233266;
    public static final int wheelview_street = 2131233267;
    public static final int withText = 2131233268;
    public static final int wrap = 2131233269;
    /**
     * wrap_content holds the largest value in the table, 2131233270. A field placed after it in
     * name order would need a larger number to keep values rising and distinct.
     */
    public static final int wrap_content = 2131233270;

    static {
        // Runs once, when the class is first initialized, for example on the first read of
        // view_custom_toast_layout_tv_msg or on creating an instance. Reads of the other fields
        // are compiled as constants and do not cause it. This is the only assignment that field
        // gets.
        view_custom_toast_layout_tv_msg = 2131232853;
    }
}
