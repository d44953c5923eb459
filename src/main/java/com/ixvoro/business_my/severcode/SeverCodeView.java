/*
 * Callback through which the presenter hands the decoded service code, or null, to the screen.
 */
package com.ixvoro.business_my.severcode;

import android.graphics.Bitmap;

public interface SeverCodeView {
    /**
     * 显示服务码
     */
    void showQrCode(Bitmap qrBitmap);
}
