package app.core.res;

import com.ixvoro.android.dianjia.R;

/**
 * R.mipmap under another name: the images its callers use.
 */
public final class ImageIds {
    public static final int benefit_past_time_img = R.mipmap.benefit_past_time_img;
    public static final int benefit_unavailable_img = R.mipmap.benefit_unavailable_img;
    public static final int benefit_used_img = R.mipmap.benefit_used_img;
}
