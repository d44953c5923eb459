/*
 * Validates the password-change form and the captcha request, then sends each through the default
 * network service and reports problems back to the view as dialogs. Each action first checks that
 * a view is bound, reads trimmed values through ModifyPsdView and stops at the first failing
 * check. A request is bracketed by showLoading and hideLoading. Sending a captcha also drives the
 * view's resend countdown: it starts at once and is reset if the request fails.
 */
package com.ixvoro.business_my.wallet.modify_psd;

import app.network.client.ServiceManager;
import app.network.client.RxRequest;
import app.settings.AppSettings;
import app.util.AppUtils;

import android.text.TextUtils;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.req.PaymentPasswordReq;
import com.ixvoro.reslibrary.resp.NetworkFailure;

import app.network.callback.NetworkSubscriber;

import okhttp3.ResponseBody;

import java.util.HashMap;

public class ModifyPsdPresenter extends BasePresenter<ModifyPsdView> {

    /**
     * Resets the countdown before closing, so the timer is stopped and the send button restored
     * first.
     */
    public void onDestroyPage() {
        getView().resetCountDown();
        final ActivityStack activityStack = ActivityStack.getInstance();
        activityStack.finishTop();
    }

    /**
     * The phone is checked for presence and then for format, with a separate dialog for each
     * failure.
     */
    public void sendIdCode() {
        if (!isViewBind()) {
            return;
        }
        final String phoneNumber = getView().getPhone();
        if (TextUtils.isEmpty(phoneNumber)) {
            getView().showDlgTip("请填写手机号");
            return;
        }
        if (!AppUtils.isPhoneNumber(phoneNumber)) {
            getView().showDlgTip("手机号格式错误");
            return;
        }
        showLoading();
        // prepare request
        final HashMap<String, Object> params = new HashMap<>();
        params.put("phoneNumber", phoneNumber);
        // call network service
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService()
                .sendCaptcha(params)).subscribe(new NetworkSubscriber<ResponseBody, NetworkFailure>() {
            // Success only hides loading; the countdown keeps running until it ends.
            @Override
            public void onSuccess(final ResponseBody data) {
                hideLoading();
            }

            @Override
            public void onFailure(final NetworkFailure exception) {
                // Loading is hidden before the bound check so it clears even after the view is
                // gone. The dialog shows the failure's detail, and the countdown is reset so a new
                // code can be requested at once.
                hideLoading();
                if (!isViewBind()) {
                    return;
                }
                getView().showDlgTip(exception.detail);
                getView().resetCountDown();
            }
        });
        // Starts right after the request is subscribed rather than on success, so the button locks
        // immediately; onFailure undoes it.
        getView().startCountDown();
    }

    public void submit() {
        if (!isViewBind()) {
            return;
        }
        // Checks run in order and stop at the first failure. For example, old and new both
        // "abc123" reports the match before the confirmation field is read.
        final String oldPsd = getView().getOldPsd();
        if (TextUtils.isEmpty(oldPsd)) {
            getView().showDlgTip("请填写原交易密码");
            return;
        }
        final String newPsd = getView().getNewPsd();
        if (TextUtils.isEmpty(newPsd)) {
            getView().showDlgTip("请设置新交易密码");
            return;
        }
        // The rule comes from AppUtils.isValidPassword; the dialog describes it as 6 to 20
        // characters.
        if (!AppUtils.isValidPassword(newPsd)) {
            getView().showDlgTip("密码由6-20位字符组成");
            return;
        }
        if (oldPsd.equals(newPsd)) {
            getView().showDlgTip("新密码与旧密码一致，请修改");
            return;
        }
        final String newPsdConfirm = getView().getConfirmPsd();
        if (TextUtils.isEmpty(newPsdConfirm)) {
            getView().showDlgTip("请再次确认交易密码");
            return;
        }
        if (!newPsd.equals(newPsdConfirm)) {
            getView().showDlgTip("两次密码输入不一致");
            return;
        }
        final String phoneNumber = getView().getPhone();
        if (TextUtils.isEmpty(phoneNumber)) {
            getView().showDlgTip("请填写有效的手机号码");
            return;
        }
        if (!AppUtils.isPhoneNumber(phoneNumber)) {
            getView().showDlgTip("手机号码格式错误");
            return;
        }
        final String captcha = getView().getCaptcha();
        if (TextUtils.isEmpty(captcha)) {
            getView().showDlgTip("请输入正确的验证码");
            return;
        }
        showLoading();
        // prepare request
        final PaymentPasswordReq req = new PaymentPasswordReq();
        // Both passwords are salted with the phone stored in AppSettings, not with the phone typed
        // into the form. The phone and captcha are sent as entered.
        final String key = AppSettings.getInstance().getUserPhone();
        req.newPaymentPassword = AppUtils.encryptWithSalt(key, newPsd);
        req.oldPaymentPassword = AppUtils.encryptWithSalt(key, oldPsd);
        req.phoneNumber = phoneNumber;
        req.captcha = captcha;

        // call network service
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService()
                .modifyPaymentPassword(req)).subscribe(new NetworkSubscriber<ResponseBody, NetworkFailure>() {
            @Override
            public void onSuccess(final ResponseBody data) {
                hideLoading();
                // On success the flow moves to the success route; the view is not used here.
                ActivityStack.getInstance().navigate("/my/wallet/modify_psd/success", null);
            }

            @Override
            public void onFailure(final NetworkFailure exception) {
                hideLoading();
                if (!isViewBind()) {
                    return;
                }
                getView().showDlgTip(exception.detail);
            }
        });
    }

    /**
     * True only when all five trimmed fields are non-empty, so whitespace-only input counts as
     * missing. Format and matching checks are left to submit.
     */
    public boolean isFormComplete(final String string) {
        return !TextUtils.isEmpty(getView().getCaptcha())
                && !TextUtils.isEmpty(getView().getConfirmPsd())
                && !TextUtils.isEmpty(getView().getPhone())
                && !TextUtils.isEmpty(getView().getOldPsd())
                && !TextUtils.isEmpty(getView().getNewPsd());
    }
}
