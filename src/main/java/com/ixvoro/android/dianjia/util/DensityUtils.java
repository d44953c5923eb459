package com.ixvoro.android.dianjia.util;

/**
 * The oldest screens' name for CommonTools.dpToPx.
 */
public class DensityUtils {

    public static int dp2px(float dpValue) {
        return CommonTools.dpToPx(dpValue);
    }
}
