package app.base.res;

import com.ixvoro.android.dianjia.R;

/**
 * R.style under another name: the styles its callers use.
 */
public final class AnimRes {
    public static final int popwin_anim_style = R.style.popwin_anim_style;
}
