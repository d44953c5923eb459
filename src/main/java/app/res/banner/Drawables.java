package app.res.banner;

import com.ixvoro.android.dianjia.R;

/**
 * R.mipmap under another name: the images its callers use.
 */
public final class Drawables {
    public static final int banner_expand_img = R.mipmap.banner_expand_img;
    public static final int count_info_pad_bg = R.mipmap.count_info_pad_bg;
}
