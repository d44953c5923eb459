package com.ixvoro.business_home.h5;

import app.cart.dispatch.CartCallback;
import app.cart.dispatch.CartRepository;
import app.cart.dispatch.CartRequest;
import analytics.event.PageName;
import analytics.event.ZhugeTracker;
import app.analytics.event.AddToCartEvent;
import app.analytics.event.BundleClickEvent;
import app.analytics.event.CouponClaimEvent;
import app.analytics.event.H5ActiveEvent;
import app.analytics.event.LotteryClickEvent;
import app.analytics.event.NewThemeActivityEvent;
import app.analytics.event.PlainTitleEvent;
import app.util.AppUtils;
import app.util.GsonUtils;
import app.log.AppLogger;
import app.settings.AppSettings;
import app.drawable2.LinkNavigator;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.network.callback.NetworkSubscriber;
import com.ixvoro.msgbus.business.verify.aliyun.AliyunVerifyManager;
import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;

import android.os.Bundle;
import android.text.TextUtils;

import com.ixvoro.reslibrary.req.H5TakeCouponReq;
import com.ixvoro.reslibrary.resp.AccountInfoResp;
import com.ixvoro.reslibrary.resp.AwardResp;
import com.ixvoro.reslibrary.resp.CartResponse;
import com.ixvoro.reslibrary.resp.H5ActiveRecordResp;
import com.ixvoro.reslibrary.resp.H5PageBasicData;
import com.ixvoro.reslibrary.resp.H5TakeCouponResp;
import com.ixvoro.reslibrary.resp.LinkModel;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.NewSubjectResp;
import com.ixvoro.reslibrary.resp.ProductResp;
import com.ixvoro.reslibrary.resp.UserResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import okhttp3.ResponseBody;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * Presenter for an H5View; view calls are mostly guarded by isViewBind(), and network results
 * arrive through RxRequest.subscribeIoMain subscribers.
 */
public class H5Presenter extends BasePresenter<H5View> {
    private H5PageBasicData pageData;//页面基础数据
    private H5ActiveRecordResp activeRecord;//埋点数据
    private H5TakeCouponReq couponRequest;//优惠券请求
    private String activityCode;
    private String timeInterval;
    private int productIndex = -1;
    private boolean groupPending;
    /**
     * Ring of recently added products; when all six slots are full, each new product overwrites
     * the oldest.
     */
    private ProductResp[] products;//最近加入购物车的六件商品

    public void init() {
        if (!isViewBind()) return;

        products = new ProductResp[6];
        getView().initView();
    }

    /**
     * Returns an empty string when there is no activeRecord. Checks run in a fixed order, so
     * time-limit sources win over everything else. Example: source TIME_LIMIT_MORE with a
     * non-empty timeInterval gives TIME_LIMIT_CONTROL, and the same source without one gives
     * TIME_LIMIT_SECOND_LEVEL. Any other source with a timeInterval gives
     * NEW_THEME_PANIC_BUYING_CONTROL, even PERSONAL_ENTRANCE.
     */
    private String getSourceType() {
        String sourceType = "";
        if (activeRecord != null) {
            if (PageName.HOME_TIME_LIMIT.label.equals(activeRecord.source) ||
                    PageName.TIME_LIMIT_MORE.label.equals(activeRecord.source))
                sourceType = !TextUtils.isEmpty(timeInterval) ?
                        PageName.TIME_LIMIT_CONTROL.label : PageName.TIME_LIMIT_SECOND_LEVEL.label;
            else if (!TextUtils.isEmpty(timeInterval)) {
                sourceType = PageName.NEW_THEME_PANIC_BUYING_CONTROL.label;
            } else if (PageName.PERSONAL_ENTRANCE.label.equals(activeRecord.source)) {
                sourceType = PageName.PERSONAL_ENTRANCE.label;
            } else {
                sourceType = PageName.NEW_THEME_ACTIVITIES_CONTROL.label;
            }
        }
        return sourceType;
    }

    /**
     * The record is stored before parsing, so it is kept even when the page JSON fails to parse;
     * in that case the view reloads and pageData stays null. widgetType 1 reloads; widgetType 0
     * with a URL either takes the activity-code path or finishes the page; other types only set
     * the title, toast and cart total.
     */
    public void loadPage(String pageJson, H5ActiveRecordResp record) {
        if (!isViewBind()) return;

        activeRecord = record;
        pageData = GsonUtils.fromJson(pageJson, H5PageBasicData.class);
        if (null == pageData) {
            getView().reload();
            return;
        }

        getView().setTitle(pageData.title);
        getView().showToast(pageData.url);
        // Shows the cart's current total text as soon as the page loads.
        getView().showMessage(CartRepository.getInstance().getTotalAmountText());

        if (1 == pageData.widgetType) {
            getView().reload();
        } else if (0 == pageData.widgetType && !TextUtils.isEmpty(pageData.url)) {
            if (pageData.url.contains("newSubjectActivityCode=")) {
                // Example: "...?newSubjectActivityCode=A1&x=2" stores "A1" and marks the group
                // lookup as pending.
                activityCode = extractActivityCode(pageData.url);
                groupPending = true;
                getView().hideKeyboard();
            } else {
                getView().finishPage();
            }
            // Checked independently of the branch above, so a URL that carries both an activity
            // code and this marker still records the code before the page is finished.
            if (pageData.url.contains("recommend4YouList"))
                getView().finishPage();
        }
    }

    /**
     * Does nothing until loadPage has extracted an activity code. It asks the server for share
     * info and builds a WeChat webpage message. The scene value is passed to the request
     * unchanged. A request failure is ignored and nothing is shown to the user.
     */
    public void shareToWeChat(int scene) {
        if (TextUtils.isEmpty(activityCode)) return;
        Map<String, Object> deferTimeout = new HashMap<String, Object>();
        deferTimeout.put("newSubjectActivityCode", activityCode);
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getShareActivityInfo(deferTimeout))
                .subscribe(new NetworkSubscriber<ResponseBody, NetworkFailure>() {
                    @Override
                    public void onSuccess(ResponseBody body) {
                        if (!isViewBind()) return;

                        try {
                            String enable = body.string();
                            JSONObject obj = new JSONObject(enable);
                            String activityPageUrl = obj
                                    .optString("activityPageUrl");
                            // String.replace rewrites every occurrence of the detail path to its
                            // "New" variant.
                            if (!TextUtils.isEmpty(activityPageUrl) && activityPageUrl
                                    .contains("activityPageDetail?")) {
                                activityPageUrl = activityPageUrl
                                        .replace("activityPageDetail?",
                                                "activityPageDetailNew?");
                            }
                            WXWebpageObject webpage = new WXWebpageObject();
                            webpage.webpageUrl = activityPageUrl;
                            WXMediaMessage msg = new WXMediaMessage(webpage);
                            // pageData is non-null here, because activityCode is only set after a
                            // successful parse in loadPage.
                            msg.title = pageData.title;
                            msg.description = "店加优惠来袭，错过不再有！";
                            byte[] thumb = getView().getThumbnail();
                            msg.thumbData = thumb;

                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.message = msg;
                            req.scene = scene;
                            getView().sendWxMessage(req);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(NetworkFailure failure) {

                    }
                });
    }

    /**
     * Splits on the marker and keeps the text after it up to the first '&'. Example:
     * "a?newSubjectActivityCode=X9&b=1" splits into "a?" and "X9&b=1", which gives "X9". If the
     * marker ends the URL, split drops the trailing empty piece, the length is 1, and the result
     * is "".
     */
    private String extractActivityCode(String actUrl) {
        String tempStr = "newSubjectActivityCode=";
        String[] arrayStr = actUrl.split(tempStr);
        if (arrayStr.length < 2 || TextUtils.isEmpty(arrayStr[1])) return "";

        return arrayStr[1].split("&")[0];
    }

    /**
     * Maps a known entry source to a Chinese display label, which the appActiveRecord branch
     * stores as the event name. Returns "" when there is no record, the source is empty, or the
     * source is not listed.
     */
    public String getSourceLabel() {
        if (null != activeRecord && !TextUtils.isEmpty(activeRecord.source)) {
            if (PageName.HOME_SMALL_BANNER.label.equals(activeRecord.source)) {
                return "首页小图";
            } else if (PageName.HOME_BIG_BANNER.label.equals(activeRecord.source)) {
                return "首页大图";
            } else if (PageName.HOME_BRAND.label.equals(activeRecord.source)) {
                return "首页品牌馆";
            } else if (PageName.HOME_GUIDE_TO_DISPLAY.label.equals(activeRecord.source)) {
                return "陈列指南";
            } else if (PageName.HOME_NEW_BANNER.label.equals(activeRecord.source)) {
                return "首页横幅";
            } else if (PageName.SUBJECT_MARKET_LIST.label.equals(activeRecord.source)) {
                return "点击主题市场";
            } else if (PageName.HOT_CATEGORY.label.equals(activeRecord.source)) {
                return "点击热门品类";
            } else if (PageName.ADVIERTISEMENT.label.equals(activeRecord.source)) {
                return "广告页";
            } else if (activeRecord.source.equals(PageName.TIME_LIMIT_MORE.label)) {
                return "限时抢购-更多";
            } else if (activeRecord.source.equals(PageName.NEWTHEMEACTIVITIES.label)) {
                return "点击新主题活动Banner";
            } else if (PageName.HOT_RECOMMEND.label.equals(activeRecord.source)) {
                return "热门推荐轮播图";
            } else if (PageName.HOT_RECOMMEND_MODULE.label.equals(activeRecord.source)) {
                return "热门推荐模块";
            }
        }
        return "";
    }

    /**
     * Sends nothing when no user JSON is stored. Otherwise it passes the token (or "" if parsing
     * fails), the version and a JSON array naming "appActiveRecord". Example: token t and version
     * 1.5 give javascript:setToken('t',1.5,["appActiveRecord"]).
     */
    public void sendTokenToWeb(double version) {
        if (!isViewBind()) return;

        String userTicket = AppSettings.getInstance().getUserJson();
        if (!TextUtils.isEmpty(userTicket)) {//向网页传递令牌
            UserResp resp = GsonUtils.fromJson(AppSettings.getInstance().getUserJson(), UserResp.class);
            String source;
            String code = GsonUtils.toJson(new String[]{"appActiveRecord"});

            if (null != resp)
                source = resp.token;
            else
                source = "";

            getView().evaluateJs("javascript:setToken('" + source + "'," + version + "," + code + ")");
        }
    }

    /**
     * When decoding fails, the raw URL is kept. Some commands (getToken, getSnapUpSkuIndex,
     * showLoading, hideLoading, closeCaptchaVC) are matched against the whole URL, so they must
     * arrive without parameters. The others are matched on the base from AppUtils.getUrlBase and
     * then read their parameters. Any unmatched URL makes the view evaluate its current URL.
     */
    public void handleJsUrl(String url) {
        if (!isViewBind()) return;

        try {
            url = URLDecoder.decode(url, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        String str = AppUtils.getUrlBase(url);

        if ("js://getToken".equals(url)) {
            sendTokenToWeb(getView().getVersion());
        } else if ("js://getSnapUpSkuIndex".equals(url)) {// 限时抢购数据
            ZhugeTracker tracker = ZhugeTracker.create(null);
            tracker.setEventParams(new PlainTitleEvent("限时抢购-更多"));
            tracker.track();

            // Reads pageData.index, so this branch depends on a successful loadPage.
            String payOrder = String.format(Locale.CHINA, "javascript: returnSnapUpSkuIndex(%d)", pageData.index);
            getView().evaluateJs(payOrder);
        } else if ("js://addCar".equals(str)) {
            Map<String, String> localParam = AppUtils.parseUrlParams(url);
            if (localParam == null) return;

            ProductResp mProduct = GsonUtils.fromJson(localParam.get("sku"), ProductResp.class);
            // Moves to a new slot only when no slot is written yet or the product id differs from
            // the current slot's. Example: adding product 7 twice keeps the same slot and
            // refreshes it; adding product 8 next moves on, and after slot 5 the index wraps to 0.
            if (productIndex < 0 || products[productIndex] == null || products[productIndex].id != mProduct.id) {
                productIndex++;
                if (productIndex > 5) productIndex = 0;//再次覆盖
                if (isViewBind()) getView().showStatus(productIndex);
            }

            // The slot is overwritten even when the index did not move, so the latest product JSON
            // replaces the earlier copy.
            products[productIndex] = mProduct;
            if (isViewBind()) getView().updateProgress(productIndex);

            // Stored before getSourceType runs below, so the source type of this event reflects
            // this add.
            timeInterval = localParam.get("timeinterval");
            String sourceCode = "";
            // Only the two hot-recommend sources report the record's sort as the source module;
            // all others send an empty string.
            if (null != activeRecord && (PageName.HOT_RECOMMEND_MODULE.label.equals(activeRecord.source)
                    || PageName.HOT_RECOMMEND.label.equals(activeRecord.source))) {
                sourceCode = activeRecord.sort;
            }
            ZhugeTracker tracker = ZhugeTracker.create(null);
            AddToCartEvent event = new AddToCartEvent(products[productIndex]);
            event.setSource(getSourceType());
            event.setSourcePage(null == activeRecord ? null : activeRecord.source);
            String string = "正常加购";
            event.setGuide(string);
            event.setClickPosition("详情页外");
            event.setActivityId(null == activeRecord ? null : activeRecord.activeId);
            event.setActivityCode(null == activeRecord ? null : activeRecord.activeCode);
            event.setActivityName(null == activeRecord ? null : activeRecord.activeName);
            // -1 marks a missing slot position when no record exists.
            event.setSlotPosition(null == activeRecord ? -1 : activeRecord.position);
            event.setSourceModule(sourceCode);
            tracker.setEventParams(event);
            tracker.track();
        } else if ("js://seeDrawRule317".equals(str)) {// 查看规则
            Map<String, String> mPar = AppUtils.parseUrlParams(url);
            if (mPar == null) return;

            // Both network callbacks hide the loading indicator, and a success opens the lottery
            // page with the drawRule text.
            showLoading();
            Map<String, Object> deferTimeout = new HashMap<String, Object>();
            deferTimeout.put("id", mPar.get("widgetId"));
            deferTimeout.put("widgetCode", mPar.get("widgetCode"));
            RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getLotteryRule(deferTimeout))
                    .subscribe(new NetworkSubscriber<ResponseBody, NetworkFailure>() {
                        @Override
                        public void onFailure(NetworkFailure failure) {
                            hideLoading();
                            AppUtils.showBottomToast(failure.detail);
                        }

                        @Override
                        public void onSuccess(ResponseBody body) {
                            hideLoading();

                            try {
                                String enable = body.string();
                                JSONObject obj = new JSONObject(enable);
                                String drawRule = obj
                                        .optString("drawRule");
                                Bundle bundle = new Bundle();
                                bundle.putString("rule", drawRule);
                                ActivityStack.getInstance().navigateToRoute("/home/h5/lottery", bundle, true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } else if ("js://openProductDetail".equals(str)) {//跳转商品详情
            Map<String, String> mPar = AppUtils.parseUrlParams(url);
            if (mPar == null) return;

            // Updated before getSourceType so the product detail page gets a source that reflects
            // this timeInterval. skuId must be a decimal long, because Long.parseLong throws
            // otherwise.
            timeInterval = mPar.get("timeinterval");
            Bundle bundle = new Bundle();
            bundle.putLong("skuId", Long.parseLong(mPar.get("skuId")));
            bundle.putString("source", getSourceType());
            ActivityStack.getInstance().navigateToRoute("/home/detail/productdetail", bundle, true);
        } else if ("js://goPackageDetail".equals(str)) {
            Map<String, String> mPart = AppUtils.parseUrlParams(url);
            if (mPart == null) return;

            ZhugeTracker tracker = ZhugeTracker.create(null);
            BundleClickEvent event = new BundleClickEvent();
            event.setBundleId(mPart.get("packageCode"));
            event.setPosition(mPart.get("packageindex"));
            // activityCode is null here unless loadPage found one in the URL.
            event.setThemeActivityId(activityCode);
            tracker.setEventParams(event);
            tracker.track();
            Bundle bundle = new Bundle();
            bundle.putString("packageCode", mPart.get("packageCode"));
            ActivityStack.getInstance().navigateToRoute("/home/detail/packagedetail", bundle, false);
        } else if ("js://getCoupons".equals(str)) {// 领取优惠券
            Map<String, String> mParts = AppUtils.parseUrlParams(url);
            if (mParts == null) return;

            // The parsed request is also copied into a final local, so this response is reported
            // with the request that produced it even if a later getCoupons replaces the field.
            couponRequest = GsonUtils.fromJson(mParts.get("model"), H5TakeCouponReq.class);
            final H5TakeCouponReq takeRequest = couponRequest;
            showLoading();
            RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().takeCoupon(couponRequest))
                    .subscribe(new NetworkSubscriber<H5TakeCouponResp, NetworkFailure>() {
                        @Override
                        public void onFailure(NetworkFailure failure) {
                            hideLoading();
                            AppUtils.showBottomToast(failure.detail);
                        }

                        @Override
                        public void onSuccess(H5TakeCouponResp resp) {
                            hideLoading();
                            if (!isViewBind()) return;
                            if (null == resp) return;
                            // Reports the outcome to the page script as the block code, the status
                            // and the request's index.
                            if (null != takeRequest)//向web发送领取结果
                                getView().evaluateJs(String.format(Locale.CHINA, "javascript: setCouponSuccess('%s',%d,%d)",
                                        takeRequest.couponBlockCode, resp.status, takeRequest.index));

                            String tip;
                            // Only status 1 counts as a claim and is tracked. Statuses 2 to 5 show
                            // fixed messages, and any other status shows the server's hint as it
                            // is.
                            if (resp.status == 1) {//优惠券领取成功
                                tip = TextUtils.isEmpty(resp.resultHint) ? "领取成功" : resp.resultHint;
                                if (null != takeRequest) {
                                    ZhugeTracker tracker = ZhugeTracker.create(null);
                                    CouponClaimEvent event =
                                            new CouponClaimEvent(takeRequest.couponNum, takeRequest.newSubjectActivityCode);
                                    tracker.setEventParams(event);
                                    tracker.track();
                                }
                            } else if (resp.status == 2) {
                                tip = "该券暂不能领，感谢您的参与";
                            } else if (resp.status == 3) {
                                tip = "您已领取该优惠，感谢您的参与";
                            } else if (resp.status == 4) {
                                tip = "该券已过期，暂不能领取，感谢您的参与";
                            } else if (resp.status == 5) {
                                tip = "优惠券已经被领完啦";
                            } else
                                tip = resp.resultHint;

                            getView().showText(tip);
                        }
                    });
        } else if ("js://clickAwardSuccess".equals(str)) {
            Map<String, String> mParts = AppUtils.parseUrlParams(url);
            if (mParts == null) return;

            AwardResp awardResp = GsonUtils.fromJson(mParts.get("model"), AwardResp.class);
            ZhugeTracker tracker = ZhugeTracker.create(null);
            tracker.setEventParams(new LotteryClickEvent(awardResp));
            tracker.track();
        } else if ("js://pageHref".equals(str)) {// 跳转新主题
            // Everything after "model=" is taken as JSON rather than parsed as parameters, so '&'
            // inside the JSON stays intact. If "model=" is absent, indexOf returns -1 and the text
            // is read from index 5.
            NewSubjectResp resp = GsonUtils.fromJson(url.substring(url.indexOf("model=") + 6), NewSubjectResp.class);
            openNewSubjectLink(resp);
        } else if ("js://appActiveRecord".equals(str)) {//埋点数据
            Map<String, String> mParts = AppUtils.parseUrlParams(url);
            if (mParts == null) return;

            // Needs the record from loadPage. Keys missing from the URL leave the record's fields
            // unchanged, while linkType and eventName are overwritten on every call.
            if (null == activeRecord) return;
            if (mParts.containsKey("activeId"))
                activeRecord.activeId = mParts.get("activeId");
            if (mParts.containsKey("activeCode"))
                activeRecord.activeCode = mParts.get("activeCode");
            if (mParts.containsKey("activeName"))
                activeRecord.activeName = mParts.get("activeName");

            activeRecord.linkType = "新主题活动跳转";
            activeRecord.eventName = getSourceLabel();
            ZhugeTracker tracker = ZhugeTracker.create(null);
            tracker.setEventParams(new H5ActiveEvent(activeRecord));
            tracker.track();

            // The theme-activity event is tracked after the group lookup whether it succeeds or
            // fails. On success, finally tracks it even when the body cannot be parsed, and the
            // record then keeps its previous group.
            if (groupPending) {
                groupPending = false;
                RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getActivityGroup(activityCode))
                        .subscribe(new NetworkSubscriber<ResponseBody, NetworkFailure>() {
                            @Override
                            public void onFailure(NetworkFailure failure) {
                                ZhugeTracker tracker = ZhugeTracker.create(null);
                                tracker.setEventParams(new NewThemeActivityEvent(activeRecord));
                                tracker.track();
                            }

                            @Override
                            public void onSuccess(ResponseBody body) {
                                try {
                                    String enable = body.string();
                                    JSONObject obj = new JSONObject(enable);
                                    activeRecord.group = obj.getString("group");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                } finally {
                                    ZhugeTracker tracker = ZhugeTracker.create(null);
                                    tracker.setEventParams(new NewThemeActivityEvent(activeRecord));
                                    tracker.track();
                                }
                            }
                        });
            }
        } else if ("js://hrefWallet".equals(str)) {//钱包点击
            // For status 2 the indicator stays up until the form-id request ends, so it covers
            // both calls. Statuses 1 and 0 hide it right away.
            showLoading();
            RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getAccountInfo())
                    .subscribe(new NetworkSubscriber<AccountInfoResp, NetworkFailure>() {
                        @Override
                        public void onFailure(NetworkFailure failure) {
                            hideLoading();
                            AppUtils.showBottomToast(failure.detail);
                        }

                        @Override
                        public void onSuccess(AccountInfoResp resp) {
                            if (null == resp) {
                                hideLoading();
                                return;
                            }
                            if (2 == resp.qbAccountStatus) {//钱包已激活
                                RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getFormId())
                                        .subscribe(new NetworkSubscriber<ResponseBody, NetworkFailure>() {
                                            @Override
                                            public void onSuccess(ResponseBody body) {
                                                hideLoading();
                                                try {
                                                    String enable = body.string();
                                                    JSONObject obj = new JSONObject(enable);
                                                    String formId = obj.optString("formId");
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("formId", formId);
                                                    ActivityStack.getInstance().navigate("/my/wallet/recharge", bundle);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    AppUtils.showBottomToast("数据异常，请稍后重试");
                                                }
                                            }

                                            @Override
                                            public void onFailure(NetworkFailure failure) {
                                                hideLoading();
                                                AppUtils.showBottomToast(failure.detail);
                                            }
                                        });
                            } else if (1 == resp.qbAccountStatus) {
                                hideLoading();
                                Bundle bundle = new Bundle();
                                bundle.putString("title", "钱包功能已升级，您需要重新核对信息并激活账户");
                                bundle.putString("cancel", "取消");
                                bundle.putString("ok", "重新激活");
                                bundle.putInt("jumpType", 3);
                                // jumpType 3 is the value that openAccountReactivation acts on.
                                getView().handleBundle(bundle);
                            } else if (0 == resp.qbAccountStatus) {
                                hideLoading();
                                AppUtils.showBottomToast("请联系商家开通钱包账户");
                                AppLogger.logOperationError("h5, 不再支持钱包引导开户 qbAccountStatus == 1");
                            }
                        }
                    });
        } else if ("js://openMoreActivesku".equals(str)) {
            Map<String, String> mParts = AppUtils.parseUrlParams(url);
            if (mParts == null) return;

            String ActiveId = mParts.get("regulationId");
            String skuType = mParts.get("skuType");
            Bundle bundle = new Bundle();
            // ActiveId is added only when regulationId is non-empty, while RangeType 0 and the
            // sameProducts marker are always set.
            if (!TextUtils.isEmpty(ActiveId))
                bundle.putLong("ActiveId", Long.parseLong(ActiveId));
            bundle.putString("ActiveName", mParts.get("name"));
            bundle.putInt("RangeType", 0);
            bundle.putString("sameProducts", "sameProducts");
            ActivityStack.getInstance().navigate("/home/rebate", bundle);
        } else if ("js://showLoading".equals(url)) {
            showLoading();
        } else if ("js://hideLoading".equals(url)) {
            hideLoading();
        } else if ("js://closeCaptchaVC".equals(url)) {
            // Marks the verification as done before the top page closes.
            AliyunVerifyManager.getInstance().markVerified();
            ActivityStack.getInstance().finishTop();
        } else
            getView().evaluateJs(getView().getCurrentUrl());
    }

    //页面跳转
    private void openNewSubjectLink(NewSubjectResp resp) {
        // A null model is ignored. Fields are copied into a LinkModel with comeFrom 10, index 0,
        // the activity name as the title, and the new-theme page as the source, and then
        // LinkNavigator decides where to go.
        NewSubjectResp newSubjectResp = resp;
        if (resp == null) return;
        LinkModel mLinkModel = new LinkModel();
        mLinkModel.actionName = "NewSubjectActivityBanner click";
        mLinkModel.comeFrom = 10;
        mLinkModel.linkType = newSubjectResp.linkType4App;
        mLinkModel.onlineTimeEnd = newSubjectResp.endTime;
        mLinkModel.onlineTimeBegin = newSubjectResp.beginTime;
        mLinkModel.h5url = newSubjectResp.url4App;
        mLinkModel.indexs = 0;
        mLinkModel.keywords = newSubjectResp.keywords;
        mLinkModel.newSubjectActivityName = newSubjectResp.newSubjectActivityName;
        mLinkModel.newSubjectActivityUrl = newSubjectResp.newSubjectActivityUrl;
        mLinkModel.subjectActivityId = newSubjectResp.subjectActivityId4App;
        mLinkModel.propagandisticPageId = newSubjectResp.propagandisticPageId4App;
        mLinkModel.propagandTitle = newSubjectResp.propagandTitle;
        mLinkModel.titleName = mLinkModel.newSubjectActivityName;
        mLinkModel.sourcePage = PageName.NEWTHEMEACTIVITIES.label;
        LinkNavigator.getInstance().handleLink(mLinkModel);
    }

    /**
     * Only type 3 does anything, opening the reactivation page with its origin marker; types 1, 2
     * and any other value leave the bundle empty and do nothing.
     */
    public void openAccountReactivation(int types) {
        int type = types;
        Bundle bundle = new Bundle();
        if (1 == type) {
        } else if (2 == type) {
        } else if (3 == type) {//待重新激活
            bundle.putString("comeFrom", "OrderListOrDetailOrH5");
            ActivityStack.getInstance().navigate("/my/account/reactivation/config", bundle);
        }
    }

    //获取加入购物车商品首图
    public String getFirstImageUrl() {
        return AppUtils.isListEmpty(products[productIndex].imageUrls) ? "" : products[productIndex].imageUrls.get(0);
    }

    /**
     * The productIndex parameter shadows the field, so the product slot is chosen by the caller,
     * not by the last add. The request sends the sku id and count with type 1 and this page's id,
     * with the repository's own toast turned off.
     */
    public void addToCart(int num, int productIndex) {
        CartRequest request = new CartRequest();
        request.type = 1;
        request.pageId = "/home/h5";
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("skuId", products[productIndex].id);
        map.put("count", num);
        request.skuParams = map;
        request.product = products[productIndex];
        request.showToast = false;
        CartRepository.getInstance().submit(request, new CartCallback() {
            @Override
            public void onFailure(NetworkFailure failure) {
                if (!isViewBind() || failure == null) return;

                // One specific failure type sends the view to the cart. Any other failure shows
                // the server's detail text.
                if (!TextUtils.isEmpty(failure.type) && failure.type.equals("10131030"))
                    getView().toCart();
                else
                    AppUtils.showBottomToast(failure.detail);
            }

            @Override
            public void onSuccess(CartResponse response) {
                if (!isViewBind()) return;

                // The cart total is refreshed before the null check, so it updates even when the
                // response body is null.
                getView().showMessage(CartRepository.getInstance().getTotalAmountText());
                if (response == null) return;

                // A tip dialog appears only when showType is non-zero and the tip text is
                // non-empty.
                if (response.showType != 0 && !TextUtils.isEmpty(response.showTips))
                    getView().showDlgTip(response.showTips);
            }
        });
    }
}
