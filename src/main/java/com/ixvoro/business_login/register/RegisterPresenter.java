/*
 * Drives the second registration step: it reads phone, captchas and passwords from the bound
 * RegisterSecView, validates them, and merges them with the first-step request parsed by
 * loadRegisterInfo before submitting registration. loadRegisterInfo must run before enter, because
 * enter copies the receiver, address and business fields from that parsed request. Loading an
 * image captcha stores a server token, and sendMsgCaptcha later sends that token with the typed
 * image captcha. Failures of either captcha call clear the token. A successful registration sets a
 * flag that callers read through isRegistered.
 */
package com.ixvoro.business_login.register;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.network.callback.NetworkSubscriber;
import analytics.event.ZhugeTracker;
import app.analytics.event.FailureReasonEvent;
import app.analytics.event.PlainTitleEvent;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.util.AppUtils;
import app.util.GsonUtils;
import app.settings.AppSettings;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.reslibrary.req.ImageCaptchaReq;
import com.ixvoro.reslibrary.req.MsgCaptchaReq;
import com.ixvoro.reslibrary.req.RegisterFirReq;
import com.ixvoro.reslibrary.req.RegisterSecReq;
import com.ixvoro.reslibrary.resp.ImageCaptchaResp;
import com.ixvoro.reslibrary.resp.NetworkFailure;

import okhttp3.ResponseBody;

public class RegisterPresenter extends BasePresenter<RegisterSecView> {

    /**
     * Request parsed from the first step's JSON. enter copies its contact, address, type, name,
     * image and license fields into the second-step request.
     */
    private RegisterFirReq firstStepReq;
    /**
     * Token returned with the last image captcha and sent along with the SMS captcha request. It
     * is reset to null when the image captcha fails to load or the SMS request fails.
     */
    private String token;
    /**
     * Set to true only in the success callback of enter, and never reset.
     */
    private boolean registered;

    /**
     * Checks run in a fixed order: phone present, phone valid, image captcha, SMS captcha, both
     * passwords, strength, then match. The first failing check reports and returns before any
     * loading indicator or request.
     */
    public void enter() {
        final RegisterSecReq secondStepReq = new RegisterSecReq();
        secondStepReq.username = getView().getPhone();
        if (TextUtils.isEmpty(secondStepReq.username)) {
            AppUtils.showBottomToast("请先填写手机号");
            return;
        }
        if (!AppUtils.isPhoneNumber(secondStepReq.username)) {
            AppUtils.showBottomToast("请填写有效的手机号码");
            return;
        }
        if (TextUtils.isEmpty(getView().getImgCaptcha())) {
            AppUtils.showBottomToast("请填写图片验证码");
            return;
        }
        secondStepReq.captcha = getView().getMsgCaptcha();
        if (TextUtils.isEmpty(secondStepReq.captcha)) {
            AppUtils.showBottomToast("请填写短信验证码");
            return;
        }
        if (TextUtils.isEmpty(getView().getPassword()) ||
                TextUtils.isEmpty( getView().getConfirmPassword())) {
            AppUtils.showBottomToast("请将信息填写完整再进行下一步，谢谢!");
            return;
        }
        // A weak password opens the rule dialog instead of a toast. Strength is checked before the
        // two entries are compared.
        if (!AppUtils.isStrongPassword(getView().getPassword())) {
            getView().showPasswordRuleDialog();
            return;
        }

        if (!getView().getPassword().equals(getView().getConfirmPassword())) {
            AppUtils.showBottomToast("两次密码输入不一致，请确认");
            return;
        }
        // The indicator is shown only after every check passes, and each response callback hides
        // it again.
        showLoading();
        // Only the encrypted password goes into the request. The confirmation entry is compared
        // locally and never sent.
        secondStepReq.password = AppUtils.encryptWithDefaultKey
                ((getView().getPassword()));
        // Reads firstStepReq directly, so loadRegisterInfo must already have run.
        secondStepReq.receiver = firstStepReq.receiver;
        secondStepReq.phone = firstStepReq.phone;
        secondStepReq.province = firstStepReq.province;
        secondStepReq.city = firstStepReq.city;
        secondStepReq.county = firstStepReq.county;
        secondStepReq.street = firstStepReq.street;
        secondStepReq.township = firstStepReq.township;
        secondStepReq.houseNumber = firstStepReq.houseNumber;
        secondStepReq.type = firstStepReq.type;
        secondStepReq.name = firstStepReq.name;
        secondStepReq.image = firstStepReq.image;
        secondStepReq.license = firstStepReq.license;
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().register
                (secondStepReq)).subscribe(new NetworkSubscriber<ResponseBody, NetworkFailure>() {
            @Override
            public void onFailure(NetworkFailure failure) {
                RegisterPresenter.this.hideLoading();
                ZhugeTracker tracker = ZhugeTracker.create((Context) null);
                // Analytics records the server's failure detail under the register-page failure
                // label. The same detail is then shown to the user.
                tracker.setEventParams(new FailureReasonEvent(failure.detail,"注册页面-注册失败"));
                tracker.track();
                AppUtils.showBottomToast(failure.detail);
            }

            @Override
            public void onSuccess(ResponseBody data) {
                RegisterPresenter.this.hideLoading();
                ZhugeTracker tracker = ZhugeTracker.create((Context) null);
                tracker.setEventParams(new PlainTitleEvent("注册页面-注册成功"));
                tracker.track();
                // Saves the phone typed in this step (username), not the contact phone from the
                // first step.
                AppSettings.getInstance().setUserPhone(secondStepReq.username);
                // The flag is set before the view check, so it is recorded even if the view has
                // detached meanwhile.
                registered = true;
                if (isViewBind())
                    getView().showRegisterSuccessDialog();
            }
        });
    }

    public void init() {
        if (!isViewBind())
            return;
        getView().initView();
    }

    /**
     * Description visibility depends on the first-step type: type 1 hides it, and any other value,
     * for example 2, shows it.
     */
    public void loadRegisterInfo(String registerReqStr) {
        this.firstStepReq = GsonUtils.fromJson(registerReqStr, RegisterFirReq.class);
        if (isViewBind()) {
            getView().setDescriptionVisibility(firstStepReq.type == 1 ? View.GONE : View.VISIBLE);
        }
    }

    public boolean isRegistered() {
        return registered;
    }

    /**
     * An empty or invalid phone only restarts the countdown, without a toast or request. An empty
     * image captcha also shows a toast before restarting the countdown.
     */
    public void sendMsgCaptcha() {
        MsgCaptchaReq req = new MsgCaptchaReq();
        req.mobilePhone = getView().getPhone();
        if (TextUtils.isEmpty(req.mobilePhone)) {
            getView().startMsgCaptchaCountdown();
            return;
        }
        if (!AppUtils.isPhoneNumber(req.mobilePhone)) {
            getView().startMsgCaptchaCountdown();
            return;
        }
        //图片验证码
        String captcha = getView().getImgCaptcha();
        if (TextUtils.isEmpty(captcha)) {
            getView().showToast("请填写图片验证码");
            getView().startMsgCaptchaCountdown();
            return;
        }
        req.captcha = captcha;

        showLoading();
        // The token may still be null if no image captcha has loaded. It is sent as is.
        req.token = token;
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().sendRegisterMsgCaptcha(req)).subscribe(new NetworkSubscriber<ResponseBody, NetworkFailure>() {
            @Override
            public void onFailure(NetworkFailure failure) {
                RegisterPresenter.this.hideLoading();
                AppUtils.showBottomToast(failure.detail);
                if (!isViewBind())
                    return;
                //短信验证码获取失败，清空图片验证码输入
                getView().setImgCaptcha(null);
                token = null;
                getView().startMsgCaptchaCountdown();
            }

            @Override
            public void onSuccess(ResponseBody responseBody) {
                RegisterPresenter.this.hideLoading();
            }
        });
    }
    
    /**
     * Requests an image captcha keyed by the phone, sent as memberName, once the phone is present
     * and valid.
     */
    private void loadImageCaptcha(String phone) {
        if (TextUtils.isEmpty(phone)) {
            AppUtils.showBottomToast("请填写手机号");
            return;
        }
        if (!AppUtils.isPhoneNumber(phone)) {
            AppUtils.showBottomToast("请填写11位手机号");
            return;
        }
        showLoading();
        ImageCaptchaReq req = new ImageCaptchaReq();
        req.memberName = phone;
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getImageCaptcha(req)).subscribe(new
                                                                                     NetworkSubscriber<ImageCaptchaResp, NetworkFailure>() {
            @Override
            public void onSuccess(ImageCaptchaResp resp) {
                // A null response leaves the shown image and the token unchanged, but the
                // indicator is still hidden.
                if (resp != null) {
                    if (isViewBind())
                        getView().showImgCaptcha(resp.imageStr);
                    // The token is stored even when the view has detached, so a later SMS request
                    // can still use it.
                    token = resp.token;
                }
                RegisterPresenter.this.hideLoading();
            }

            @Override
            public void onFailure(NetworkFailure failure) {
                if (isViewBind())
                    getView().showImgCaptcha(null);
                token = null;
                RegisterPresenter.this.hideLoading();
                AppUtils.showBottomToast(failure.detail);
            }
        });
    }

    /**
     * Uses whatever is currently in the phone field, so validation messages come from
     * loadImageCaptcha.
     */
    public void refreshImageCaptcha() {
        loadImageCaptcha(getView().getPhone());
    }

    /**
     * Only text that forms a valid number triggers a load. Partial input is ignored silently.
     */
    public void onPhoneChanged(String phone) {
        if (AppUtils.isPhoneNumber(phone))
            loadImageCaptcha(phone);
    }

    /**
     * Checks only that all five fields are non-empty. Format, strength and match are left to
     * enter.
     */
    public boolean isInputComplete() {
        return !TextUtils.isEmpty(getView().getPhone()) &&
                       !TextUtils.isEmpty(getView().getMsgCaptcha()) &&
                       !TextUtils.isEmpty(getView().getImgCaptcha()) &&
                       !TextUtils.isEmpty(getView().getPassword()) &&
                       !TextUtils.isEmpty(getView().getConfirmPassword());
    }
}
