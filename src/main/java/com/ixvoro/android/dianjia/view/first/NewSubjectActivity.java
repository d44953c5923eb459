package com.ixvoro.android.dianjia.view.first;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.BaseApplication;
import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.model.react.ReactActiveModel;
import com.ixvoro.android.dianjia.model.request.BannerRecordRequestModel;
import com.ixvoro.android.dianjia.model.request.NewSubjectTakeCouponModel;
import com.ixvoro.android.dianjia.model.request.ProductDetailRequestModel;
import com.ixvoro.android.dianjia.model.request.RecordRequestModel;
import com.ixvoro.android.dianjia.model.request.RecordShoppingCarModel;
import com.ixvoro.android.dianjia.model.response.AwardModel;
import com.ixvoro.android.dianjia.model.response.CodeModel;
import com.ixvoro.android.dianjia.model.response.DetailAccountInfoModel;
import com.ixvoro.android.dianjia.model.response.GlideApp;
import com.ixvoro.android.dianjia.model.response.HeadLineStarModel;
import com.ixvoro.android.dianjia.model.response.NewSubjectModel;
import com.ixvoro.android.dianjia.model.response.ProductModel;
import com.ixvoro.android.dianjia.model.response.TakeCouponModel;
import com.ixvoro.android.dianjia.model.response.ZhuGeIOModel;
import com.ixvoro.android.dianjia.service.BannerNumRecordService;
import com.ixvoro.android.dianjia.service.GetDetailAccountInfoService;
import com.ixvoro.android.dianjia.service.GetFormIdService;
import com.ixvoro.android.dianjia.service.GetRelusService;
import com.ixvoro.android.dianjia.service.HeadLineStarService;
import com.ixvoro.android.dianjia.service.InsertNumRecordService;
import com.ixvoro.android.dianjia.service.NewActivityEncryptService;
import com.ixvoro.android.dianjia.service.NewSubjectTakeCouponService;
import com.ixvoro.android.dianjia.service.OperationLoggerService;
import com.ixvoro.android.dianjia.service.ShoppingCarManagerService;
import com.ixvoro.android.dianjia.util.CodeWheelViewUtil;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.EnumBuriedPoint;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.ShareUtil;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.cart.CartActivity;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.view.my.wallet.ReactivationActivity;
import com.ixvoro.android.dianjia.view.my.wallet.RechargeActivity;
import com.ixvoro.android.dianjia.view.my.wallet.StartBalanceTradeStepOneActivity;
import com.ixvoro.android.dianjia.view.product.detail.NewProductDetailActivity;
import com.ixvoro.android.dianjia.view.product.detail.SetMealDetailsActivity;
import com.ixvoro.android.dianjia.view.product.search.TextSearchActivity;
import com.ixvoro.android.dianjia.view.react.ReactNativeActivity;
import com.ixvoro.android.dianjia.widget.AlertDialog;
import com.ixvoro.android.dianjia.widget.CodeWheelView;
import com.ixvoro.android.dianjia.widget.PopShare;
import com.ixvoro.android.dianjia.widget.WaitingView;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the permission-result callback so that the storage request with code 1, raised before
 * opening the React Native page, reports its outcome to onRequestPermissionsResult below.
 */
public class NewSubjectActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback {

    @Bind(R.id.cart_Layout)
    RelativeLayout cartLayout;
    @Bind(R.id.cart_num_tv)
    TextView cartNumTV;
    @Bind(R.id.tv_num_text)
    TextView tvNumText;
    @Bind(R.id.tv_tip)
    TextView tvTip;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.web_view)
    WebView webView;
    @Bind(R.id.rl_dj_layout)
    RelativeLayout rlLayout;
    @Bind(R.id.ll_share)
    LinearLayout llShare;

    /**
     * Spinner shown while the coupon, form id, share-encrypt and like requests are in flight; each
     * of their listeners hides it on success and on failure.
     */
    private WaitingView waitingView;
    private PopShare popShare;
    /**
     * WeChat API handle created in initView; share is the only place that sends requests through
     * it.
     */
    private IWXAPI api;
    /**
     * Share key: the text after "newSubjectActivityCode=" in the page URL, or the whole URL for
     * headline pages. While it is empty, the WeChat share buttons only show a toast.
     */
    private String newSubjectActivityCode;
    private String title;
    /**
     * Written by the addCar, subSkuNum, addSkuNum and openProductDetail commands and kept for
     * later calls. A non-empty value marks a panic-buying control and changes the analytics source
     * chosen in getSource and addCart.
     */
    private String timeinterval;
    /**
     * String control id from the last addCar command; backStageMaiDian parses it to a long, or
     * uses 0 when it is empty.
     */
    private String parentControlId;
    /**
     * Time-slot text from the incoming bundle; addCart overwrites it with timeinterval when type
     * is set, so later records carry the control's slot.
     */
    private String time;
    private String position;
    private String source;
    private String activityId;
    private String moduleIndex;
    /**
     * Online window from the bundle; the first activity record sends each bound only when it is
     * positive, otherwise 0.
     */
    private long onlineBeginTime;
    private long onlineEndTime;
    /**
     * A non-empty type selects the time-limit analytics sources instead of the new-theme ones.
     */
    private String type;
    private String activeCode;
    private double version = 2.2;

    /**
     * Last coupon request parsed by getCoupons. takeListener reads its block code, index, count
     * and activity code to report the result back to the page and to analytics.
     */
    private NewSubjectTakeCouponModel newSubjectTakeCouponModel = null;

    /**
     * True only when the bundle carried HeadLineType. It switches sharing to the raw URL with a
     * downloaded image, and the page load to one that sends an XTOKEN header.
     */
    private boolean isFromHeadLine;
    private boolean isFristRecord = true;
    private String headLineTitle;
    private long headLineId;
    private String imagUrl;

    /**
     * Renders the cart amount into both cart badges. Only what == 1 with a non-empty String amount
     * can show a value; any other what, an empty amount or an unparsable one hides the badges.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: {
                    // msg.obj must be a String here; initData and onReceiveMessage are the posters
                    // and both send the amount string.
                    String amount = (String) msg.obj;
                    if (!StringUtil.isEmpty(amount)) {
                        try {
                            double amountD = Double.valueOf(amount);
                            // If compareMoney returns the sign of its first argument minus its
                            // second, then "0" or "-3" hides the badges, "56.5" shows "¥56.5",
                            // "150.7" shows "¥150" and "12000" shows "¥9999+".
                            if (CommonTools.compareMoney(0, amountD) >= 0) {
                                cartNumTV.setVisibility(View.GONE);
                                tvNumText.setVisibility(View.GONE);
                                // This break leaves the whole switch, so the visibility lines
                                // below are skipped and the badges stay hidden for a zero or
                                // negative amount.
                                break;
                            } else if (CommonTools.compareMoney(0, amountD) < 0
                                    && CommonTools.compareMoney(100, amountD) > 0) {
                                cartNumTV.setText("¥" + amount);
                                tvNumText.setText("¥" + amount);
                            } else if (CommonTools.compareMoney(9999, amountD) >= 0) {
                                // From 100 up to 9999 the decimals are dropped with floor before
                                // the cast, keeping the badge short.
                                cartNumTV.setText("¥" + (int) Math.floor(amountD));
                                tvNumText.setText("¥" + (int) Math.floor(amountD));
                            } else {
                                cartNumTV.setText("¥9999+");
                                tvNumText.setText("¥9999+");
                            }
                            cartNumTV.setVisibility(View.VISIBLE);
                            tvNumText.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                            cartNumTV.setVisibility(View.GONE);
                            tvNumText.setVisibility(View.GONE);
                        }
                    } else {
                        cartNumTV.setVisibility(View.GONE);
                        tvNumText.setVisibility(View.GONE);
                    }
                    break;
                }
                default:
                    cartNumTV.setVisibility(View.GONE);
                    tvNumText.setVisibility(View.GONE);
                    break;
            }
        }
    };

    /**
     * Turns add-to-cart results into UI feedback. msg.obj must be a Bundle: from onSuccess it
     * holds showType 0 to 3 plus quantity keys, from onFail it holds only errorMsg. A bundle with
     * a showType outside 0 to 3 shows nothing.
     */
    @SuppressLint("HandlerLeak")
    private Handler toastHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.obj != null) {
                Bundle bundle = (Bundle) msg.obj;
                if (bundle.containsKey("showType")) {
                    switch (bundle.getInt("showType")) {
                        case 0:
                            CommonTools.showToast("已添加到购物车");
                            break;
                        case 1:
                            // The capped-quantity dialog needs skuId, salesPrice and buyCount;
                            // without all three, case 1 shows nothing.
                            if (bundle.containsKey("skuId") && bundle.containsKey("salesPrice") && bundle.containsKey("buyCount")) {
                                String before;
                                int purchaseMaximum = 0;
                                int saleStock = 0;
                                if (bundle.containsKey("purchaseMaximum")) {
                                    purchaseMaximum = bundle.getInt("purchaseMaximum");
                                }
                                if (bundle.containsKey("saleStock")) {
                                    saleStock = bundle.getInt("saleStock");
                                }
                                // Chooses the wording: with purchaseMaximum 5 and saleStock 20 the
                                // cap came from the purchase limit; with purchaseMaximum 0, or a
                                // limit not below stock, the wording blames stock.
                                if (purchaseMaximum > 0 && purchaseMaximum < saleStock) {
                                    before = "由于商品限购，";
                                } else {
                                    before = "由于库存不足，";
                                }
                                // Offers to buy more at the normal price; onSure opens the plain
                                // product detail page and cancelling does nothing.
                                AlertDialog dialog = new AlertDialog(NewSubjectActivity.this, before + "以活动价最多可购买" + bundle.getInt("buyCount") + "件，是否以原价" + bundle.getString("salesPrice") + "购买更多商品？", "取消", "原价购买更多", new AlertDialog.AlertDialogListener() {
                                    @Override
                                    public void onSure() {
                                        Bundle productDetailExtras = new Bundle();
                                        // Builds the request JSON by concatenation, so skuId 123
                                        // gives {"skuId":123}; normal=true asks the detail page
                                        // for the non-activity price.
                                        String productRequest = "{\"skuId\":" + bundle.getLong("skuId") + "}";
                                        productDetailExtras.putString("ProductRequest", productRequest);
                                        productDetailExtras.putBoolean("normal", true);
                                        productDetailExtras.putString("source", getSource());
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
                            // Stock cap: a positive buyCount is shown as the remaining limit,
                            // while zero or less reports that the maximum is already reached. Case
                            // 3 does the same for the purchase limit.
                            if (bundle.containsKey("buyCount")) {
                                if (bundle.getInt("buyCount") > 0) {
                                    CommonTools.showDlgTip(NewSubjectActivity.this, "不能超过可购买库存" + bundle.getInt("buyCount"));
                                } else {
                                    CommonTools.showDlgTip(NewSubjectActivity.this, "已达到最大可购买库存");
                                }
                            }
                            break;
                        case 3:
                            if (bundle.containsKey("buyCount")) {
                                if (bundle.getInt("buyCount") > 0) {
                                    CommonTools.showDlgTip(NewSubjectActivity.this, "不能超过最大限购数量" + bundle.getInt("buyCount"));
                                } else {
                                    CommonTools.showDlgTip(NewSubjectActivity.this, "已达到最大限购数量");
                                }
                            }
                            break;
                    }
                } else if (bundle.containsKey("errorMsg")) {
                    CommonTools.showToast(bundle.getString("errorMsg"));
                }
            }
        }
    };

    /**
     * Views must be bound before initView attaches listeners, and initData needs the bound
     * WebView, so this order is required.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_subject);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * Pushes the login token into the page on every resume, so a login made elsewhere reaches the
     * page. It passes -1 and the "appActiveRecordJson" module name instead of the values used in
     * the getToken reply, and does nothing when nobody is logged in.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Config.getInstance().getUserModel() != null) {
            String appActiveRecord = "appActiveRecordJson";
            String module = JsonUtil.toJson(new String[]{appActiveRecord});
            webView.loadUrl("javascript:setToken('" + Config.getInstance().getUserModel().token +
                    "'," + -1 + "," + module + ")");
        }
    }

    /**
     * Creates the spinner and share popup and wires the toolbar and the three tappable areas.
     * popShare receives the same onClickListener, so its friend and timeline buttons are handled
     * there too.
     */
    private void initView() {
        waitingView = new WaitingView(this);
        popShare = new PopShare(NewSubjectActivity.this, onClickListener);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });
        // Creates the WeChat API handle that share sends its requests through.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        llShare.setOnClickListener(onClickListener);
        rlLayout.setOnClickListener(onClickListener);
        cartLayout.setOnClickListener(onClickListener);
    }

    /**
     * Back goes through ActivityManager, the same as the toolbar arrow, instead of the default
     * finish.
     */
    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }

    /**
     * Fetches the account info early so jumpToWallet can use mInfoModel later, then configures the
     * WebView and its URL interceptor, and last primes the cart badge from the stored amount.
     */
    private void initData() {
        GetDetailAccountInfoService service = new GetDetailAccountInfoService(getDetailListener);
        service.sendRequest();
        WebSettings settings = webView.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(true);
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        // From Lollipop on, mixed-content handling defaults to blocking; compatibility mode lets
        // some HTTP resources load inside an HTTPS page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean mark = false;
                if (url != null && url.startsWith("js://")) {
                    mark = true;
                    try {
                        // Query values arrive percent-encoded. If decoding fails the error is
                        // logged and the raw URL is dispatched unchanged.
                        url = URLDecoder.decode(url, "UTF-8");
                    } catch (Exception e) {
                        OperationLoggerService service = new OperationLoggerService(loggerListener);
                        Map<String, String> params = new HashMap<>();
                        params.put("Exception", e.getMessage());
                        params.put("position", "decode url with utf-8");
                        params.put("version", "4.1.0");
                        JSONObject object = new JSONObject(params);
                        service.sendRequest("android_NewSubjectActivity", object.toString());
                        e.printStackTrace();
                    }
                    // Commands with parameters are matched on the path from CommonTools.urlPage.
                    // The parameterless ones (hrefWallet, getToken, getSnapUpSkuIndex,
                    // headLineComment) are matched against the whole URL, so a query string on
                    // those sends them to the unknown-command branch.
                    if ("js://addCar".equals(CommonTools.urlPage(url))) {
                        Map<String, String> map = CommonTools.urlRequest(url);
                        timeinterval = map.get("timeinterval");
                        parentControlId = map.get("parentControlId");
                        // buyNum must be present and numeric; sku carries the product JSON that
                        // addCart parses.
                        addCart(map.get("sku"), Integer.valueOf(map.get("buyNum")));
                    } else if ("js://getCoupons".equals(CommonTools.urlPage(url))) {
                        Map<String, String> map = CommonTools.urlRequest(url);
                        getCoupons(map.get("model"));
                    } else if ("js://hrefActive".equals(CommonTools.urlPage(url))) {
                        Map<String, String> map = CommonTools.urlRequest(url);
                        // id must be a numeric subject activity id; it is handed to the React
                        // Native page.
                        jumpToSubjectActive(Integer.valueOf(map.get("id")));
                    } else if ("js://hrefWallet".equals(url)) {
                        jumpToWallet();
                    } else if ("js://getToken".equals(url)) {
                        if (Config.getInstance().getUserModel() != null) {
                            String appActiveRecord = "appActiveRecord";
                            String module = JsonUtil.toJson(new String[]{appActiveRecord});
                            webView.loadUrl("javascript:setToken('" + Config.getInstance().getUserModel().token +
                                    "'," + version + "," + module + ")");
                        }
                    } else if ("js://pageHref".equals(CommonTools.urlPage(url))) {
                        int start = url.indexOf("model=");
                        String jsonStr = url.substring(start + 6);
                        jumpToPageHref(jsonStr);
                    } else if ("js://subSkuNum".equals(CommonTools.urlPage(url))) {
                        Map<String, String> map = CommonTools.urlRequest(url);
                        timeinterval = map.get("timeinterval");
                        // skuModel, buyNum and index are required; index is echoed back in
                        // changeSkuCount so the page can update the right item.
                        subNum(map.get("skuModel"), Integer.valueOf(map.get("buyNum")), Integer.valueOf(map.get("index")));
                    } else if ("js://addSkuNum".equals(CommonTools.urlPage(url))) {
                        Map<String, String> map = CommonTools.urlRequest(url);
                        timeinterval = map.get("timeinterval");
                        addNum(map.get("skuModel"), Integer.valueOf(map.get("buyNum")), Integer.valueOf(map.get("index")));
                    } else if ("js://chooseSkuNum".equals(CommonTools.urlPage(url))) {
                        Map<String, String> map = CommonTools.urlRequest(url);
                        chooseNum(map.get("skuModel"), Integer.valueOf(map.get("buyNum")), Integer.valueOf(map.get("index")));
                    } else if ("js://openProductDetail".equals(CommonTools.urlPage(url))) {
                        Map<String, String> map = CommonTools.urlRequest(url);
                        timeinterval = map.get("timeinterval");
                        // Missing keys keep -1, which makes startProductDetail send a request with
                        // only the skuId. This local parentControlId shadows the field, which
                        // stays unchanged.
                        long skuId = -1;
                        long parentControlId = -1;
                        int fromPageType = -1;

                        if (map.containsKey("skuId")) {
                            skuId = Long.valueOf(map.get("skuId"));
                        }
                        if (map.containsKey("fromPageType")) {
                            fromPageType = Integer.valueOf(map.get("fromPageType"));
                        }
                        if (map.containsKey("parentControlId")) {
                            parentControlId = Long.valueOf(map.get("parentControlId"));
                        }
                        startProductDetail(skuId, fromPageType, parentControlId);
                    } else if ("js://seeDrawRule317".equals(CommonTools.urlPage(url))) {
                        Map<String, String> map = CommonTools.urlRequest(url);
                        String widgetIdStr = map.get("widgetId");
                        // A missing or non-numeric widgetId falls back to 0 before the rules
                        // request.
                        long widgetId = 0;
                        try {
                            widgetId = Long.parseLong(widgetIdStr);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        String widgetCode = map.get("widgetCode");
                        seeDrawRule(widgetId, widgetCode);
                    } else if ("js://appActiveRecord".equals(CommonTools.urlPage(url))) {
                        // Records the page-open analytics at most once; the page supplies the
                        // activity id, code and name.
                        if (isFristRecord) {
                            String activeId = "";
                            String activeCode = "";
                            String activeName = "";
                            Map<String, String> map = CommonTools.urlRequest(url);
                            if (map.containsKey("activeId")) {
                                activeId = map.get("activeId");
                                activityId = activeId;
                            }
                            if (map.containsKey("activeCode")) {
                                activeCode = map.get("activeCode");
                                // The local activeCode shadows the field, so the field is written
                                // explicitly; addCart tracking and goPackageDetail read it later.
                                NewSubjectActivity.this.activeCode = activeCode;
                            }
                            if (map.containsKey("activeName")) {
                                activeName = map.get("activeName");
                            }
                            JSONObject json = new JSONObject();
                            try {
                                json.put("位置", position);
                                json.put("时间段", time);
                                json.put("跳转链接", "新主题活动跳转");
                                json.put("链接名称", activeName);
                                json.put("活动ID", activeId);
                                json.put("活动code", activeCode);
                                json.put("来源", source);
                                json.put("坑位模块", moduleIndex);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            BannerRecordRequestModel recordRequestModel = new BannerRecordRequestModel();
                            // position must be empty or an integer string; empty maps to index 0,
                            // and the same holds for activeId below.
                            recordRequestModel.indexs = StringUtil.isEmpty(position) ? 0 : Integer.parseInt(position);
                            recordRequestModel.linksname = title;
                            // links 10 is the same link type that jumpToPageHref case 10 uses to
                            // open this page.
                            recordRequestModel.links = 10;
                            recordRequestModel.activeCode = activeCode;
                            recordRequestModel.activityID = StringUtil.isEmpty(activeId) ? 0 : Long.parseLong(activeId);
                            recordRequestModel.onlineTimeBegin = onlineBeginTime > 0 ? onlineBeginTime : 0;
                            recordRequestModel.onlineTimeEnd = onlineEndTime > 0 ? onlineEndTime : 0;
                            String value = "";
                            // Maps the entry source to the server action name and the Zhuge event
                            // name. TIME_LIMIT_MORE and NEWTHEMEACTIVITIES set only the event
                            // name, and an unknown source uses the source text itself as the event
                            // name.
                            if (!StringUtil.isEmpty(source)) {
                                if (EnumBuriedPoint.HOME_SMALL_BANNER.source.equals(source)) {
                                    recordRequestModel.actionName = "Small banner click";
                                    value = "首页小图";
                                } else if (EnumBuriedPoint.HOME_BIG_BANNER.source.equals(source)) {
                                    recordRequestModel.actionName = "Banner click";
                                    value = "首页大图";
                                } else if (EnumBuriedPoint.HOME_BRAND.source.equals(source)) {
                                    recordRequestModel.actionName = "Home page brand banner";
                                    value = "首页品牌馆";
                                } else if (EnumBuriedPoint.HOME_GUIDE_TO_DISPLAY.source.equals(source)) {
                                    recordRequestModel.actionName = "Task banner";
                                    value = "陈列指南";
                                } else if (EnumBuriedPoint.HOME_NEW_BANNER.source.equals(source)) {
                                    recordRequestModel.actionName = "Horizontal Banner";
                                    value = "首页横幅";
                                } else if (EnumBuriedPoint.SUBJECT_MARKET_LIST.source.equals(source)) {
                                    recordRequestModel.actionName = "Theme market";
                                    value = "点击主题市场";
                                } else if (EnumBuriedPoint.HOT_CATEGORY.source.equals(source)) {
                                    recordRequestModel.actionName = "Hot category";
                                    value = "点击热门品类";
                                } else if (EnumBuriedPoint.ADVIERTISEMENT.source.equals(source)) {
                                    recordRequestModel.actionName = "adviertisement click";
                                    value = "广告页";
                                } else if (source.equals(EnumBuriedPoint.TIME_LIMIT_MORE.source)) {
                                    value = "限时抢购-更多";
                                } else if (source.equals(EnumBuriedPoint.NEWTHEMEACTIVITIES.source)) {
                                    value = "点击新主题活动Banner";
                                } else if (EnumBuriedPoint.HOT_RECOMMEND.source.equals(source)) {
                                    value = "热门推荐轮播图";
                                    recordRequestModel.actionName = "RecommendBanner click";
                                } else if (EnumBuriedPoint.HOT_RECOMMEND_MODULE.source.equals(source)) {
                                    value = "热门推荐模块";
                                    recordRequestModel.actionName = "RecommendModule click";
                                } else {
                                    value = source;
                                }
                                BannerNumRecordService recordService = new BannerNumRecordService();
                                recordService.sendRequest(recordRequestModel);
                                ZhugeSDK.getInstance().track(BaseApplication.getAppContext(), value, json);
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("活动名称", title);
                                    jsonObject.put("活动ID", activityId);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                ZhugeSDK.getInstance().track(BaseApplication.getAppContext(), "新主题活动页面", jsonObject);
                                // The flag is cleared only inside the non-empty-source branch, so
                                // with no source this whole block runs again on each such call
                                // without recording anything.
                                isFristRecord = false;
                            }
                        }
                    } else if ("js://getSnapUpSkuIndex".equals(url)) {
                        ZhugeSDK.getInstance().track(BaseApplication.getAppContext(), "限时抢购-更多");
                        // Replies to the page with index -1 after tracking the event.
                        webView.loadUrl("javascript:returnSnapUpSkuIndex(-1)");
                    }  else if ("js://giveStar".equals(CommonTools.urlPage(url))) {
                        Map<String, String> map = CommonTools.urlRequest(url);
                        if (map.containsKey("headlineId")) {
                            // A like request happens only when the page passes headlineId;
                            // getHeadLine reports the new star count back to the page.
                            getHeadLine(map.get("headlineId"));
                        }
                    } else if ("js://headLineComment".equals(url)) {
                        Bundle bundle = new Bundle();
                        if (!TextUtils.isEmpty(headLineTitle)) {
                            bundle.putString("headLineTitle", headLineTitle);
                        }
                        bundle.putLong("headLineId", headLineId);
                        // Opens the comments page for the headline id from the bundle, adding the
                        // title only when it is non-empty.
                        ActivityManager.getInstance().junmpTo(HeadLineCommentActivity.class, true, bundle);
                    } else if ("js://clickAwardSuccess".equals(CommonTools.urlPage(url))) {
                        Map<String, String> map = CommonTools.urlRequest(url);
                        String json = map.get("model");
                        AwardModel model = null;
                        try {
                            // An unparsable model leaves model null, and nothing is tracked.
                            model = JsonUtil.fromJson(json, AwardModel.class);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (model != null) {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("抽奖活动ID", model.awardCode);
                                jsonObject.put("抽奖活动名称", model.awardName);
                                jsonObject.put("活动Code", model.newSubjectActivityCode);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            ZhugeSDK.getInstance().track(BaseApplication.getAppContext(), "点击抽奖控件-成功", jsonObject);
                        }
                    } else if ("js://goPackageDetail".equals(CommonTools.urlPage(url))) {
                        // Opens the package detail page only when packageCode is present. The
                        // click event is tracked either way, with empty strings for any missing
                        // keys.
                        Map<String, String> map = CommonTools.urlRequest(url);
                        String packageCode = "";
                        String parentControlId = "";
                        String packageindex = "";
                        if (map.containsKey("parentControlId")) {
                            parentControlId = map.get("parentControlId");
                        }
                        if (map.containsKey("packageindex")) {
                            packageindex = map.get("packageindex");
                        }
                        if (map.containsKey("packageCode")) {
                            packageCode = map.get("packageCode");
                            Bundle bundle = new Bundle();
                            bundle.putString("packageCode", packageCode);
                            bundle.putString("parentControlId", parentControlId);
                            bundle.putString("activityId", activityId);
                            bundle.putString("activeCode", activeCode);
                            bundle.putString("activeName", title);
                            bundle.putString("source", EnumBuriedPoint.NEWTHEMEACTIVITIES.source);
                            ActivityManager.getInstance().junmpTo(SetMealDetailsActivity.class, false, bundle);
                        }
                        JSONObject json = new JSONObject();
                        try {
                            json.put("套餐ID", packageCode);
                            json.put("位置", packageindex);
                            json.put("新主题活动ID", newSubjectActivityCode);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ZhugeSDK.getInstance().track(BaseApplication.getAppContext(), "点击搭配套餐控件", json);
                    } else {
                        OperationLoggerService loggerService = new OperationLoggerService(loggerListener);
                        String appModel = CommonTools.checkValue(Build.MODEL + " " + Build.VERSION.RELEASE) ? Build.MODEL + " " + Build.VERSION.RELEASE : "unKnown";
                        Map<String, String> map = new HashMap<>();
                        map.put("phone", appModel);
                        map.put("url", "inner " + url);
                        map.put("version", "4.1.0");
                        JSONObject jsonObject = new JSONObject(map);
                        loggerService.sendRequest("android_NewSubjectActivity", jsonObject.toString());
                        webView.loadUrl("javascript:alertWarning()");
                    }
                } else {
                    // Non-js URLs are only logged; mark stays false, so the WebView goes on to
                    // load them.
                    OperationLoggerService loggerService = new OperationLoggerService(loggerListener);
                    String appModel = CommonTools.checkValue(Build.MODEL + " " + Build.VERSION.RELEASE) ? Build.MODEL + " " + Build.VERSION.RELEASE : "unKnown";
                    Map<String, String> map = new HashMap<>();
                    map.put("phone", appModel);
                    if (url == null) {
                        map.put("url", "null");
                    } else {
                        map.put("url", url);
                    }
                    map.put("version", "4.1.0");
                    JSONObject jsonObject = new JSONObject(map);
                    loggerService.sendRequest("android_NewSubjectActivity", jsonObject.toString());
                }
                return mark;
            }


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
                // Cancelling aborts any load that has a certificate error, so such pages are never
                // shown.
                handler.cancel();
            }
        });

        // Primes the badges through the same handler path as onReceiveMessage, so one formatting
        // rule applies.
        Message msg = handler.obtainMessage();
        msg.obj = ShoppingCarManagerService.getInstance().getShoppingCarAmount();
        msg.what = 1;
        handler.sendMessage(msg);
    }

    /**
     * Reads the launch extras, picks which toolbar controls show and loads the page. It does
     * nothing for a null bundle, and no page loads unless the bundle has "url".
     */
    @Override
    public void onReceiveBundle(Bundle bundle) {
        if (bundle != null) {
            // Reset first, so only a bundle that carries HeadLineType turns headline mode on.
            isFromHeadLine = false;
            if (bundle.containsKey("activityId")) {
                activityId = bundle.getString("activityId");
            }
            if (bundle.containsKey("time")) {
                time = bundle.getString("time");
            }
            if (bundle.containsKey("source")) {
                source = bundle.getString("source");
            }
            if (bundle.containsKey("position")) {
                position = bundle.getString("position");
            }
            if (bundle.containsKey("onlineEndTime")) {
                onlineEndTime = bundle.getLong("onlineEndTime");
            }
            if (bundle.containsKey("onlineBeginTime")) {
                onlineBeginTime = bundle.getLong("onlineBeginTime");
            }
            if (bundle.containsKey("type")) {
                type = bundle.getString("type");
            }
            if (bundle.containsKey("index")) {
                // The index value is read but not stored.
                bundle.getString("index");
            }
            if (bundle.containsKey("name")) {
                title = bundle.getString("name");
                // name becomes the toolbar title and the title field, which later appears in
                // analytics, package detail extras and the WeChat share title.
                toolbar.setTitle(title);
            }
            if (bundle.containsKey("title")) {
                headLineTitle = bundle.getString("title");
            }
            if (bundle.containsKey("headLineId")) {
                headLineId = bundle.getLong("headLineId");
            }
            if (bundle.containsKey("url")) {
                String url = bundle.getString("url");
                if (!StringUtil.isEmpty(url) && url.contains("newSubjectActivityCode=")) {
                    newSubjectActivityCode = getUrlValue(url);
                    llShare.setVisibility(View.VISIBLE);
                    rlLayout.setVisibility(View.GONE);
                    cartLayout.setVisibility(View.VISIBLE);
                } else {
                    cartLayout.setVisibility(View.GONE);
                    llShare.setVisibility(View.GONE);
                    rlLayout.setVisibility(View.VISIBLE);
                }
                // Headline mode overrides that layout: sharing shows, both cart controls hide, and
                // the getToken reply later passes version 2.0.
                if (bundle.containsKey("HeadLineType")) {
                    isFromHeadLine = true;
                    // The code is taken before the scheme is added, so sharing uses the URL
                    // exactly as it was received.
                    newSubjectActivityCode = url;
                    llShare.setVisibility(View.VISIBLE);
                    rlLayout.setVisibility(View.GONE);
                    cartLayout.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(url) && url.length() >= 8) {
                        if (!url.contains("https://") && !url.contains("http://")) {
                            url = "http://" + url;
                        }
                    }
                    version = 2.0;
                }
                if (bundle.containsKey("imagUrl")) {
                    imagUrl = bundle.getString("imagUrl");
                }
                // Headline pages are loaded with an XTOKEN header holding the login token, or an
                // empty string when nobody is logged in.
                if (isFromHeadLine) {
                    Map<String, String> additional = new HashMap<>();
                    if (Config.getInstance().getUserModel() != null && !TextUtils.isEmpty(Config.getInstance().getUserModel().token)) {
                        additional.put("XTOKEN", Config.getInstance().getUserModel().token);
                    } else {
                        additional.put("XTOKEN", "");
                    }
                    webView.loadUrl(url, additional);
                } else {
                    webView.loadUrl(url);
                }
            }
            // moduleIndex is used only when source is one of the two hot-recommend sources, in
            // zhuGeIo and backStageMaiDian.
            if (bundle.containsKey("moduleIndex")) {
                moduleIndex = bundle.getString("moduleIndex");
            }
            // Clears the shared application parameters once this page has consumed its bundle.
            if (BaseApplication.getInstance().getParams_2() != null) {
                BaseApplication.getInstance().clearParams();
            }
        }
    }

    /**
     * 减
     */
    public void subNum(String jsonStr, int buyNum, int index) {
        // Lowers the quantity by one buyMultiple step. The floor is purchaseMinimum if it is above
        // 1, else buyMultiple if it is positive, else 1. Below the floor it shows a toast;
        // otherwise it sends the new count and the minus/plus states to the page.
        try {
            ProductModel skuModel = JsonUtil.fromJson(jsonStr, ProductModel.class);
            JSONObject jsonObject = new JSONObject();
            String value = getSource();
            try {
                jsonObject.put("来源", value);
                jsonObject.put("位置", "商品详情外");
                jsonObject.put("商品名称", skuModel.skuName);
                jsonObject.put("商品价格", skuModel.salesPrice);
                jsonObject.put("商品编码", skuModel.skuCode);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ZhugeSDK.getInstance().track(BaseApplication.getAppContext(), "加减器", jsonObject);
            // The same floor rule as in checkImageState; the two must stay in step or the minus
            // button and this check disagree.
            int num = 1;
            if (skuModel.purchaseMinimum > 1) {
                num = skuModel.purchaseMinimum;
            } else if (skuModel.buyMultiple > 0) {
                num = skuModel.buyMultiple;
            }
            // Example: purchaseMinimum 1, buyMultiple 6. buyNum 12 gives 6, which is not below 6,
            // so the count becomes 6. buyNum 6 gives 0, which is below 6, so the toast shows and
            // the page is not called.
            if (buyNum - skuModel.buyMultiple < num) {
                CommonTools.showToast("已达到最小购买数");
            } else {
                int finalNum = buyNum - skuModel.buyMultiple;
                boolean[] check = checkImageState(skuModel, finalNum);
                // changeSkuCount receives index, sku id, new count, whether minus stays enabled
                // and whether plus stays enabled.
                webView.loadUrl("javascript: changeSkuCount(" + index + "," + skuModel.id + "," + finalNum + "," + check[0] + "," + check[1] + ")");
            }

        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    /**
     * 加
     */
    public void addNum(String jsonStr, int buyNum, int index) {
        // Raises the quantity by one buyMultiple step once the cart service's checkCarNum accepts
        // the new total; otherwise it shows the maximum-reached toast. Parse failures are only
        // printed.
        try {
            ProductModel skuModel = JsonUtil.fromJson(jsonStr, ProductModel.class);
            JSONObject jsonObject = new JSONObject();
            String value = getSource();
            try {
                jsonObject.put("来源", value);
                jsonObject.put("位置", "商品详情外");
                jsonObject.put("商品名称", skuModel.skuName);
                jsonObject.put("商品价格", skuModel.salesPrice);
                jsonObject.put("商品编码", skuModel.skuCode);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ZhugeSDK.getInstance().track(BaseApplication.getAppContext(), "加减器", jsonObject);
            // The proposed total, buyNum + buyMultiple, is what gets checked, and the same value
            // is sent to the page.
            boolean isOk = ShoppingCarManagerService.getInstance().checkCarNum(skuModel, buyNum + skuModel.buyMultiple);
            if (isOk) {
                int finalNum = buyNum + skuModel.buyMultiple;
                boolean[] check = checkImageState(skuModel, finalNum);
                webView.loadUrl("javascript: changeSkuCount(" + index + "," + skuModel.id + "," + finalNum + "," + check[0] + "," + check[1] + ")");
            } else {
                CommonTools.showToast("已达到最大购买数");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * @param jsonStr 产品的 json
     * @param buyNum  产品的购买数量
     * @param index   需要改变的 Item 索引
     */
    public void chooseNum(String jsonStr, int buyNum, int index) {
        // Opens a wheel picker seeded with the current count and bounded by buyMultiple,
        // purchaseMaximum and purchaseMinimum; the picked value goes to the page with fresh button
        // states.
        try {
            final ProductModel chooseModel = JsonUtil.fromJson(jsonStr, ProductModel.class);
            CodeWheelViewUtil.codeSelect(String.valueOf(buyNum), NewSubjectActivity.this, new CodeWheelView.OnCodeWheelViewListener() {
                @Override
                public void onSelected(CodeModel model) {
                    super.onSelected(model);
                    // model.value must be numeric; it is parsed twice, once for the button states
                    // and once for the page call.
                    boolean[] check = checkImageState(chooseModel, Integer.valueOf(model.value));
                    webView.loadUrl("javascript: changeSkuCount(" + index + "," + chooseModel.id + "," + Integer.valueOf(model.value) + "," + check[0] + "," + check[1] + ")");
                }
            }, findViewById(R.id.cl_activity), chooseModel.buyMultiple, chooseModel.purchaseMaximum, chooseModel.purchaseMinimum);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取 - / + 标志
     */
    private boolean[] checkImageState(ProductModel skuModel, int finalNum) {
        // Returns {minusEnabled, plusEnabled} for a count. Minus stays on while one more decrement
        // stays at or above the floor; plus stays on while one more increment stays at or below
        // the cap.
        boolean[] check = new boolean[]{true, true};
        int num = 1;
        if (skuModel.purchaseMinimum > 1) {
            num = skuModel.purchaseMinimum;
        } else if (skuModel.buyMultiple > 0) {
            num = skuModel.buyMultiple;
        }
        check[0] = finalNum - skuModel.buyMultiple >= num;
        // Without a purchase limit the cap is 199. With buyMultiple 10 and finalNum 190, 200
        // exceeds 199, so plus is disabled; at finalNum 180 it stays enabled.
        int mark = skuModel.purchaseMaximum > 0 ? skuModel.purchaseMaximum : 199;
        check[1] = skuModel.buyMultiple + finalNum <= mark;
        return check;
    }

    /**
     * Handles a banner inside the page. It parses the NewSubjectModel, records the click on the
     * server, navigates according to linkType4App, and then sends the Zhuge banner event.
     */
    private void jumpToPageHref(String jsonStr) {
        try {
            NewSubjectModel model = JsonUtil.fromJson(jsonStr, NewSubjectModel.class);
            BannerRecordRequestModel recordRequestModel = new BannerRecordRequestModel();
            recordRequestModel.actionName = "NewSubjectActivityBanner click";
            recordRequestModel.indexs = 0;
            recordRequestModel.links = model.linkType4App;
            if (model.beginTime > 0) {
                recordRequestModel.onlineTimeBegin = model.beginTime;
            }
            if (model.endTime > 0) {
                recordRequestModel.onlineTimeEnd = model.endTime;
            }
            // Link types: -1 no navigation, 0 H5 page, 4 keyword search, 5 React Native activity,
            // 6 promotion page, 7 coupon center, 10 another instance of this page. Anything else
            // is only logged.
            switch (model.linkType4App) {
                case -1: {
                    recordRequestModel.linksname = "不跳转";
                    BannerNumRecordService service = new BannerNumRecordService();
                    service.sendRequest(recordRequestModel);
                    break;
                }
                case 0: {
                    if (!StringUtil.isEmpty(model.url4App)) {
                        recordRequestModel.linksname = model.url4App;
                    } else {
                        recordRequestModel.linksname = "H5页面";
                    }
                    BannerNumRecordService service = new BannerNumRecordService();
                    service.sendRequest(recordRequestModel);
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "");
                    bundle.putString("url", model.url4App);
                    ActivityManager.getInstance().junmpTo(FirstPageBannerHActivity.class, false, bundle);
                    break;
                }
                case 4: {
                    recordRequestModel.linksname = model.keywords;
                    BannerNumRecordService service = new BannerNumRecordService();
                    service.sendRequest(recordRequestModel);
                    Bundle bundle = new Bundle();
                    // Keywords arrive URL-encoded and are decoded before the search page receives
                    // them.
                    bundle.putString("keyWord", URLDecoder.decode(model.keywords, "UTF-8"));
                    bundle.putString("sourcePage", EnumBuriedPoint.NEWTHEMEACTIVITIES.source);
                    ActivityManager.getInstance().junmpTo(TextSearchActivity.class, false, bundle);
                    break;
                }
                case 5: {
                    // The same storage-permission and bundle-file checks as jumpToSubjectActive.
                    // Both early returns skip the server record and the zhugeIo call below.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int hasWritePermission = ContextCompat.checkSelfPermission(NewSubjectActivity.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (hasWritePermission != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(NewSubjectActivity.this,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                            return;
                        }
                    }
                    File bundleFile = new File(ReactNativeActivity.JS_BUNDLE_LOCAL_PATH_FILE);
                    if (!bundleFile.exists()) {
                        CommonTools.showToast("资源加载中，请稍后再试");
                        return;
                    }
                    ReactActiveModel reactActiveModel = new ReactActiveModel();
                    if (Config.getInstance().getUserModel() != null) {
                        reactActiveModel.token = Config.getInstance().getUserModel().token;
                    }
                    String amount = ShoppingCarManagerService.getInstance().getShoppingCarAmount();
                    String shoppingAmount = "";
                    if (!StringUtil.isEmpty(amount)) {
                        try {
                            double amountD = Double.valueOf(amount);
                            if (CommonTools.compareMoney(0, amountD) >= 0) {
                                shoppingAmount = "";
                            } else if (CommonTools.compareMoney(0, amountD) < 0
                                    && CommonTools.compareMoney(100, amountD) > 0) {
                                shoppingAmount = "¥" + amount;
                            } else if (CommonTools.compareMoney(9999, amountD) >= 0) {
                                shoppingAmount = "¥" + (int) Math.floor(amountD);
                            } else {
                                shoppingAmount = "¥9999+";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            shoppingAmount = "";
                        }
                    }
                    reactActiveModel.num = shoppingAmount;
                    reactActiveModel.subjectActivityId = model.subjectActivityId4App;
                    Bundle bundle = new Bundle();
                    bundle.putString("data", JsonUtil.toJson(reactActiveModel));
                    ActivityManager.getInstance().junmpTo(ReactNativeActivity.class, false, bundle);
                    // The click is recorded after navigating, with the activity id and name, since
                    // case 5 is the only type that fills activityID.
                    recordRequestModel.activityID = (long) model.subjectActivityId4App;
                    recordRequestModel.linksname = model.newSubjectActivityName;
                    BannerNumRecordService service = new BannerNumRecordService();
                    service.sendRequest(recordRequestModel);
                    break;
                }
                case 6: {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "");
                    bundle.putString("shareUrl", "");
                    bundle.putString("appImageUrl", "");
                    bundle.putLong("id", model.propagandisticPageId4App);
                    ActivityManager.getInstance().junmpTo(FirstPagePropagandaActivity.class, false, bundle);
                    recordRequestModel.linksname = model.propagandTitle;
                    BannerNumRecordService service = new BannerNumRecordService();
                    service.sendRequest(recordRequestModel);
                    break;
                }
                case 7: {
                    Bundle bundle = new Bundle();
                    bundle.putString("sourcePage", EnumBuriedPoint.NEWTHEMEACTIVITIES.source);
                    ActivityManager.getInstance().junmpTo(CouponCenterActivity.class, false, bundle);
                    recordRequestModel.linksname = "领券中心";
                    BannerNumRecordService service = new BannerNumRecordService();
                    service.sendRequest(recordRequestModel);
                    break;
                }
                // Opens a nested theme page with NEWTHEMEACTIVITIES as source; no banner record is
                // sent here, and zhugeIo also skips type 10.
                case 10: {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", URLDecoder.decode(model.newSubjectActivityName, "UTF-8"));
                    bundle.putString("url", model.newSubjectActivityUrl);
                    bundle.putString("activityId", "" + model.subjectActivityId4App);
                    bundle.putString("time", time);
                    bundle.putString("source", EnumBuriedPoint.NEWTHEMEACTIVITIES.source);
                    bundle.putLong("onlineEndTime", model.endTime);
                    bundle.putLong("onlineBeginTime", model.beginTime);
                    ActivityManager.getInstance().junmpTo(NewSubjectActivity.class, false, bundle);
                    break;
                }
                // Unknown link type: the raw JSON is logged, and zhugeIo still tracks it when the
                // type lies within -1..11.
                default: {
                    OperationLoggerService service = new OperationLoggerService(loggerListener);
                    String appModel = CommonTools.checkValue(Build.MODEL + " " + Build.VERSION.RELEASE) ? Build.MODEL + " " + Build.VERSION.RELEASE : "unKnown";
                    Map<String, String> map = new HashMap<>();
                    map.put("phone", appModel);
                    map.put("NewSubjectModel", jsonStr);
                    map.put("version", "3.14.0");
                    service.sendRequest("android_NewSubjectActivity", new JSONObject(map).toString());
                    break;
                }
            }
            // Runs after every case that ends with break, so only the case 5 early returns skip
            // the Zhuge event.
            zhugeIo(model);
        } catch (IOException e) {
            OperationLoggerService service = new OperationLoggerService(loggerListener);
            String appModel = CommonTools.checkValue(Build.MODEL + " " + Build.VERSION.RELEASE) ? Build.MODEL + " " + Build.VERSION.RELEASE : "unKnown";
            Map<String, String> map = new HashMap<>();
            map.put("phone", appModel);
            map.put("NewSubjectModel", jsonStr);
            map.put("Exception", e.getMessage());
            map.put("version", "3.14.0");
            service.sendRequest("android_NewSubjectActivity", new JSONObject(map).toString());
            e.printStackTrace();
        }
    }

    /**
     * Stores the parsed request in a field before sending, because takeListener needs its block
     * code and index to answer the page.
     */
    private void getCoupons(String jsonStr) {
        try {
            newSubjectTakeCouponModel = JsonUtil.fromJson(jsonStr, NewSubjectTakeCouponModel.class);
            NewSubjectTakeCouponService couponService = new NewSubjectTakeCouponService(takeListener);
            couponService.sendRequest(newSubjectTakeCouponModel);
            waitingView.display();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the wallet according to the account info fetched in initData, and does nothing until
     * that has arrived. Member account open with status 2 goes straight to recharge after a form
     * id request; three other combinations ask first in a dialog.
     */
    private void jumpToWallet() {
        if (mInfoModel != null) {
            // jumpType is a field because the dialog callback reads it later; resetting it to 0
            // means any unlisted status pair shows no dialog.
            jumpType = 0;
            String title = "";
            String confirm = "";
            String cancel = "";
            // (1,2) requests a form id, (0,0) sets jumpType 1, (1,1) sets 2 and (1,0) sets 3; the
            // flag pairs come from the DetailAccountInfoModel fields.
            if (mInfoModel.isMemberAccountOpen == 1 && mInfoModel.qbAccountStatus == 2) {
                waitingView.display();
                GetFormIdService formIdService = new GetFormIdService(formIdListener);
                formIdService.sendRequest();
            } else if (mInfoModel.isMemberAccountOpen == 0 && mInfoModel.qbAccountStatus == 0) {
                //开通户头
                jumpType = 1;
                title = "为保证您能正常使用店加余额充值百世豆，请先开启店加余额交易功能";
                confirm = "开启";
                cancel = "取消";
            } else if (mInfoModel.isMemberAccountOpen == 1 && mInfoModel.qbAccountStatus == 1) {
                jumpType = 2;
                title = "发现您有未完成的激活流程，是否继续";
                confirm = "继续";
                cancel = "关闭";
            } else if (mInfoModel.isMemberAccountOpen == 1 && mInfoModel.qbAccountStatus == 0) {
                jumpType = 3;
                title = "钱包功能已升级，您需要重新核对信息并激活账户";
                confirm = "重新激活";
                cancel = "取消";
            }
            // The dialog appears only for types 1 to 3; types 1 and 2 open the same step-one page
            // with different jumpType extras, and type 3 opens reactivation.
            if (jumpType != 0) {
                AlertDialog dialog = new AlertDialog(NewSubjectActivity.this, title, cancel, confirm, new AlertDialog.AlertDialogListener() {
                    @Override
                    public void onSure() {
                        Bundle bundle = new Bundle();
                        if (jumpType == 1) {
                            bundle.putInt("jumpType", 1);
                            ActivityManager.getInstance().junmpTo(StartBalanceTradeStepOneActivity.class, false, bundle);
                        } else if (jumpType == 2) {
                            bundle.putInt("jumpType", 2);
                            ActivityManager.getInstance().junmpTo(StartBalanceTradeStepOneActivity.class, false, bundle);
                        } else if (jumpType == 3) {
                            ActivityManager.getInstance().junmpTo(ReactivationActivity.class, false, bundle);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                // setCancel(false) on the AlertDialog widget is set just before show.
                dialog.setCancel(false);
                dialog.show();
            }
        }
    }

    /**
     * Parses the product, sends the two analytics records, then adds to the cart. The service
     * callbacks post to toastHandler, whose no-argument Handler was created while the activity was
     * constructed on the main thread, so dialogs and toasts run on that thread.
     */
    private void addCart(String jsonStr, int buyNum) {
        try {
            ProductModel productModel = JsonUtil.fromJson(jsonStr, ProductModel.class);
            String source;
            // Same source matrix as getSource, but in the time-limit control case it also copies
            // timeinterval into time, so later records carry the slot.
            if (!StringUtil.isEmpty(type)) {
                if (!StringUtil.isEmpty(timeinterval)) {
                    source = EnumBuriedPoint.TIME_LIMIT_CONTROL.source;
                    time = timeinterval;
                } else {
                    source = EnumBuriedPoint.TIME_LIMIT_SECOND_LEVEL.source;
                }
            } else {
                if (!StringUtil.isEmpty(timeinterval)) {
                    source = EnumBuriedPoint.NEW_THEME_PANIC_BUYING_CONTROL.source;
                } else {
                    source = EnumBuriedPoint.NEW_THEME_ACTIVITIES_CONTROL.source;
                }
            }

            // Analytics run before the add, so an add that fails is still recorded as a click.
            zhuGeIo(productModel, source);
            backStageMaiDian(productModel, source);
            // Gives the cart service this activity as its context before the add.
            ShoppingCarManagerService.getInstance().setContext(NewSubjectActivity.this);
            ShoppingCarManagerService.getInstance().addToShoppingCar(productModel, buyNum, new ShoppingCarManagerService.AddShopCarListener() {
                @Override
                public void onSuccess(int actualAmount, Bundle bundle) {
                    // Forwards the service's result bundle unchanged; its showType and quantity
                    // keys drive toastHandler.
                    Message msg = toastHandler.obtainMessage();
                    msg.obj = bundle;
                    toastHandler.sendMessage(msg);
                }

                @Override
                public void onFail(String msg) {
                    Message message = toastHandler.obtainMessage();
                    Bundle b = new Bundle();
                    b.putString("errorMsg", msg);
                    message.obj = b;
                    toastHandler.sendMessage(message);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a subject activity rendered by React Native. It first needs storage permission on
     * Android 6 and later, and the downloaded JS bundle file must exist.
     */
    private void jumpToSubjectActive(int subjectActiveId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasWritePermission = ContextCompat.checkSelfPermission(NewSubjectActivity.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hasWritePermission != PackageManager.PERMISSION_GRANTED) {
                // Requests with code 1 and returns; nothing reopens the page after a grant, so the
                // user has to tap again.
                ActivityCompat.requestPermissions(NewSubjectActivity.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return;
            }
        }
        File bundleFile = new File(ReactNativeActivity.JS_BUNDLE_LOCAL_PATH_FILE);
        // A missing bundle file shows a please-try-later toast and nothing opens.
        if (!bundleFile.exists()) {
            CommonTools.showToast("资源加载中，请稍后再试");
        } else {
            ReactActiveModel model = new ReactActiveModel();
            if (Config.getInstance().getUserModel() != null) {
                model.token = Config.getInstance().getUserModel().token;
            }
            // Formats the cart amount with the same thresholds as the handler badges, so the React
            // Native page shows a matching label.
            String amount = ShoppingCarManagerService.getInstance().getShoppingCarAmount();
            String shoppingAmount = "";
            if (!StringUtil.isEmpty(amount)) {
                try {
                    double amountD = Double.valueOf(amount);
                    if (CommonTools.compareMoney(0, amountD) >= 0) {
                        shoppingAmount = "";
                    } else if (CommonTools.compareMoney(0, amountD) < 0
                            && CommonTools.compareMoney(100, amountD) > 0) {
                        shoppingAmount = "¥" + amount;
                    } else if (CommonTools.compareMoney(9999, amountD) >= 0) {
                        shoppingAmount = "¥" + (int) Math.floor(amountD);
                    } else {
                        shoppingAmount = "¥9999+";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    shoppingAmount = "";
                }
            }
            model.num = shoppingAmount;
            model.subjectActivityId = subjectActiveId;
            Bundle bundle = new Bundle();
            bundle.putString("data", JsonUtil.toJson(model));
            ActivityManager.getInstance().junmpTo(ReactNativeActivity.class, false, bundle);
        }


    }


    /**
     * With index and parentControlId both non-negative, the detail request carries skuId,
     * fromPageType and parentControlId; otherwise, for example fromPageType -1, it is just
     * {"skuId":123}.
     */
    public void startProductDetail(long skuId, int index, long parentControlId) {
        Bundle mBundle = new Bundle();
        if (index >= 0 && parentControlId >= 0) {
            ProductDetailRequestModel model = new ProductDetailRequestModel();
            model.skuId = skuId;
            model.fromPageType = index;
            model.parentControlId = parentControlId;
            String json = JsonUtil.toJson(model);
            mBundle.putString("ProductRequest", json);
        } else {
            mBundle = new Bundle();
            String actStr = "{\"skuId\":" + skuId + "}";
            mBundle.putString("ProductRequest", actStr);
        }
        // The source sent along uses the current type and timeinterval, as getSource computes it.
        String value = getSource();
        mBundle.putString("source", value);
        ActivityManager.getInstance().junmpTo(NewProductDetailActivity.class, false, mBundle);
    }


    /**
     * Fetches the draw rules for a widget and shows them on DrawRuleActivity; on failure it shows
     * a non-empty message as a toast.
     */
    public void seeDrawRule(long widgetId, String widgetCode) {
        GetRelusService service = new GetRelusService(new GetRelusService.GetRelusListener() {
            @Override
            public void onSuccess(String result) {
                Bundle bundle = new Bundle();
                bundle.putString("drawRule", result);
                ActivityManager.getInstance().junmpTo(DrawRuleActivity.class, false, bundle);
            }

            @Override
            public void onFail(String msg) {
                if (!StringUtil.isEmpty(msg)) {
                    CommonTools.showToast(msg);
                }
            }
        });
        service.sendRequest(widgetId, widgetCode);
    }

    /**
     * Receives cart-amount updates sent through ActivityManager; actualAmount must be a String,
     * and it is redrawn through the same handler path as initData.
     */
    @Override
    public void onReceiveMessage(HashMap<String, Object> obj) {
        if (obj != null && obj.containsKey("actualAmount")) {
            String amount = (String) obj.get("actualAmount");
            Message msg = handler.obtainMessage();
            msg.obj = amount;
            msg.what = 1;
            handler.sendMessage(msg);
        }
    }


    /**
     * Detaching child views before destroy releases the WebView when the activity ends.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.removeAllViews();
        webView.destroy();
    }

    /**
     * Only code 1, the storage request, is handled here: a denial shows a settings hint, and a
     * grant does nothing until the user retries.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty result array arrives when the request was interrupted; it is ignored.
        if (grantResults == null || grantResults.length == 0) {
            return;
        }

        switch (requestCode) {
            case 1: {
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    CommonTools.showToast("请到应用管理修改百世店加的文件存储权限!");
                }
                break;
            }

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Logging results are ignored; the log calls are fire-and-forget.
     */
    OperationLoggerService.OperationLoggerListener loggerListener = new OperationLoggerService.OperationLoggerListener() {
        @Override
        public void onSuccess() {

        }

        @Override
        public void onFail(String msg) {

        }
    };

    /**
     * Keeps the last non-null account info; a null result or a failure leaves the earlier value,
     * or null, in place.
     */
    GetDetailAccountInfoService.GetDetailAccountInfoListener getDetailListener = new GetDetailAccountInfoService.GetDetailAccountInfoListener() {
        @Override
        public void onSuccess(DetailAccountInfoModel infoModel) {
            if (infoModel != null) {
                mInfoModel = infoModel;
            }
        }

        @Override
        public void onFail(String msg) {

        }
    };

    /**
     * Null until the account request succeeds; jumpToWallet does nothing while it is null.
     */
    private DetailAccountInfoModel mInfoModel;
    /**
     * Which wallet dialog is pending: 0 none, 1 open account, 2 continue activation, 3 reactivate.
     */
    private int jumpType;

    /**
     * After the form id arrives, the recharge page opens with it; a failure shows the message.
     */
    GetFormIdService.GetFormIdListener formIdListener = new GetFormIdService.GetFormIdListener() {
        @Override
        public void onSuccess(String formId) {
            waitingView.hide();
            Bundle bundle = new Bundle();
            bundle.putString("formId", formId);
            ActivityManager.getInstance().junmpTo(RechargeActivity.class, false, bundle);
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    /**
     * Reports a coupon take to the page through setCouponSuccess with the block code, status and
     * index, then shows a status dialog. Status 1 is also tracked.
     */
    NewSubjectTakeCouponService.NewSubjectTakeCouponListener takeListener = new NewSubjectTakeCouponService.NewSubjectTakeCouponListener() {
        @Override
        public void onSuccess(TakeCouponModel takeCouponModel) {
            waitingView.hide();
            if (newSubjectTakeCouponModel != null) {
                // The page is told the status before any dialog, even for statuses the switch
                // below ignores.
                webView.loadUrl("javascript: setCouponSuccess('" + newSubjectTakeCouponModel.couponBlockCode + "'," + takeCouponModel.status + "," + newSubjectTakeCouponModel.index + ")");
            }
            String resultString;
            // Statuses 1 and 6/7 use the server hint, status 1 falling back to a default success
            // text; 2 to 5 have fixed texts; any other status shows no dialog.
            switch (takeCouponModel.status) {
                case 1:
                    if (!StringUtil.isEmpty(takeCouponModel.resultHint)) {
                        resultString = takeCouponModel.resultHint;
                    } else {
                        resultString = "领取成功";
                    }
                    JSONObject trackProperties = new JSONObject();
                    try {
                        trackProperties.put("数量", newSubjectTakeCouponModel.couponNum);
                        trackProperties.put("活动Code", newSubjectTakeCouponModel.newSubjectActivityCode);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ZhugeSDK.getInstance().track(BaseApplication.getAppContext(), "点击领券控件-成功", trackProperties);
                    break;
                case 2:
                    resultString = "该券暂不能领，感谢您的参与";
                    break;
                case 3:
                    resultString = "您已领取该优惠，感谢您的参与";
                    break;
                case 4:
                    resultString = "该券已过期，暂不能领取，感谢您的参与";
                    break;
                case 5:
                    resultString = "优惠券已经被领完啦";
                    break;
                case 6:
                case 7:
                    resultString = takeCouponModel.resultHint;
                    break;
                default:
                    return;
            }
            // An empty hint for status 6 or 7 leaves the dialog out.
            if (!StringUtil.isEmpty(resultString)) {
                CommonTools.showDlgTip(NewSubjectActivity.this, resultString);
            }
        }

        @Override
        public void onFail(String msg) {
            waitingView.hide();
            CommonTools.showToast(msg);
        }
    };

    /**
     * Shared by the toolbar areas and the share popup buttons, dispatched on view id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cart_Layout:
                // Both cart areas open the cart with NEWTHEMEACTIVITIES as source; onReceiveBundle
                // shows only one of them at a time.
                case R.id.rl_dj_layout: {
                    Bundle bundle = new Bundle();
                    bundle.putString("source", EnumBuriedPoint.NEWTHEMEACTIVITIES.source);
                    ActivityManager.getInstance().junmpTo(CartActivity.class, false, bundle);
                    break;
                }
                case R.id.ll_share:
                    // The share button toggles the popup below itself, offset by 10 dp.
                    if (popShare.isShowing()) {
                        popShare.dismiss();
                    } else {
                        popShare.showAsDropDown(llShare, 0, CommonTools.dpToPx(10));
                    }
                    break;
                // Friend and timeline buttons live in the PopShare view. Both need WeChat
                // installed and a non-empty share code; either failure shows the same
                // not-installed toast.
                case R.id.layout_share_friend:
                    if (ShareUtil.isWeixinAvilible(NewSubjectActivity.this) && !StringUtil.isEmpty(newSubjectActivityCode)) {
                        getUrlShare(newSubjectActivityCode, SendMessageToWX.Req.WXSceneSession);
                        popShare.dismiss();
                    } else {
                        CommonTools.showToast("抱歉,您未安装微信");
                    }
                    break;
                case R.id.layout_share_group:
                    if (ShareUtil.isWeixinAvilible(NewSubjectActivity.this) && !StringUtil.isEmpty(newSubjectActivityCode)) {
                        getUrlShare(newSubjectActivityCode, SendMessageToWX.Req.WXSceneTimeline);
                        popShare.dismiss();
                    } else {
                        CommonTools.showToast("抱歉,您未安装微信");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Handles the server-made share URL for theme pages: a non-empty URL is adjusted and shared,
     * and the spinner hides either way.
     */
    NewActivityEncryptService.NewActivityEncryptListener encryptListener = new NewActivityEncryptService.NewActivityEncryptListener() {
        @Override
        public void onSuccess(int wxScene, String activityPageUrlEncrypt) {
            if (!StringUtil.isEmpty(activityPageUrlEncrypt)) {
                String replaceStr = "activityPageDetailNew";
                // String.replace rewrites every "activityPageDetail" in the URL into
                // "activityPageDetailNew".
                if (activityPageUrlEncrypt.contains("activityPageDetail")) {
                    activityPageUrlEncrypt = activityPageUrlEncrypt.replace("activityPageDetail", replaceStr);
                }
                share(wxScene, activityPageUrlEncrypt);
            }
            waitingView.hide();
        }

        @Override
        public void onFail(String msg) {
            if (!StringUtil.isEmpty(msg)) {
                CommonTools.showToast(msg);
            }
            waitingView.hide();
        }
    };

    /**
     * Headline pages share their own URL at once; theme pages first send the code to
     * NewActivityEncryptService, whose listener calls share with the returned URL.
     */
    private void getUrlShare(String code, int wxScene) {
        if (isFromHeadLine) {
            share(wxScene, code);
        } else {
            NewActivityEncryptService service = new NewActivityEncryptService(encryptListener);
            service.sendRequest(code, wxScene);
            waitingView.display();
        }
    }

    /**
     * Builds a WeChat webpage message titled with the page title. Headline mode downloads imagUrl
     * as a 100x100 thumbnail before sending; theme mode uses the bundled share_dj image and sends
     * at once.
     */
    private void share(final int wxScene, String url) {
        final WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        if (isFromHeadLine) {
            msg.description = "开店更轻松 生意更简单";
            if (!StringUtil.isEmpty(imagUrl)) {
                // The send happens only inside onResourceReady, so a failed image load means
                // nothing is shared and a toast explains it.
                GlideApp.with(this)
                        .asBitmap()
                        .load(imagUrl)
                        .fitCenter()
                        .into(new SimpleTarget<Bitmap>(100, 100) {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // The Bitmap is converted to the byte array that WXMediaMessage
                                // expects for thumbData.
                                msg.thumbData = ShareUtil.bmpToByteArray(resource, false);

                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                req.message = msg;
                                req.scene = wxScene;
                                api.sendReq(req);

                                // A headline share is recorded on the server and in Zhuge once the
                                // request has been handed to WeChat.
                                RecordRequestModel recordRequestModel = new RecordRequestModel();
                                recordRequestModel.actionName = "Headline sharing";
                                recordRequestModel.title = headLineTitle;
                                InsertNumRecordService insertNumRecordService = new InsertNumRecordService();
                                insertNumRecordService.sendRequest(recordRequestModel);
                                JSONObject object = new JSONObject();
                                try {
                                    object.put("头条标题", headLineTitle);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                ZhugeSDK.getInstance().track(BaseApplication.getAppContext(), "点击头条分享", object);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                CommonTools.showToast("没有头条图片，暂时无法分享");
                            }
                        });
            } else {
                // With no image URL a headline page cannot be shared.
                CommonTools.showToast("没有商品图片，暂时无法分享");
            }
        } else {
            msg.description = "百世店加优惠来袭，错过不再有！";
            // Decodes the bundled thumbnail, so a theme share needs no network image.
            Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.share_dj);
            msg.thumbData = ShareUtil.bmpToByteArray(thumb, false);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.message = msg;
            req.scene = wxScene;
            api.sendReq(req);
        }
    }

    /**
     * Returns the text after the first "newSubjectActivityCode=", with any later parameters kept:
     * "...?newSubjectActivityCode=ABC&x=1" gives "ABC&x=1". If the key is missing or nothing
     * follows it, the result is "".
     */
    public String getUrlValue(String url) {
        String[] split = url.split("newSubjectActivityCode=");
        if (split.length > 1 && !StringUtil.isEmpty(split[1])) {
            return split[1];
        }
        return "";
    }

    /**
     * Picks the analytics source from two flags: type set with timeinterval gives
     * TIME_LIMIT_CONTROL, type alone gives TIME_LIMIT_SECOND_LEVEL, timeinterval alone gives
     * NEW_THEME_PANIC_BUYING_CONTROL, and neither gives NEW_THEME_ACTIVITIES_CONTROL.
     */
    @NonNull
    private String getSource() {
        String value;
        if (!StringUtil.isEmpty(type)) {
            if (!StringUtil.isEmpty(timeinterval)) {
                value = EnumBuriedPoint.TIME_LIMIT_CONTROL.source;
            } else {
                value = EnumBuriedPoint.TIME_LIMIT_SECOND_LEVEL.source;
            }
        } else {
            if (!StringUtil.isEmpty(timeinterval)) {
                value = EnumBuriedPoint.NEW_THEME_PANIC_BUYING_CONTROL.source;
            } else {
                value = EnumBuriedPoint.NEW_THEME_ACTIVITIES_CONTROL.source;
            }
        }
        return value;
    }

    /**
     * Sends a like for the headline. On success it passes the result to HeadLineActivity through
     * ActivityManager and tells the page the new star count; an empty id does nothing.
     */
    private void getHeadLine(String headlineId) {
        if (!StringUtil.isEmpty(headlineId)) {
            long id = 0;
            try {
                // A non-numeric id is swallowed and the request goes out with id 0.
                id = Long.valueOf(headlineId);
            } catch (NumberFormatException e) {
            }
            HeadLineStarService service = new HeadLineStarService(new HeadLineStarService.HeadLineStarListener() {
                @Override
                public void onSuccess(HeadLineStarModel headLineStarModel) {
                    waitingView.hide();
                    if (headLineStarModel != null) {
                        HashMap<String, Object> parmes = new HashMap<>();
                        parmes.put("HeadLineStarModel", JsonUtil.toJson(headLineStarModel));
                        // HeadLineActivity receives the serialized star model, so its list can
                        // update the count too.
                        ActivityManager.getInstance().sendMessage(HeadLineActivity.class, parmes);
                        webView.loadUrl("javascript:returnGivestarSuccess(" + headLineStarModel.id + "," + headLineStarModel.starCount + ")");
                    }
                }

                @Override
                public void onFail(String msg) {
                    waitingView.hide();
                    if (!StringUtil.isEmpty(msg)) {
                        CommonTools.showToast(msg);
                    }
                }
            });
            service.sendRequest(id);
            waitingView.display();
        }
    }

    /**
     * Sends the "click new theme banner" Zhuge event with position 0 and link details for types 0,
     * 4, 6, 7 and 11. Other types in range send only the position.
     */
    private void zhugeIo(NewSubjectModel newSubjectModel) {
        // Accepts link types -1..11 except 10, so the nested-page case and anything out of range
        // send no event.
        if (newSubjectModel.linkType4App >= -1 && newSubjectModel.linkType4App != 10 && newSubjectModel.linkType4App <= 11) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("位置", 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (newSubjectModel.linkType4App) {
                case 0:
                    try {
                        String url;
                        if (StringUtil.isEmpty(newSubjectModel.url4App)) {
                            url = "H5页面";
                        } else {
                            url = newSubjectModel.url4App;
                        }
                        jsonObject.put("跳转链接", "url跳转");
                        jsonObject.put("链接名称", url);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 4:
                    try {
                        String value;
                        if (StringUtil.isEmpty(newSubjectModel.keywords)) {
                            value = "关键字";
                        } else {
                            value = newSubjectModel.keywords;
                        }
                        jsonObject.put("跳转链接", "关键字");
                        jsonObject.put("链接名称", value);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 6:
                    try {
                        String value;
                        if (StringUtil.isEmpty(newSubjectModel.propagandTitle)) {
                            value = "宣传页面";
                        } else {
                            value = newSubjectModel.propagandTitle;
                        }
                        jsonObject.put("跳转链接", "宣传页面跳转");
                        jsonObject.put("链接名称", value);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 7:
                    try {
                        jsonObject.put("跳转链接", "领券中心");
                        jsonObject.put("链接名称", "领券中心");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 11:
                    try {
                        jsonObject.put("链接名称", "加盟百世邻里");
                        jsonObject.put("跳转链接", "加盟百世邻里");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
            ZhugeSDK.getInstance().track(BaseApplication.getAppContext(), "点击新主题活动Banner", jsonObject);
        }
    }

    /**
     * Fills the Zhuge add-to-cart model. The source parameter becomes sourcePage, while the source
     * field, the page's entry source, becomes source.
     */
    private void zhuGeIo(ProductModel skuBean, String source) {
        ZhuGeIOModel zhuGeIOModel = new ZhuGeIOModel();
        zhuGeIOModel.skuName = skuBean.skuName;
        zhuGeIOModel.skuPrice = skuBean.salesPrice;
        // NewSubjectActivity.this.source is qualified because the parameter of the same name
        // shadows the field.
        zhuGeIOModel.source = NewSubjectActivity.this.source;
        zhuGeIOModel.sourcePage = source;
        zhuGeIOModel.clickPosition = "详情页外";
        zhuGeIOModel.activityId = activityId;
        zhuGeIOModel.time = time;
        zhuGeIOModel.bannerPosition = position;
        zhuGeIOModel.skuCode = skuBean.skuCode;
        zhuGeIOModel.isProductDetais = "正常加购";
        zhuGeIOModel.activityCode = activeCode;
        zhuGeIOModel.activityName = title;
        // moduleIndex is attached only for the two hot-recommend entry sources; the two checks set
        // the same field.
        if (!StringUtil.isEmpty(NewSubjectActivity.this.source) && NewSubjectActivity.this.source.equals(EnumBuriedPoint.HOT_RECOMMEND_MODULE.source)) {
            zhuGeIOModel.moduleIndex = moduleIndex;
        }
        if (!StringUtil.isEmpty(NewSubjectActivity.this.source) && NewSubjectActivity.this.source.equals(EnumBuriedPoint.HOT_RECOMMEND.source)) {
            zhuGeIOModel.moduleIndex = moduleIndex;
        }
        ShoppingCarManagerService.getInstance().zhuGeIO(zhuGeIOModel);
    }

    /**
     * Builds the server-side add-to-cart record from the product and the page's entry fields.
     * Empty activityId, parentControlId or position become 0, and a non-empty value must be
     * numeric.
     */
    private void backStageMaiDian(ProductModel skuModel, String source) {
        RecordShoppingCarModel fmodel = new RecordShoppingCarModel();
        fmodel.skuName = skuModel.skuName;
        fmodel.skuCode = skuModel.skuCode;
        fmodel.skuPrice = skuModel.salesPrice;
        // Both sourcePage and source go through EnumBuriedPoint.getIndext, turning the source
        // strings into the record's numeric codes.
        fmodel.sourcePage = EnumBuriedPoint.getIndext(source);
        fmodel.activityID = StringUtil.isEmpty(activityId) ? 0 : Long.parseLong(activityId);
        fmodel.controlId = !StringUtil.isEmpty(parentControlId) ? Long.parseLong(parentControlId) : 0;
        fmodel.source = EnumBuriedPoint.getIndext(NewSubjectActivity.this.source);
        fmodel.sourceIndex = StringUtil.isEmpty(position) ? 0 : Integer.parseInt(position);
        fmodel.timeinterval = time;
        fmodel.uuid = skuModel.uuid;
        fmodel.activityName = title;
        fmodel.activeCode = activeCode;
        fmodel.isJointBuy = 2;
        fmodel.isGuide = 2;
        fmodel.clickPosition = 2;
        if (!StringUtil.isEmpty(NewSubjectActivity.this.source) && NewSubjectActivity.this.source.equals(EnumBuriedPoint.HOT_RECOMMEND_MODULE.source)) {
            fmodel.moduleIndex = moduleIndex;
        }
        if (!StringUtil.isEmpty(NewSubjectActivity.this.source) && NewSubjectActivity.this.source.equals(EnumBuriedPoint.HOT_RECOMMEND.source)) {
            fmodel.moduleIndex = moduleIndex;
        }
        // The cart service returns the record it completes, and that returned model is the one
        // submitted.
        fmodel = ShoppingCarManagerService.getInstance().getRecordShoppingCarModel(fmodel);
        ShoppingCarManagerService.getInstance().setServiceMaiDian(fmodel);
    }


}
