package cn.zenbedex.captchalib;

import cn.zenbedex.captchalib.strings.ErrorMessages;
import cn.zenbedex.captchalib.view.CaptchaWebView;

/**
 * Hands the captcha page's outcome back to its CaptchaBase: an error closes the dialog and fails
 * the run once.
 */
class DialogListener implements CaptchaWebView.Callback {

    final CaptchaBase owner;

    DialogListener(CaptchaBase owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int statusCode, String description) {
        owner.closeDialogWithCode(statusCode);
        if (owner.captchaCallback != null && !owner.callbackFired) {
            owner.callbackFired = true;
            owner.captchaCallback.onFailed(statusCode, ErrorMessages.getMessage(statusCode));
        }
    }

    @Override
    public void onFinished(long elapsed) {
    }
}
