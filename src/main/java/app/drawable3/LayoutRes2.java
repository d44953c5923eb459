package app.drawable3;

import com.ixvoro.android.dianjia.R;

/**
 * R.layout under another name: the layouts its callers use.
 */
public final class LayoutRes2 {
    public static final int activity_aliyun_h5_verify = R.layout.activity_aliyun_h5_verify;
    public static final int activity_base_result_page = R.layout.activity_base_result_page;
    public static final int activity_location_search = R.layout.activity_location_search;
    public static final int activity_picture_display = R.layout.activity_picture_display;
    public static final int dialog_tdun_verify = R.layout.dialog_tdun_verify;
    public static final int location_search_item = R.layout.location_search_item;
    public static final int rv_base_fragment_layout = R.layout.rv_base_fragment_layout;
    public static final int view_take_picture_view_add_layout = R.layout.view_take_picture_view_add_layout;
    public static final int view_take_picture_view_default_layout = R.layout.view_take_picture_view_default_layout;
    public static final int view_take_picture_view_display_layout = R.layout.view_take_picture_view_display_layout;
}
