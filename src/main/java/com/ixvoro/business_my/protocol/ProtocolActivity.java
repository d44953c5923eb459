/*
 * Shows a web page under a toolbar, with the default user agreement URL and title unless the
 * incoming bundle overrides them. onCreate binds the views with ButterKnife and then installs the
 * navigation and WebView callbacks. onBundleReceive uses the bound toolbar and WebView, so it
 * relies on binding having already happened. The failure tip is shown or hidden each time a page
 * finishes loading.
 */
package com.ixvoro.business_my.protocol;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.page.BaseActivity;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.widget.DianjiaWebView;

import app.config.WebUrls;
import com.ixvoro.business_my.BusinessMyViewIds;

@Route(path = "/my/protocol")
public class ProtocolActivity extends BaseActivity {
    @BindView(BusinessMyViewIds.toolbar)
    Toolbar toolbar;

    @BindView(BusinessMyViewIds.activity_protocol_webview)
    DianjiaWebView mWebview;
    @BindView(BusinessMyViewIds.activity_protocol_tv_failed_tip)
    TextView mTvFailedTip;

    /**
     * The back arrow finishes the top activity of the shared ActivityStack rather than calling
     * finish on this instance.
     */
    private void initViews() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityStack.getInstance().finishTop();
            }
        });
        mWebview.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // The tip is shown only when the finished URL is exactly about:blank; any other
                // finished URL hides it.
                if ("about:blank".equals(url)) {
                    mTvFailedTip.setVisibility(View.VISIBLE);
                }else {
                    mTvFailedTip.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Every link is reloaded in this same WebView. Returning true stops the system
                // from handling the URL itself.
                webView.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any SSL error cancels the load instead of proceeding.
                sslErrorHandler.cancel();
            }
        });
    }

    @Override
    protected void onMsgReceive(Bundle bundle) {

    }

    @Override
    protected void onBundleReceive(Bundle bundle) {
        // The defaults apply when the bundle is null or a key is absent. A key that is present but
        // holds null yields a null url or title.
        String url = WebUrls.USER_AGREEMENT_URL;
        String title = "示例用户协议";
        if (bundle != null) {
            if (bundle.containsKey("url")) {
                url = bundle.getString("url");
            }
            if (bundle.containsKey("title")) {
                title = bundle.getString("title");
            }
        }
        toolbar.setTitle(title);
        mWebview.loadUrl(url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_protocol);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Child views are removed and the WebView destroyed before super.onDestroy runs.
        mWebview.removeAllViews();
        mWebview.destroy();
        super.onDestroy();
    }
}
