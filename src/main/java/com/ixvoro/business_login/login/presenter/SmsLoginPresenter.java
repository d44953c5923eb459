/*
 * Handles SMS-code login. sendSmsCode checks the phone and asks the server to text a code; enter
 * checks the phone and code and posts a pattern-2 login. On success the user is stored and the app
 * routes to /app/main with tab 0 selected. destroy hands the typed phone back to the /login/login
 * route before closing this page. Both checks test for emptiness before applying
 * AppUtils.isPhoneNumber.
 */
package com.ixvoro.business_login.login.presenter;

import app.analytics.event.FailureReasonEvent;
import app.analytics.event.PlainTitleEvent;
import app.cart.dispatch.CartRepository;
import app.network.client.RxRequest;
import app.network.callback.NetworkSubscriber;
import app.network.client.ServiceManager;
import app.settings.AppSettings;
import app.util.AppUtils;
import app.util.GsonUtils;
import app.log.AppLogger;
import analytics.event.ZhugeTracker;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixvoro.business_login.advertisement.AdvertisementManager;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.req.UserReq;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.UserResp;

import okhttp3.ResponseBody;

import java.util.HashMap;
import java.util.Map;

public class SmsLoginPresenter extends AbstractLoginPresenter {

    /**
     * Validation failures return before showLoading, so only the view's own dismissLoading runs.
     * After a failed send, the server detail is toasted only while the view is still bound.
     */
    public void sendSmsCode(){
        String phone = getView().getPhone();
        if (TextUtils.isEmpty(phone)){
            AppUtils.showBottomToast("手机号码不能为空");
            getView().dismissLoading();
            return;
        }
        if (!AppUtils.isPhoneNumber(phone)){
            AppUtils.showBottomToast("手机号格式错误，请输入正确的手机号");
            getView().dismissLoading();
            return;
        }
        showLoading();
        Map<String,Object> smsReq = new HashMap<>();
        smsReq.put("mobilePhone",phone);
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().sendSmsCaptcha(smsReq))
                .subscribe(new NetworkSubscriber<ResponseBody, NetworkFailure>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        // A successful send only hides loading; the view is not updated here.
                        hideLoading();
                    }

                    @Override
                    public void onFailure(NetworkFailure error) {
                        hideLoading();
                        if (!isViewBind())return;
                        AppUtils.showBottomToast(error.detail);
                        getView().dismissLoading();
                    }
                });
    }

    /**
     * The phone is delivered to /login/login before this page is finished, even when the input is
     * empty.
     */
    public void destroy() {
        Bundle data = new Bundle();
        data.putString("phone",getView().getPhone());
        ActivityStack.getInstance().deliverMessageToRoute("/login/login",data);
        ActivityStack.getInstance().finishTop();
    }

    public void enter() {
        String phone = getView().getPhone();
        // The SMS code is read through getCarrier.
        String smsCode = getView().getCarrier();
        if (TextUtils.isEmpty(phone)){
            AppUtils.showBottomToast("手机号码不能为空");
            return;
        }
        if (!AppUtils.isPhoneNumber(phone)){
            AppUtils.showBottomToast("手机号格式错误，请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(smsCode)){
            AppUtils.showBottomToast("短信验证码未填写");
            return;
        }
        showLoading();
        AppSettings.getInstance().setUserPhone(phone);
        UserReq req = new UserReq();
        req.loginPattern = 2;
        req.memberName = phone;
        req.captcha = smsCode;
        // The same SMS code fills both the captcha and the smsCaptcha fields.
        req.smsCaptcha = smsCode;

        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().login(req))
                .subscribe(new NetworkSubscriber<UserResp, NetworkFailure>() {
                    @Override
                    public void onSuccess(UserResp user) {
                        AppLogger.reportLogType(1);
                        // The lock is released and the user saved before the enable check, so an
                        // account with enable 0 is still stored but stays here with a toast.
                        AppSettings.getInstance().setTokenExpireLock(false);
                        hideLoading();
                        getView().dismissLoading();
                        AppSettings.getInstance().setUser(GsonUtils.toJson(user));
                        if (user.enable == 0) {
                            AppUtils.showBottomToast("您的账户还在审核哦，请耐心等待。");
                            return;
                        }
                        ZhugeTracker tracker = ZhugeTracker.create((Context) null);
                        tracker.setEventParams(new PlainTitleEvent("登录成功"));
                        tracker.track();
                        AppSettings.getInstance().setLoginFromTypeIn(true);

                        // Unlike the password flow, routing to /app/main carries SelectedTab 0.
                        Bundle bundle = new Bundle();
                        bundle.putInt("SelectedTab", 0);

                        // The cart is reset and this page finished before routing.
                        CartRepository.getInstance().resetState();
                        ActivityStack stack = ActivityStack.getInstance();
                        stack.finishTop();
                        stack.navigateToRoute("/app/main", bundle, true);

                        // 获取广告
                        AdvertisementManager.getInstance().fetchAdvertisement();
                        // Binding happens only when a client id has been stored.
                        String clientId = AppSettings.getInstance().getClientId();
                        if (!TextUtils.isEmpty(clientId)) {
                            Map<String, Object> bindAccountParams = new HashMap<>();
                            bindAccountParams.put("cid", clientId);
                            RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().bindClientId(bindAccountParams))
                                    .subscribe(new NetworkSubscriber<ResponseBody, NetworkFailure>() {
                                        @Override
                                        public void onSuccess(ResponseBody responseBody) {

                                        }

                                        @Override
                                        public void onFailure(NetworkFailure error) {

                                        }
                                    });
                        }
                    }

                    @Override
                    public void onFailure(NetworkFailure error) {
                        // A failure toasts the server detail; this flow has no captcha handling.
                        hideLoading();
                        ZhugeTracker tracker = ZhugeTracker.create((Context) null);
                        tracker.setEventParams(new FailureReasonEvent(error.detail,"登录失败"));
                        tracker.track();
                        AppUtils.showBottomToast(error.detail);
                    }
                });
    }

    /**
     * Unlike LoginPresenter.init, this does not check whether a view is bound.
     */
    public void init() {
        getView().initView();
    }

    /**
     * True only when both phone and code are non-empty. The phone format is checked only in enter
     * and sendSmsCode.
     */
    public boolean isSmsFormValid(){
        String phone = getView().getPhone();
        String smsCode = getView().getCarrier();
        return !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(smsCode);
    }
}
