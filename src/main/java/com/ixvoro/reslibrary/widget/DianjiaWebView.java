/*
 * A WebView that is set up in its constructor for single-column layout, a wide viewport in
 * overview mode, DOM storage, zoom, JavaScript and UTF-8 default text. The WebViewClient and
 * WebChromeClient given through the chained with* methods are only stored. They take effect when
 * applyClients is called, so set the clients first and then call applyClients.
 */
package com.ixvoro.reslibrary.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixvoro.reslibrary.BaseApplication;

/**
 * 自定义WebView
 */
public class DianjiaWebView extends WebView {
    private WebViewClient webViewClient;
    private WebChromeClient webChromeClient;

    public DianjiaWebView(Context context) {
        this(context, null);
    }

    /**
     * Stores the client only; the WebView is not changed until applyClients runs.
     */
    public DianjiaWebView withWebViewClient(WebViewClient client) {
        webViewClient = client;
        return this;
    }

    public DianjiaWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DianjiaWebView withWebChromeClient(WebChromeClient client) {
        this.webChromeClient = client;
        return this;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public DianjiaWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        WebSettings settings = getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // resize图片
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);

        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(true);
        settings.setJavaScriptEnabled(true);

        settings.setDefaultTextEncodingName("UTF-8");
        // 允许 https 页面加载 http 图片、媒体等被动内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content settings exist only from API 21 onward, so older versions keep their
            // default behaviour.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // 按配置开启 Chrome 远程调试
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // setWebContentsDebuggingEnabled is static and applies to every WebView in the
            // process; here it follows the app config's isDebug flag.
            setWebContentsDebuggingEnabled(BaseApplication.getInstance().getAppConfig().isDebug());
        }
    }

    /**
     * A null client is skipped, which leaves whatever client the WebView already had.
     */
    public void applyClients(){
        if (webViewClient != null){
            setWebViewClient(webViewClient);
        }
        if (webChromeClient != null) {
            setWebChromeClient(webChromeClient);
        }
    }

}
