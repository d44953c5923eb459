/*
 * Runs the forgot-password flow for ForgotPasswordView: it validates the form, sends the phone,
 * SMS captcha and encrypted new password, stores the returned user and navigates to the login
 * route. An image captcha load stores a server token, and sendMsgCaptcha refuses to send without
 * it, asking the view to refresh the captcha instead. The token is the only state shared across
 * calls, and both captcha paths reset it on failure.
 */
package com.ixvoro.business_login.register.forgot;

import app.network.callback.NetworkSubscriber;
import analytics.event.ZhugeTracker;
import app.analytics.event.FailureReasonEvent;
import app.analytics.event.PlainTitleEvent;
import app.log.AppLogger;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.util.AppUtils;
import app.util.GsonUtils;
import app.settings.AppSettings;

import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.req.ImageCaptchaReq;
import com.ixvoro.reslibrary.req.MsgCaptchaReq;
import com.ixvoro.reslibrary.req.ResetPwdReq;
import com.ixvoro.reslibrary.resp.ImageCaptchaResp;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.UserResp;

import okhttp3.ResponseBody;

/**
 * 忘记密码
 */

public class ForgotPsdPresenter extends BasePresenter<ForgotPasswordView> {

    /**
     * Token from the last image captcha load. It is null before any load and after a failed one.
     */
    private String token;

    /**
     * The checks stop at the first failure: phone present, phone valid, image captcha, SMS
     * captcha, password present, password rule. The image captcha is required here but not sent
     * with the reset.
     */
    public void enter() {
        if (TextUtils.isEmpty(getView().getPhone())) {
            AppUtils.showBottomToast("请先填写手机号");
            return;
        }
        if (!AppUtils.isPhoneNumber(getView().getPhone())) {
            AppUtils.showBottomToast("请填写11位手机号");
            return;
        }
        if (TextUtils.isEmpty(getView().getImgCaptcha())) {
            AppUtils.showBottomToast("请先填写图片验证码");
            return;
        }
        if (TextUtils.isEmpty(getView().getMsgCaptcha())) {
            AppUtils.showBottomToast("请先填写短信验证码");
            return;
        }
        if (TextUtils.isEmpty(getView().getPassword())) {
            AppUtils.showBottomToast("请先填写新密码");
            return;
        }
        if (!AppUtils.isAlnumMixed8To20(getView().getPassword())) {
            // A password that fails the rule opens a blocking tip dialog instead of a toast.
            getView().showTipDialog("密码至少8位，包含大小写字母和数字，不能包含空格，例如:AaBc12\n（请不要直接使用该密码）");
            return;
        }
        showLoading();
        ResetPwdReq req = new ResetPwdReq();
        req.mobilePhone = getView().getPhone();
        req.captcha = getView().getMsgCaptcha();
        // Only the encrypted password is sent, and the log lines mask it as ******.
        req.newPassword =
                AppUtils.encryptWithDefaultKey(getView().getPassword());
        AppLogger.logInfoWithTag("forget","忘记密码准备修改密码，手机号："+req.mobilePhone+",密码：******");

        RxRequest.subscribeIoMain(ServiceManager.
                getDefaultInstance().getDefaultService().
                resetPassword(req)).subscribe(new NetworkSubscriber<UserResp,
                NetworkFailure>() {
            @Override
            public void onSuccess(UserResp userResp) {
                if (!isViewBind())
                    return;
                AppLogger.logInfoWithTag("forget","修改密码成功，新密码：******");

                hideLoading();
                ZhugeTracker tracker = ZhugeTracker.create((Context) null);
                tracker.setEventParams(new PlainTitleEvent("忘记密码-成功"));
                tracker.track();
                // The returned user is stored as JSON before going to the login route.
                AppSettings.getInstance().setUser(GsonUtils.toJson(userResp));
                AppUtils.showBottomToast("密码设置成功");
                ActivityStack.getInstance().navigateToRoute("/login/login",null,true);
            }

            @Override
            public void onFailure(NetworkFailure failure) {
                if (!isViewBind())
                    return;
                AppLogger.logErrorWithTag("forget","修改密码失败，新密码：******，错误原因："+failure.detail);

                hideLoading();
                ZhugeTracker tracker = ZhugeTracker.create((Context) null);
                tracker.setEventParams(new FailureReasonEvent(failure.detail,"忘记密码-失败"));
                tracker.track();
                AppUtils.showBottomToast(failure.detail);
            }
        });
    }

    public void init() {
        // initView is called only while a view is bound, which wires every listener on the screen.
        if (isViewBind()) {
            IntentFilter receiverFilter = new IntentFilter();
            receiverFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
            receiverFilter.setPriority(Integer.MAX_VALUE);
            getView().initView();
        }
    }

    /**
     * Does no validation of its own: refreshImageCaptcha checks the phone first, and
     * onPhoneChanged passes only valid numbers.
     */
    private void loadImageCaptcha(String phone) {
        showLoading();
        ImageCaptchaReq req = new ImageCaptchaReq();
        req.memberName = phone;
        RxRequest.subscribeIoMain(ServiceManager.
                getDefaultInstance().getDefaultService().
                getImageCaptcha(req)).subscribe(new NetworkSubscriber<ImageCaptchaResp, NetworkFailure>() {
            @Override
            public void onSuccess(ImageCaptchaResp resp) {
                if (!isViewBind())
                    return;
                // A null response keeps the previous image and token, and only the indicator is
                // hidden.
                if (resp != null) {
                    getView().showImgCaptcha(resp.imageStr);
                    token = resp.token;
                }
                hideLoading();
            }

            @Override
            public void onFailure(NetworkFailure failure) {
                if (!isViewBind())
                    return;
                getView().showImgCaptcha(null);
                token = null;
                hideLoading();
                AppUtils.showBottomToast(failure.detail);
            }
        });
    }

    /**
     * Order matters: the phone checks restart the countdown, and a missing token triggers
     * refreshCaptcha, which reloads the image. Only then is an empty typed image captcha rejected.
     */
    public void sendMsgCaptcha() {
        if (TextUtils.isEmpty(getView().getPhone())) {
            AppUtils.showBottomToast("请先填写手机号");
            getView().startCountdown();
            return;
        }
        if (!AppUtils.isPhoneNumber(getView().getPhone())) {
            AppUtils.showBottomToast("请填写11位手机号");
            getView().startCountdown();
            return;
        }
        if (TextUtils.isEmpty(token)) {
            getView().showMessage("请先输入图片验证码");
            getView().refreshCaptcha();
            return;
        }
        if (TextUtils.isEmpty(getView().getImgCaptcha())) {
            getView().showMessage("请先输入图片验证码");
            getView().startCountdown();
            return;
        }
        showLoading();
        MsgCaptchaReq req = new MsgCaptchaReq();
        req.mobilePhone = getView().getPhone();
        req.captcha = getView().getImgCaptcha();
        req.token = token;
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().sendResetMsgCaptcha(req)).subscribe(new NetworkSubscriber<ResponseBody,
                NetworkFailure>() {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                hideLoading();
            }

            @Override
            public void onFailure(NetworkFailure failure) {
                // The indicator is hidden before the view check, so it clears even if the view has
                // detached.
                hideLoading();
                if (!isViewBind())
                    return;
                AppUtils.showBottomToast(failure.detail);
                // On failure the user gets a restarted countdown and a new image captcha to type.
                getView().refreshCaptcha();
            }
        });
    }

    /**
     * After validating the phone, it clears the typed image captcha so the old answer is not
     * reused with the new image.
     */
    public void refreshImageCaptcha() {
        if (TextUtils.isEmpty(getView().getPhone())) {
            AppUtils.showBottomToast("请先填写手机号");
            return;
        }
        if (!AppUtils.isPhoneNumber(getView().getPhone())) {
            AppUtils.showBottomToast("请填写11位手机号");
            return;
        }
        if (isViewBind())
            getView().setImgCaptcha(null);
        loadImageCaptcha(getView().getPhone());
    }

    /**
     * Covers four fields and checks only that each is non-empty. enter performs the format and
     * rule checks.
     */
    public boolean isInputComplete() {
        return TextUtils.isEmpty(getView().getPhone()) == false &&
                TextUtils.isEmpty(getView().getMsgCaptcha()) == false &&
                TextUtils.isEmpty(getView().getImgCaptcha()) == false &&
                TextUtils.isEmpty(getView().getPassword()) == false;
    }

    /**
     * Each edit that yields a valid number starts a new image captcha load.
     */
    public void onPhoneChanged(String phone) {
        if (AppUtils.isPhoneNumber(phone))
            loadImageCaptcha(phone);
    }
}
