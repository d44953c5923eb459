package com.ixvoro.business_my;

// View resource IDs.
public final class BusinessMyViewIds {
  /**
   * All entries share the form 0xPPTTEEEE: package byte 0x7f, type byte 0x08, and a 16-bit entry
   * index. For example, 0x7f080400 is entry 0x0400 (1024), and 0x7f080599 is entry 0x0599 (1433).
   * Each field is a static final int with a constant initializer, so the compiler copies its value
   * into every class that reads it. Changing a value here does not reach classes compiled against
   * the old one until they are rebuilt. Every value must equal the ID the resource table assigns
   * to that name. If it doesn't, findViewById looks up a different or absent view.
   */
  public static final int authsdk_number_view = 0x7f080400;

  public static final int authsdk_progressBar = 0x7f080401;

  public static final int authsdk_protocol_view = 0x7f080402;

  public static final int authsdk_switch_view = 0x7f080403;

  public static final int authsdk_title_rl = 0x7f080404;

  public static final int authsdk_title_tv = 0x7f080405;

  public static final int authsdk_title_view = 0x7f080406;

  public static final int authsdk_webview = 0x7f080407;

  /**
   * Short generic names such as auto, center, fill and bottom are view IDs here like all the
   * others. They carry the same type byte 0x08 and are distinct constants, even though they share
   * names with common layout attribute words.
   */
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
   * The entry index jumps from 0x0412 to 0x0414 here, so the indexes are not contiguous. Never
   * compute one ID by adding an offset to another; use the named constant.
   */
  public static final int beginning = 0x7f080414;

  public static final int big_banner_cell_banner = 0x7f080415;

  public static final int blew = 0x7f080416;

  public static final int blocking = 0x7f080417;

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

  public static final int btn_copy_code;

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

  public static final int ccumulat_points_cell_item_tv_recordDate;

  public static final int center = 0x7f080451;

  public static final int center_crop = 0x7f080452;

  /**
   * Another gap appears here: center_crop is 0x0452 and center_inside is 0x0454. Code must not
   * assume that neighbouring names differ by one.
   */
  public static final int center_inside = 0x7f080454;

  public static final int change_record_cell_item_ll_parent;

  public static final int change_record_cell_item_ll_serial_num;

  public static final int change_record_cell_item_tv_check_trader;

  public static final int change_record_cell_item_tv_serial_num;

  public static final int change_record_cell_item_tv_title;

  public static final int change_record_cell_item_tv_trade_amount;

  public static final int change_record_cell_item_tv_trade_state;

  public static final int change_record_cell_item_tv_trade_time;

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

  public static final int cumulative_rebate_ll_amount;

  public static final int cumulative_rebate_ll_count;

  public static final int cumulative_rebate_pb_amount;

  public static final int cumulative_rebate_pb_count;

  public static final int cumulative_rebate_tv_amount;

  public static final int cumulative_rebate_tv_count;

  public static final int cumulative_rebate_tv_explain;

  public static final int cumulative_rebate_tv_rule;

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

  public static final int divider_line;

  public static final int edit_query = 0x7f0804a4;

  public static final int end = 0x7f0804a5;

  public static final int end_padder = 0x7f0804a6;

  public static final int exhibition_cell_item_iv_entry = 0x7f0804a9;

  public static final int expand_activities_button = 0x7f0804ab;

  public static final int expanded_menu = 0x7f0804ac;

  public static final int express_info_tv_copy;

  public static final int express_info_tv_name;

  public static final int express_info_tv_number;

  public static final int express_node_tv_date;

  public static final int express_node_tv_detail;

  public static final int express_node_tv_time;

  public static final int express_node_v_line;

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

  public static final int fragment_order_refresh;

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

  /**
   * The getui_notification_L fields differ from the lower-case getui_notification_l_layout only in
   * letter case. Java treats them as separate identifiers with different values (0x050b against
   * 0x0520), so take care not to mix them up when editing.
   */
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

  /**
   * An ID passed as the key to View.setTag(int, Object) must be an application resource ID.
   * Android rejects keys whose top byte is zero, and the 0x7f package byte satisfies this. Replace
   * this value only with another generated resource ID, never with an arbitrary int.
   */
  public static final int glide_custom_view_target_tag = 0x7f08052d;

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

  /**
   * Every field in this class uses type byte 0x08. A value with a different type byte would belong
   * to another resource kind and would match no view.
   */
  public static final int info = 0x7f08054e;

  public static final int interface_verification_dialog_et_input = 0x7f08054f;

  public static final int interface_verification_dialog_iv_captcha = 0x7f080550;

  public static final int interface_verification_dialog_tv_error_hint = 0x7f080551;

  public static final int interface_verification_dialog_tv_submit = 0x7f080552;

  public static final int invisible = 0x7f080553;

  public static final int invoice_record_cell_item_divider;

  public static final int invoice_record_cell_item_ll_parent;

  public static final int invoice_record_cell_item_tv_btn_cancel;

  public static final int invoice_record_cell_item_tv_invoice_amount;

  public static final int invoice_record_cell_item_tv_invoice_amount_title;

  public static final int invoice_record_cell_item_tv_invoice_num;

  public static final int invoice_record_cell_item_tv_invoice_status;

  public static final int invoice_record_cell_item_tv_invoice_type;

  public static final int invoice_record_cell_item_tv_serial_num;

  public static final int invoice_record_cell_item_tv_supplier;

  public static final int invoice_record_cell_item_tv_time;

  public static final int italic = 0x7f08055f;

  public static final int item_express_package_tv_package;

  public static final int item_express_package_v_space;

  /**
   * The same key rule applies if this ID is used with View.setTag(int, Object). It needs the
   * non-zero package byte, so keep it a real resource ID.
   */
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

  public static final int iv_sever_code;

  public static final int iv_sever_code_instructions;

  public static final int iv_sku = 0x7f08056e;

  public static final int iv_sub = 0x7f08056f;

  public static final int labeled = 0x7f080570;

  public static final int largeLabel = 0x7f080571;

  public static final int layout_share_friend;

  public static final int layout_share_group = 0x7f080573;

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

  public static final int ll_my_order_search;

  public static final int ll_my_sever_code;

  public static final int ll_receiver;

  public static final int ll_sever_code_detail;

  public static final int ll_sever_code_refresh;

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

  public static final int market_and_popular_cell_item_iv_large_pic = 0x7f080599;
}
