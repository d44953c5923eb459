/*
 * Runs the first phone-replacement step for ReplacePhoneView: it validates the current number and
 * asks the server to send a captcha, then submits the typed captcha and, on success, reads a uuid
 * from the response and opens the second step with it. It also builds the customer-service hint
 * text and the browser intent for online chat, and closes the page after stopping the countdown.
 */
package com.ixvoro.business_my.account.replace_phone;

import app.network.callback.NetworkSubscriber;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.util.AppUtils;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.NetworkFailure;

import okhttp3.ResponseBody;

import java.util.HashMap;

import org.json.JSONObject;

public class ReplacePhonePresenter extends BasePresenter<ReplacePhoneView> {
    public Intent buildServiceChatIntent() {
        Intent intent = new Intent();
        // ACTION_VIEW on a web address lets the system open it in a browser.
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://a1.7x24cc.com/phone_webChat.html?accountId=YOUR_ACCOUNT_ID&chatId=YOUR_CHAT_ID"));
        return intent;
    }

    public void onDestroyPage() {
        getView().cancelCaptchaCountdown();

        ActivityStack.getInstance().finishTop();
    }

    public SpannableString buildPhoneHintSpan() {
        StringBuilder builder = new StringBuilder();
        builder.append("原手机号码已弃用？你可以");
        // start and end bracket only the customer-service phrase, so just that part is coloured.
        int start = builder.length();
        builder.append("联系在线客服");
        int end = builder.length();
        SpannableString spannableString = new SpannableString(builder);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0088cc")), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    public void requestCaptcha() {
        if (!isViewBind()) {
            return;
        }

        String mobile = getView().getOldPhone();
        if (TextUtils.isEmpty(mobile)) {
            AppUtils.showBottomToast("请填写手机号");
            return;
        }
        if (!AppUtils.isPhoneNumber(mobile)) {
            AppUtils.showBottomToast("手机号格式错误");
            return;
        }

        showLoading();
        // The countdown starts before the request returns, locking the resend label at once; a
        // failure cancels it so the user can retry.
        getView().startCaptchaCountdown();
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService()
                .sendReplacePhoneCaptcha()).subscribe(new NetworkSubscriber<ResponseBody, NetworkFailure>() {
            @Override
            public void onSuccess(ResponseBody data) {
                hideLoading();
                AppUtils.showBottomToast("验证码发送成功");
            }

            @Override
            public void onFailure(NetworkFailure failure) {
                hideLoading();
                if (!isViewBind()) {
                    return;
                }

                AppUtils.showBottomToast(failure.detail);
                getView().cancelCaptchaCountdown();
            }
        });
    }

    public void submitCaptcha() {
        if (!isViewBind()) {
            return;
        }

        String captcha = getView().getCaptcha();
        if (TextUtils.isEmpty(captcha)) {
            AppUtils.showBottomToast("验证码不能为空");
            return;
        }

        showLoading();
        HashMap<String, Object> request = new HashMap<>();
        request.put("captcha", captcha);
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService()
                .verifyReplacePhoneCaptcha(request)).subscribe(new NetworkSubscriber<ResponseBody, NetworkFailure>() {
            @Override
            public void onSuccess(ResponseBody data) {
                hideLoading();
                if (!isViewBind()) {
                    return;
                }

                try {
                    // The body is read to a string here, then parsed as a JSON object.
                    String responseBody = data.string();
                    JSONObject jsonObject = new JSONObject(responseBody);
                    // optString gives an empty string when the key is absent, so the next page may
                    // receive an empty uuid.
                    String uuid = jsonObject.optString("uuid");

                    Bundle bundle = new Bundle();
                    bundle.putString("uuid", uuid);
                    // The uuid is passed on so the next step can tie itself to this verification.
                    ActivityStack.getInstance().navigate("/my/account/replace_phone/second", bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(NetworkFailure failure) {
                hideLoading();
                if (!isViewBind()) {
                    return;
                }
                // Failures appear in a dialog here, whereas a failed send in requestCaptcha shows
                // a toast.
                getView().showDlgTip(failure.detail);
            }
        });
    }
}
