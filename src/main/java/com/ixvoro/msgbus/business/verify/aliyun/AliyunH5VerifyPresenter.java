package com.ixvoro.msgbus.business.verify.aliyun;

import app.util.GsonUtils;
import app.settings.AppSettings;

import android.text.TextUtils;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.UserResp;

import java.net.URLDecoder;

public class AliyunH5VerifyPresenter extends BasePresenter<AliyunH5VerifyView> {

    public void handleJsUrl(String jsUrl) {
        if (!isViewBind()) {
            return;
        }
        String command = jsUrl;
        try {
            // Commands may arrive URL-encoded; if decoding fails, the raw string is matched
            // instead.
            command = URLDecoder.decode(command, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if ("js://getToken".equals(command)) {
            injectToken(getView().getVersion());
        } else if ("js://closeCaptchaVC".equals(command)) {//关闭
            // The manager is marked verified before the page closes, so its one-second window
            // starts at once.
            AliyunVerifyManager.getInstance().markVerified();
            ActivityStack.getInstance().finishTop();
        } else if ("js://showLoading".equals(command)) {//显示Loading
            showLoading();
        } else if ("js://hideLoading".equals(command)) {//隐藏Loading
            hideLoading();
        } else {
            getView().loadUrl(getView().getFallbackUrl());
        }
    }

    public void injectToken(double version) {
        if (!isViewBind()) {
            return;
        }
        // Nothing is sent when no user JSON is stored, and a JSON that parses to null gives an
        // empty token. For token abc and version 2.0, the script is
        // javascript:setToken('abc',2.0,["appActiveRecord"]).
        if (!TextUtils.isEmpty(AppSettings.getInstance().getUser())) {
            UserResp userResp = GsonUtils.fromJson(AppSettings.getInstance().getUser(), UserResp.class);
            String actionName = GsonUtils.toJson(new String[]{
                    "appActiveRecord"
            });
            String token = userResp != null ? userResp.token : "";
            getView().runJavaScript("javascript:setToken('" + token + "'," + version + "," + actionName + ")");
        }
    }
}
