/*
 * Validates and submits a login password change for the password screen. isInputValid drives the
 * confirm button's state. submitNewPassword checks, in order, that the view is bound, that both
 * fields are non-empty and that the new password passes AppUtils.isStrongPassword, and it stops at
 * the first failure with a toast or the rule dialog. Input that passes is encoded and sent with
 * changePassword. On success the stored user info is cleared, navigation returns to the main
 * route, and then the login route is opened.
 */
package com.ixvoro.business_my.account.modify_login;

import app.log.AppLogger;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.util.AppUtils;
import app.settings.AppSettings;
import app.network.callback.NetworkSubscriber;

import android.os.Bundle;
import android.text.TextUtils;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.NetworkFailure;

import okhttp3.ResponseBody;

import java.util.HashMap;

public class ModifyLoginPsdPresenter extends BasePresenter<ModifyLoginPsdView> {

    public void onDestroyPage() {
        ActivityStack.getInstance().finishAll();
    }

    /**
     * Ignores its argument and returns true only when both fields read from the view are
     * non-empty, whichever one changed.
     */
    public boolean isInputValid(String input) {
        return !TextUtils.isEmpty(getView().getOldPwd()) && !TextUtils.isEmpty(getView().getNewPwd());
    }

    public void submitNewPassword() {
        if (!isViewBind()) {
            return;
        }
        // The checks run in order, so an empty old field is reported even when the new one is also
        // empty.
        if (TextUtils.isEmpty(getView().getOldPwd())) {
            AppUtils.showBottomToast("记得填写原密码哦");
            return;
        }

        if (TextUtils.isEmpty(getView().getNewPwd())) {
            AppUtils.showBottomToast("记得填写新密码哦");
            return;
        }

        // Strength is checked only after both fields are known to be non-empty. A weak password
        // brings up the rule dialog instead of a toast.
        if (!AppUtils.isStrongPassword(getView().getNewPwd())) {
            getView().showPasswordRule();
            return;
        }

        showLoading();

        HashMap<String, Object> paramsMap = new HashMap<>();
        // The two passwords are encoded differently: the old one uses the stored user phone as
        // salt, and the new one uses the default key.
        String oldPwd = AppUtils.encryptWithSalt(AppSettings.getInstance().getUserPhone(), getView().getOldPwd());
        String newPwd = AppUtils.encryptWithDefaultKey(getView().getNewPwd());
        paramsMap.put("oldPassword", oldPwd);
        paramsMap.put("newPassword", newPwd);

        AppLogger.logInfoWithTag("changePassWord", "准备修改密码");

        RxRequest.subscribeIoMain(
                ServiceManager.getDefaultInstance().getDefaultService().changePassword(paramsMap))
                .subscribe(new NetworkSubscriber<ResponseBody, NetworkFailure>() {
                    @Override
                    public void onSuccess(ResponseBody data) {
                        if (!isViewBind()) {
                            return;
                        }

                        hideLoading();

                        AppLogger.logInfoWithTag("changePassWord", "修改密码成功");

                        AppUtils.showBottomToast("密码修改成功，请重新登录");

                        // User info is cleared before any navigation. Then the stack is popped to
                        // the main route, and the login route opens with a refreshPhone entry in
                        // its bundle.
                        AppSettings.getInstance().clearUserInfo();
                        ActivityStack.getInstance().popToRoute("/app/main", true);

                        Bundle bundle = new Bundle();
                        bundle.putString("refreshPhone", "");
                        ActivityStack.getInstance().navigateToRoute("/login/login", bundle, true);
                    }

                    @Override
                    public void onFailure(NetworkFailure failure) {

                        // The failure is logged before the bind check, so it is recorded even when
                        // the screen is gone.
                        AppLogger.logErrorWithTag("changePassWord", "修改密码失败，失败原因：" + failure.detail);

                        if (!isViewBind()) {
                            return;
                        }

                        hideLoading();
                        AppUtils.showBottomToast(failure.detail);
                    }
                });
    }
}
