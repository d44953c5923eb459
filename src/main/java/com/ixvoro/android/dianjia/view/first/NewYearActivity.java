package com.ixvoro.android.dianjia.view.first;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.model.react.ReactActiveModel;
import com.ixvoro.android.dianjia.model.response.DetailAccountInfoModel;
import com.ixvoro.android.dianjia.model.response.FestivalModel;
import com.ixvoro.android.dianjia.model.response.FormalTakeCouponModel;
import com.ixvoro.android.dianjia.model.response.ProductModel;
import com.ixvoro.android.dianjia.model.response.TakeCouponModel;
import com.ixvoro.android.dianjia.service.GetDetailAccountInfoService;
import com.ixvoro.android.dianjia.service.GetFormIdService;
import com.ixvoro.android.dianjia.service.ShoppingCarManagerService;
import com.ixvoro.android.dianjia.service.TakeFestivalCouponService;
import com.ixvoro.android.dianjia.service.TakeFormalFestivalCouponService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.cart.CartActivity;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.view.my.wallet.RechargeActivity;
import com.ixvoro.android.dianjia.view.my.wallet.StartBalanceTradeStepOneActivity;
import com.ixvoro.android.dianjia.view.product.detail.NewProductDetailActivity;
import com.ixvoro.android.dianjia.view.product.search.TextSearchActivity;
import com.ixvoro.android.dianjia.view.react.ReactNativeActivity;
import com.ixvoro.android.dianjia.widget.AlertDialog;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 功能：新年活动
 */

public class NewYearActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback {
    /**
     * Filled by ButterKnife.bind in onCreate, so these views are null until onCreate has run.
     */
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.tv_tip)
    TextView tvTip;
    @Bind(R.id.cart_num)
    TextView cartNumTV;

    /**
     * Page address taken from the launch bundle in onReceiveBundle and loaded there.
     */
    private String url;
    /**
     * Stays 0 until onReceiveBundle sets it; 8 sends coupon claims to getCoupons and any other
     * value to getFormalCoupons, and 8 and 9 choose the success wording in the coupon listeners.
     */
    private int activeType;
    // 是否开启店家金额交易
    private int isOpen = -1;

    /**
     * Shown while a coupon or form-id request is pending and hidden by that request's listener on
     * success or failure.
     */
    private WaitingView waitingView;

    /**
     * Order matters: the layout must be set before ButterKnife.bind, and binding must finish
     * before initView and initData touch toolbar and webView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_newyear);
        ButterKnife.bind(this);

        initView();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initView() {
        waitingView = new WaitingView(this);

        // The toolbar's back arrow goes through ActivityManager, the same as the back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityManager.getInstance().back();
            }
        });
    }

    /**
     * Does not call super, so the back key never finishes this activity directly;
     * ActivityManager.back() handles it.
     */
    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }

    /**
     * Starts the account-info request whose listener fills isOpen, configures webView and its link
     * interception, then posts the stored cart amount so the badge shows before any update
     * arrives. No page is loaded here; that happens in onReceiveBundle.
     */
    private void initData() {
        GetDetailAccountInfoService getService = new GetDetailAccountInfoService(getDetailListener);
        getService.sendRequest();

        //设置支持javascript
        WebSettings webSettings = webView.getSettings();
        // 设置自适应屏幕,两者合用
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        // 缩放操作
        webSettings.setSupportZoom(true);          // 支持缩放，默认为true
        // Together with overview mode, this honours the page's viewport width and zooms out to fit
        // the screen.
        webSettings.setUseWideViewPort(true);
        // Needed because the native side calls the page's setToken and setCouponSuccess functions
        // through javascript: URLs.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content settings exist only from Lollipop; compatibility mode lets some HTTP
            // resources load inside HTTPS pages.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != null) {
                    // Everything after the first "sku=" is passed on as product JSON, e.g. a link
                    // ending in sku={...} hands {...} to addCart.
                    if ("js://addCar".equals(CommonTools.urlPage(url))) {
                        // 加入购物车
                        addCart(url.substring(url.indexOf("sku=") + 4));
                    } else if ("js://getCoupons".equals(CommonTools.urlPage(url))) {
                        // 领券
                        Map<String, String> map = CommonTools.urlRequest(url);
                        // With activeType 8 the id is parsed as an integer for the festival coupon
                        // service; any other type sends the raw id string to the formal service.
                        if (activeType == 8) {
                            getCoupons(Integer.valueOf(map.get("id")));
                        } else {
                            getFormalCoupons(map.get("id"));
                        }
                    } else if ("js://hrefActive".equals(CommonTools.urlPage(url))) {
                        // 某一个活动
                        Map<String, String> map = CommonTools.urlRequest(url);
                        // The id parameter is parsed as the integer subject activity id for the
                        // React Native campaign screen.
                        jumpToSubjectActive(Integer.valueOf(map.get("id")));
                    } else if ("js://hrefWallet".equals(url)) {
                        // 跳转钱包
                        jumpToWallet();
                    } else if ("js://getToken".equals(url)) {
                        // The token is returned by calling the page's setToken; with no logged-in
                        // user the page gets no reply.
                        if (Config.getInstance().getUserModel() != null) {
                            webView.loadUrl("javascript:setToken('" + Config.getInstance().getUserModel().token + "')");
                        }
                    } else if ("js://pageHref".equals(CommonTools.urlPage(url))) {
                        // Everything after "model=" is FestivalModel JSON, dispatched by
                        // jumpToPageHref.
                        jumpToPageHref(url.substring(url.indexOf("model=") + 6));
                    }
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The tip view is shown only when the finished page is about:blank and is hidden
                // for every other page.
                if ("about:blank".equals(url)) {
                    tvTip.setVisibility(View.VISIBLE);
                } else {
                    tvTip.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // A certificate error always cancels the load instead of proceeding, so such pages
                // stay unloaded.
                sslErrorHandler.cancel();
            }
        });

        // Posting what=1 with the stored amount renders the badge through the same handler path
        // used for later updates.
        Message msg = handler.obtainMessage();
        msg.obj = ShoppingCarManagerService.getInstance().getShoppingCarAmount();
        msg.what = 1;
        handler.sendMessage(msg);
    }

    /**
     * Parses FestivalModel JSON and dispatches on appLinkType; values other than 0, 4, 5, 6 and 7
     * do nothing. A JSON parse failure or a keyword decode failure (UnsupportedEncodingException
     * is an IOException) is only logged.
     */
    private void jumpToPageHref(String jsonStr) {
        try {
            FestivalModel model = JsonUtil.fromJson(jsonStr, FestivalModel.class);
            switch (model.appLinkType) {
                case 0:
                    // H5
                    Bundle h5Bundle = new Bundle();
                    h5Bundle.putString("title", "");
                    h5Bundle.putString("url", model.url4App);
                    ActivityManager.getInstance().junmpTo(FirstPageBannerHActivity.class, false, h5Bundle);
                    break;
                case 4:
                    // 文字搜索 跳 搜索结果页
                    Bundle searchBundle = new Bundle();
                    // Keywords arrive URL-encoded and are decoded before searching, e.g. "a%20b"
                    // becomes "a b".
                    searchBundle.putString("keyWord", URLDecoder.decode(model.keywords, "UTF-8"));
                    searchBundle.putString("sourcePage", "新年活动");
                    ActivityManager.getInstance().junmpTo(TextSearchActivity.class, false, searchBundle);
                    break;
                case 5:
                    // 活动
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // From Android 6.0 the storage permission must already be granted; if it
                        // is missing, it is requested and this tap ends, so the user has to tap
                        // the link again after granting.
                        int hasWriteStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (hasWriteStoragePermission != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                            return;
                        }
                    }
                    // The React Native screen needs the local JS bundle file; until that file
                    // exists, a toast asks the user to retry later.
                    File jsFile = new File(ReactNativeActivity.JS_BUNDLE_LOCAL_PATH_FILE);
                    if (!jsFile.exists()) {
                        CommonTools.showToast("资源加载中，请稍后再试");
                        return;
                    }

                    ReactActiveModel reactActiveModel = new ReactActiveModel();
                    if (Config.getInstance().getUserModel() != null) {
                        reactActiveModel.token = Config.getInstance().getUserModel().token;
                    }
                    // 获取购物车金额
                    String amountStr = ShoppingCarManagerService.getInstance().getShoppingCarAmount();
                    // Same badge formatting as the handler: empty, non-positive or unparsable
                    // amounts give an empty num, and others become "¥" text capped at "¥9999+".
                    if (StringUtil.isEmpty(amountStr)) {
                        reactActiveModel.num = "";
                    } else {
                        try {
                            double d = Double.valueOf(amountStr);
                            if (CommonTools.compareMoney(0, d) >= 0) {
                                reactActiveModel.num = "";
                            } else if (CommonTools.compareMoney(0, d) < 0 && CommonTools.compareMoney(100, d) > 0) {
                                reactActiveModel.num = "¥" + amountStr;
                            } else if (CommonTools.compareMoney(9999, d) >= 0) {
                                reactActiveModel.num = "¥" + (int) Math.floor(d);
                            } else {
                                reactActiveModel.num = "¥9999+";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                            reactActiveModel.num = "";
                        }
                    }
                    // The campaign id comes from subjectActivityId4App in the link's model.
                    reactActiveModel.subjectActivityId = model.subjectActivityId4App;

                    Bundle activeBundle = new Bundle();
                    // The React Native screen receives the token, cart text and activity id as one
                    // JSON string under "data".
                    activeBundle.putString("data", JsonUtil.toJson(reactActiveModel));
                    ActivityManager.getInstance().junmpTo(ReactNativeActivity.class, false, activeBundle);
                    break;
                case 6:
                    // 宣传页
                    Bundle promBundle = new Bundle();
                    promBundle.putString("title", "");
                    promBundle.putString("shareUrl", "");
                    promBundle.putString("appImageUrl", "");
                    // Only the page id is meaningful here; title, share URL and image are passed
                    // empty.
                    promBundle.putLong("id", model.propagandisticPageId4App);
                    ActivityManager.getInstance().junmpTo(FirstPagePropagandaActivity.class, false, promBundle);
                    break;
                case 7:
                    // 跳转到优惠券领取中心
                    ActivityManager.getInstance().junmpTo(CouponCenterActivity.class, false, null);
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the claim and then shows the waiting view; takeListener hides it on either outcome.
     */
    private void getCoupons(int id) {
        TakeFestivalCouponService takeService = new TakeFestivalCouponService(takeListener);
        takeService.sendRequest(id);

        waitingView.display();
    }

    /**
     * The code string goes to the service as is; takeFormalListener hides the waiting view on
     * either outcome.
     */
    private void getFormalCoupons(String code) {
        TakeFormalFestivalCouponService takeService = new TakeFormalFestivalCouponService(takeFormalListener);
        takeService.sendRequest(code);

        waitingView.display();
    }

    private void jumpToWallet() {
        // isOpen is -1 until account info arrives and then holds isMemberAccountOpen; only 1
        // proceeds, so a pending or failed account request leads to the dialog.
        if (isOpen == 1) {
            // 已开启
            waitingView.display();

            // A form id is fetched first; formIdListener passes it to RechargeActivity.
            GetFormIdService formIdService = new GetFormIdService(formIdListener);
            formIdService.sendRequest();
        } else {
            // Confirming opens the first step of enabling balance trading; cancelling does
            // nothing.
            AlertDialog dialog = new AlertDialog(this, "为保证您的资金安全，充值前需要先开启示例商城余额交易功能",
                    "取消", "开启", new AlertDialog.AlertDialogListener() {
                @Override
                public void onSure() {
                    ActivityManager.getInstance().junmpTo(StartBalanceTradeStepOneActivity.class, false, null);
                }

                @Override
                public void onCancel() {

                }
            });
            dialog.show();

        }
    }

    /**
     * Built with the no-argument constructor on the thread that creates the activity, so badge
     * updates run on that thread's looper. what=1 carries the cart amount as a String; any other
     * code hides the badge.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    String amount = (String) msg.obj;
                    // With compareMoney ordering its arguments like a comparator: "0" or "-3" hide
                    // the badge, "56.5" shows ¥56.5 unchanged, "1234.9" floors to ¥1234, and
                    // "12000" shows ¥9999+. A non-numeric string throws and hides the badge.
                    if (StringUtil.isEmpty(amount)) {
                        cartNumTV.setVisibility(View.GONE);
                    } else {
                        try {
                            double d = Double.valueOf(amount);
                            if (CommonTools.compareMoney(0, d) >= 0) {
                                cartNumTV.setVisibility(View.GONE);
                            } else {
                                if (CommonTools.compareMoney(0, d) < 0 && CommonTools.compareMoney(100, d) > 0) {
                                    cartNumTV.setText("¥" + amount);
                                } else if (CommonTools.compareMoney(9999, d) >= 0) {
                                    cartNumTV.setText("¥" + (int) Math.floor(d));
                                } else {
                                    cartNumTV.setText("¥9999+");
                                }

                                // The badge is made visible only after its text is set, in every
                                // branch that shows an amount.
                                cartNumTV.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                            cartNumTV.setVisibility(View.GONE);
                        }
                    }
                    break;
                default:
                    cartNumTV.setVisibility(View.GONE);
                    break;
            }
        }
    };

    /**
     * Parses product JSON, picks a quantity and asks the shared cart service to add it; the
     * showType in the result bundle decides the feedback. The count is buyMultiple raised to
     * purchaseMinimum when lower, e.g. buyMultiple 2 with purchaseMinimum 5 adds 5. A parse
     * failure is only logged.
     */
    private void addCart(String jsonStr) {
        try {
            ProductModel model = JsonUtil.fromJson(jsonStr, ProductModel.class);
            int count = model.buyMultiple;
            if (model.buyMultiple < model.purchaseMinimum) {
                count = model.purchaseMinimum;
            }
            // Points the shared singleton service at this activity before adding.
            ShoppingCarManagerService.getInstance().setContext(this);
            ShoppingCarManagerService.getInstance().addToShoppingCar(model, count, new ShoppingCarManagerService.AddShopCarListener() {
                @Override
                public void onSuccess(int amount, Bundle bundle) {
                    // A result without showType shows nothing.
                    if (bundle.containsKey("showType")) {
                        switch (bundle.getInt("showType")) {
                            case 0:
                                // 成功
                                CommonTools.showToast("已添加到购物车");
                                break;
                            case 1:
                                // 部分成功
                                if (bundle.containsKey("skuId") && bundle.containsKey("salesPrice")
                                        && bundle.containsKey("buyCount")) {
                                    // The dialog needs skuId, salesPrice and buyCount all present.
                                    // The local buyCount holds purchaseMaximum, which is not the
                                    // bundle's buyCount shown in the text.
                                    int buyCount = 0;
                                    if (bundle.containsKey("purchaseMaximum")) {
                                        buyCount = bundle.getInt("purchaseMaximum");
                                    }
                                    int saleStock = 0;
                                    if (bundle.containsKey("saleStock")) {
                                        saleStock = bundle.getInt("saleStock");
                                    }
                                    // purchaseMaximum 3 with saleStock 10 gives the purchase-limit
                                    // wording; purchaseMaximum 0, or 10 with stock 3, gives the
                                    // low-stock wording.
                                    String prefix = ((buyCount > 0 && buyCount < saleStock) ? "由于商品限购，" : "由于库存不足，");
                                    AlertDialog dialog = new AlertDialog(NewYearActivity.this, prefix + "以活动价最多可购买" +
                                            bundle.getInt("buyCount") + "件，是否以原价" + bundle.getString("salesPrice") + "购买更多商品？", "取消",
                                            "原价购买更多", new AlertDialog.AlertDialogListener() {
                                        @Override
                                        public void onSure() {
                                            Bundle productDetailExtras = new Bundle();
                                            // The detail screen gets a JSON request string, e.g.
                                            // skuId 123 gives {"skuId":123}, and normal=true.
                                            String skuIdStr = "{\"skuId\":" + bundle.getLong("skuId") + "}";
                                            productDetailExtras.putString("ProductRequest", skuIdStr);
                                            productDetailExtras.putBoolean("normal", true);
                                            ActivityManager.getInstance().junmpTo(NewProductDetailActivity.class, false, productDetailExtras);
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                                    dialog.show();
                                }
                                break;
                            case 2:
                                // 超限
                                if (bundle.containsKey("buyCount")) {
                                    // A positive buyCount shows the remaining stock; zero or less
                                    // says the stock maximum is reached. Without buyCount nothing
                                    // is shown.
                                    if (bundle.getInt("buyCount") > 0) {
                                        CommonTools.showDlgTip(NewYearActivity.this, "不能超过可购买库存" + bundle.getInt("buyCount"));
                                    } else {
                                        CommonTools.showDlgTip(NewYearActivity.this, "已达到最大可购买库存");
                                    }
                                }
                                break;
                            case 3:
                                // 超限
                                if (bundle.containsKey("buyCount")) {
                                    // Same as showType 2 but about the purchase limit instead of
                                    // stock.
                                    if (bundle.getInt("buyCount") > 0) {
                                        CommonTools.showDlgTip(NewYearActivity.this, "不能超过最大限购数量" + bundle.getInt("buyCount"));
                                    } else {
                                        CommonTools.showDlgTip(NewYearActivity.this, "已达到最大限购数量");
                                    }
                                }
                                break;
                        }
                    }
                }

                @Override
                public void onFail(String message) {
                    // The service's failure message is shown as is.
                    CommonTools.showToast(message);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the same permission check, bundle-file check and amount formatting as appLinkType 5
     * in jumpToPageHref, but takes the id from an hrefActive link.
     */
    private void jumpToSubjectActive(int subjectActivityId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasWriteStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hasWriteStoragePermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return;
            }
        }
        File jsFile = new File(ReactNativeActivity.JS_BUNDLE_LOCAL_PATH_FILE);
        if (!jsFile.exists()) {
            CommonTools.showToast("资源加载中，请稍后再试");
            return;
        }

        ReactActiveModel reactActiveModel = new ReactActiveModel();
        if (Config.getInstance().getUserModel() != null) {
            reactActiveModel.token = Config.getInstance().getUserModel().token;
        }
        // 获取购物车金额
        String amountStr = ShoppingCarManagerService.getInstance().getShoppingCarAmount();
        if (StringUtil.isEmpty(amountStr)) {
            reactActiveModel.num = "";
        } else {
            try {
                double d = Double.valueOf(amountStr);
                if (CommonTools.compareMoney(0, d) >= 0) {
                    reactActiveModel.num = "";
                } else if (CommonTools.compareMoney(0, d) < 0 && CommonTools.compareMoney(100, d) > 0) {
                    reactActiveModel.num = "¥" + amountStr;
                } else if (CommonTools.compareMoney(9999, d) >= 0) {
                    reactActiveModel.num = "¥" + (int) Math.floor(d);
                } else {
                    reactActiveModel.num = "¥9999+";
                }
            } catch (Exception e) {
                e.printStackTrace();

                reactActiveModel.num = "";
            }
        }
        // The id parsed from the hrefActive link becomes the campaign id.
        reactActiveModel.subjectActivityId = subjectActivityId;

        Bundle activeBundle = new Bundle();
        activeBundle.putString("data", JsonUtil.toJson(reactActiveModel));
        ActivityManager.getInstance().junmpTo(ReactNativeActivity.class, false, activeBundle);
    }

    /**
     * isOpen changes only on a non-null success; a failure leaves it at -1, so the wallet link
     * keeps showing the enable dialog.
     */
    GetDetailAccountInfoService.GetDetailAccountInfoListener getDetailListener = new GetDetailAccountInfoService.GetDetailAccountInfoListener() {
        @Override
        public void onSuccess(DetailAccountInfoModel model) {
            if (model != null) {
                isOpen = model.isMemberAccountOpen;
            }
        }

        @Override
        public void onFail(String message) {
        }
    };

    /**
     * Hides the waiting view on both outcomes; only success moves on to RechargeActivity with the
     * form id.
     */
    GetFormIdService.GetFormIdListener formIdListener = new GetFormIdService.GetFormIdListener() {
        @Override
        public void onSuccess(String formId) {
            waitingView.hide();

            Bundle rechargeBundle = new Bundle();
            rechargeBundle.putString("formId", formId);
            ActivityManager.getInstance().junmpTo(RechargeActivity.class, false, rechargeBundle);
        }

        @Override
        public void onFail(String message) {
            waitingView.hide();

            CommonTools.showToast(message);
        }
    };

    /**
     * Hides the waiting view and tells the page the claim result through
     * setCouponSuccess(couponTabId, status) before any native message, then picks the message text
     * by status.
     */
    TakeFestivalCouponService.TakeFestivalCouponListener takeListener = new TakeFestivalCouponService.TakeFestivalCouponListener() {
        @Override
        public void onSuccess(TakeCouponModel model) {
            waitingView.hide();

            webView.loadUrl("javascript: setCouponSuccess('" + model.couponTabId + "'," + model.status + ")");

            String str = "";
            switch (model.status) {
                case 1:
                    // 领取成功
                    if (activeType == 8) {
                        str = "您已成功领取翻倍金，12月16日将自动翻10倍";
                    } else if (activeType == 9) {
                        str = "领取成功";
                        CommonTools.showToast(str);
                    }
                    break;
                case 2:
                    // 暂不能领
                    str = "该券暂不能领，谢谢您的参与";
                    break;
                case 3:
                    // 已领取过
                    str = "您已领取过，请不要重复领取";
                    break;
                case 4:
                    // 已超过领取时间,无法领取
                    str = "已超过领取时间，无法领取";
                    break;
            }

            // A status-1 claim under activeType 9 was already announced by a toast, so it returns
            // without a dialog.
            if (model.status == 1 && activeType == 9) {
                // 领取成功时已用Toast提示,不再弹框
                return;
            }
            CommonTools.showDlgTip(NewYearActivity.this, str);
        }

        @Override
        public void onFail(String message) {
            waitingView.hide();

            CommonTools.showToast(message);
        }
    };

    /**
     * Works like takeListener but reports brandTabCode to the page.
     */
    TakeFormalFestivalCouponService.TakeFormalFestivalCouponListener takeFormalListener = new TakeFormalFestivalCouponService.TakeFormalFestivalCouponListener() {
        @Override
        public void onSuccess(FormalTakeCouponModel model) {
            waitingView.hide();

            webView.loadUrl("javascript: setCouponSuccess('" + model.brandTabCode + "'," + model.status + ")");

            String str = "";
            switch (model.status) {
                case 1:
                    // 领取成功
                    if (activeType == 8) {
                        str = "您已成功领取翻倍金，12月16日将自动翻10倍";
                    } else if (activeType == 9) {
                        str = "领取成功";
                        CommonTools.showToast(str);
                    }
                    break;
                case 2:
                    // 暂不能领
                    str = "该券暂不能领，谢谢您的参与";
                    break;
                case 3:
                    // 已领取过
                    str = "您已领取过，请不要重复领取";
                    break;
                case 4:
                    // 已超过领取时间,无法领取
                    str = "已超过领取时间，无法领取";
                    break;
            }

            if (model.status == 1 && activeType == 9) {
                // 领取成功时已用Toast提示,不再弹框
                return;
            }
            CommonTools.showDlgTip(NewYearActivity.this, str);
        }

        @Override
        public void onFail(String message) {
            waitingView.hide();

            CommonTools.showToast(message);
        }
    };

    @Override
    public void onReceiveBundle(Bundle bundle) {
        // Only a bundle with "name" loads a page. Title, url and activeType are set before
        // loading, so activeType is in place before the page can request coupons.
        if (bundle.containsKey("name")) {
            toolbar.setTitle(bundle.getString("name"));
            url = bundle.getString("url");
            activeType = bundle.getInt("activeType");

            webView.loadUrl(url);
        }
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> messageMap) {
        // actualAmount is cast to String, so the sender must store it as one; it reaches the badge
        // through the handler.
        if (messageMap != null && messageMap.containsKey("actualAmount")) {
            String amount = (String) messageMap.get("actualAmount");

            Message msg = handler.obtainMessage();
            msg.obj = amount;
            msg.what = 1;
            handler.sendMessage(msg);
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView's children are removed and the WebView is destroyed before super.onDestroy.
        webView.removeAllViews();
        webView.destroy();

        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Empty results come from an interrupted request and are ignored.
        if (grantResults == null || grantResults.length == 0) {
            return;
        }

        switch (requestCode) {
            case 1:
                // A denial only shows a toast; a grant does not resume the link that asked for it.
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    CommonTools.showToast("请到应用管理修改示例商城的文件存储权限!");
                    return;
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Tapping the cart icon opens the cart screen without finishing this one.
     */
    @OnClick(R.id.iv_cart)
    public void onClick() {
        ActivityManager.getInstance().junmpTo(CartActivity.class, false, null);
    }
}
