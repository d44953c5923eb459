package app.base.res;

import com.ixvoro.android.dianjia.R;

/**
 * R.drawable under another name: the images its callers use.
 */
public final class ShapeDrawableIds {
    public static final int btn_shape_first_radius = R.drawable.btn_shape_first_radius;
    public static final int btn_shape_first_radius_empty = R.drawable.btn_shape_first_radius_empty;
    public static final int btn_shape_second_radius = R.drawable.btn_shape_second_radius;
    public static final int btn_shape_second_radius_empty = R.drawable.btn_shape_second_radius_empty;
    public static final int btn_shape_third_radius = R.drawable.btn_shape_third_radius;
    public static final int btn_shape_third_radius_empty = R.drawable.btn_shape_third_radius_empty;
}
