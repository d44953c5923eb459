package cn.zenbedex.captchalib;

/**
 * The host app's callback for one captcha run.
 */
public interface FMCaptchaCallBack {
    void onSuccess(String validate);

    void onFailed(int code, String message);

    void onReady();
}
