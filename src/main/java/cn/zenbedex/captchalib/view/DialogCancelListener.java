/*
 * When the captcha dialog is cancelled, reports error 1001 through the dialog's WebView so its
 * callback learns of it; nothing happens if the dialog has no WebView.
 */
package cn.zenbedex.captchalib.view;

import android.content.DialogInterface;

import cn.zenbedex.captchalib.strings.ErrorMessages;

class DialogCancelListener implements DialogInterface.OnCancelListener {

    final CaptchaDialog owner;

    DialogCancelListener(CaptchaDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (owner.webView != null) {
            owner.webView.reportError(1001, ErrorMessages.getMessage(1001));
        }
    }
}
