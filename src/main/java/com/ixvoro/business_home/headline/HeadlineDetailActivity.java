package com.ixvoro.business_home.headline;

import app.drawable2.LayoutRes2;
import app.drawable2.ResourceIds;
import app.util.AppUtils;
import app.util.BitmapUtils;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.msgbus.page.AbstractH5Activity;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.toolbox.multimedia.image.ImageLoaders;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

@Route(path = "/home/headline/detail")
public class HeadlineDetailActivity
        extends AbstractH5Activity<HeadlineDetailView, HeadlineDetailPresenter>
        implements HeadlineDetailView {

    @BindView(ResourceIds.toolbar)
    Toolbar toolbar;
    @BindView(ResourceIds.activity_headline_detail_right_corner_cl_share)
    ConstraintLayout clShare;

    @Override
    protected HeadlineDetailPresenter createPresenter() {
        return new HeadlineDetailPresenter();
    }

    @Override
    protected WebChromeClient createChromeClient() {
        return null;
    }

    @Override
    protected WebViewClient createWebViewClient() {
        return new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling the handler stops the load whenever the page's certificate has an
                // error, instead of going ahead.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // js:// links are calls from the page to the native side
                if (url != null && url.startsWith("js://")) {
                    mPresenter.handleJsUrl(url);
                    return true;
                }
                // Every other URL gets the default WebViewClient handling.
                return super.shouldOverrideUrlLoading(view, url);
            }
        };
    }

    @Override
    public void setTitle(String title) {
        toolbar.setTitle(title);
    }

    @Override
    public double getVersion() {
        // Returns the inherited version field, which initView sets to 2.0.
        return version;
    }

    @Override
    public void initView() {
        version = 2.0;

        // webView is an inherited field, so it is found by id here instead of being bound by
        // ButterKnife.
        webView = findViewById(ResourceIds.activity_headline_detail_web_view);

        toolbar.setNavigationOnClickListener(v -> ActivityStack.getInstance().finishTop());

        clShare.setOnClickListener(v -> {
            HeadlineSharePopup sharePopup = HeadlineSharePopup.create(HeadlineDetailActivity.this);
            sharePopup.setListener(new HeadlineSharePopup.ShareCallback() {
                @Override
                public void onFriendsClick() {
                    // This check only shows a toast; the presenter call below runs whether or not
                    // WeChat is installed.
                    if (!AppUtils.isWxInstalled(HeadlineDetailActivity.this)) {
                        AppUtils.showBottomToast("请您先安装微信客户端");
                    }
                    // The friends option passes 1 and the chat option below passes 0 to the same
                    // presenter method.
                    mPresenter.shareToWeChat(1);
                }

                @Override
                public void onWeChatClick() {
                    if (!AppUtils.isWxInstalled(HeadlineDetailActivity.this)) {
                        AppUtils.showBottomToast("请您先安装微信客户端");
                    }
                    mPresenter.shareToWeChat(0);

                }
            });
            sharePopup.showAt(clShare);
        });

    }

    @Override
    protected void onBundleReceive(Bundle bundle) {
        if (bundle == null) return;
        if (bundle.containsKey("headline")) {
            // The "headline" extra is handed to the presenter's loadDetail rather than run here
            // directly.
            mPresenter.loadDetail(bundle.getString("headline"));
        }
    }

    @Override
    protected void onMsgReceive(Bundle bundle) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.activity_headline_detail);
        ButterKnife.bind(this);
        // Views are bound before mPresenter.init() so the presenter starts with the toolbar and
        // share button already set.
        mPresenter.init();
    }

    @Override
    public void setCoverImage(String imageUrl) {
        ImageLoaders.getRequestManager(this)
                .asBitmap()
                .load(imageUrl)
                .centerCrop()
                .into(new SimpleTarget<Bitmap>(100, 100) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // This runs asynchronously once the image has loaded; only success is
                        // handled, so a failed load leaves the presenter's thumbnail unset.
                        mPresenter.setThumbData(BitmapUtils.toByteArray(resource, false));
                    }
                });
    }

    @Override
    public void loadUrl(String url, Map<String, String> headers) {
        loadPageWithHeaders(url, headers);
    }

    @Override
    public void evaluateJs(String js) {
        // Both this method and evaluateStarResult pass the string to WebView.loadUrl, so it runs
        // as script only when it is a javascript: URL.
        webView.loadUrl(js);
    }

    @Override
    public void evaluateStarResult(String result) {
        webView.loadUrl(result);
    }

    @Override
    public String getCurrentUrl() {
        // Returns the inherited shareUrl field, not the address the WebView is showing.
        return shareUrl;
    }

    @Override
    public void sendWxMessage(SendMessageToWX.Req req) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // A new IWXAPI instance is created for every send.
        api.sendReq(req);
    }
}
