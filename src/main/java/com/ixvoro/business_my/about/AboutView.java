/*
 * Screen callbacks AboutPresenter uses to set up the about page, fetch the share thumbnail and
 * send the share request.
 */
package com.ixvoro.business_my.about;

import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

public interface AboutView {
    void initEnv(String env);

    void initViews();

    void remindToInstall();

    Bitmap decodeResource();

    void sendReq(SendMessageToWX.Req req);

    void showWiFiAuto(boolean isOpen);
}
