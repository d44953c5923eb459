package app.res.banner;

import com.ixvoro.android.dianjia.R;

/**
 * R.id under another name: the view ids its callers use.
 */
public final class Ids {
    public static final int image = R.id.image;
    public static final int iv_default = R.id.iv_default;
    public static final int iv_marker = R.id.iv_marker;
    public static final int iv_out_of_stock = R.id.iv_out_of_stock;
}
