package com.ixvoro.business_my;

// Static view ID constants for the business and my screens.
// This part lists constants for the market, coupon, exhibition, order, package, register and related views.
public final class BusinessMyViewIds {
    /**
     * Names are in byte-wise ASCII order, and within a run each value is exactly one above the
     * value before it. From here to multiply, 22 names take 2131232154 through 2131232175, which
     * is 22 values with none skipped. Keep the two orders in step when editing, and never give two
     * names the same number, because then a lookup by value cannot tell them apart.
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
    public static final int match_parent = 2131232163;
    public static final int matrix = 2131232164;
    public static final int mcv_pager = 2131232165;
    public static final int media_actions = 2131232166;
    public static final int message = 2131232167;
    public static final int middle = 2131232168;
    public static final int mini = 2131232169;
    public static final int monday = 2131232170;
    public static final int month = 2131232171;
    public static final int msg_captcha = 2131232172;
    public static final int mtrl_child_content_container = 2131232173;
    public static final int mtrl_internal_children_alpha_tag = 2131232174;
    public static final int multiply = 2131232175;
    public static final int my_coupon_available_empty_cell_item_tv_coupon_center;
    public static final int my_coupon_cell_item_iv_out_of_stock;
    public static final int my_coupon_cell_item_iv_status;
    public static final int my_coupon_cell_item_last_view;
    public static final int my_coupon_cell_item_ll_coupon_parent;
    public static final int my_coupon_cell_item_ll_left_parent;
    public static final int my_coupon_cell_item_ll_rule_detail_parent;
    public static final int my_coupon_cell_item_rl_see_detail;
    public static final int my_coupon_cell_item_tv_amount;
    public static final int my_coupon_cell_item_tv_arrow_flag;
    public static final int my_coupon_cell_item_tv_condition;
    public static final int my_coupon_cell_item_tv_coupon_name;
    public static final int my_coupon_cell_item_tv_detail;
    public static final int my_coupon_cell_item_tv_rule;
    public static final int my_coupon_cell_item_tv_time;
    public static final int my_coupon_cell_item_tv_time_detail;
    public static final int my_coupon_cell_item_tv_unit;
    public static final int my_coupon_cell_item_tv_use;
    public static final int my_coupon_cell_item_v_top;
    public static final int my_coupon_cell_itemview_bottom;
    public static final int my_coupon_exchange_cell_item_iv_out_of_stack;
    public static final int my_coupon_exchange_cell_item_iv_status;
    public static final int my_coupon_exchange_cell_item_ll_coupon_parent;
    public static final int my_coupon_exchange_cell_item_ll_left;
    public static final int my_coupon_exchange_cell_item_ll_rule_detail;
    public static final int my_coupon_exchange_cell_item_rl_see_detail;
    public static final int my_coupon_exchange_cell_item_tv_arrow_flag;
    public static final int my_coupon_exchange_cell_item_tv_detail;
    public static final int my_coupon_exchange_cell_item_tv_left;
    public static final int my_coupon_exchange_cell_item_tv_name;
    public static final int my_coupon_exchange_cell_item_tv_rule;
    public static final int my_coupon_exchange_cell_item_tv_time;
    public static final int my_coupon_exchange_cell_item_tv_time_detail;
    public static final int my_coupon_exchange_cell_item_tv_use;
    public static final int my_coupon_exchange_cell_item_v_choose_bottom;
    public static final int my_coupon_exchange_cell_item_v_last_bottom;
    public static final int my_coupon_exchange_cell_item_v_top;
    public static final int my_coupon_title_cell_item_text_type;
    public static final int my_exhibition_item_iv_icon;
    public static final int my_exhibition_item_iv_right_arrow;
    public static final int my_exhibition_item_ll_parent;
    public static final int my_exhibition_item_time;
    public static final int my_exhibition_item_tv_btn;
    public static final int my_exhibition_item_tv_days;
    public static final int my_exhibition_item_tv_describe;
    public static final int my_exhibition_item_tv_name;
    public static final int my_exhibition_item_tv_price;
    public static final int my_exhibition_item_v_divider;
    public static final int my_fragment_page_title_fl_message_layout;
    public static final int my_fragment_page_title_iv_message_image;
    public static final int my_fragment_page_title_ll_personal_center;
    public static final int my_fragment_page_title_toolbar;
    public static final int my_fragment_page_title_v_num_text;
    public static final int my_service_cell_item_iv_icon;
    public static final int my_service_cell_item_ll_parent;
    public static final int my_service_cell_item_tv_name;
    /**
     * These four navigation names hold the contiguous values 2131232232 to 2131232235, one per
     * line in name order.
     */
    public static final int navigation_header_container = 2131232232;
    public static final int navigation_nl_contents = 2131232233;
    public static final int navigation_tv_login = 2131232234;
    public static final int navigation_tv_register = 2131232235;
    public static final int network_error_ll_parent;
    public static final int network_error_tv_load_again;
    public static final int never = 2131232238;
    public static final int none = 2131232239;
    public static final int normal = 2131232240;
    public static final int notification_background = 2131232241;
    public static final int notification_main_column = 2131232242;
    public static final int notification_main_column_container = 2131232243;
    /**
     * numIndicator sorts before number because uppercase 'I' has a lower byte value than lowercase
     * 'b'. Sorting case-insensitively would reorder names like this one and break the ascending
     * run of values.
     */
    public static final int numIndicator = 2131232244;
    public static final int numIndicatorInside = 2131232245;
    public static final int number = 2131232246;
    public static final int off = 2131232247;
    public static final int on = 2131232248;
    public static final int onAttachStateChangeListener = 2131232249;
    public static final int onDateChanged = 2131232250;
    public static final int order_activity_tpfragment;
    public static final int order_all_cell_item_ll_return_number;
    public static final int order_all_cell_item_tv_order_number;
    public static final int order_cell_item_iv_ivFirst;
    public static final int order_cell_item_iv_second;
    public static final int order_cell_item_iv_third;
    public static final int order_cell_item_ll_mix_pay;
    public static final int order_cell_item_ll_parent;
    public static final int order_cell_item_ll_second_parent;
    public static final int order_cell_item_ll_single_pay;
    public static final int order_cell_item_ll_third_parent;
    public static final int order_cell_item_ll_time_parent;
    public static final int order_cell_item_tv_actualAmount;
    public static final int order_cell_item_tv_actualAmount_title;
    public static final int order_cell_item_tv_affirm;
    public static final int order_cell_item_tv_buy;
    public static final int order_cell_item_tv_cancel;
    public static final int order_cell_item_tv_cancel_fail;
    public static final int order_cell_item_tv_check_return;
    public static final int order_cell_item_tv_comment;
    public static final int order_cell_item_tv_count;
    public static final int order_cell_item_tv_countdown;
    public static final int order_cell_item_tv_create_time;
    public static final int order_cell_item_tv_order_status;
    public static final int order_cell_item_tv_order_type_name;
    public static final int order_cell_item_tv_pay;
    public static final int order_cell_item_tv_proxy;
    public static final int order_cell_item_tv_return;
    public static final int order_cell_item_tv_third_amount;
    public static final int order_cell_item_tv_third_title;
    public static final int order_cell_item_tv_wallet_amount;
    public static final int order_cell_item_tv_wallet_title;
    public static final int order_cell_item_v_bottom_divider;
    public static final int order_complete_header_cell_item_lay;
    public static final int order_complete_header_cell_item_tv_num;
    public static final int order_complete_header_cell_item_tv_price;
    public static final int order_complete_header_cell_item_tv_self_price;
    public static final int order_empty_cell_item_tv_hint;
    public static final int order_evalutaion_flowlayout;
    public static final int order_evalutaion_name;
    public static final int order_evalutaion_rating_driver_evaluation;
    public static final int order_evalutaion_text;
    public static final int order_info_cell_item_first_view;
    public static final int order_info_cell_item_iv_first_iamge;
    public static final int order_info_cell_item_iv_three_iamge;
    public static final int order_info_cell_item_iv_two_iamge;
    public static final int order_info_cell_item_ll_first;
    public static final int order_info_cell_item_ll_parent;
    public static final int order_info_cell_item_ll_return_parent;
    public static final int order_info_cell_item_ll_three;
    public static final int order_info_cell_item_ll_two;
    public static final int order_info_cell_item_rl_empty;
    public static final int order_info_cell_item_second_view;
    public static final int order_info_cell_item_tv_date;
    public static final int order_info_cell_item_tv_number;
    public static final int order_info_cell_item_tv_order_number;
    public static final int order_info_cell_item_tv_price;
    public static final int order_info_cell_item_tv_proxy;
    public static final int order_info_cell_item_tv_state;
    public static final int order_return_list_item_ivFirst;
    public static final int order_return_list_item_ivSecond;
    public static final int order_return_list_item_ivThird;
    public static final int order_return_list_item_layFirst;
    public static final int order_return_list_item_laySecond;
    public static final int order_return_list_item_layThird;
    public static final int order_return_list_item_ll_money_parent;
    public static final int order_return_list_item_ll_parent;
    public static final int order_return_list_item_tvActualAmount;
    public static final int order_return_list_item_tvCount;
    public static final int order_return_list_item_tv_date;
    public static final int order_return_list_item_tv_return_code;
    public static final int order_return_list_item_tv_return_money;
    public static final int order_return_list_item_tv_status;
    public static final int order_title_cell_item_ll_parent;
    /**
     * outline (2131232327) comes right before the package block, which starts one higher at
     * 2131232328.
     */
    public static final int outline = 2131232327;
    /**
     * The package_detail names run without gaps from 2131232328 to 2131232352. That is 25 values
     * for 25 names, and the images, sku and title groups follow one another in that order.
     */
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
    /**
     * From packed to pns_protocol_textview the values keep climbing by one (2131232353 to
     * 2131232366). parentPanel sorts before parent_matrix because 'P' comes before '_' in ASCII.
     */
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
    public static final int pop_filter_btn_cancel;
    public static final int pop_filter_btn_ok;
    public static final int pop_filter_rv_content;
    public static final int preview_view = 2131232370;
    public static final int progressBar = 2131232371;
    public static final int progressFl = 2131232372;
    public static final int progress_circular = 2131232373;
    public static final int progress_horizontal = 2131232374;
    public static final int radio = 2131232375;
    public static final int refreshBtn = 2131232376;
    /**
     * The register_fir block spans 2131232377 to 2131232423. That is 47 contiguous values, and the
     * register_pre, register_sec and register_third blocks continue directly after it in that
     * order.
     */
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
    /**
     * The register_pre values 2131232424 to 2131232432 start one above the last register_fir
     * value, so the whole register family forms one unbroken range.
     */
    public static final int register_pre_cv_business = 2131232424;
    public static final int register_pre_cv_personal = 2131232425;
    public static final int register_pre_cv_store = 2131232426;
    public static final int register_pre_iv_business = 2131232427;
    public static final int register_pre_iv_personal = 2131232428;
    public static final int register_pre_iv_step_one = 2131232429;
    public static final int register_pre_iv_step_three = 2131232430;
    public static final int register_pre_iv_step_two = 2131232431;
    public static final int register_pre_iv_store = 2131232432;
    /**
     * register_sec uses 2131232433 to 2131232442, and register_third follows at 2131232443. Across
     * lines for register_fir through register_third, 71 names cover 2131232377 to 2131232447 with
     * no value skipped.
     */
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
    public static final int return_second_hint_tv_hint;
    public static final int return_second_picture_tpv;
    public static final int return_second_reason_et_reason_detail;
    public static final int return_second_reason_iv_arrow;
    public static final int return_second_reason_rl_select_layout;
    public static final int return_second_reason_tv_reason;
    public static final int return_second_reason_tv_reason_title;
    public static final int reward_record_item_hight;
    public static final int reward_record_item_ll_parent;
    public static final int reward_record_item_tv_detail;
    public static final int reward_record_item_tv_name;
    public static final int reward_record_item_tv_price;
    public static final int reward_record_item_tv_time;
    public static final int reward_record_item_v_divider;
    public static final int reward_record_item_view_lines;
    /**
     * right restarts the numbered run at 2131232463 after the return and reward names, and the
     * next several names step up by one from there.
     */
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
     * The value 2131232478 is not held by any name here. screen has 2131232477 and
     * scrollIndicatorDown has 2131232479. A new name sorted into this spot must not take a
     * neighbour's value.
     */
    public static final int scrollIndicatorDown = 2131232479;
    public static final int scrollIndicatorUp = 2131232480;
    /**
     * scrollIndicatorUp, scrollView and scrollable sort in this order because 'I' and 'V' are
     * below lowercase 'a' in ASCII.
     */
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
     * The values 2131232507 and 2131232508 are not held by any name here. snackbar_text ends at
     * 2131232506 and snap_up_action_cell_fv starts at 2131232509.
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
     * The value 2131232518 is not held by any name here. src_over ends at 2131232517 and start
     * begins at 2131232519.
     */
    public static final int start = 2131232519;
    /**
     * statusTv sorts before status_bar_latest_event_content because uppercase 'T' is below '_' in
     * ASCII.
     */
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
    public static final int swipe_target;
    public static final int swipe_to_load_layout;
    public static final int switch_area_cell_item_iv_state;
    public static final int switch_area_cell_item_tv_district;
    /**
     * tabMode sorts before tab_item_indicator because 'M' has a lower byte value than '_'. The
     * values from here to tag_screen_reader_focusable climb by one, from 2131232534 to 2131232545.
     */
    public static final int tabMode = 2131232534;
    public static final int tab_item_indicator = 2131232535;
    public static final int tab_item_text = 2131232536;
    public static final int tab_layout = 2131232537;
    public static final int tablayout_viewpager_fragment_layout_tab = 2131232538;
    public static final int tablayout_viewpager_fragment_layout_vp = 2131232539;
    /**
     * The tag_ names hold six consecutive values, 2131232540 to 2131232545, and
     * tag_screen_reader_focusable is the highest value in this class.
     */
    public static final int tag_accessibility_actions = 2131232540;
    public static final int tag_accessibility_clickable_spans = 2131232541;
    public static final int tag_accessibility_heading = 2131232542;
    public static final int tag_accessibility_pane_title = 2131232543;
    public static final int tag_layout_helper_bg = 2131232544;
    public static final int tag_screen_reader_focusable = 2131232545;
}
