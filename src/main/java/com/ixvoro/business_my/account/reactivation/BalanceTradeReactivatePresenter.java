/*
 * Drives the screen that re-enables balance trading after a member confirms their identity.
 * loadMemberIdentity fetches the member's record and keeps it, and sendSmsCode needs it for the
 * mobile number that receives the code. The two ID-text callbacks run in pairs on every edit: the
 * first records where the cursor should land, and the second reformats the text and restores the
 * cursor. After each ID edit, isFormValid sets the submit button's selected state. submit repeats
 * stricter checks before sending the reset request and, on success, lets the view move on.
 */
package com.ixvoro.business_my.account.reactivation;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import app.config.WebUrls;
import app.network.callback.NetworkSubscriber;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.util.AppUtils;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.req.ResetBalanceReq;
import com.ixvoro.reslibrary.resp.MemberIdentityResp;
import com.ixvoro.reslibrary.resp.NetworkFailure;

import okhttp3.ResponseBody;

import java.util.HashMap;

/**
 * 余额交易重新激活
 */
public class BalanceTradeReactivatePresenter extends BasePresenter<ReactivationView> {
    /**
     * Null until loadMemberIdentity succeeds with a non-null body; sendSmsCode does nothing while
     * it is null.
     */
    private MemberIdentityResp memberIdentity;
    /**
     * Written by onIdentityTextChanged and read by onIdentityAfterTextChanged, which clamps it to
     * the formatted length.
     */
    private int cursorPosition;
    /**
     * Set by onIdentityAfterTextChanged whenever the ID field is non-empty; onIdentityTextChanged
     * compares new text against it and skips while it is still empty.
     */
    private String formattedIdentity; // 格式化后的身份证号码

    /**
     * 提交
     */
    public void submit() {
        // Checks run in order and the first failure shows a toast and stops, so only one message
        // appears per tap.
        if (!isViewBind()) {
            return;
        }

        String name = getView().getName();
        String idCard = getView().getIdCard();
        String captcha = getView().getCaptcha();
        if (TextUtils.isEmpty(name)) {
            AppUtils.showBottomToast("请输入姓名");
            return;
        }
        if (!AppUtils.isChineseOnly(name)) {
            AppUtils.showBottomToast("姓名必须为中文");
            return;
        }
        if (TextUtils.isEmpty(idCard)) {
            AppUtils.showBottomToast("请输入身份证号码");
            return;
        }
        // The field may hold grouping spaces, so they are removed before the length check: 18
        // characters split by three spaces is 21 long and becomes 18, which passes.
        String identityNo = idCard.replaceAll(" ", "");
        if (identityNo.length() != 18) {
            AppUtils.showBottomToast("请检查身份证号码格式");
            return;
        }
        if (TextUtils.isEmpty(captcha)) {
            AppUtils.showBottomToast("请输入验证码");
            return;
        }
        if (!getView().isAgreeChecked()) {
            AppUtils.showBottomToast("请仔细阅读并同意《惠商余额交易服务协议》");
            return;
        }

        showLoading();
        ResetBalanceReq req = new ResetBalanceReq();
        req.identity = identityNo;
        req.memberRealName = name;
        req.verifyCode = captcha;
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService()
                .resetBalance(req)).subscribe(new NetworkSubscriber<ResponseBody, NetworkFailure>() {
            @Override
            public void onSuccess(ResponseBody data) {
                hideLoading();
                // Loading is hidden first, then the view is checked, because the page may have
                // closed while the request was in flight.
                if (!isViewBind()) {
                    return;
                }
                getView().navigateNext();
            }

            @Override
            public void onFailure(NetworkFailure failure) {
                hideLoading();
                AppUtils.showBottomToast(failure.detail);
            }
        });
    }

    /**
     * 销毁页面
     */
    public void onDestroyPage() {
        getView().stopCountdown();

        ActivityStack.getInstance().finishTop();
    }

    /**
     * 协议
     */
    public void onProtocol() {
        Bundle bundle = new Bundle();
        // The current time goes in as the loadtime parameter, so each opening asks for a distinct
        // URL.
        bundle.putString("url", WebUrls.BASE_URL
                + "static/public/global/agreement.html?loadtime=" + String.valueOf(System.currentTimeMillis()));
        bundle.putString("title", "惠商余额交易服务协议");
        ActivityStack.getInstance().navigate("/my/protocol", bundle);
    }

    /**
     * 加载会员身份信息
     */
    public void loadMemberIdentity() {
        if (!isViewBind()) {
            return;
        }

        showLoading();
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService()
                .getMemberIdentity()).subscribe(new NetworkSubscriber<MemberIdentityResp, NetworkFailure>() {
            @Override
            public void onSuccess(MemberIdentityResp data) {
                hideLoading();
                if (!isViewBind()) {
                    return;
                }
                if (data == null) {
                    return;
                }
                // Kept for sendSmsCode, which reads its mobile number.
                memberIdentity = data;
                getView().fillMemberInfo(memberIdentity);
            }

            @Override
            public void onFailure(NetworkFailure failure) {
                hideLoading();
                AppUtils.showBottomToast(failure.detail);
            }
        });
    }

    public String getAgreementHint() {
        StringBuilder builder = new StringBuilder();
        builder.append("重新激活惠商余额交易功能需要如实填写身份信息并同意");
        // start and end mark where the bracketed agreement title begins and ends, so the colour
        // span covers only that title.
        int start = builder.length();
        builder.append("《惠商余额交易服务协议》");
        int end = builder.length();
        SpannableString spannableString = new SpannableString(builder);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0088cc")), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString.toString();
    }

    /**
     * 发送短信验证码
     */
    public void sendSmsCode() {
        if (!isViewBind()) {
            return;
        }

        // Each guard returns silently with no toast: identity not loaded yet, no mobile number, or
        // a number AppUtils rejects.
        if (memberIdentity == null) {
            return;
        }
        if (TextUtils.isEmpty(memberIdentity.mobileNo)) {
            return;
        }
        if (!AppUtils.isPhoneNumber(memberIdentity.mobileNo)) {
            return;
        }

        showLoading();
        HashMap<String, Object> request = new HashMap<>();
        request.put("phoneNumber", memberIdentity.mobileNo);
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().sendVerifyCode(request)).subscribe(new NetworkSubscriber<ResponseBody, NetworkFailure>() {
            @Override
            public void onSuccess(ResponseBody data) {
                hideLoading();
                if (!isViewBind()) {
                    return;
                }

                // The countdown starts only after the server accepts the send.
                getView().startCountdown();
            }

            @Override
            public void onFailure(NetworkFailure failure) {
                hideLoading();
                AppUtils.showBottomToast(failure.detail);
            }
        });
    }

    /**
     * Only checks that each field is non-empty and the box is ticked; submit applies the stricter
     * name and 18-character rules.
     */
    public boolean isFormValid() {
        return !TextUtils.isEmpty(getView().getName()) && !TextUtils.isEmpty(getView().getIdCard())
                && !TextUtils.isEmpty(getView().getCaptcha()) && getView().isAgreeChecked();
    }

    /**
     * 身份证号码编辑框文本变化，记录格式化后光标应在的位置
     */
    public void onIdentityTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        if (!isViewBind()) {
            return;
        }

        // An edit that starts at index 0 and inserts text, such as the first keystroke or a paste
        // at the front, leaves cursorPosition as it was.
        if (start == 0 && lengthAfter > 0) {
            return;
        }
        String content = getView().getIdCard();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        if (TextUtils.isEmpty(formattedIdentity)) {
            return;
        }

        // If the reformatted text is no longer than the last formatted value, as after a deletion,
        // the cursor stays where the change began; if it grew, the cursor moves to the end.
        content = AppUtils.formatCardNumber(content, 2, 18);
        if (content.length() <= formattedIdentity.length()) {
            cursorPosition = start;
        } else {
            cursorPosition = content.length();
        }
    }

    /**
     * 文本变化后
     */
    public void onIdentityAfterTextChanged(Editable editable) {
        if (!isViewBind()) {
            return;
        }

        String content = getView().getIdCard();
        // An emptied field skips formatting but still refreshes the submit button, since the form
        // is now incomplete.
        if (TextUtils.isEmpty(content)) {
            getView().setSubmitSelected(isFormValid());
            return;
        }

        String formatted = AppUtils.formatCardNumber(content, 2, 18);
        formattedIdentity = formatted;
        // Text is written back only when formatting changed it, which stops the write from
        // triggering endless rewrites through the same watcher.
        if (!content.equals(formatted)) {
            getView().setIdCard(formatted);
            // Clamped to the new length: a recorded position of 25 against 21 formatted characters
            // places the cursor at 21.
            getView().setIdCardSelection(cursorPosition > formatted.length() ? formatted.length() : cursorPosition);
        }

        getView().setSubmitSelected(isFormValid());
    }
}
