/*
 * Activity that shows one fixed page, NetworkConfig.GET_PROTOCOL_CONTENT, in a WebView. It reads
 * no bundle or message, and both back and the toolbar's navigation leave the screen.
 */
package com.ixvoro.android.dianjia.view.life.express;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.config.NetworkConfig;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;

import java.util.HashMap;

/**
 * The parcel service's agreement, the server's service-term page.
 */
public class ExProtocolActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ex_protocol);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });
        webView = (WebView) findViewById(R.id.wv_ex_protocol);
        // Keeps links from the page inside this WebView rather than handing them to another app.
        webView.setWebViewClient(new WebViewClient());
        // Loaded once in onCreate; the page is not reloaded when the activity comes back to the
        // front.
        webView.loadUrl(NetworkConfig.GET_PROTOCOL_CONTENT);
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {

    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {

    }

    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }

    @Override
    protected void onDestroy() {
        // Frees the WebView when the screen is destroyed.
        webView.destroy();
        super.onDestroy();
    }
}
