package addresspicker.wheel.res;

import com.ixvoro.android.dianjia.R;

/**
 * R.id under another name: the wheel's ids its callers use.
 */
public final class WheelIdRes {
    public static final int tv_wheel_item = R.id.tv_wheel_item;
}
