package com.ixvoro.msgbus.business.verify.aliyun;

import app.drawable3.LayoutRes2;
import app.drawable3.ResourceIds;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.msgbus.page.AbstractH5Activity;
import com.ixvoro.reslibrary.widget.DianjiaWebView;

@Route(path = "/msgbus/business/verify/aliyun")
public class AliyunH5VerifyActivity extends AbstractH5Activity<AliyunH5VerifyView, AliyunH5VerifyPresenter> implements AliyunH5VerifyView {

    @BindView(ResourceIds.toolbar)
    Toolbar toolbar;
    @BindView(ResourceIds.activity_aliyun_h5_tv_fail)
    TextView tvFailed;

    private String pageUrl;

    /**
     * Compares scheme and host without regard to case, and the port exactly. Uri.getPort gives -1
     * when no port is written, so a URL with an explicit :443 does not match one without it. Null
     * on either side never counts as the same origin.
     */
    private static boolean isSameOrigin(String first, String second) {
        if (first == null || second == null) {
            return false;
        }
        Uri firstUri = Uri.parse(first);
        Uri secondUri = Uri.parse(second);
        return firstUri.getScheme() != null && firstUri.getScheme().equalsIgnoreCase(secondUri.getScheme())
                && firstUri.getHost() != null && firstUri.getHost().equalsIgnoreCase(secondUri.getHost())
                && firstUri.getPort() == secondUri.getPort();
    }

    private void initView() {
        // The web view is a base-class field; no-cache mode makes every load fetch from the
        // network.
        webView = (DianjiaWebView) findViewById(ResourceIds.activity_aliyun_h5_web_view);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        toolbar.setTitle("安全验证");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStack.getInstance().finishTop();
            }
        });
    }

    /* 交互动作接口实现 */
    @Override
    public void runJavaScript(String js) {
        // Scripts are dropped silently when the WebView has left the pageUrl origin, and also
        // before any page has loaded, when getUrl is null.
        if (!isSameOrigin(webView.getUrl(), pageUrl)) {
            return;
        }
        webView.loadUrl(js);
    }

    @Override
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public double getVersion() {
        return ratio;
    }

    @Override
    public String getFallbackUrl() {
        return warningScript;
    }

    @Override
    protected WebViewClient createWebViewClient() {
        return new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // about:blank counts as a failed load; any other finished URL hides the failure
                // label again.
                if ("about:blank".equals(url)) {
                    tvFailed.setVisibility(View.VISIBLE);
                } else {
                    tvFailed.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any certificate error cancels the load rather than proceeding.
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != null && url.startsWith("js://")) {
                    if (isSameOrigin(view.getUrl(), pageUrl)) {
                        mPresenter.handleJsUrl(url);
                    }
                    return true;
                }

                // Other non-HTTP schemes go to the system as a browsable VIEW intent with
                // component and selector cleared. If starting it throws, returning false lets the
                // WebView handle the URL itself.
                if (url != null && !url.startsWith("https://") && !url.startsWith("http://")) {
                    try {
                        Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        return false;
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        };
    }

    @Override
    protected WebChromeClient createChromeClient() {
        return null;
    }

    @Override
    protected void onBundleReceive(Bundle bundle) {
        if (bundle != null && bundle.containsKey("url")) {
            // pageUrl must be set before loading, because the origin checks compare against it.
            // Without a "url" key, nothing loads.
            pageUrl = bundle.getString("url");
            loadPage(pageUrl);
        }
    }

    @Override
    protected void onMsgReceive(Bundle bundle) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must exist before ButterKnife binds, and binding must precede initView, which
        // uses the toolbar.
        setContentView(LayoutRes2.activity_aliyun_h5_verify);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) {
            // Passes -1 instead of getVersion(), so the page receives -1.0. The call does nothing
            // until the presenter has a bound view.
            mPresenter.injectToken(-1);
        }
    }

    @Override
    protected AliyunH5VerifyPresenter createPresenter() {
        return new AliyunH5VerifyPresenter();
    }
}
