/*
 * Base for screens that show a web page in the shared webView, with subclasses supplying the
 * WebViewClient and WebChromeClient through the two factory methods. Each load call gets clients
 * from the factories, attaches them, calls init() and only then loads the URL. Nothing here
 * assigns webView, so the subclass must set it before either load method runs.
 */
package com.ixvoro.business_home.h5;

import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.msgbus.framework.mvp.Presenter;
import com.ixvoro.reslibrary.widget.DianjiaWebView;

import java.util.Map;

/**
 * H5 Activity基类
 */
public abstract class AbstractH5Activity<V, P extends Presenter<V>> extends AbstractView<V, P> {

    protected DianjiaWebView webView;

    /**
     * 加载H5页面
     */
    protected void loadPage(String loadUrl) {
        // The factories run again on every call, so each load uses whatever clients they return at
        // that moment.
        webView.withWebViewClient(createWebViewClient()).withWebChromeClient(createWebChromeClient()).init();
        webView.loadUrl(loadUrl);
    }

    /**
     * 带请求头加载H5页面，请求头为空时不加载
     */
    protected void loadPageWithParams(String loadUrl, Map<String, String> extraHeaders) {
        if (extraHeaders != null) {
            webView.withWebViewClient(createWebViewClient()).withWebChromeClient(createWebChromeClient()).init();
            webView.loadUrl(loadUrl, extraHeaders);
        }
    }

    protected abstract WebViewClient createWebViewClient();

    protected abstract WebChromeClient createWebChromeClient();
}
