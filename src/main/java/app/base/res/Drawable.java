package app.base.res;

import com.ixvoro.android.dianjia.R;

/**
 * R.drawable under another name: the images its callers use.
 */
public final class Drawable {
    public static final int radio_button_selector = R.drawable.radio_button_selector;
}
