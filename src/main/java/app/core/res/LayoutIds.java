package app.core.res;

import com.ixvoro.android.dianjia.R;

/**
 * R.layout under another name: the layouts its callers use.
 */
public final class LayoutIds {
    public static final int fragment_usual_buy = R.layout.fragment_usual_buy;
    public static final int my_coupon_cell_item = R.layout.my_coupon_cell_item;
    public static final int view_benefit_active_title_item = R.layout.view_benefit_active_title_item;
}
