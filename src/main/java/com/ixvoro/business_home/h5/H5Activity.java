package com.ixvoro.business_home.h5;

import app.cart.ui.CartFullDialog;
import app.util.AppUtils;
import app.util.GsonUtils;

import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.android.dianjia.R;
import com.ixvoro.business_home.headline.HeadlineSharePopup;
import com.ixvoro.msgbus.page.AbstractH5Activity;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.H5ActiveRecordResp;
import com.ixvoro.reslibrary.resp.H5PageBasicData;
import com.ixvoro.reslibrary.widget.AlertDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Subject/activity web page. Extras: "data" (H5PageBasicData as JSON) and the tracking extras
 * "source", "time", "position", "activityId", "onlineBeginTime", "onlineEndTime". Calls from the
 * page arrive as js:// links and go to H5Presenter.
 */
@Route(path = "/home/h5")
public class H5Activity extends AbstractH5Activity<H5View, H5Presenter> implements H5View {

    private Toolbar toolbar;
    private TextView tvAmount;
    /**
     * Taken from the "data" extra, and null when parsing yields no page; reload and getCurrentUrl
     * use this value, not the web view's current address.
     */
    private String url;
    // count of the last js://addCar call, added once the presenter has stored its product
    private int buyNum = 1;

    @Override
    protected H5Presenter createPresenter() {
        return new H5Presenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
        // The presenter is initialised only after the layout is set.
        mPresenter.init();
    }

    @Override
    protected WebChromeClient createChromeClient() {
        return new WebChromeClient();
    }

    @Override
    protected WebViewClient createWebViewClient() {
        return new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != null && url.startsWith("js://")) {
                    String count = Uri.parse(url).getQueryParameter("buyNum");
                    buyNum = TextUtils.isEmpty(count) ? 1 : Integer.parseInt(count);
                    // buyNum is stored before the presenter sees the link, so it is already in
                    // place when updateProgress follows.
                    mPresenter.handleJsUrl(url);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        };
    }

    @Override
    public void initView() {
        // version belongs to the base class; getVersion reports this 2.0.
        version = 2.0;
        toolbar = findViewById(R.id.toolbar);
        webView = findViewById(R.id.activity_h5_web_view);
        tvAmount = findViewById(R.id.activity_h5_tv_amount);
        toolbar.setNavigationOnClickListener(v -> ActivityStack.getInstance().finishTop());
        findViewById(R.id.activity_h5_cl_cart).setOnClickListener(
                v -> ActivityStack.getInstance().navigateToRoute("/cart/framework/activity", new Bundle(), false));
        ImageView ivShare = findViewById(R.id.activity_h5_iv_share);
        ivShare.setOnClickListener(v -> {
            HeadlineSharePopup popup = HeadlineSharePopup.create(this);
            popup.setListener(new HeadlineSharePopup.ShareCallback() {
                @Override
                public void onFriendsClick() {
                    // The friends button shares to the WeChat timeline scene; the chat button
                    // shares to a session.
                    mPresenter.shareToWeChat(SendMessageToWX.Req.WXSceneTimeline);
                }

                @Override
                public void onWeChatClick() {
                    mPresenter.shareToWeChat(SendMessageToWX.Req.WXSceneSession);
                }
            });
            popup.showAt(ivShare);
        });
    }

    @Override
    protected void onBundleReceive(Bundle bundle) {
        // Without a bundle there is no URL and no record, and the page stays empty.
        if (bundle == null) return;
        String data = bundle.getString("data");
        H5PageBasicData page = GsonUtils.fromJson(data, H5PageBasicData.class);
        url = page == null ? null : page.url;

        H5ActiveRecordResp record = new H5ActiveRecordResp();
        record.source = bundle.getString("source");
        record.time = bundle.getString("time");
        record.activeId = bundle.getString("activityId");
        // Missing times read as 0, the default of getLong.
        record.onlineBeginTime = bundle.getLong("onlineBeginTime");
        record.onlineEndTime = bundle.getLong("onlineEndTime");
        String position = bundle.getString("position");
        // position arrives as a string: "4" becomes 4, and a missing or empty value becomes 0.
        record.position = TextUtils.isEmpty(position) ? 0 : Integer.parseInt(position);
        mPresenter.loadPage(data, record);
        // The presenter reloads widget pages itself; other pages are loaded here unless it closed the screen.
        if (!isFinishing() && webView.getUrl() == null && !TextUtils.isEmpty(url)) {
            loadPage(url);
        }
    }

    @Override
    protected void onMsgReceive(Bundle msg) {
        // Only an "updatePageCart" message acts; it refreshes the amount label from the cart total
        // text.
        if (msg != null && msg.containsKey("updatePageCart")) {
            showMessage(app.cart.dispatch.CartRepository.getInstance().getTotalAmountText());
        }
    }

    @Override
    public void showToast(String msg) {
        AppUtils.showBottomToast(msg);
    }

    @Override
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hiding the keyboard needs the focused view's window token; with nothing focused, the
        // keyboard is left alone.
        if (imm != null && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public void evaluateJs(String js) {
        // The script is loaded as a URL, so only a javascript: string runs as code.
        webView.loadUrl(js);
    }

    @Override
    public void showStatus(int status) {
        // a new product took slot `status` of the last six added; the page marks it itself
    }

    @Override
    public void evaluateStarResult(String result) {
        webView.loadUrl(result);
    }

    @Override
    public void reload() {
        // Reloads the URL from the extras, not wherever the page has navigated since; with no URL
        // it does nothing.
        if (!TextUtils.isEmpty(url)) loadPage(url);
    }

    @Override
    public double getVersion() {
        return version;
    }

    @Override
    public void setTitle(String title) {
        toolbar.setTitle(title);
    }

    @Override
    public void handleBundle(Bundle bundle) {
        // The dialog texts come from the keys title, cancel and ok; confirming passes jumpType to
        // the presenter, and cancelling does nothing.
        AlertDialog dialog = new AlertDialog(this, bundle.getString("title"), bundle.getString("cancel"),
                bundle.getString("ok"), new AlertDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                mPresenter.openAccountReactivation(bundle.getInt("jumpType"));
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show();
    }

    @Override
    public void toCart() {
        new CartFullDialog(this).show();
    }

    @Override
    public void finishPage() {
        ActivityStack.getInstance().finishTop();
    }

    @Override
    public String getCurrentUrl() {
        return url;
    }

    @Override
    public byte[] getThumbnail() {
        // Every share asks for a thumbnail and gets null here.
        return null;
    }

    @Override
    public void sendWxMessage(SendMessageToWX.Req req) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.sendReq(req);
    }

    @Override
    public void updateProgress(int progress) {
        // the presenter has stored the product of the last js://addCar in slot `progress`
        mPresenter.addToCart(buyNum, progress);
    }

    @Override
    public void showMessage(String msg) {
        tvAmount.setText(msg);
        // An empty or null text hides the label instead of showing an empty box.
        tvAmount.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showText(String content) {
        AppUtils.showBottomToast(content);
    }

    @Override
    public void showDlgTip(SpannableString spannableString) {
        AppUtils.showSpannableDialog(this, spannableString);
    }
}
