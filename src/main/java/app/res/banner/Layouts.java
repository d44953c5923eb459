package app.res.banner;

import com.ixvoro.android.dianjia.R;

/**
 * R.layout under another name: the layouts its callers use.
 */
public final class Layouts {
    public static final int view_image_with_marker = R.layout.view_image_with_marker;
}
