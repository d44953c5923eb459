/*
 * Drives the login screen for password login and one-key phone-number login: it checks view input,
 * sends login requests through the default service and routes to the main page on success. init
 * asks the server which login patterns are offered and, for pattern 3, fetches a secret for the
 * PhoneNumberAuthHelper supplied through initAuthHelper. A failed login is sorted by its error
 * type into an image-captcha reload or a call to handleLoginError. captchaToken carries the token
 * from the latest captcha reply into the next login or captcha request. Methods that call
 * authHelper directly need initAuthHelper to have run first.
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
import com.ixvoro.reslibrary.BaseApplication;
import com.ixvoro.reslibrary.req.LoginCaptchaReq;
import com.ixvoro.reslibrary.req.UserReq;
import com.ixvoro.reslibrary.resp.Environment;
import com.ixvoro.reslibrary.resp.ImageCaptchaResp;
import com.ixvoro.reslibrary.resp.LoginCaptchaResp;
import com.ixvoro.reslibrary.resp.LoginWays;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.PhoneAuthSecret;
import com.ixvoro.reslibrary.resp.UserResp;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

import okhttp3.ResponseBody;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends AbstractLoginPresenter {

    /**
     * Set only by initAuthHelper. quitAuthPage, startPhoneAuth and fetchAuthSecret call it without
     * a null check, so it must be injected before any of them runs; the secret callback inside
     * init does check for null.
     */
    private PhoneNumberAuthHelper authHelper;

    /**
     * Token from the most recent captcha reply, from handleLoginError or loadImageCaptcha. It is
     * sent as UserReq.token on password login and as LoginCaptchaReq.token. It starts empty and
     * becomes null whenever a reply carries no captcha, a captcha request fails, or
     * clearCaptchaToken runs.
     */
    private String captchaToken = "";

    /**
     * Two-press exit. A press more than 2000 ms after the last recorded one only records its time
     * and shows a hint toast; a press within 2000 ms finishes every activity on the stack and ends
     * the process. Example: presses at 10000 and 11500 differ by 1500, so the second exits;
     * presses at 10000 and 12500 differ by 2500, so the hint just repeats.
     */
    public void destroy() {
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) > 2000) {
            lastClickTime = curClickTime;
            AppUtils.showBottomToast("再点击一次退出应用");
        } else {
            ActivityStack stack = ActivityStack.getInstance();
            stack.finishAll();
            System.exit(0);
        }
    }

    @Override
    public void enter() {
        // On this screen the password input is read through getAuthToken and the image-captcha
        // input through getToken.
        String phone = getView().getPhone();
        String psw = getView().getAuthToken();
        // The click is tracked before any validation, so rejected attempts are counted too.
        ZhugeTracker tracker = ZhugeTracker.create((Context) null);
        tracker.setEventParams(new PlainTitleEvent("登录-登录"));
        tracker.track();
        if (TextUtils.isEmpty(phone)) {
            AppUtils.showBottomToast("记得填写手机号哦");
            return;
        }
        getView().finishLogin();

        if (TextUtils.isEmpty(psw)) {
            AppUtils.showBottomToast("记得填写密码哦");
            return;
        }

        // Any password that AppUtils.isValidPassword rejects stops here; the toast states the 6-20
        // character rule.
        if (!AppUtils.isValidPassword(psw)) {
            AppUtils.showBottomToast("密码由6-20位字符组成");
            return;
        }

        // When the view reports the agreement box as checked, a non-empty image captcha is
        // required before submitting; otherwise the login goes ahead without one.
        if (getView().isAgreementChecked() && !hasCaptcha()) {
            getView().showDlgTip("请输入图片验证码");
            return;
        }
        showLoading();
        // The phone is saved before the request is sent, so it stays saved even if the login then
        // fails.
        AppSettings.getInstance().setUserPhone(phone);
        UserReq req = new UserReq();
        req.loginPattern = 1;
        req.memberName = phone;
        // The password field carries the result of encryptWithSalt over phone and typed password,
        // not the typed text.
        req.password = AppUtils.encryptWithSalt(phone,psw);
        req.captcha = getView().getToken();
        req.token = captchaToken;

        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().login(req))
                .subscribe(new NetworkSubscriber<UserResp, NetworkFailure>() {
                    @Override
                    public void onSuccess(UserResp user) {
                        AppLogger.reportLogType(1);
                        hideLoading();
                        // A null user only hides loading; no settings change and no navigation
                        // happens.
                        if (user == null) return;
                        AppSettings.getInstance().setTokenExpireLock(false);
                        // The contact data and the full user are stored as JSON before the enable
                        // check. An account with enable 0 is therefore still saved locally, but it
                        // stays on this screen with a toast.
                        AppSettings.getInstance().setAddress(GsonUtils.toJson(user.contact));
                        AppSettings.getInstance().setUser(GsonUtils.toJson(user));
                        if (user.enable == 0) {
                            AppUtils.showBottomToast("您的账户还在审核哦，请耐心等待。");
                            return;
                        }
                        ZhugeTracker tracker = ZhugeTracker.create((Context) null);
                        tracker.setEventParams(new PlainTitleEvent("登录成功"));
                        tracker.track();
                        // Success path: the login is marked as typed-in, the cart state is reset,
                        // and the current page is finished before /app/main is opened.
                        AppSettings.getInstance().setLoginFromTypeIn(true);
                        CartRepository.getInstance().resetState();
                        ActivityStack stack = ActivityStack.getInstance();
                        stack.finishTop();
                        stack.navigateToRoute("/app/main", null, true);

                        // 获取广告
                        AdvertisementManager.getInstance().fetchAdvertisement();
                        // The stored client id is bound to the account only when it is non-empty.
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
                        hideLoading();
                        ZhugeTracker tracker = ZhugeTracker.create((Context) null);
                        tracker.setEventParams(new FailureReasonEvent(error.detail,"登录失败"));
                        tracker.track();
                        // Branching on the error type. login0002 reloads the image captcha and
                        // shows the detail inline when the agreement box is checked, and otherwise
                        // defers to handleLoginError. login0003 toasts and reloads the captcha.
                        // login0004 shows a dialog and reloads the captcha. Any other type, or an
                        // empty one, goes to handleLoginError.
                        if (!TextUtils.isEmpty(error.type)){
                            if ("login0002".equals(error.type)){
                                if (getView().isAgreementChecked()){
                                    loadImageCaptcha();
                                    getView().showError(error.detail);
                                }else {
                                    handleLoginError(error.detail);
                                }
                            }else if ("login0003".equals(error.type)){
                                AppUtils.showBottomToast(error.detail);
                                loadImageCaptcha();
                            }else if ("login0004".equals(error.type)){
                                getView().showDlgTip(error.detail);
                                loadImageCaptcha();
                            }else {
                                handleLoginError(error.detail);
                            }
                        }else {
                            handleLoginError(error.detail);
                        }
                    }
                });
    }

    /**
     * Does nothing unless a view is bound. Login is disabled as soon as the login-ways reply
     * arrives. It is re-enabled only after a pattern-3 secret request finishes, so a null reply,
     * an empty pattern list or a list without 3 leaves login disabled, as does a failed login-ways
     * request.
     */
    @Override
    public void init() {
        if (!isViewBind()) return;
        getView().initView();
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getLoginWays())
                .subscribe(new NetworkSubscriber<LoginWays, NetworkFailure>() {
                    @Override
                    public void onSuccess(LoginWays loginWays) {
                        if (!isViewBind()) return;
                        getView().setLoginEnabled(false);
                        if (loginWays == null || AppUtils.isListEmpty(loginWays.loginPatternList)) return;
                        // Each entry equal to 3 starts its own secret request, so a list that
                        // contains 3 twice sends the request twice.
                        for (int i : loginWays.loginPatternList) {
                            // 3: 一键登录
                            if (3 == i) {
                                if (isViewBind()) getView().showOneKeyLogin();
                                Map<String, Object> params = new HashMap<>();
                                params.put("osType", "android");
                                params.put("packageName", BaseApplication.getInstance().getPackageName());
                                RxRequest request = RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getPhoneAuthSecret(params));
                                NetworkSubscriber<PhoneAuthSecret, NetworkFailure> callback = new NetworkSubscriber<PhoneAuthSecret, NetworkFailure>() {
                                    @Override
                                    public void onSuccess(PhoneAuthSecret phoneAuthSecret) {
                                        // authHelper may still be unset when this reply arrives,
                                        // hence the null check. Login is re-enabled whether or not
                                        // the secret was applied.
                                        if (phoneAuthSecret != null && authHelper != null) {
                                            authHelper.setAuthSDKInfo(phoneAuthSecret.secret);
                                        }
                                        if (isViewBind()) getView().setLoginEnabled(true);
                                    }

                                    @Override
                                    public void onFailure(NetworkFailure error) {
                                        if (isViewBind()) getView().setLoginEnabled(true);
                                        AppLogger.logErrorWithTag("一键登录获取秘钥失败", error.toString());
                                        // A failed secret request also releases the token-expire
                                        // lock, besides logging the error.
                                        AppSettings.getInstance().setTokenExpireLock(false);
                                    }
                                };
                                // The flag is set on the callback before subscribing, so it is in
                                // place for this request's outcome.
                                callback.setShouldGoLogin(false);
                                request.subscribe(callback);
                            }
                        }
                    }

                    @Override
                    public void onFailure(NetworkFailure error) {
                        if (!isViewBind()) return;
                        getView().setLoginEnabled(false);
                    }
                });

    }

    /**
     * Asks the server whether the next attempt needs a captcha, sending the current captchaToken
     * and the typed phone. When needCaptcha is 1, the new token is kept and the image string is
     * handed to the view through setPhone. Any other value hides the keyboard and clears the
     * token, and a null reply clears the token as well. The toast with data is issued right after
     * subscribing, whatever the reply turns out to be.
     */
    public void handleLoginError(String data) {
        LoginCaptchaReq req = new LoginCaptchaReq();
        req.token = captchaToken;
        req.memberName = getView().getPhone();
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getLoginCaptcha(req))
                .subscribe(new NetworkSubscriber<LoginCaptchaResp, NetworkFailure>() {
                    @Override
                    public void onSuccess(LoginCaptchaResp loginCaptchaResp) {
                        // A reply that arrives after the view is unbound is dropped, and
                        // captchaToken keeps its old value.
                        if (!isViewBind()) {
                            return;
                        }
                        if (loginCaptchaResp!=null){
                            // The token is stored first and then cleared below when no captcha is
                            // needed.
                            captchaToken = loginCaptchaResp.token;
                            if (loginCaptchaResp.needCaptcha == 1){
                                getView().setPhone(loginCaptchaResp.imageStr);
                            }else {
                                getView().hideKeyboard();
                                captchaToken = null;
                            }
                        }else {
                            captchaToken = null;
                        }

                    }

                    @Override
                    public void onFailure(NetworkFailure error) {
                        AppLogger.logError(error.detail);
                    }
                });
        AppUtils.showBottomToast(data);
    }

    /**
     * Phone and password are always required; the captcha input is required as well only when the
     * agreement box is checked. Example: phone and password filled with an empty captcha gives
     * true when the box is unchecked and false when it is checked.
     */
    public boolean isInputValid(){
        String phone = getView().getPhone();
        String psw = getView().getAuthToken();
        String captcha = getView().getToken();
        if (getView().isAgreementChecked()){
            if (TextUtils.isEmpty(phone)||TextUtils.isEmpty(psw)||TextUtils.isEmpty(captcha)){
                return false;
            }
        }else {
            if (TextUtils.isEmpty(phone)||TextUtils.isEmpty(psw)){
                return false;
            }
        }
        return true;
    }

    /**
     * After this call the next login or captcha request sends a null token.
     */
    public void clearCaptchaToken(){
        captchaToken = null;
    }

    /**
     * Needs authHelper to have been injected. The helper's loading is hidden before its login page
     * is closed.
     */
    public void quitAuthPage(){
        authHelper.hideLoginLoading();
        authHelper.quitLoginPage();
    }

    /**
     * Skipped while the phone input is empty. On success the new token and image replace the old
     * ones. A null reply clears the token, and a failure clears it and also passes null to
     * setPhone.
     */
    public void loadImageCaptcha(){
        if (TextUtils.isEmpty(getView().getPhone()))return;
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getImageCaptcha())
                .subscribe(new NetworkSubscriber<ImageCaptchaResp, NetworkFailure>() {
                    @Override
                    public void onSuccess(ImageCaptchaResp imageCaptchaResp) {
                        if (imageCaptchaResp!=null){
                            captchaToken = imageCaptchaResp.token;
                            getView().setPhone(imageCaptchaResp.imageStr);
                        }else {
                            captchaToken = null;
                        }
                    }
                    @Override
                    public void onFailure(NetworkFailure error) {
                        getView().setPhone((String)null);
                        captchaToken = null;
                    }
                });
    }

    /**
     * True when the captcha input read through getToken is non-empty.
     */
    public boolean hasCaptcha(){
        return !TextUtils.isEmpty(getView().getToken());
    }

    /**
     * The loading shown here is hidden later by bindAuthView when no view is bound, or by
     * loginByPhoneToken. The environment check itself runs through authHelper.
     */
    public void startPhoneAuth(){
        showLoading();
        authHelper.checkEnvAvailable(2);
    }

    /**
     * With no view bound, this only hides the loading started by startPhoneAuth. Otherwise the
     * same helper is passed to the view through both requestAuth and setAuthHelper.
     */
    public void bindAuthView(){
        if (!isViewBind()) {
            hideLoading();
            return;
        }
        getView().requestAuth(authHelper);
        getView().setAuthHelper(authHelper);
    }

    /**
     * Makes the same secret request that init makes, but leaves the login button alone and hides
     * loading on both outcomes. A non-null reply needs authHelper to be set.
     */
    public void fetchAuthSecret(){
        Map<String, Object> params = new HashMap<>();
        params.put("osType", "android");
        params.put("packageName", BaseApplication.getInstance().getPackageName());
        RxRequest request = RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getPhoneAuthSecret(params));
        NetworkSubscriber<PhoneAuthSecret, NetworkFailure> callback = new NetworkSubscriber<PhoneAuthSecret, NetworkFailure>() {
            @Override
            public void onSuccess(PhoneAuthSecret phoneAuthSecret) {
                hideLoading();
                if (phoneAuthSecret != null) {
                    authHelper.setAuthSDKInfo(phoneAuthSecret.secret);
                }
            }

            @Override
            public void onFailure(NetworkFailure error) {
                hideLoading();
                AppSettings.getInstance().setTokenExpireLock(false);
                AppLogger.logErrorWithTag("一键登录获取秘钥失败", error.toString());
            }
        };
        callback.setShouldGoLogin(false);
        request.subscribe(callback);
    }

    public void loadEnvironment(){
        // The environment is parsed from stored JSON, and initEnv is called only when parsing
        // yields an object.
        Environment environment = GsonUtils.fromJson(AppSettings.getInstance().getEnvironment(),Environment.class);
        if (environment != null) getView().initEnv(environment.env);
    }

    public void openForgotPassword(Bundle bundle){
        ActivityStack.getInstance().navigate("/login/forgot", bundle);
    }

    public void initAuthHelper(PhoneNumberAuthHelper authHelper) {
        this.authHelper = authHelper;
    }

    public void openRegisterEnv(){
        ActivityStack.getInstance().navigate("/login/register/env", null);
    }

    /**
     * An empty token only hides the loading left by startPhoneAuth. Otherwise the auth page is
     * closed before the pattern-3 login is sent with the phone token.
     */
    public void loginByPhoneToken(String phoneToken){
        if (TextUtils.isEmpty(phoneToken)) {
            hideLoading();
            return;
        }
        showLoading();
        quitAuthPage();
        UserReq req = new UserReq();
        req.loginPattern = 3;
        req.phoneNumToken = phoneToken;
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().login(req))
                .subscribe(new NetworkSubscriber<UserResp, NetworkFailure>() {
                    @Override
                    public void onSuccess(UserResp user) {
                        AppLogger.reportLogType(1);
                        hideLoading();
                        if (user == null) return;
                        AppSettings.getInstance().setTokenExpireLock(false);
                        AppSettings.getInstance().setAddress(GsonUtils.toJson(user.contact));
                        // No phone is typed in this flow, so the stored phone comes from the
                        // server's memberName. A value that AppUtils.isPhoneNumber rejects is
                        // still stored, and a warning is logged.
                        AppSettings.getInstance().setUserPhone(user.memberName);
                        if (!AppUtils.isPhoneNumber(user.memberName)) AppLogger.logWarn("一键登录警告", "memberName 不是手机号 " + user.memberName);
                        AppSettings.getInstance().setUser(GsonUtils.toJson(user));
                        if (user.enable == 0) {
                            AppUtils.showBottomToast("您的账户还在审核哦，请耐心等待。");
                            return;
                        }
                        ZhugeTracker tracker = ZhugeTracker.create((Context) null);
                        tracker.setEventParams(new PlainTitleEvent("登录成功"));
                        tracker.track();
                        AppSettings.getInstance().setLoginFromTypeIn(true);
                        CartRepository.getInstance().resetState();
                        ActivityStack stack = ActivityStack.getInstance();
                        stack.finishTop();
                        stack.navigateToRoute("/app/main", null, true);

                        // 获取广告
                        AdvertisementManager.getInstance().fetchAdvertisement();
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
                        hideLoading();
                        ZhugeTracker tracker = ZhugeTracker.create((Context) null);
                        tracker.setEventParams(new FailureReasonEvent(error.detail,"登录失败"));
                        tracker.track();
                        AppLogger.logErrorWithTag("一键登录登录失败", error.toString());
                        // Error types are handled as in enter; the handlers read the phone from
                        // the view's input field.
                        if (!TextUtils.isEmpty(error.type)){
                            if ("login0002".equals(error.type)){
                                if (getView().isAgreementChecked()){
                                    loadImageCaptcha();
                                    getView().showError(error.detail);
                                }else {
                                    handleLoginError(error.detail);
                                }
                            }else if ("login0003".equals(error.type)){
                                AppUtils.showBottomToast(error.detail);
                                loadImageCaptcha();
                            }else if ("login0004".equals(error.type)){
                                getView().showDlgTip(error.detail);
                                loadImageCaptcha();
                            }else {
                                handleLoginError(error.detail);
                            }
                        }else {
                            handleLoginError(error.detail);
                        }

                    }
                });
    }
}
