package cn.zenbedex.captchalib.view;

import android.app.Activity;
import android.app.Dialog;

/**
 * The dialog that shows the captcha page in a CaptchaWebView. The page is loaded when the dialog
 * shows; cancelling reports error 1001 through the page's callback.
 */
public class CaptchaDialog extends Dialog {

    final CaptchaWebView webView;
    private final String url;
    private String sessionId;
    private int status;
    private String state;

    public CaptchaDialog(Activity activity, String url) {
        super(activity);
        this.url = url;
        webView = new CaptchaWebView(activity);
        setContentView(webView);
        setOnCancelListener(new DialogCancelListener(this));
    }

    public void setDialogListener(CaptchaWebView.Callback listener) {
        webView.setCallback(listener);
    }

    public void setSize(String sessionId, int status) {
        this.sessionId = sessionId;
        this.status = status;
    }

    /** The state the page is to show next (CaptchaParams.getDisplayData). */
    public void updateState(String state) {
        this.state = state;
    }

    @Override
    public void show() {
        super.show();
        webView.loadUrl(url);
    }

    public void release() {
        if (isShowing()) {
            dismiss();
        }
        webView.destroy();
    }
}
