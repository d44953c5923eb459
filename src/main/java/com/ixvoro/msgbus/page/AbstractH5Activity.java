/*
 * Base for MVP views that show a page in a DianjiaWebView. Subclasses supply the two clients
 * through the factory methods, and each load call attaches fresh clients, applies them and then
 * loads the URL, optionally with extra request headers.
 */
package com.ixvoro.msgbus.page;

import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.reslibrary.widget.DianjiaWebView;

import java.util.Map;

public abstract class AbstractH5Activity<V, P extends BasePresenter<V>> extends AbstractView<V, P> {
    protected DianjiaWebView webView;

    protected double ratio = 3;

    protected String warningScript = "javascript:alertWarning()";

    // JS bridge version handed to the page with the token, and the URL a share sends.
    protected double version;

    protected String shareUrl;

    protected abstract WebChromeClient createChromeClient();

    protected abstract WebViewClient createWebViewClient();

    protected void loadPage(String url) {
        // Clients are set and applied before loadUrl so the first load already runs through them.
        this.webView.withWebViewClient(this.createWebViewClient());
        this.webView.withWebChromeClient(this.createChromeClient());
        this.webView.applyClients();
        this.webView.loadUrl(url);
    }

    protected void loadPageWithHeaders(String url, Map<String, String> headers) {
        // Null headers make the call a no-op: no clients are attached and nothing loads.
        if (headers == null) return;
        this.webView.withWebViewClient(this.createWebViewClient());
        this.webView.withWebChromeClient(this.createChromeClient());
        this.webView.applyClients();
        this.webView.loadUrl(url, headers);
    }
}
