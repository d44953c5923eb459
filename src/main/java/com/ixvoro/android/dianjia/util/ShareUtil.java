package com.ixvoro.android.dianjia.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import app.util.AppUtils;

/**
 * Share and payment-app checks for the older screens; the app checks hand on to AppUtils.
 */
public class ShareUtil {

    public static boolean isWeixinAvilible(Context context) {
        return AppUtils.isWxInstalled(context);
    }

    public static boolean checkAliPayInstalled(Context context) {
        return AppUtils.isAlipayInstalled(context);
    }

    /**
     * PNG bytes of the bitmap (a WeChat thumbnail), recycling it when asked.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
