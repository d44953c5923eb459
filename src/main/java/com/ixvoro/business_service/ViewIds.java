/*
 * Copies Android view ids from the generated R.id class into one final holder, so other code can
 * use every id as a field of this class. Each field is a static final int whose initializer reads
 * the R.id entry with the same name, so its value is whatever the resource build assigned. R is
 * named with no import, so it must resolve by its simple name from inside this package. There are
 * no methods and no state beyond these fields. Entries are grouped loosely by the layout or widget
 * that declares them, and the long run near the end is kept in ASCII order.
 */
package com.ixvoro.business_service;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, and such an instance carries nothing because every member is static. The
 * initializers run in source order when the class is first initialized, unless a field is a
 * constant variable. That holds only when the R.id field it reads is itself final with a constant
 * value, which is fixed where R is generated. In that case each caller compiles the number
 * straight into its own code, so the module must be rebuilt as a whole when resource ids change.
 */
public final class ViewIds
{
    /**
     * Any field here is only as good as the layout that holds a view with that id. The platform's
     * findViewById, given an id that the current view tree lacks, returns null rather than
     * throwing. Callers must therefore know which layout was inflated, or check the result before
     * using it.
     */
    public static final  int  verifySb           = R.id.verifySb;

    //  TextView
    public static final  int  refreshBtn         = R.id.refreshBtn;

    //  ImageView
    public static final  int  img_captcha = R.id.img_captcha;

    //  Progress
    public static final  int  progressBar        = R.id.progressBar;

    /**
     * The ten entries from tv_success_rate through tv_ave_costTime form min, max and average
     * triples plus one rate. Each name is a separate R.id entry, so renaming one here without
     * renaming it in the layout fails to compile, because R.id no longer has a field by the new
     * name.
     */
    public static final int tv_success_rate       = R.id.tv_success_rate;
    public static final int tv_min_request_length       = R.id.tv_min_request_length;
    public static final int tv_max_request_length       = R.id.tv_max_request_length;
    public static final int tv_ave_request_length       = R.id.tv_ave_request_length;
    public static final int tv_min_response_length       = R.id.tv_min_response_length;
    public static final int tv_max_response_length       = R.id.tv_max_response_length;
    public static final int tv_ave_response_length       = R.id.tv_ave_response_length;
    public static final int tv_min_costTime       = R.id.tv_min_costTime;
    public static final int tv_max_costTime       = R.id.tv_max_costTime;
    public static final int tv_ave_costTime       = R.id.tv_ave_costTime;
    public static final int tv_search       = R.id.tv_search;
    public static final int tv_sorting       = R.id.tv_sorting;
    public static final int tv_count       = R.id.tv_count;
    /**
     * The entries from tv_code to tv_path are distinct from the look-alike ids with a _network
     * suffix below. The resource build gives different names different values, so both sets can
     * sit in one view tree and each lookup still finds its own view.
     */
    public static final int tv_code       = R.id.tv_code;
    public static final int tv_host       = R.id.tv_host;
    public static final int tv_order_by       = R.id.tv_order_by;
    public static final int tv_url       = R.id.tv_url;
    public static final int tv_responseLength       = R.id.tv_responseLength;
    public static final int tv_requestLength       = R.id.tv_requestLength;
    public static final int tv_costTime       = R.id.tv_costTime;
    public static final int tv_requestTime       = R.id.tv_requestTime;
    public static final int tv_responseTime       = R.id.tv_responseTime;
    public static final int tv_clientIp       = R.id.tv_clientIp;
    public static final int tv_serverIp       = R.id.tv_serverIp;
    public static final int tv_path       = R.id.tv_path;
    public static final int tv_uploadstatus       = R.id.tv_uploadstatus;
    /**
     * Six of these seven _network ids have an unsuffixed twin elsewhere in this class: tv_code,
     * tv_requestLength, tv_costTime, tv_requestTime, tv_responseLength and tv_type. Only
     * tv_post_network has none. When copying an id name from a layout, keep the suffix, or the
     * lookup will hit the twin instead.
     */
    public static final int tv_post_network       = R.id.tv_post_network;
    public static final int tv_code_network       = R.id.tv_code_network;
    public static final int tv_requestLength_network       = R.id.tv_requestLength_network;
    public static final int tv_costTime_network       = R.id.tv_costTime_network;
    public static final int tv_requestTime_network       = R.id.tv_requestTime_network;
    public static final int tv_responseLength_network       = R.id.tv_responseLength_network;
    public static final int tv_type_network       = R.id.tv_type_network;
    /**
     * lv_record and lv_record_url at the end of this block are two separate ids, even though one
     * name starts with the other. A search for the shorter name in layouts will also match the
     * longer one.
     */
    public static final int lv_record       = R.id.lv_record;
    public static final int tv_type       = R.id.tv_type;
    public static final int tv_size       = R.id.tv_size;
    public static final int tv_sequence       = R.id.tv_sequence;
    /**
     * tv_sku_name is aligned differently from its neighbours, but it is declared the same way, as
     * a plain copy of its R.id entry.
     */
    public static final int tv_sku_name = R.id.tv_sku_name;
    public static final int tv_title       = R.id.tv_title;
    public static final int tv_protocol       = R.id.tv_protocol;
    /**
     * tv_time_from and tv_time_to are separate ids. A layout that shows a range needs both
     * declared, or the lookup for the missing one returns null.
     */
    public static final int tv_time_from= R.id.tv_time_from;
    public static final int tv_time_to= R.id.tv_time_to;
    public static final int lv_record_url = R.id.lv_record_url;
    /**
     * The two wheel-item ids differ in word order, label_item_wheel against wheel_item. Match the
     * exact spelling from the layout, because Java and R.id resolve names character by character.
     */
    public static final int tv_label_item_wheel = R.id.tv_label_item_wheel;
    public static final int tv_wheel_item = R.id.tv_wheel_item;

    /**
     * The short iv_ names such as iv_add and iv_sub are separate entries from add, rl_add and
     * view_take_picture_iv_add further down. A similar look does not make them the same id, so
     * each lookup must use the one its layout declares.
     */
    public static final int iv_sub = R.id.iv_sub;
    public static final int iv_add = R.id.iv_add;
    public static final int iv_out_of_stock = R.id.iv_out_of_stock;
    public static final int iv_marker = R.id.iv_marker;
    public static final int iv_sku = R.id.iv_sku;
    public static final int iv_default = R.id.iv_default;

    /**
     * ivCropImage and ivImage use camel case, while image and img in the sorted run use lower
     * case. They are four different ids, because identifiers are case-sensitive both in Java and
     * in the generated R class.
     */
    public static final int ivCropImage = R.id.ivCropImage;
    public static final int ivImage = R.id.ivImage;

    //剪切图片
    public static final int take_pic = R.id.take_pic;

    /**
     * The two share-layout ids differ only in their last word. Swapping them compiles, but it
     * binds each click or lookup to the other view, so match each one against its layout.
     */
    public static final int layout_share_friend = R.id.layout_share_friend;
    public static final int layout_share_group = R.id.layout_share_group;

    /**
     * statusTv, title and text are short, generic names. Many layouts can declare the same name,
     * and all views declared with one name share one R.id value. When a tree holds several of
     * them, findViewById returns only one, so start the lookup from the nearest parent that holds
     * just one.
     */
    public static final  int  statusTv = R.id.statusTv;
    public static final  int  title = R.id.title;
    public static final  int  text = R.id.text;

    /**
     * The four wheelview ids are separate entries. Nothing here ties them to an order or a
     * hierarchy, so any order among the wheels comes from the layout and the code that reads them,
     * not from this class.
     */
    public static final  int  main_picker = R.id.main_picker;
    public static final  int  info = R.id.info;
    public static final  int  wheelview_province = R.id.wheelview_province;
    public static final  int  wheelview_city = R.id.wheelview_city;
    public static final  int  wheelview_district = R.id.wheelview_district;
    public static final  int  wheelview_street = R.id.wheelview_street;

    /**
     * These ids serve one banner widget and its indicator. dataBinding is an id name like the
     * rest; here it is only an int copied from R.id, with no binding logic attached.
     */
    public static final int tvMessage = R.id.tvMessage;
    public static final int tvImageText = R.id.tvImageText;
    public static final int bannerContainer = R.id.bannerContainer;
    public static final int bannerDefaultImage = R.id.bannerDefaultImage;
    public static final int bannerTitle = R.id.bannerTitle;
    public static final int llIndicator = R.id.llIndicator;
    public static final int dataBinding = R.id.dataBinding;
    public static final int bannerViewPager = R.id.bannerViewPager;

    /**
     * phone, msg_captcha and eye are single-word or two-word names that any layout may reuse. See
     * the note on generic names above: one value then stands for every view declared with that
     * name.
     */
    public static final int phone = R.id.phone;
    public static final int msg_captcha = R.id.msg_captcha;
    public static final int eye = R.id.eye;

    /**
     * These panel ids are split across the class. parentPanel, alertTitle and scrollView follow a
     * few lines later, and titleDividerNoCustom and title_template sit in the sorted run. Search
     * the whole class, not just this block, before adding one, or a duplicate field name will fail
     * to compile.
     */
    public static final  int  customPanel = R.id.customPanel;
    public static final  int  topPanel = R.id.topPanel;
    public static final  int  contentPanel = R.id.contentPanel;
    public static final  int  buttonPanel = R.id.buttonPanel;
    public static final  int  custom = R.id.custom;
    public static final  int  unbindimage = R.id.unbindimage;
    public static final  int  unbindtext = R.id.unbindtext;
    public static final  int  textSpacerNoTitle = R.id.textSpacerNoTitle;
    public static final  int  textSpacerNoButtons = R.id.textSpacerNoButtons;
    public static final  int  custom_toast_msg = R.id.custom_toast_msg;
    /**
     * onDateChanged and custom_toast_msg are ordinary id fields despite their names. Reading them
     * has no side effect beyond class initialization.
     */
    public static final  int  onDateChanged = R.id.onDateChanged;

    /**
     * forever is declared here apart from the sorted run, where always and never sit. Placement
     * has no effect on the values, which come only from R.id.
     */
    public static final  int  forever = R.id.forever;
    public static final  int  parentPanel = R.id.parentPanel;
    public static final  int  alertTitle = R.id.alertTitle;
    public static final  int  scrollView = R.id.scrollView;
    /**
     * btnCancel and btnConfirm are separate from dialog_button and the cancel and confirm ids of
     * unitary_wheel_dialog below. Each dialog layout declares its own, so the field must match the
     * layout that holds the button.
     */
    public static final  int  btnCancel = R.id.btnCancel;
    public static final  int  btnConfirm = R.id.btnConfirm;


    //地址选择器
    public static final  int  btnDistrictDown               = R.id.btnDistrictDown;
    /**
     * These eight up and down buttons span four levels: province, city, district and street. Only
     * three ll_ container ids are declared, for province, city and district. Any code that loops
     * over the levels must not assume a container exists for every button pair.
     */
    public static final  int  btnStreetUp                   = R.id.btnStreetUp;
    public static final  int  btnStreetDown                 = R.id.btnStreetDown;
    public static final  int  btnDistrictUp                 = R.id.btnDistrictUp;
    public static final  int  chinese_address_picker_ll_province                       = R.id.chinese_address_picker_ll_province;
    public static final  int  chinese_address_picker_ll_city                           = R.id.chinese_address_picker_ll_city;
    public static final  int  chinese_address_picker_ll_district                       = R.id.chinese_address_picker_ll_district;
    public static final  int  btnProvinceUp                 = R.id.btnProvinceUp;
    public static final  int  btnProvinceDown               = R.id.btnProvinceDown;
    public static final  int  btnCityUp                     = R.id.btnCityUp;
    public static final  int  btnCityDown                   = R.id.btnCityDown;

    /**
     * The up and down scroll indicators are two ids. A view holding only one of them yields null
     * when the other is looked up.
     */
    public static final  int  scrollIndicatorUp    = R.id.scrollIndicatorUp;
    public static final  int  scrollIndicatorDown  = R.id.scrollIndicatorDown;

    /**
     * numIndicatorInside, numIndicator and indicatorInside are three ids, and circleIndicator sits
     * apart in the sorted run. Switching between indicator styles means switching which of these
     * ids the code looks up.
     */
    public static final  int  numIndicatorInside         = R.id.numIndicatorInside;
    public static final  int  numIndicator               = R.id.numIndicator;
    public static final  int  indicatorInside            = R.id.indicatorInside;

    /**
     * These two ids sit outside the sorted run even though they are plain copies like the rest.
     * Moving a line changes no value.
     */
    public static final  int  default_activity_button    = R.id.default_activity_button;
    public static final  int  expanded_menu              = R.id.expanded_menu;

    //  Gt push
    public static final  int  getui_big_notification_date                = R.id.getui_big_notification_date;
    /**
     * This run continues the group begun just above, with names that differ only by suffixes such
     * as icon2, headsup2, style1 to style4, _L and line1 to line3. Copy names exactly: one entry
     * uses a lowercase l before _layout where its neighbours use _L, and one has a doubled
     * underscore before style2_title. Java matches these names by exact spelling and case.
     */
    public static final  int  getui_big_notification_title               = R.id.getui_big_notification_title;
    public static final  int  getui_big_notification_content             = R.id.getui_big_notification_content;
    public static final  int  getui_big_notification_icon                = R.id.getui_big_notification_icon;
    public static final  int  getui_big_text_headsup                     = R.id.getui_big_text_headsup;
    public static final  int  getui_big_defaultView                      = R.id.getui_big_defaultView;
    public static final  int  getui_big_default_Content                  = R.id.getui_big_default_Content;
    public static final  int  getui_big_imageView_headsup                = R.id.getui_big_imageView_headsup;
    public static final  int  getui_big_bigtext_defaultView              = R.id.getui_big_bigtext_defaultView;
    public static final  int  getui_big_bigview_defaultView              = R.id.getui_big_bigview_defaultView;
    public static final  int  getui_big_notification_icon2               = R.id.getui_big_notification_icon2;
    public static final  int  getui_big_imageView_headsup2               = R.id.getui_big_imageView_headsup2;
    public static final  int  getui_big_notification                     = R.id.getui_big_notification;
    public static final  int  getui_big_notification_title_center        = R.id.getui_big_notification_title_center;
    public static final  int  getui_headsup_banner                       = R.id.getui_headsup_banner;
    public static final  int  getui_icon_headsup                         = R.id.getui_icon_headsup;
    public static final  int  getui_title_headsup                        = R.id.getui_title_headsup;
    public static final  int  getui_message_headsup                      = R.id.getui_message_headsup;
    public static final  int  getui_time_headsup                         = R.id.getui_time_headsup;
    public static final  int  getui_bigview_banner                       = R.id.getui_bigview_banner;
    public static final  int  getui_bigview_expanded                     = R.id.getui_bigview_expanded;
    public static final  int  getui_notification_date                    = R.id.getui_notification_date;
    public static final  int  getui_notification_title_L                 = R.id.getui_notification_title_L;
    public static final  int  getui_notification_L_time                 = R.id.getui_notification_L_time;
    public static final  int  getui_notification_L_context              = R.id.getui_notification_L_context;
    public static final  int  getui_notification_download_title_L        = R.id.getui_notification_download_title_L;
    public static final  int  getui_notification_download_progressBar_L  = R.id.getui_notification_download_progressBar_L;
    public static final  int  getui_notification_L_icon                  = R.id.getui_notification_L_icon;
    /**
     * This entry's lowercase l is deliberate in the sense that R.id must hold exactly this
     * spelling for the line to compile. An uppercase version would name a different, absent field.
     */
    public static final  int  getui_notification_l_layout                = R.id.getui_notification_l_layout;
    public static final  int  getui_notification_icon                    = R.id.getui_notification_icon;
    public static final  int  getui_notification_style1_title            = R.id.getui_notification_style1_title;
    public static final  int  getui_notification_style1_content          = R.id.getui_notification_style1_content;
    public static final  int  getui_notification_style2                  = R.id.getui_notification_style2;
    public static final  int  getui_notification_style3_content          = R.id.getui_notification_style3_content;
    public static final  int  getui_notification_style4                  = R.id.getui_notification_style4;
    public static final  int  getui_notification_headsup                 = R.id.getui_notification_headsup;
    public static final  int  getui_notification_download_progressbar    = R.id.getui_notification_download_progressbar;
    public static final  int  getui_notification_bg                      = R.id.getui_notification_bg;
    public static final  int  getui_notification_download_L              = R.id.getui_notification_download_L;
    public static final  int  getui_notification_download_content_L      = R.id.getui_notification_download_content_L;
    /**
     * The doubled underscore is part of the R.id name. Removing it here alone breaks compilation,
     * because the initializer would then read a field R.id does not have.
     */
    public static final  int  getui_notification__style2_title           = R.id.getui_notification__style2_title;
    public static final  int  getui_notification_icon2                   = R.id.getui_notification_icon2;
    public static final  int  getui_notification_style1                  = R.id.getui_notification_style1;
    public static final  int  getui_notification_L                       = R.id.getui_notification_L;
    public static final  int  getui_notification_L_right_icon            = R.id.getui_notification_L_right_icon;
    public static final  int  getui_notification_download_content        = R.id.getui_notification_download_content;
    public static final  int  getui_notification_L_line2                 = R.id.getui_notification_L_line2;
    public static final  int  getui_notification_L_line3                 = R.id.getui_notification_L_line3;
    public static final  int  getui_notification_L_line1                 = R.id.getui_notification_L_line1;
    public static final  int  getui_notification_download_info_L         = R.id.getui_notification_download_info_L;
    public static final  int  getui_notification_style3                  = R.id.getui_notification_style3;
    public static final  int  getui_root_view                            = R.id.getui_root_view;


    /**
     * The two network_error ids pair a parent container with a reload control. Both must exist in
     * the inflated layout, or the lookup for the missing one returns null.
     */
    public static final int network_error_ll_parent = R.id.network_error_ll_parent;
    public static final int network_error_tv_load_again = R.id.network_error_tv_load_again;

    /**
     * All six ids here carry the fragment_new_update_dialog prefix, which keeps them apart from
     * the shorter title, close and loading ids elsewhere. When a name is not unique, the prefix is
     * what lets a lookup from a shared root land on the right view.
     */
    public static final int fragment_new_update_dialog_tv_update = R.id.fragment_new_update_dialog_tv_update;
    public static final int fragment_new_update_dialog_tv_content = R.id.fragment_new_update_dialog_tv_content;
    public static final int fragment_new_update_dialog_rv_update_parent = R.id.fragment_new_update_dialog_rv_update_parent;
    public static final int fragment_new_update_dialog_iv_update_loading = R.id.fragment_new_update_dialog_iv_update_loading;
    public static final int fragment_new_update_dialog_close_layout = R.id.fragment_new_update_dialog_close_layout;
    public static final int fragment_new_update_dialog_tv_title = R.id.fragment_new_update_dialog_tv_title;

    /**
     * This block mixes progress, action-mode and list ids, and it holds both textView and, in the
     * sorted run, textview. Those two differ only in case, so they are distinct fields reading
     * distinct R.id entries.
     */
    public static final  int  progress_circular                = R.id.progress_circular;
    public static final  int  progress_horizontal              = R.id.progress_horizontal;
    public static final  int  action_mode_bar_stub             = R.id.action_mode_bar_stub;
    public static final  int  action_mode_bar                  = R.id.action_mode_bar;
    public static final  int  action_mode_close_button         = R.id.action_mode_close_button;
    public static final  int  activity_chooser_view_content    = R.id.activity_chooser_view_content;
    public static final  int  list_item                        = R.id.list_item;
    public static final  int  icon                             = R.id.icon;
    public static final  int  text2                            = R.id.text2;
    public static final  int  textView                         = R.id.textView;
    public static final  int  edit_query                       = R.id.edit_query;

    /**
     * The nine activity_base_result ids include both tv_result and tv_result_tip. The second only
     * extends the first name; they are separate ids, so each lookup must use the exact name.
     */
    public static final  int  activity_base_result_toolbar     = R.id.activity_base_result_toolbar;
    public static final  int  activity_base_result_iv_result   = R.id.activity_base_result_iv_result;
    public static final  int  activity_base_result_tv_title    = R.id.activity_base_result_tv_title;
    public static final  int  activity_base_result_tv_result   = R.id.activity_base_result_tv_result;
    public static final  int  activity_base_result_layout      = R.id.activity_base_result_layout;
    public static final  int  activity_base_result_tv_blue     = R.id.activity_base_result_tv_blue;
    public static final  int  activity_base_result_btn_right   = R.id.activity_base_result_btn_right;
    public static final  int  activity_base_result_btn_left    = R.id.activity_base_result_btn_left;
    public static final  int  activity_base_result_tv_result_tip    = R.id.activity_base_result_tv_result_tip;

    /**
     * labeled sits here while its counterpart unlabeled is in the sorted run. Both are plain id
     * copies, and their placement has no effect on their values.
     */
    public static final  int  labeled                          = R.id.labeled;
    /**
     * The swipe header and footer ids here work with swipe_target and swipe_to_load_layout in the
     * sorted run. Changing one name in a layout means changing the matching line in whichever
     * block holds it.
     */
    public static final  int  swipe_refresh_header             = R.id.swipe_refresh_header;
    public static final  int  swipe_load_more_footer           = R.id.swipe_load_more_footer;
    public static final  int  notification_background          = R.id.notification_background;
    public static final  int  action_divider                   = R.id.action_divider;
    public static final  int  notification_main_column         = R.id.notification_main_column;
    public static final  int  right_icon                       = R.id.right_icon;
    public static final  int  right_side                       = R.id.right_side;
    /**
     * line1, line3 and line are three distinct ids that share a stem. A lookup for line matches
     * only the view declared with exactly that name.
     */
    public static final  int  line1                            = R.id.line1;
    public static final  int  line3                            = R.id.line3;
    public static final  int  line                             = R.id.line;
    public static final  int  notification_main_column_container = R.id.notification_main_column_container;
    /**
     * tag_transition_group is grouped here, apart from the tag_ ids in the sorted run. An id used
     * as a view tag key must stay a resource id, and copying it from R.id keeps it one.
     */
    public static final  int  tag_transition_group             = R.id.tag_transition_group;

    /**
     * These transition, snackbar and mask ids are plain copies. Reading any of them before the
     * class is initialized triggers initialization, which runs every initializer in this class in
     * source order.
     */
    public static final  int  parent_matrix                    = R.id.parent_matrix;
    public static final  int  transition_current_scene         = R.id.transition_current_scene;
    public static final  int  transition_layout_save           = R.id.transition_layout_save;
    public static final  int  snackbar_text                    = R.id.snackbar_text;
    public static final  int  snackbar_action                  = R.id.snackbar_action;
    public static final  int  masked                           = R.id.masked;
    public static final  int  progressFl                       = R.id.progressFl;

    /**
     * These two ids belong with the special-template run that follows, which shares the
     * activity_my_invoice_template prefix and adds _special. Use the full name from the layout,
     * because the shorter prefix alone names neither view.
     */
    public static final  int  activity_my_invoice_template_recyclerview     = R.id.activity_my_invoice_template_recyclerview;
    public static final  int  activity_my_invoice_template_tv_submit        = R.id.activity_my_invoice_template_tv_submit;

    //  发票特殊信息模板
    public static final  int  activity_my_invoice_template_special_et_inc_detail_address     = R.id.activity_my_invoice_template_special_et_inc_detail_address;
    /**
     * The special-template run holds eight ids, counting the address field just above. Each input
     * has its own id, so reading all of them needs eight lookups against a layout that declares
     * all eight.
     */
    public static final  int  activity_my_invoice_template_special_tv_inc_location            = R.id.activity_my_invoice_template_special_tv_inc_location;
    public static final  int  activity_my_invoice_template_special_et_tax_id                  = R.id.activity_my_invoice_template_special_et_tax_id;
    public static final  int  activity_my_invoice_template_special_ll_location_layout         = R.id.activity_my_invoice_template_special_ll_location_layout;
    public static final  int  activity_my_invoice_template_special_et_name                    = R.id.activity_my_invoice_template_special_et_name;
    public static final  int  activity_my_invoice_template_special_et_account                 = R.id.activity_my_invoice_template_special_et_account;
    public static final  int  activity_my_invoice_template_special_et_phone                   = R.id.activity_my_invoice_template_special_et_phone;
    public static final  int  activity_my_invoice_template_special_et_bank_name               = R.id.activity_my_invoice_template_special_et_bank_name;


    //  协议
    public static final  int  activity_protocol_toolbar     = R.id.activity_protocol_toolbar;

    //  计数
    public static final  int  add     = R.id.add;
    /**
     * add, rl_add and rl_sub are separate from iv_add, iv_sub and view_take_picture_iv_add. Pick
     * the one that matches the clickable view in the layout, not the one with the nearest name.
     */
    public static final  int  rl_add     = R.id.rl_add;
    public static final  int  rl_sub     = R.id.rl_sub;



    /**
     * The two rv_base_fragment_layout ids are a parent container and an icon. If a fragment layout
     * lacks the icon, its lookup returns null.
     */
    public static final  int  rv_base_fragment_layout_fl_parent     = R.id.rv_base_fragment_layout_fl_parent;
    public static final  int  rv_base_fragment_layout_iv_right_icon = R.id.rv_base_fragment_layout_iv_right_icon;

    /**
     * These are two sets of three dialog ids, one for an operation dialog and one for an address
     * picker. Each set belongs to its own layout, so looking up one set's ids in the other's view
     * tree finds nothing.
     */
    public static final  int  view_operation_dialog_tv_title         = R.id.view_operation_dialog_tv_title;
    public static final  int  view_operation_dialog_tv_picture        = R.id.view_operation_dialog_tv_picture;
    public static final  int  view_operation_dialog_tv_camera         = R.id.view_operation_dialog_tv_camera;
    public static final  int  view_address_picker_picker     = R.id.view_address_picker_picker;
    public static final  int  view_address_picker_tv_sure    = R.id.view_address_picker_tv_sure;
    public static final  int  view_address_picker_tv_cancel  = R.id.view_address_picker_tv_cancel;

    //  上拉下拉
    public static final int view_pull_to_refresh_header_progress_bar = R.id.view_pull_to_refresh_header_progress_bar;
    /**
     * The header uses three ids: progress bar, arrow image and title text. The footer uses those
     * three plus time_text. Code that treats header and footer alike must allow for the extra
     * footer id.
     */
    public static final int view_pull_to_refresh_header_arrow_image = R.id.view_pull_to_refresh_header_arrow_image;
    public static final int view_pull_to_refresh_header_title_text = R.id.view_pull_to_refresh_header_title_text;
    public static final int view_pull_to_refresh_footer_progress_bar = R.id.view_pull_to_refresh_footer_progress_bar;
    public static final int view_pull_to_refresh_footer_arrow_image = R.id.view_pull_to_refresh_footer_arrow_image;
    public static final int view_pull_to_refresh_footer_title_text = R.id.view_pull_to_refresh_footer_title_text;
    public static final int view_pull_to_refresh_footer_time_text = R.id.view_pull_to_refresh_footer_time_text;

    /**
     * action0 and chronometer are standalone ids outside any group. They are copied the same way
     * as the rest.
     */
    public static final  int  action0                    = R.id.action0;

    public static final  int  chronometer                   = R.id.chronometer;

    /**
     * From here to the end, fields appear in ASCII order of their names: uppercase letters sort
     * before the underscore, and the underscore sorts before lowercase letters. For example,
     * textPassword, textWatcher, text_input_password_toggle, textinput_counter. A new entry placed
     * to keep that order keeps the run searchable; the order has no effect on any value.
     */
    public static final int above = R.id.above;
    public static final int accessibility_action_clickable_span = R.id.accessibility_action_clickable_span;
    /**
     * These thirty-two ids run from _0 to _31 in string order, not numeric order. So _10 follows
     * _1, _2 follows _19, and _4 comes only after _31. Check for a gap by counting, not by reading
     * down the list.
     */
    public static final int accessibility_custom_action_0 = R.id.accessibility_custom_action_0;
    public static final int accessibility_custom_action_1 = R.id.accessibility_custom_action_1;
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
    public static final int accessibility_custom_action_2 = R.id.accessibility_custom_action_2;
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
    public static final int accessibility_custom_action_3 = R.id.accessibility_custom_action_3;
    public static final int accessibility_custom_action_30 = R.id.accessibility_custom_action_30;
    public static final int accessibility_custom_action_31 = R.id.accessibility_custom_action_31;
    public static final int accessibility_custom_action_4 = R.id.accessibility_custom_action_4;
    public static final int accessibility_custom_action_5 = R.id.accessibility_custom_action_5;
    public static final int accessibility_custom_action_6 = R.id.accessibility_custom_action_6;
    public static final int accessibility_custom_action_7 = R.id.accessibility_custom_action_7;
    public static final int accessibility_custom_action_8 = R.id.accessibility_custom_action_8;
    public static final int accessibility_custom_action_9 = R.id.accessibility_custom_action_9;
    /**
     * The action_bar ids and the action_ ids after them are many separate entries. actions, at the
     * end of the set, sorts after action_text because the underscore comes before s.
     */
    public static final int action_bar = R.id.action_bar;
    public static final int action_bar_activity_content = R.id.action_bar_activity_content;
    public static final int action_bar_container = R.id.action_bar_container;
    public static final int action_bar_root = R.id.action_bar_root;
    public static final int action_bar_spinner = R.id.action_bar_spinner;
    public static final int action_bar_subtitle = R.id.action_bar_subtitle;
    public static final int action_bar_title = R.id.action_bar_title;
    public static final int action_container = R.id.action_container;
    public static final int action_context_bar = R.id.action_context_bar;
    public static final int action_image = R.id.action_image;
    public static final int action_menu_divider = R.id.action_menu_divider;
    public static final int action_menu_presenter = R.id.action_menu_presenter;
    public static final int action_text = R.id.action_text;
    public static final int actions = R.id.actions;
    /**
     * The activity_ ids name their screens in their prefixes. activity_location_search_tv_cacel
     * must be written exactly as spelled, since the initializer reads the R.id field of that exact
     * name.
     */
    public static final int activity_aliyun_h5_tv_fail = R.id.activity_aliyun_h5_tv_fail;
    public static final int activity_aliyun_h5_web_view = R.id.activity_aliyun_h5_web_view;
    public static final int activity_location_iv_loc = R.id.activity_location_iv_loc;
    public static final int activity_location_ll_search = R.id.activity_location_ll_search;
    public static final int activity_location_map = R.id.activity_location_map;
    public static final int activity_location_rv = R.id.activity_location_rv;
    public static final int activity_location_search_et_search = R.id.activity_location_search_et_search;
    public static final int activity_location_search_iv_clear = R.id.activity_location_search_iv_clear;
    public static final int activity_location_search_recyclerview = R.id.activity_location_search_recyclerview;
    public static final int activity_location_search_tv_cacel = R.id.activity_location_search_tv_cacel;
    public static final int activity_location_search_tv_city = R.id.activity_location_search_tv_city;
    public static final int activity_location_tv_city = R.id.activity_location_tv_city;
    public static final int activity_new_ling_li_iv_guide = R.id.activity_new_ling_li_iv_guide;
    public static final int activity_new_ling_li_toolbar = R.id.activity_new_ling_li_toolbar;
    public static final int activity_new_ling_li_tv_download = R.id.activity_new_ling_li_tv_download;
    public static final int activity_picture_display_iv_image = R.id.activity_picture_display_iv_image;
    public static final int activity_picture_display_ll_image = R.id.activity_picture_display_ll_image;
    public static final int activity_picture_display_tv_delete = R.id.activity_picture_display_tv_delete;
    public static final int activity_recharge_service_h_webview = R.id.activity_recharge_service_h_webview;
    public static final int activity_recharge_service_toolbar = R.id.activity_recharge_service_toolbar;
    public static final int activity_recharge_service_tv_failed_tip = R.id.activity_recharge_service_tv_failed_tip;
    /**
     * The three adapter_location ids are item-row ids. In a list, each row holds its own copy of
     * these views, so look them up from the row's root, not the screen's root.
     */
    public static final int adapter_location_cl = R.id.adapter_location_cl;
    public static final int adapter_location_tv_poi = R.id.adapter_location_tv_poi;
    public static final int adapter_location_tv_poi_address = R.id.adapter_location_tv_poi_address;
    /**
     * Names such as alignBounds, alignMargins, always and async are short and general. One R.id
     * value stands for every view or entry declared under that name, so a lookup from a wide root
     * can match an unexpected view.
     */
    public static final int alignBounds = R.id.alignBounds;
    public static final int alignMargins = R.id.alignMargins;
    public static final int always = R.id.always;
    public static final int async = R.id.async;
    /**
     * This run of fourteen ids shares one prefix and covers one login screen's views. Each is a
     * separate lookup, and any absent from the inflated layout returns null.
     */
    public static final int authsdk_back_btn = R.id.authsdk_back_btn;
    public static final int authsdk_checkbox_view = R.id.authsdk_checkbox_view;
    public static final int authsdk_iv_loading = R.id.authsdk_iv_loading;
    public static final int authsdk_login_view = R.id.authsdk_login_view;
    public static final int authsdk_logorl_view = R.id.authsdk_logorl_view;
    public static final int authsdk_nologobg_view = R.id.authsdk_nologobg_view;
    public static final int authsdk_number_view = R.id.authsdk_number_view;
    public static final int authsdk_progressBar = R.id.authsdk_progressBar;
    public static final int authsdk_protocol_view = R.id.authsdk_protocol_view;
    public static final int authsdk_switch_view = R.id.authsdk_switch_view;
    public static final int authsdk_title_rl = R.id.authsdk_title_rl;
    public static final int authsdk_title_tv = R.id.authsdk_title_tv;
    public static final int authsdk_title_view = R.id.authsdk_title_view;
    public static final int authsdk_webview = R.id.authsdk_webview;
    public static final int auto = R.id.auto;
    /**
     * beginning, blew, blocking and bottom are plain copies despite sounding like settings. Their
     * values come only from R.id, and nothing here gives them meaning.
     */
    public static final int beginning = R.id.beginning;
    public static final int blew = R.id.blew;
    public static final int blocking = R.id.blocking;
    public static final int bottom = R.id.bottom;
    public static final int btn_close = R.id.btn_close;
    public static final int cancel_action = R.id.cancel_action;
    public static final int center = R.id.center;
    public static final int center_crop = R.id.center_crop;
    public static final int center_inside = R.id.center_inside;
    /**
     * checkbox, checked, circleIndicator and classic sit side by side only because of the sort.
     * There is no relation between neighbouring fields in this run.
     */
    public static final int checkbox = R.id.checkbox;
    public static final int checked = R.id.checked;
    public static final int circleIndicator = R.id.circleIndicator;
    public static final int classic = R.id.classic;
    public static final int collapseActionView = R.id.collapseActionView;
    public static final int container = R.id.container;
    public static final int content = R.id.content;
    public static final int coordinator = R.id.coordinator;
    public static final int decor_content_parent = R.id.decor_content_parent;
    public static final int design_bottom_sheet = R.id.design_bottom_sheet;
    public static final int design_menu_item_action_area = R.id.design_menu_item_action_area;
    public static final int design_menu_item_action_area_stub = R.id.design_menu_item_action_area_stub;
    public static final int design_menu_item_text = R.id.design_menu_item_text;
    public static final int design_navigation_view = R.id.design_navigation_view;
    /**
     * The nine dialog_private_protocol ids after dialog_button follow the same ASCII order. The
     * ll_ names come before sv, and sv before tv_. Insert a new one by that rule.
     */
    public static final int dialog_button = R.id.dialog_button;
    public static final int dialog_private_protocol_ll_confirm = R.id.dialog_private_protocol_ll_confirm;
    public static final int dialog_private_protocol_ll_warning = R.id.dialog_private_protocol_ll_warning;
    public static final int dialog_private_protocol_sv = R.id.dialog_private_protocol_sv;
    public static final int dialog_private_protocol_tv_agree = R.id.dialog_private_protocol_tv_agree;
    public static final int dialog_private_protocol_tv_disagree = R.id.dialog_private_protocol_tv_disagree;
    public static final int dialog_private_protocol_tv_exit = R.id.dialog_private_protocol_tv_exit;
    public static final int dialog_private_protocol_tv_framework = R.id.dialog_private_protocol_tv_framework;
    public static final int dialog_private_protocol_tv_protocol = R.id.dialog_private_protocol_tv_protocol;
    public static final int dialog_private_protocol_tv_read = R.id.dialog_private_protocol_tv_read;
    public static final int dialog_tdun_tv_cap = R.id.dialog_tdun_tv_cap;
    public static final int disableHome = R.id.disableHome;
    public static final int end = R.id.end;
    public static final int end_padder = R.id.end_padder;
    public static final int expand_activities_button = R.id.expand_activities_button;
    public static final int fill = R.id.fill;
    public static final int filled = R.id.filled;
    public static final int fit_center = R.id.fit_center;
    public static final int fit_end = R.id.fit_end;
    public static final int fit_start = R.id.fit_start;
    public static final int fit_xy = R.id.fit_xy;
    public static final int fixed = R.id.fixed;
    /**
     * fragment_life_toolbar, toolbar, toolbar_container and the toolbar_right_title pair are
     * different ids. A screen with more than one toolbar needs the exact one its layout declares.
     */
    public static final int fragment_life_toolbar = R.id.fragment_life_toolbar;
    public static final int ghost_view = R.id.ghost_view;
    public static final int glide_custom_view_target_tag = R.id.glide_custom_view_target_tag;
    public static final int gone = R.id.gone;
    public static final int group_divider = R.id.group_divider;
    public static final int home = R.id.home;
    public static final int homeAsUp = R.id.homeAsUp;
    public static final int horizontal = R.id.horizontal;
    public static final int icon_group = R.id.icon_group;
    public static final int ifRoom = R.id.ifRoom;
    public static final int image = R.id.image;
    public static final int img = R.id.img;
    public static final int invisible = R.id.invisible;
    public static final int italic = R.id.italic;
    /**
     * item_touch_helper_previous_elevation is an id name like any other here. Its long name sorts
     * after italic because ite comes after ita.
     */
    public static final int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;
    public static final int largeLabel = R.id.largeLabel;
    public static final int left = R.id.left;
    public static final int listMode = R.id.listMode;
    public static final int location_search_item_ll_parent = R.id.location_search_item_ll_parent;
    public static final int location_search_item_tv_address_name = R.id.location_search_item_tv_address_name;
    public static final int location_search_item_tv_specific_address = R.id.location_search_item_tv_specific_address;
    public static final int matrix = R.id.matrix;
    public static final int media_actions = R.id.media_actions;
    public static final int message = R.id.message;
    public static final int middle = R.id.middle;
    public static final int mini = R.id.mini;
    /**
     * The two ids with the mtrl prefix sort before multiply, because t comes before u in the
     * fourth character.
     */
    public static final int mtrl_child_content_container = R.id.mtrl_child_content_container;
    public static final int mtrl_internal_children_alpha_tag = R.id.mtrl_internal_children_alpha_tag;
    public static final int multiply = R.id.multiply;
    public static final int navigation_header_container = R.id.navigation_header_container;
    public static final int never = R.id.never;
    public static final int none = R.id.none;
    public static final int normal = R.id.normal;
    public static final int number = R.id.number;
    public static final int off = R.id.off;
    public static final int on = R.id.on;
    public static final int onAttachStateChangeListener = R.id.onAttachStateChangeListener;
    public static final int outline = R.id.outline;
    public static final int packed = R.id.packed;
    public static final int parallax = R.id.parallax;
    public static final int parent = R.id.parent;
    public static final int percent = R.id.percent;
    public static final int pin = R.id.pin;
    /**
     * The five ids starting with pns_ sort after pin because i comes before n.
     */
    public static final int pns_nav_return = R.id.pns_nav_return;
    public static final int pns_nav_title = R.id.pns_nav_title;
    public static final int pns_optional_layer_container = R.id.pns_optional_layer_container;
    public static final int pns_protocol_checkbox = R.id.pns_protocol_checkbox;
    public static final int pns_protocol_textview = R.id.pns_protocol_textview;
    public static final int radio = R.id.radio;
    public static final int right = R.id.right;
    /**
     * The three save_ ids come before scale and screen because sa sorts before sc.
     */
    public static final int save_image_matrix = R.id.save_image_matrix;
    public static final int save_non_transition_alpha = R.id.save_non_transition_alpha;
    public static final int save_scale_type = R.id.save_scale_type;
    public static final int scale = R.id.scale;
    public static final int screen = R.id.screen;
    public static final int scrollable = R.id.scrollable;
    /**
     * The ten search_ ids run from search_badge to search_voice_btn. Each is a different view id,
     * so a search control's parts must each be looked up by name.
     */
    public static final int search_badge = R.id.search_badge;
    public static final int search_bar = R.id.search_bar;
    public static final int search_button = R.id.search_button;
    public static final int search_close_btn = R.id.search_close_btn;
    public static final int search_edit_frame = R.id.search_edit_frame;
    public static final int search_go_btn = R.id.search_go_btn;
    public static final int search_mag_icon = R.id.search_mag_icon;
    public static final int search_plate = R.id.search_plate;
    public static final int search_src_text = R.id.search_src_text;
    public static final int search_voice_btn = R.id.search_voice_btn;
    /**
     * select_dialog_listview sorts before selected because the underscore comes before the letter
     * e.
     */
    public static final int select_dialog_listview = R.id.select_dialog_listview;
    public static final int selected = R.id.selected;
    public static final int shortcut = R.id.shortcut;
    public static final int showCustom = R.id.showCustom;
    public static final int showHome = R.id.showHome;
    public static final int showTitle = R.id.showTitle;
    public static final int sign = R.id.sign;
    public static final int smallLabel = R.id.smallLabel;
    public static final int spacer = R.id.spacer;
    public static final int split_action_bar = R.id.split_action_bar;
    public static final int spread = R.id.spread;
    public static final int spread_inside = R.id.spread_inside;
    public static final int src_atop = R.id.src_atop;
    public static final int src_in = R.id.src_in;
    public static final int src_over = R.id.src_over;
    public static final int start = R.id.start;
    /**
     * status_bar_latest_event_content follows start because stat sorts after star.
     */
    public static final int status_bar_latest_event_content = R.id.status_bar_latest_event_content;
    public static final int stretch = R.id.stretch;
    public static final int submenuarrow = R.id.submenuarrow;
    public static final int submit_area = R.id.submit_area;
    public static final int suspend_toolbar_container = R.id.suspend_toolbar_container;
    public static final int swipe_target = R.id.swipe_target;
    public static final int swipe_to_load_layout = R.id.swipe_to_load_layout;
    public static final int tabMode = R.id.tabMode;
    /**
     * tabMode sorts before the two tablayout ids because uppercase M comes before lowercase l.
     */
    public static final int tablayout_viewpager_fragment_layout_tab = R.id.tablayout_viewpager_fragment_layout_tab;
    public static final int tablayout_viewpager_fragment_layout_vp = R.id.tablayout_viewpager_fragment_layout_vp;
    /**
     * These eight tag_ ids share a prefix with tag_transition_group near the top of the class,
     * which is not part of this run. Check both places before adding another tag_ name.
     */
    public static final int tag_accessibility_actions = R.id.tag_accessibility_actions;
    public static final int tag_accessibility_clickable_spans = R.id.tag_accessibility_clickable_spans;
    public static final int tag_accessibility_heading = R.id.tag_accessibility_heading;
    public static final int tag_accessibility_pane_title = R.id.tag_accessibility_pane_title;
    public static final int tag_layout_helper_bg = R.id.tag_layout_helper_bg;
    public static final int tag_screen_reader_focusable = R.id.tag_screen_reader_focusable;
    public static final int tag_unhandled_key_event_manager = R.id.tag_unhandled_key_event_manager;
    public static final int tag_unhandled_key_listeners = R.id.tag_unhandled_key_listeners;
    /**
     * This stretch shows the ordering rule: textPassword and textWatcher, with uppercase letters,
     * come before text_input_password_toggle, which comes before textinput_counter and textview.
     */
    public static final int textPassword = R.id.textPassword;
    public static final int textWatcher = R.id.textWatcher;
    public static final int text_input_password_toggle = R.id.text_input_password_toggle;
    public static final int textinput_counter = R.id.textinput_counter;
    public static final int textinput_error = R.id.textinput_error;
    public static final int textinput_helper_text = R.id.textinput_helper_text;
    public static final int textview = R.id.textview;
    public static final int time = R.id.time;
    public static final int titleDividerNoCustom = R.id.titleDividerNoCustom;
    public static final int titleView = R.id.titleView;
    public static final int title_template = R.id.title_template;
    /**
     * top follows the three toolbar ids because too sorts before top.
     */
    public static final int toolbar = R.id.toolbar;
    public static final int toolbar_container = R.id.toolbar_container;
    public static final int toolbar_right_title_toolbar = R.id.toolbar_right_title_toolbar;
    public static final int toolbar_right_title_tv_name = R.id.toolbar_right_title_tv_name;
    public static final int top = R.id.top;
    public static final int touch_outside = R.id.touch_outside;
    /**
     * The two tp_fragment_default_item ids sort after touch_outside because p follows o.
     */
    public static final int tp_fragment_default_item_new = R.id.tp_fragment_default_item_new;
    public static final int tp_fragment_default_item_tv_name = R.id.tp_fragment_default_item_tv_name;
    public static final int transition_position = R.id.transition_position;
    public static final int transition_scene_layoutid_cache = R.id.transition_scene_layoutid_cache;
    public static final int transition_transform = R.id.transition_transform;
    public static final int type_info_icon = R.id.type_info_icon;
    public static final int type_info_message = R.id.type_info_message;
    public static final int unchecked = R.id.unchecked;
    public static final int uniform = R.id.uniform;
    /**
     * The eight unitary_wheel_dialog ids include up and down containers and a separate top margin
     * view. A layout missing any of them makes that lookup return null.
     */
    public static final int unitary_wheel_dialog_cancel = R.id.unitary_wheel_dialog_cancel;
    public static final int unitary_wheel_dialog_confirm = R.id.unitary_wheel_dialog_confirm;
    public static final int unitary_wheel_dialog_ll_down = R.id.unitary_wheel_dialog_ll_down;
    public static final int unitary_wheel_dialog_ll_title = R.id.unitary_wheel_dialog_ll_title;
    public static final int unitary_wheel_dialog_ll_up = R.id.unitary_wheel_dialog_ll_up;
    public static final int unitary_wheel_dialog_tv_title = R.id.unitary_wheel_dialog_tv_title;
    public static final int unitary_wheel_dialog_v_marginTop = R.id.unitary_wheel_dialog_v_marginTop;
    public static final int unitary_wheel_dialog_wv = R.id.unitary_wheel_dialog_wv;
    public static final int unlabeled = R.id.unlabeled;
    public static final int up = R.id.up;
    public static final int useLogo = R.id.useLogo;
    public static final int verifyIv = R.id.verifyIv;
    public static final int vertical = R.id.vertical;
    /**
     * The seven view_alert_dialog ids include a check container and a check image. These are
     * separate from checkbox and checked higher up.
     */
    public static final int view_alert_dialog_iv_check = R.id.view_alert_dialog_iv_check;
    public static final int view_alert_dialog_ll_check = R.id.view_alert_dialog_ll_check;
    public static final int view_alert_dialog_sv_layout = R.id.view_alert_dialog_sv_layout;
    public static final int view_alert_dialog_tv_cancel = R.id.view_alert_dialog_tv_cancel;
    public static final int view_alert_dialog_tv_hint = R.id.view_alert_dialog_tv_hint;
    public static final int view_alert_dialog_tv_sure = R.id.view_alert_dialog_tv_sure;
    public static final int view_alert_dialog_tv_title = R.id.view_alert_dialog_tv_title;
    /**
     * The five view_balance_transaction ids cover close, forget, password, submit and mask views.
     * Each must be present in the layout that the code inflates for that dialog.
     */
    public static final int view_balance_transaction_close_layout = R.id.view_balance_transaction_close_layout;
    public static final int view_balance_transaction_forget_text = R.id.view_balance_transaction_forget_text;
    public static final int view_balance_transaction_password_edit = R.id.view_balance_transaction_password_edit;
    public static final int view_balance_transaction_submit = R.id.view_balance_transaction_submit;
    public static final int view_balance_transaction_v_mask = R.id.view_balance_transaction_v_mask;
    /**
     * The four view_clear_search_history ids include a divider view. A divider id counts as a view
     * id, so it can be looked up and hidden like any other.
     */
    public static final int view_clear_search_history_tv_cancel = R.id.view_clear_search_history_tv_cancel;
    public static final int view_clear_search_history_tv_content = R.id.view_clear_search_history_tv_content;
    public static final int view_clear_search_history_tv_ok = R.id.view_clear_search_history_tv_ok;
    public static final int view_clear_search_history_v_divider = R.id.view_clear_search_history_v_divider;
    /**
     * view_custom_toast_layout_tv_msg is distinct from custom_toast_msg higher up. The two names
     * belong to different R.id entries.
     */
    public static final int view_custom_toast_layout_iv_icon = R.id.view_custom_toast_layout_iv_icon;
    public static final int view_custom_toast_layout_tv_msg = R.id.view_custom_toast_layout_tv_msg;
    public static final int view_dianjia_pop_share_ll_title_parent = R.id.view_dianjia_pop_share_ll_title_parent;
    /**
     * The three view_life_item ids serve one item row, so look them up from that row's root.
     */
    public static final int view_life_item_iv_icon = R.id.view_life_item_iv_icon;
    public static final int view_life_item_layout = R.id.view_life_item_layout;
    public static final int view_life_item_tv_name = R.id.view_life_item_tv_name;
    public static final int view_offset_helper = R.id.view_offset_helper;
    /**
     * view_pop_show_paying has a loading image, a toolbar and a mask. The mask id is distinct from
     * the balance-transaction mask above, even though both names end in v_mask.
     */
    public static final int view_pop_show_paying_iv_loading = R.id.view_pop_show_paying_iv_loading;
    public static final int view_pop_show_paying_toolbar = R.id.view_pop_show_paying_toolbar;
    public static final int view_pop_show_paying_v_mask = R.id.view_pop_show_paying_v_mask;
    /**
     * The six view_recording ids include view_recording_background and view_recording_warning,
     * which have no iv_ or tv_ infix. Copy them as spelled.
     */
    public static final int view_recording_background = R.id.view_recording_background;
    public static final int view_recording_iv_identify = R.id.view_recording_iv_identify;
    public static final int view_recording_iv_record = R.id.view_recording_iv_record;
    public static final int view_recording_tv_recommend = R.id.view_recording_tv_recommend;
    public static final int view_recording_tv_result = R.id.view_recording_tv_result;
    public static final int view_recording_warning = R.id.view_recording_warning;
    public static final int view_search_history_word_tv_word = R.id.view_search_history_word_tv_word;
    /**
     * The five view_take_picture ids include iv_add, which is separate from iv_add and add near
     * the top of this class.
     */
    public static final int view_take_picture_iv_add = R.id.view_take_picture_iv_add;
    public static final int view_take_picture_iv_default = R.id.view_take_picture_iv_default;
    public static final int view_take_picture_iv_display = R.id.view_take_picture_iv_display;
    public static final int view_take_picture_tv_delete = R.id.view_take_picture_tv_delete;
    public static final int view_take_picture_tv_desc1 = R.id.view_take_picture_tv_desc1;
    /**
     * The two view_waiting_long_view ids pair an image with its text.
     */
    public static final int view_waiting_long_view_image = R.id.view_waiting_long_view_image;
    public static final int view_waiting_long_view_text = R.id.view_waiting_long_view_text;
    /**
     * visible, withText, wrap and wrap_content close the sorted run. Any new name sorting after
     * wrap_content belongs after this last line.
     */
    public static final int visible = R.id.visible;
    public static final int withText = R.id.withText;
    public static final int wrap = R.id.wrap;
    public static final int wrap_content = R.id.wrap_content;

}
