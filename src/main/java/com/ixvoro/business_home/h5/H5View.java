/*
 * Declares what a presenter can ask of a web-page screen: run script in the page, show status,
 * progress, toasts, text and dialogs, set the title, report the current URL, a thumbnail and a
 * version, and send a WeChat message.
 */
package com.ixvoro.business_home.h5;

import android.os.Bundle;
import android.text.SpannableString;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

public interface H5View {

    void initView();
    void showToast(String msg);
    void hideKeyboard();
    void evaluateJs(String js);
    void showStatus(int status);

    void evaluateStarResult(String result);
    void reload();
    double getVersion();

    void setTitle(String title);
    void handleBundle(Bundle bundle);

    void toCart();

    void finishPage();

    String getCurrentUrl();
    byte[] getThumbnail();

    void sendWxMessage(SendMessageToWX.Req req);

    void updateProgress(int progress);

    void showMessage(String msg);

    void showText(String content);
    void showDlgTip(SpannableString spannableString);
}
