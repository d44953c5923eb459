/*
 * A WebView for the captcha page that installs the load-tracking client, records every touch and
 * forwards load results to one Callback. init sets up the page clients and settings at
 * construction, and destroy turns JavaScript off before releasing the view. Each touch adds a
 * time-and-pressure string to a list that callers read through getEvents. A second ACTION_DOWN
 * within 300 ms is left unhandled.
 */
package cn.zenbedex.captchalib.view;

import android.content.Context;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import cn.zenbedex.captchalib.sensor.CaptchaWebViewClient;
import cn.zenbedex.captchalib.sensor.SensorChromeClient;
import cn.zenbedex.captchalib.sensor.SensorCollector;

/**
 * WebView wrapper that records touch events and exposes callbacks.
 */
public class CaptchaWebView extends WebView {

    /**
     * Holds one string per touch event, its elapsed time then pressure, in arrival order; it only
     * grows.
     */
    private ArrayList events;
    private Callback callback;
    /**
     * Time of the first touch this view has seen; never reset, so elapsed times count from that
     * touch.
     */
    private long downTime = 0;
    /**
     * Time of the latest ACTION_DOWN, used for the 300 ms check.
     */
    private long lastTouchTime = 0;

    public CaptchaWebView(Context context){
        super(context);
        init();
    }

    /**
     * Blocks file access from the page and removes the named script interfaces.
     */
    private void hardenSettings(WebSettings s) {
        s.setAllowFileAccess(false);
        removeJavascriptInterface(decodeKeyedHex("", 101));
        removeJavascriptInterface(decodeKeyedHex("", 127));
        removeJavascriptInterface(decodeKeyedHex("", 125));
        s.setAllowFileAccessFromFileURLs(false);
    }

    private void init(){
        setWebViewClient(new CaptchaWebViewClient());
        setWebChromeClient(new SensorChromeClient());
        events = new ArrayList();
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(View.OVER_SCROLL_NEVER);
        setScrollContainer(false);
        setLongClickable(false);
        WebSettings s = getSettings();
        // JavaScript must be on for the client to call _fmSensorInfoCbk after the page loads.
        s.setJavaScriptEnabled(true);
        
        s.setLoadsImagesAutomatically(true);
        s.setAppCacheEnabled(false);
        // Together with the app cache being off, each load fetches the page fresh.
        s.setCacheMode(WebSettings.LOAD_NO_CACHE);
        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(true);
        s.setSupportZoom(false);
        s.setDisplayZoomControls(false);
        s.setBuiltInZoomControls(false);
        hardenSettings(s);
    }

    @Override
    public void destroy() {
        removeJavascriptInterface(decodeKeyedHex("", 35));
        // JavaScript is turned off before the underlying view is destroyed.
        getSettings().setJavaScriptEnabled(false);
        super.destroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // record relative time and pressure for every touch event
        if (downTime == 0) {
            downTime = System.currentTimeMillis();
        }
        float pressure = event.getPressure();
        long elapsed = System.currentTimeMillis() - downTime;
        
        // For example, a touch 1520 ms after the first one with pressure 0.8 is stored as "1520",
        // then the separator, then "0.8".
        String record = String.valueOf(elapsed) + decodeBase64Xor("") + pressure;
        // The event is recorded before the 300 ms check, so even ignored presses appear in the
        // list.
        events.add(record);
        
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            long now = System.currentTimeMillis();
            // With presses at 1000, 1200 and 1450 ms, the second and third are ignored: each is
            // under 300 ms after the one before, since the time is updated even when a press is
            // ignored.
            if (now - lastTouchTime < 300) {
                lastTouchTime = now;
                return false;
            }
            lastTouchTime = now;
        }
        return super.onTouchEvent(event);
    }

    public void setCallback(Callback cb) {
        this.callback = cb;
    }

    public List getEvents() {
        // Returns the live list, so later touches show up in what the caller holds.
        return events;
    }

    /**
     * Both report methods do nothing if no callback has been set.
     */
    public void reportError(int errorCode, String message) {
        if (callback != null) {
            callback.onError(errorCode, message);
        }
    }
    
    public void reportFinished(long elapsed) {
        if (callback != null) {
            callback.onFinished(elapsed);
        }
    }

    public static String decodeKeyedHex(String scrambled, int key) {
        try {
            int byteCount = scrambled.length() / 2;
            char[] hexChars = scrambled.toCharArray();
            byte[] result = new byte[byteCount];
            for (int i = 0; i < byteCount; i++) {
                int high = "".indexOf(hexChars[i * 2]) << 4;
                result[i] = (byte)(high | "".indexOf(hexChars[i * 2 + 1]));
            }
            // Same scheme as the client's decoder, with 0x33 and 0x03 as its constants.
            byte xorKey = (byte)(key ^ 0x33);
            result[0] ^= 0x03;
            byte last = result[0];
            for (int i = 1; i < byteCount; i++) {
                byte cur = result[i];
                result[i] = (byte)(last ^ result[i] ^ xorKey);
                last = cur;
            }
            return new String(result, "");
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public static String decodeBase64Xor(String data) {
        try {
            byte[] raw = Base64.decode(data, Base64.DEFAULT);
            int len = raw.length;
            byte[] keyBytes = "".getBytes();
            int keyLen = keyBytes.length;
            for (int i = 0; i < len; i++) {
                raw[i] = (byte)(raw[i] ^ keyBytes[i % keyLen]);
            }
            return new String(raw, "");
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Receives the single outcome of a page load: an error code with text, or the load time in
     * milliseconds.
     */
    public interface Callback {
        public void onError(int statusCode, String description);
        public void onFinished(long elapsed);
    }
}
