/*
 * Activity that shows a web page in a WebView under a toolbar. onCreate sets up the views,
 * onReceiveBundle then fills in the title and loads the URL, and back steps through the page's
 * history before it leaves the screen.
 */
package com.ixvoro.android.dianjia.view.first;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;

import java.util.HashMap;

/**
 * H5 page of a banner, a home cell or a push message: shows the page under the "url" key with the
 * "title" key as its title.
 */
public class FirstPageBannerHActivity extends BaseActivity {

    Toolbar toolbar;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_page_banner_h);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        webView = (WebView) findViewById(R.id.wv_banner_h);
        webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links the page opens load inside this WebView instead of being
        // handed to another app.
        webView.setWebViewClient(new WebViewClient());
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {
        // Uses toolbar and webView, so it needs onCreate to have run first. A missing or empty url
        // leaves the page blank while the title is still set.
        if (bundle != null) {
            toolbar.setTitle(bundle.getString("title"));
            String url = bundle.getString("url");
            if (!StringUtil.isEmpty(url)) {
                webView.loadUrl(url);
            }
        }
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {

    }

    @Override
    public void onBackPressed() {
        // Web history comes first: each back press goes one page back, and only on the first page
        // does the screen close.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            ActivityManager.getInstance().back();
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the WebView when the screen is destroyed.
        webView.destroy();
        super.onDestroy();
    }
}
