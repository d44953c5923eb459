package com.ixvoro.business_home.headline;

import analytics.event.ZhugeTracker;
import app.analytics.event.HeadlineShareEvent;
import app.network.callback.NetworkSubscriber;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.settings.AppSettings;
import app.util.AppUtils;
import app.util.GsonUtils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixvoro.msgbus.business.verify.aliyun.AliyunVerifyManager;
import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.HeadlineDetailData;
import com.ixvoro.reslibrary.resp.HeadlineStarResp;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.UserResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class HeadlineDetailPresenter extends BasePresenter<HeadlineDetailView> {
    /**
     * Set by loadDetail, which may also rewrite its url. The comment branch of handleJsUrl and
     * shareToWeChat read it later.
     */
    private HeadlineDetailData detail;
    /**
     * Stays null until setThumbData is called and goes into the share message unchanged.
     */
    private byte[] thumbData; // wechat share image data

    /**
     * Posts the id under the key "id". On success, the new count is both scripted into the page
     * and sent to the home route.
     */
    private void giveStar(String headlineId) {
        showLoading();
        HashMap<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("id", headlineId);
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().giveHeadlineStar(parameterMap))
                .subscribe(new NetworkSubscriber<HeadlineStarResp, NetworkFailure>() {
                    @Override
                    public void onFailure(NetworkFailure networkFailure) {
                        HeadlineDetailPresenter.this.hideLoading();
                        AppUtils.showBottomToast(networkFailure.detail);
                    }

                    @Override
                    public void onSuccess(HeadlineStarResp headlineStarResp) {
                        HeadlineDetailPresenter.this.hideLoading();
                        // The view may have been unbound while the request was running, so the
                        // loading indicator is hidden before this check.
                        if (!HeadlineDetailPresenter.this.isViewBind()) {
                            return;
                        }
                        if (headlineStarResp != null) {
                            // Because the format uses %d, id and starCount must be integer types.
                            // For example, id 42 with 7 stars gives
                            // javascript:returnGivestarSuccess(42,7).
                            HeadlineDetailPresenter.this.getView().evaluateStarResult(String.format(Locale.CHINA, "javascript:returnGivestarSuccess(%d,%d)",
                                    headlineStarResp.id, headlineStarResp.starCount));
                            // refresh headline page
                            Bundle bundle = new Bundle();
                            // Sends the response in the same JSON shape that
                            // HeadlineHomeAdapter.updateStarCount parses.
                            bundle.putString("refreshHeadline", GsonUtils.toJson(headlineStarResp));
                            ActivityStack.getInstance().deliverMessageToRoute("/home/headline/home", bundle);
                        }
                    }
                });
    }

    public void loadDetail(String bundle) {
        if (!isViewBind()) {
            return;
        }
        // The JSON is the HeadlineDetailData that a list item click in HeadlineHomeAdapter
        // serialises.
        detail = GsonUtils.fromJson(bundle, HeadlineDetailData.class);
        getView().setCoverImage(detail.imgUrl);
        getView().setTitle(detail.titleName);
        // add a scheme when the url has none
        if (!TextUtils.isEmpty(detail.url) && detail.url.length() >= 8 &&
                !detail.url.contains("https://") && !detail.url.contains("http://")) {
            detail.url = "http://" + detail.url;
        }
        // http request headers
        Map<String, String> headers = new HashMap<>();
        // The user is stored as JSON. If it is missing or cannot be parsed, XTOKEN is still sent,
        // with an empty value.
        UserResp userResp = GsonUtils.fromJson(AppSettings.getInstance().getUser(), UserResp.class);
        if (userResp != null) {
            headers.put("XTOKEN", userResp.token);
        } else {
            headers.put("XTOKEN", "");
        }
        getView().loadUrl(detail.url, headers);
    }

    public void init() {
        if (!isViewBind()) {
            return;
        }
        // init view
        getView().initView();
    }

    /**
     * Does nothing when no user is stored. For example, token abc and version 1.5 produce
     * javascript:setToken('abc',1.5,["appActiveRecord"]).
     */
    public void injectToken(double version) {
        if (!isViewBind()) return;
        if (!TextUtils.isEmpty(AppSettings.getInstance().getUser())) {
            UserResp userResp = GsonUtils.fromJson(AppSettings.getInstance().getUser(), UserResp.class);
            String token = userResp != null ? userResp.token : "";
            String param = GsonUtils.toJson(new String[]{"appActiveRecord"});
            getView().evaluateJs("javascript:setToken('" + token + "'," +
                    version + "," + param + ")");
        }
    }

    public void handleJsUrl(String url) {
        if (!isViewBind()) {
            return;
        }

        try {
            // Decodes the URL once so that percent-encoded commands still match. If decoding
            // fails, the raw URL is compared.
            url = URLDecoder.decode(url, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if ("js://getToken".equals(url)) {
            injectToken(getView().getVersion());

        } else if ("js://giveStar".equals(AppUtils.getUrlBase(url))) {
            // Only the star command is matched on its base, because it carries a query. If
            // headlineId is absent, the call is silently ignored.
            Map<String, String> params = AppUtils.parseUrlParams(url);
            if (params != null && params.containsKey("headlineId")) {
                giveStar(params.get("headlineId"));
            }

        } else if ("js://headLineComment".equals(url)) {
            // show comment page
            Bundle bundle = new Bundle();
            // Falls back to a fixed title when the headline has none.
            bundle.putString("title", TextUtils.isEmpty(detail.title) ? "店加头条" : detail.title);
            bundle.putLong("headlineId", detail.headlineId);
            ActivityStack.getInstance().navigateToRoute("/home/headline/comment", bundle, false);
        } else if ("js://showLoading".equals(url)) {
            showLoading();
        } else if ("js://hideLoading".equals(url)) {
            hideLoading();
        } else if ("js://closeCaptchaVC".equals(url)) {
            // Records the verification as done before closing the page.
            AliyunVerifyManager.getInstance().markVerified();
            ActivityStack.getInstance().finishTop();
        } else {
            // Any unrecognised URL passes the view's current URL to evaluateStarResult.
            getView().evaluateStarResult(getView().getCurrentUrl());
        }
    }

    public void setThumbData(byte[] bytes) {
        thumbData = bytes;
    }

    /**
     * Tracks the share first, then forwards scene unchanged as the WeChat SDK request scene.
     */
    public void shareToWeChat(int scene) {
        // analytics event
        ZhugeTracker tracker = ZhugeTracker.create((Context) null);
        tracker.setEventParams(new HeadlineShareEvent(detail.titleName));
        tracker.track();

        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = detail.url;

        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = detail.titleName;
        msg.description = "开店更轻松 生意更简单";
        msg.thumbData = thumbData;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        req.scene = scene;

        // The view performs the actual sending.
        getView().sendWxMessage(req);
    }
}
