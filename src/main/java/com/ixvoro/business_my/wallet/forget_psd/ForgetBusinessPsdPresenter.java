/*
 * Holds the logic of the reset-trade-password screen: it reads input through
 * ForgetBusinessPsdView, validates it and calls the default service from ServiceManager through
 * RxRequest.subscribeIoMain. A code request locks the send button with startCountDown and unlocks
 * it on failure. A reset request sends the captcha and a salted, encrypted new password, then
 * opens the success route when the server accepts it.
 */
package com.ixvoro.business_my.wallet.forget_psd;

import app.network.client.RxRequest;
import app.network.client.ServiceManager;

import app.network.callback.NetworkSubscriber;
import app.settings.AppSettings;
import app.util.AppUtils;

import android.text.TextUtils;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.NetworkFailure;

import okhttp3.ResponseBody;

import java.util.HashMap;
import java.util.Map;

public class ForgetBusinessPsdPresenter extends BasePresenter<ForgetBusinessPsdView> {
    /**
     * 页面销毁时
     */
    public void onDestroyPage() {
        // The countdown is stopped before the top activity is finished, so no timer keeps running
        // for a closed page.
        getView().finishCountDown();
        ActivityStack.getInstance().finishTop();
    }

    /**
     * 发送验证码
     */
    public void sendIdCode() {
        String phoneNumber = getView().getPhoneNumber();
        // Returns silently, without a loading indicator or tip, when no phone number is displayed.
        if (TextUtils.isEmpty(phoneNumber)) {
            return;
        }
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("phoneNumber", phoneNumber);
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().sendPaymentPasswordCaptcha(params)).subscribe(new NetworkSubscriber<ResponseBody, NetworkFailure>() {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                //发送手机验证码成功
                hideLoading();
            }

            @Override
            public void onFailure(NetworkFailure networkFailure) {
                //发送手机验证码失败
                hideLoading();
                getView().showDlgTip(networkFailure.detail);
                getView().finishCountDown();
            }
        });
        // The countdown starts right after the request is subscribed rather than on success, so
        // the button locks at once; onFailure calls finishCountDown to unlock it.
        getView().startCountDown();
    }

    /**
     * 提交忘记密码的数据
     */
    public void submitResetPassword() {
        // Checks run in a fixed order and stop at the first failure with its own tip: empty code,
        // empty new password, isValidPassword, empty confirmation, then mismatch. For example, new
        // abc123 with confirmation abc124 shows the mismatch tip.
        String idCode = getView().getIdCode();
        if (TextUtils.isEmpty(idCode)) {
            getView().showDlgTip("请输入正确的验证码");
            return;
        }
        String resetTradeCode = getView().getResetTradeCode();
        if (TextUtils.isEmpty(resetTradeCode)) {
            getView().showDlgTip("请输入正确的交易密码");
            return;
        }
        if (!AppUtils.isValidPassword(resetTradeCode)) {
            getView().showDlgTip("密码由6-20位字符组成");
            return;
        }
        String confirmTradeCode = getView().getConfirmTradeCode();
        if (TextUtils.isEmpty(confirmTradeCode)) {
            getView().showDlgTip("请再次确认交易密码");
            return;
        }
        if (!resetTradeCode.equals(confirmTradeCode)) {
            getView().showDlgTip("两次密码输入不一致");
            return;
        }

        // Only this salted value goes into the request, never the plain password. The salt is the
        // user phone from AppSettings, not the number read from the screen.
        String confirmTradeCodeSign = AppUtils.encryptWithSalt(AppSettings.getInstance().getUserPhone(), resetTradeCode);

        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("captcha", idCode);
        params.put("newPaymentPassword", confirmTradeCodeSign);
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().resetPaymentPassword(params)
        ).subscribe(new NetworkSubscriber<ResponseBody, NetworkFailure>() {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                hideLoading();

                // This screen is not finished here; only the success route is opened.
                ActivityStack.getInstance().navigate("/my/wallet/forget_psd/success", null);

            }

            @Override
            public void onFailure(NetworkFailure networkFailure) {
                hideLoading();
                getView().showDlgTip(networkFailure.detail);
            }
        });
    }

    /**
     * The changed text is not used; all three fields are read through the view, so the result is
     * true only when code, new password and confirmation are all non-empty.
     */
    public boolean isSubmitEnabled(String changedText) {
        if (TextUtils.isEmpty(getView().getIdCode())) {
            return false;
        }

        if (TextUtils.isEmpty(getView().getResetTradeCode())) {
            return false;
        }

        if (TextUtils.isEmpty(getView().getConfirmTradeCode())) {
            return false;
        }
        return true;
    }


}
