/*
 * Counts down after a page starts loading and, when it runs out, checks the owning
 * CaptchaWebViewClient's flags. If the page neither finished nor failed by then, it destroys the
 * WebView and reports error 3003 through it.
 */
package cn.zenbedex.captchalib.sensor;

import android.os.CountDownTimer;
import android.webkit.WebView;

import cn.zenbedex.captchalib.strings.ErrorMessages;
import cn.zenbedex.captchalib.util.DebugLog;
import cn.zenbedex.captchalib.view.CaptchaWebView;

class PageTimeoutTimer extends CountDownTimer {

    final CaptchaWebViewClient outer;
    final WebView webView;

    /**
     * Keeps the client for its flags and the view to destroy and report through; the timing values
     * go straight to CountDownTimer.
     */
    PageTimeoutTimer(CaptchaWebViewClient outer, long millisInFuture, long countDownInterval, WebView view) {
        super(millisInFuture, countDownInterval);
        this.outer = outer;
        this.webView = view;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // no-op
    }

    @Override
    public void onFinish() {
        // Either flag means a report was already made, so the timeout is ignored.
        if (!outer.pageReady && !outer.hasError) {
            DebugLog.info(CaptchaWebViewClient.decodeKeyedHex("", 101));
            // Destroying comes before the report, matching the error paths in the client.
            if (webView != null) {
                webView.destroy();
                ((CaptchaWebView) webView).reportError(3003, ErrorMessages.getMessage(3003));
            }
        }
    }
}
