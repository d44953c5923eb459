/*
 * Covers two parts of setting up a balance account: real-name verification (name, an 18-character
 * identity number, an optional captcha and agreement to the protocol) and payment-password setup.
 * Each submit method reads its inputs from the bound OpenBalanceView and checks them in a fixed
 * order, showing a toast at the first failure. Only when every check passes does it send a request
 * through the default service wrapped by RxRequest.subscribeIoMain, and success callbacks move the
 * view forward. Identity-number formatting depends on two calls working together: onTextChanged
 * records a cursor target measured against the last formatted value, and formatIdentityNumber
 * reformats the text and writes it back using that target.
 */
package com.ixvoro.business_my.account.open_balance;

import app.network.callback.NetworkSubscriber;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.config.WebUrls;
import app.util.AppUtils;
import app.util.GsonUtils;
import app.settings.AppSettings;

import android.os.Bundle;
import android.text.TextUtils;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.req.ResetBalanceReq;
import com.ixvoro.reslibrary.resp.MemberIdentityResp;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.UserResp;

import okhttp3.ResponseBody;

import java.util.HashMap;

public class OpenBalancePresenter extends BasePresenter<OpenBalanceView> {

    /**
     * Last value produced by formatIdentityNumber. It stays null until that method first runs, and
     * onTextChanged does nothing while it is empty.
     */
    private String formattedIdentity;
    /**
     * Cursor target written by onTextChanged and read by formatIdentityNumber, which clamps it to
     * the formatted length; it starts at 0.
     */
    private int cursorPosition;
    /**
     * Set from the view on each fetchMemberIdentity call; nothing else in this class reads it.
     */
    private boolean identityRequired;

    /**
     * Stops at the first failure, each with its own toast: password empty, confirmation empty,
     * either one failing AppUtils.isValidPassword, then a mismatch. No request is made unless all
     * of these pass.
     */
    public void submitPaymentPassword() {
        if (!isViewBind()) return;
        
        String password = getView().getPaymentPassword();
        String confirmPassword = getView().getConfirmPassword();
        if (TextUtils.isEmpty(password)) {
            AppUtils.showBottomToast("请设置星禾交易密码");
            return;
        }
        if (TextUtils.isEmpty(confirmPassword)) {
            AppUtils.showBottomToast("请再次输入星禾交易密码");
            return;
        }
        if (!AppUtils.isValidPassword(password) || !AppUtils.isValidPassword(confirmPassword)) {
            AppUtils.showBottomToast("交易密码为6-20位的数字、字母、特殊符号组合，不允许有中文");
            return;
        }
        if (!password.equals(confirmPassword)) {
            AppUtils.showBottomToast("两次密码输入不一致");
            return;
        }
        HashMap<String, Object> post = new HashMap<>();
        // Only the salted encryption, keyed with the stored user phone, is sent. Password and
        // confirmPassword are equal at this point, so using either gives the same result.
        post.put("paymentPassword", AppUtils.encryptWithSalt(AppSettings.getInstance().getUserPhone(), confirmPassword));
        
        showLoading();
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().configPaymentPassword(post))
                .subscribe(new NetworkSubscriber<ResponseBody, NetworkFailure>() {
                    @Override
                    public void onSuccess(ResponseBody data) {
                        // hideLoading runs before the bind check, so the loading indicator is
                        // dismissed even after the view has gone; only the view callback is
                        // skipped.
                        hideLoading();
                        if (!isViewBind()) return;
                        getView().onPaymentPasswordSet();
                    }

                    @Override
                    public void onFailure(NetworkFailure error) {
                        hideLoading();
                        // Shows the server's detail text and leaves the form as it is, so the user
                        // can submit again.
                        AppUtils.showBottomToast(error.detail);
                    }
                });
    }

    /**
     * Hides the keyboard before finishing the top activity in ActivityStack. fetchMemberIdentity
     * also calls this to leave when no identity is needed.
     */
    public void onDestroyPage() {
        getView().hideKeyboard();
        ActivityStack.getInstance().finishTop();
    }

    public void onProtocol() {
        Bundle bundle = new Bundle();
        // The current time in milliseconds is appended as loadtime, so each open requests a
        // distinct URL; the protocol route receives both this URL and the title.
        bundle.putString("url", WebUrls.BASE_URL + "static/public/global/agreement.html?loadtime=" + System.currentTimeMillis());
        bundle.putString("title", "星禾余额交易服务协议");
        ActivityStack.getInstance().navigate("/my/protocol", bundle);
    }

    // Remembers where the cursor should land once the identity number is reformatted.
    public void onTextChanged(String s, int start, int before, int count) {
        if (!isViewBind()) return;
        // An insertion at position 0 is ignored, and cursorPosition keeps its previous value.
        if (start == 0 && count > 0) return;
        
        String value = getView().getIdentityNumber();
        // Nothing is recorded while the field is empty or before formatIdentityNumber has stored a
        // formatted value.
        if (TextUtils.isEmpty(value) || TextUtils.isEmpty(formattedIdentity)) return;

        String formattedValue;
        formattedValue = AppUtils.formatCardNumber(value, 2, 18);
        // If reformatting the current text gives something no longer than the last formatted
        // value, the cursor stays at start (an in-place edit or a deletion). Otherwise it moves to
        // the end. Example: last formatted length 10 and new formatted length 12 give
        // cursorPosition 12.
        if (formattedValue.length() <= formattedIdentity.length()) {
            cursorPosition = start;
        } else {
            cursorPosition = formattedValue.length();
        }
    }

    /**
     * When the view asks for identity, this loads it and refills the form; otherwise it closes the
     * page without making a request.
     */
    public void fetchMemberIdentity() {
        if (!isViewBind()) return;
        
        identityRequired = getView().shouldFetchMemberIdentity();

        if (identityRequired) {
            showLoading();
            RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getMemberIdentity())
                    .subscribe(new NetworkSubscriber<MemberIdentityResp, NetworkFailure>() {
                        @Override
                        public void onSuccess(MemberIdentityResp data) {
                            hideLoading();
                            if (!isViewBind()) return;
                            // A null body leaves the form untouched. Otherwise the form is reset
                            // before the fetched identity is filled in, so earlier input does not
                            // mix with it.
                            if (data == null) return;
                            
                            getView().resetForm();
                            getView().fillMemberIdentity(data);
                        }

                        @Override
                        public void onFailure(NetworkFailure error) {
                            hideLoading();
                            AppUtils.showBottomToast(error.detail);
                        }
                    });
        } else {
            onDestroyPage();
        }
    }

    /**
     * A pure check that shows no toasts. The captcha counts only when the view requires it, while
     * the name, the identity number and agreement always count. It does not check the name's
     * characters or the identity length, as submitRealNameAuth does.
     */
    public boolean isFormComplete() {
        if (getView().isCaptchaRequired()) {
            return !TextUtils.isEmpty(getView().getRealName()) &&
                    !TextUtils.isEmpty(getView().getIdentityNumber()) &&
                    !TextUtils.isEmpty(getView().getCaptcha()) &&
                    getView().isProtocolAgreed();
        }
        return !TextUtils.isEmpty(getView().getRealName()) &&
                !TextUtils.isEmpty(getView().getIdentityNumber()) &&
                getView().isProtocolAgreed();
    }

    public void sendCaptcha() {
        if (!isViewBind()) return;
        
        // The stored user JSON must parse and its memberName must be a phone number. Otherwise the
        // method returns silently, with no toast and no request.
        UserResp userInfo = GsonUtils.fromJson(AppSettings.getInstance().getUser(), UserResp.class);
        if (userInfo == null || TextUtils.isEmpty(userInfo.memberName) || !AppUtils.isPhoneNumber(userInfo.memberName)) return;

        HashMap<String, Object> post = new HashMap<>();
        // The code goes to the stored memberName, not to a number typed on this screen.
        post.put("phoneNumber", userInfo.memberName);
        
        showLoading();
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().sendVerifyCode(post))
                .subscribe(new NetworkSubscriber<ResponseBody, NetworkFailure>() {
                    @Override
                    public void onSuccess(ResponseBody data) {
                        hideLoading();
                        if (!isViewBind()) return;
                        getView().onCaptchaSent();
                    }

                    @Override
                    public void onFailure(NetworkFailure error) {
                        hideLoading();
                        AppUtils.showBottomToast(error.detail);
                    }
                });
    }

    /**
     * Checks run in this order: name present, name passes isChineseOnly, identity present,
     * identity has 18 characters once spaces are removed, then the captcha (only when required)
     * and agreement. The first failure shows its toast and stops.
     */
    public void submitRealNameAuth() {
        if (!isViewBind()) return;
        
        String realName = getView().getRealName();
        String identityNumber = getView().getIdentityNumber();
        String captcha = getView().getCaptcha();
        if (TextUtils.isEmpty(realName)) {
            AppUtils.showBottomToast("请输入姓名");
            return;
        }
        
        if (!AppUtils.isChineseOnly(realName)) {
            AppUtils.showBottomToast("姓名必须为中文");
            return;
        }
        if (TextUtils.isEmpty(identityNumber)) {
            AppUtils.showBottomToast("请输入身份证号码");
            return;
        }
        // Spaces are stripped before the length check and before sending: a value of 18 characters
        // plus 4 spaces has length 22 and passes as 18.
        identityNumber = identityNumber.replaceAll(" ", "");
        if (identityNumber.length() != 18) {
            AppUtils.showBottomToast("请检查身份证号码格式");
            return;
        }
        
        if (getView().isCaptchaRequired()) {
            if (TextUtils.isEmpty(captcha)) {
                AppUtils.showBottomToast("请输入验证码");
                return;
            }
            if (!getView().isProtocolAgreed()) {
                AppUtils.showBottomToast("请仔细阅读并同意《星禾余额交易服务协议》");
                return;
            }
        } else {
             if (!getView().isProtocolAgreed()) {
                AppUtils.showBottomToast("请仔细阅读并同意《星禾余额交易服务协议》");
                return;
            }
        }

        // Without a captcha requirement nothing is sent and the flow moves on at once; the bind
        // request is only made when a captcha was entered.
        if (!getView().isCaptchaRequired()) {
            getView().goToNextStep();
            return;
        }
        
        ResetBalanceReq req = new ResetBalanceReq();
        // Carries the space-free number produced above.
        req.identity = identityNumber;
        req.memberRealName = realName;
        req.verifyCode = captcha;
        
        showLoading();
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().bindMemberAccount(req))
                .subscribe(new NetworkSubscriber<ResponseBody, NetworkFailure>() {
                    @Override
                    public void onSuccess(ResponseBody data) {
                        hideLoading();
                        if (!isViewBind()) return;
                        getView().goToNextStep();
                    }

                    @Override
                    public void onFailure(NetworkFailure error) {
                        hideLoading();
                        AppUtils.showBottomToast(error.detail);
                    }
                });
    }

    /**
     * Reformats the current identity text with AppUtils.formatCardNumber and writes it back only
     * if it changed. The cursor goes to cursorPosition clamped to the new length: cursorPosition
     * 15 with a formatted length of 12 puts the cursor at 12. The stored value becomes the
     * reference for the next onTextChanged.
     */
    public void formatIdentityNumber() {
        if (!isViewBind()) return;
        
        formattedIdentity = AppUtils.formatCardNumber(getView().getIdentityNumber(), 2, 18);
        if (!getView().getIdentityNumber().equals(formattedIdentity)) {
            getView().setIdentityNumber(formattedIdentity, cursorPosition > formattedIdentity.length() ? formattedIdentity.length() : cursorPosition);
        }
    }
}
