package addresspicker.wheel.res;

import com.ixvoro.android.dianjia.R;

/**
 * R.layout under another name: the wheel's layouts its callers use.
 */
public final class WheelLayoutRes {
    public static final int wheel_item = R.layout.wheel_item;
}
