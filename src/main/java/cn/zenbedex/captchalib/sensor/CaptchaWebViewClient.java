/*
 * Watches a CaptchaWebView's page load and turns the outcome into a callback report: finished with
 * the load time, or an error code. onPageStarted records the start time, clears both flags and
 * arms a PageTimeoutTimer. The first of onPageFinished, onReceivedError or onReceivedSslError to
 * pass the flag check sets pageReady or hasError and cancels the timer, so later callbacks from
 * this client do nothing. The timer reads the same package-visible flags before it reports a
 * timeout.
 */
package cn.zenbedex.captchalib.sensor;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.Base64;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zenbedex.captchalib.strings.ErrorMessages;
import cn.zenbedex.captchalib.util.DebugLog;
import cn.zenbedex.captchalib.view.CaptchaWebView;

/**
 * WebViewClient that tracks page load timeout (5 seconds).
 */
public class CaptchaWebViewClient extends WebViewClient {

    /**
     * Wall-clock time of the latest onPageStarted, subtracted in onPageFinished to give the
     * reported load time.
     */
    private long pageStartMs = 0;
    /**
     * Set once a finished report is sent; the timer and the error callbacks check it so they do
     * not report as well.
     */
    boolean pageReady = false;
    /**
     * Set once an error is reported; blocks a later finished report or a second error for the same
     * load.
     */
    boolean hasError = false;
    
    /**
     * Timer for the current load; null until the first onPageStarted, which is why each cancel is
     * guarded.
     */
    private CountDownTimer fuse;
    /**
     * Timeout in milliseconds, passed to PageTimeoutTimer as its total countdown.
     */
    private static final int LOAD_TIMEOUT = 5000;

    @Override
    public void onPageFinished(WebView view, String url){
        DebugLog.info(decodeKeyedHex("", 53));
        if (!hasError && !pageReady){
            // Roughly measure how long the page takes to load
            long loadDuration = System.currentTimeMillis() - pageStartMs;
            // Set before the script call and the report, so a repeated onPageFinished for the same
            // load skips this block.
            pageReady = true;
            
            // evaluateJavascript exists from API 19 (KITKAT); older devices run the same call
            // through a javascript: URL.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                view.evaluateJavascript("javascript:_fmSensorInfoCbk()",null);
            } else {
                view.loadUrl("javascript:_fmSensorInfoCbk()");
            }
            // Cancelling here stops the timer from later reporting a timeout for a page that
            // already loaded.
            if (fuse != null) {
                fuse.cancel();
            }
            ((CaptchaWebView)view).reportFinished(loadDuration);
        }
    }
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon){
        DebugLog.info(decodeBase64Xor(""));
        
        pageStartMs = System.currentTimeMillis();
        // Both flags are reset so a new load can report again, even if an earlier load already
        // did.
        pageReady = false;
        hasError = false;
        
        // Counts down 5000 ms with 1000 ms ticks; the ticks do nothing, so only the timer's
        // onFinish matters.
        fuse = new PageTimeoutTimer(this, LOAD_TIMEOUT, 1000, view);
        fuse.start();
    }
    
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl){
        DebugLog.info(decodeBase64Xor(""));
        if (!hasError && !pageReady) {
            hasError = true;
            // The view is destroyed before the error reaches the callback.
            view.destroy();
            if (fuse != null) {
                fuse.cancel();
            }
            ((CaptchaWebView)view).reportError(3002, ErrorMessages.getMessage(3002));
        }
    }
    
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error){
        DebugLog.info(decodeBase64Xor(""));
        // Cancelling the handler rejects the certificate and stops the load; this runs even when
        // the load was already reported.
        handler.cancel();
        if (!hasError && !pageReady) {
            hasError = true;
            view.destroy();
            if (fuse != null) {
                fuse.cancel();
            }
            ((CaptchaWebView)view).reportError(3001, ErrorMessages.getMessage(3001));
        }
    }

    /**
     * Turns a string of character pairs into bytes: each character's position in a lookup string
     * gives one half of a byte, and an odd trailing character is ignored because of the integer
     * division.
     */
    public static String decodeKeyedHex(String scrambled, int key) {
        try {
            int byteCount = scrambled.length() / 2;
            char[] hexChars = scrambled.toCharArray();
            byte[] result = new byte[byteCount];
            for (int i = 0; i < byteCount; i++) {
                int high = "".indexOf(hexChars[i * 2]) << 4;
                result[i] = (byte)(high | "".indexOf(hexChars[i * 2 + 1]));
            }
            // For key 53 this is 0x35 ^ 0x65 = 0x50, XORed into every byte after the first.
            byte xorKey = (byte)(key ^ 0x65);
            result[0] ^= 0x6a;
            byte last = result[0];
            for (int i = 1; i < byteCount; i++) {
                // The encoded byte is saved before it is overwritten, so each byte is unmixed with
                // the previous encoded byte, not the previous decoded one.
                byte cur = result[i];
                result[i] = (byte)(last ^ result[i] ^ xorKey);
                last = cur;
            }
            return new String(result, "utf-8");
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes the input, then XORs it with a repeating key; byte i uses key byte i %
     * keyLen, so with a 4-byte key, byte 5 uses key byte 1.
     */
    public static String decodeBase64Xor(String data) {
        try {
            byte[] raw = Base64.decode(data, Base64.DEFAULT);
            int len = raw.length;
            byte[] keyBytes = "".getBytes();
            int keyLen = keyBytes.length;
            for (int i = 0; i < len; i++) {
                raw[i] = (byte)(raw[i] ^ keyBytes[i % keyLen]);
            }
            return new String(raw, "utf-8");
        } catch (Exception ex) {
            return null;
        }
    }
}
