/*
 * Hosts a recharge web page inside a WebView, taking the address and toolbar title from the
 * incoming bundle. onCreate binds the views and configures the WebView; onBundleReceive then sets
 * the title and loads the url, so it depends on the views already being bound. The WebViewClient
 * keeps ordinary links in the same WebView and hands two app URL schemes to external activities.
 * It cancels loads that hit SSL errors and shows a failure tip when the finished page is
 * about:blank.
 */
package com.ixvoro.business_service;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.msgbus.page.BaseActivity;

import app.util.AppUtils;

@Route(path = "/service/recharge")
public class RechargeServiceActivity extends BaseActivity {

    @BindView(ViewIds.activity_recharge_service_toolbar)
    Toolbar toolbar;
    @BindView(ViewIds.activity_recharge_service_h_webview)
    WebView webview;
    @BindView(ViewIds.activity_recharge_service_tv_failed_tip)
    TextView tvFailedTip;

    private String url;


    @Override
    protected void onBundleReceive(Bundle bundle) {
        // A bundle without "url" leaves the WebView empty and the title unchanged.
        if (bundle == null) return;
        if (bundle.containsKey("url")) {
            url = bundle.getString("url");
            toolbar.setTitle(bundle.getString("title"));
            webview.loadUrl(url);
        }
    }

    @Override
    protected void onMsgReceive(Bundle bundle) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_recharge_service);
        // Binding must come before initWebView, which dereferences webview.
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStack.getInstance().finishTop();
            }
        });
        initWebView();
    }

    private void initWebView() {
        WebSettings webSettings = webview.getSettings();
        // 支持自适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 设置webview推荐使用的窗口，使html界面自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);//使用宽视口
        webSettings.setSupportZoom(true);//支持缩放
        webSettings.setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // A finished load of about:blank counts as a failure and shows the tip; any other
                // url hides it.
                if ("about:blank".equals(url)) {
                    tvFailedTip.setVisibility(View.VISIBLE);
                } else {
                    tvFailedTip.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of proceeding.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A null url is left to the WebView's default handling.
                if (url == null) return false;
                try {
                    // The WebView cannot load these two schemes, so they go to an external app
                    // through ACTION_VIEW; returning true stops the WebView from trying them.
                    if (url.startsWith("weixin://") || url.startsWith("alipays://")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    //判断是否安装了微信客户端
                    if (e instanceof ActivityNotFoundException) {
                        //启动微信失败
                        if (url.startsWith("weixin://")) {
                            // startActivity throws ActivityNotFoundException when no app takes the
                            // intent; the toast appears only for the first scheme, and returning
                            // false lets the WebView try the url itself.
                            AppUtils.showBottomToast("请检查是否已安装微信客户端");
                        }
                    }
                    return false;
                }
                // Every other url loads in this WebView rather than opening an external browser.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Child views are removed and the WebView destroyed before super.onDestroy runs.
        webview.removeAllViews();
        webview.destroy();
        super.onDestroy();
    }


}
