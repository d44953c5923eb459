/*
 * Drives the phone-change step through the ReplacePhoneSecondView interface. sendCaptcha validates
 * the number, then requests an SMS and starts the resend countdown. confirmChange validates number
 * and captcha and submits them with the uuid. If that succeeds, it clears the stored user, keeps
 * only the new phone and opens the success page. Network callbacks arrive on the main thread
 * through subscribeIoMain and check isViewBind before touching the view, since the page may be
 * gone by then.
 */
package com.ixvoro.business_my.account.replace_phone.second;

import app.network.client.RxRequest;
import app.network.client.ServiceManager;

import android.text.TextUtils;

import app.network.callback.NetworkSubscriber;

import app.log.AppLogger;
import app.settings.AppSettings;
import app.util.AppUtils;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.NetworkFailure;

import okhttp3.ResponseBody;

import java.util.HashMap;

/**
 * 更改手机号第二步Presenter
 */
public class ReplacePhoneSecondPresenter extends BasePresenter<ReplacePhoneSecondView> {

    /**
     * 关闭当前界面
     */
    public void onDestroyPage() {
        // The timer is stopped before the top page is finished, so no tick updates a closing
        // screen.
        getView().finishCountDown();
        ActivityStack.getInstance().finishTop();
    }

    /**
     * 发送验证码
     */
    public void sendCaptcha() {
        // With no bound view there are no inputs to read, so nothing is sent.
        if (!isViewBind()) {
            return;
        }
        String phoneNum = getView().getPhone();
        if (TextUtils.isEmpty(phoneNum)) {
            AppUtils.showBottomToast("请填写手机号");
            return;
        }
        if (!AppUtils.isPhoneNumber(phoneNum)) {
            AppUtils.showBottomToast("手机号格式错误");
            return;
        }
        showLoading();
        // The countdown starts before the reply arrives, so the button is locked at once;
        // onFailure resets it so the user can retry.
        getView().startCountDown();
        HashMap<String,Object> params = new HashMap<>();
        params.put("mobilePhone",phoneNum);
        RxRequest.wrap(ServiceManager.getDefaultInstance().getDefaultService().sendPhoneCaptcha(params))
                .subscribeIoMain(new NetworkSubscriber<ResponseBody, NetworkFailure>() {
                    @Override
                    public void onSuccess(ResponseBody body) {
                        hideLoading();
                        AppUtils.showBottomToast("验证码发送成功");
                    }

                    @Override
                    public void onFailure(NetworkFailure failure) {
                        hideLoading();
                        AppUtils.showBottomToast(failure.detail);
                        // Only the view work is skipped when unbound; the toast above it still
                        // shows.
                        if (!isViewBind()) {
                            return;
                        }
                        getView().finishCountDown();
                    }
                });
    }

    /**
     * 确认手机号更改
     */
    public void confirmChange() {
        if (!isViewBind()) {
            return;
        }
        String phoneNum = getView().getPhone();
        if (TextUtils.isEmpty(phoneNum)) {
            AppUtils.showBottomToast("请填写手机号");
            return;
        }
        if (!AppUtils.isPhoneNumber(phoneNum)) {
            getView().showDlgTip("手机号格式错误");
            return;
        }
        String captcha = getView().getCaptcha();
        if (TextUtils.isEmpty(captcha)) {
            AppUtils.showBottomToast("请填写验证码");
            return;
        }
        showLoading();
        HashMap<String,Object> params = new HashMap<>();
        params.put("captcha",captcha);
        params.put("mobilePhone",phoneNum);
        // Passes whatever uuid the view holds, including null if the launching bundle had none.
        params.put("uuid",getView().getUuid());
        AppLogger.logInfoWithTag("changePhone","准备修改手机号，原手机号：" + AppSettings.getInstance().getUserPhone() +
                ",新手机号：" + phoneNum);
        RxRequest.wrap(ServiceManager.getDefaultInstance().getDefaultService().changePhone(params))
                .subscribeIoMain(new NetworkSubscriber<ResponseBody, NetworkFailure>() {
                    @Override
                    public void onSuccess(ResponseBody body) {
                        AppLogger.logInfoWithTag("changePhone","修改手机号成功，原手机号：" + AppSettings.getInstance().getUserPhone() +
                                ",新手机号：" + phoneNum);
                        hideLoading();
                        //删除当前用户
                        AppSettings.getInstance().clearUserInfo();
                        //设置新手机号
                        AppSettings.getInstance().setUserPhone(phoneNum);
                        ActivityStack.getInstance().navigate("/my/account/replace_phone/success",null);
                    }

                    @Override
                    public void onFailure(NetworkFailure failure) {
                        AppLogger.logErrorWithTag("changePhone","修改手机号成功，原手机号：" + AppSettings.getInstance().getUserPhone() +
                                ",准备修改的新手机号：" + phoneNum + "，错误原因：" + failure.detail);
                        hideLoading();
                        if (!isViewBind()) {
                            return;
                        }
                        // The server's failure detail is shown in a dialog, and the user stays on
                        // this page to retry.
                        getView().showDlgTip(failure.detail);
                    }
                });
    }

    /**
     * Both fields are read fresh from the view. For example, a phone of "13800000000" with an
     * empty captcha returns false, whichever field changed.
     */
    public boolean canSubmit(String changedText) {
        return !TextUtils.isEmpty(getView().getCaptcha()) && !TextUtils.isEmpty(getView().getPhone());
    }
}
