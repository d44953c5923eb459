package app.common.res;

import com.ixvoro.android.dianjia.R;

/**
 * R.mipmap under another name: the images its callers use.
 */
public final class ImageIds {
    public static final int add_gray_img = R.mipmap.add_gray_img;
    public static final int add_red_img = R.mipmap.add_red_img;
    public static final int sub_gray_img = R.mipmap.sub_gray_img;
    public static final int sub_red_img = R.mipmap.sub_red_img;
}
