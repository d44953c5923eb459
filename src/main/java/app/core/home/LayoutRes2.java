package app.core.home;

import com.ixvoro.android.dianjia.R;

/**
 * R.layout under another name: the layouts its callers use.
 */
public final class LayoutRes2 {
    public static final int activity_last_added = R.layout.activity_last_added;
    public static final int fragment_big_image = R.layout.fragment_big_image;
    public static final int item_last_added_choose = R.layout.item_last_added_choose;
    public static final int item_last_added_recommend = R.layout.item_last_added_recommend;
    public static final int item_sku_selected_list = R.layout.item_sku_selected_list;
}
