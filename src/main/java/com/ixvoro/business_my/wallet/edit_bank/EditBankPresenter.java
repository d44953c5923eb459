/*
 * Presenter for the bank-card edit screen. It loads the member's identity and current card, sends
 * a captcha to the account's phone number, validates and submits the new card, and reformats the
 * card number during typing. Each request goes through the default service via RxRequest, calls
 * showLoading first and hideLoading on both outcomes, and shows failures as a bottom toast of the
 * error detail. sendCaptcha does nothing until loadMemberInfo succeeds, and setFromWithdraw
 * decides whether a successful save notifies the withdraw route before the page closes.
 */
package com.ixvoro.business_my.wallet.edit_bank;

import app.log.AppLogger;
import app.network.callback.NetworkSubscriber;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.util.AppUtils;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.MemberIdentityResp;
import com.ixvoro.reslibrary.resp.NetworkFailure;

import okhttp3.ResponseBody;

import java.util.HashMap;

public class EditBankPresenter extends BasePresenter<EditBankView> {

    /**
     * Set by the activity from its incoming bundle; when true, a successful submit sends a message
     * to the withdraw page.
     */
    private boolean fromWithdraw;

    /**
     * Holds the last successful loadMemberInfo response and supplies the phone number for
     * sendCaptcha.
     */
    private MemberIdentityResp memberIdentity;

    /**
     * Holds the trimmed card text from the previous onCardNumberChanged pass, which ends the
     * reformat-and-setText loop.
     */
    private String lastCardNumber;

    /**
     * Back navigation and a successful save both come here: the countdown is stopped, then the top
     * activity is finished.
     */
    public void onDestroyPage() {
        getView().cancelCountdown();
        ActivityStack.getInstance().finishTop();
    }

    public void loadMemberInfo() {
        showLoading();
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getMemberIdentity())
                .subscribe(new NetworkSubscriber<MemberIdentityResp, NetworkFailure>() {
                    @Override
                    public void onSuccess(MemberIdentityResp resp) {
                        hideLoading();
                        // The content becomes visible even when the response is null, though then
                        // no field is filled.
                        getView().setContentVisibility(View.VISIBLE);
                        if (resp == null) return;
                        memberIdentity = resp;
                        getView().showName(resp.memberRealName);
                        getView().showIdCard(AppUtils.formatCardNumber(resp.identity, 2, 18));
                        getView().showBankName(resp.bankName);
                        getView().showCardNumber(AppUtils.formatCardNumber(resp.bankCardNo, 1, 19));
                        getView().showUserAccount(resp.mobileNo);
                    }

                    @Override
                    public void onFailure(NetworkFailure errorInfo) {
                        hideLoading();
                        getView().setContentVisibility(View.GONE);
                        AppUtils.showBottomToast(errorInfo.detail);
                    }
                });
    }


    /**
     * Nothing is sent until loadMemberInfo has succeeded with a non-null response, because the
     * phone number is read from memberIdentity.
     */
    public void sendCaptcha() {
        if (memberIdentity == null) return;
        showLoading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("phoneNumber", memberIdentity.mobileNo);
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getCaptcha4UpdateBankCard(map))
                .subscribe(new NetworkSubscriber<ResponseBody, NetworkFailure>() {
                    @Override
                    public void onSuccess(ResponseBody resp) {
                        hideLoading();
                        // The countdown starts only on success, so after a failure the captcha
                        // button stays clickable.
                        getView().startCountdown();

                    }

                    @Override
                    public void onFailure(NetworkFailure errorInfo) {
                        hideLoading();
                        AppUtils.showBottomToast(errorInfo.detail);

                    }
                });

    }

    public void submitBank() {
        String bankCard = getView().getCardNumber();
        String captcha = getView().getCaptcha();
        String bankName = getView().getBankName();
        if (TextUtils.isEmpty(bankCard)) {
            AppUtils.showBottomToast("请输入银行卡号码");
            return;
        }
        // Spaces are removed before measuring. For example, "6222 0000 1111" becomes 12 digits and
        // passes, while 11 or 20 digits are rejected.
        String formatBankCard = bankCard.replaceAll(" ", "");
        if (formatBankCard.length() < 12 || formatBankCard.length() > 19) {
            AppUtils.showBottomToast("请填写正确的银行卡号");
            return;
        }
        if (TextUtils.isEmpty(captcha)) {
            AppUtils.showBottomToast("请输入验证码");
            return;
        }
        // The bank name is sent as typed and is never checked for emptiness.
        showLoading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("bankCardNumber", formatBankCard);
        map.put("bankName", bankName);
        map.put("captcha", captcha);
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().updateBankCard(map))
                .subscribe(new NetworkSubscriber<ResponseBody, NetworkFailure>() {
                    @Override
                    public void onSuccess(ResponseBody resp) {
                        hideLoading();
                        AppLogger.logInfo("自定义Toast：保存成功");
                        AppUtils.showToast("保存成功");
                        // The withdraw route gets a bundle holding only the modifyBank key, and it
                        // is delivered before this page finishes.
                        if (fromWithdraw) {
                            Bundle bundle = new Bundle();
                            bundle.putString("modifyBank", "");
                            ActivityStack.getInstance().deliverMessageToRoute("/my/wallet/withdraw", bundle);
                        }
                        onDestroyPage();
                    }

                    @Override
                    public void onFailure(NetworkFailure errorInfo) {
                        hideLoading();
                        AppUtils.showBottomToast(errorInfo.detail);
                    }
                });

    }

    public void openSpecialExplain() {
        Bundle bundle = new Bundle();
        bundle.putString("channel", "edit_bank_special");
        ActivityStack.getInstance().navigate("/my/explain", bundle);
    }

    /**
     * This check is looser than submitBank: only emptiness counts, so a too-short card number
     * still enables the save button.
     */
    public boolean isSubmittable() {
        String bankCard = getView().getCardNumber();
        String captcha = getView().getCaptcha();
        if (TextUtils.isEmpty(bankCard) || TextUtils.isEmpty(captcha)) {
            return false;
        }
        return true;
    }

    public void onCardNumberChanged(Editable editable) {

        // The setText in showCardNumber calls back here. Once a pass sees the same trimmed text as
        // the previous pass, nothing is redrawn and the loop ends.
        if (!editable.toString().trim().equals(lastCardNumber)) {
            lastCardNumber = editable.toString().trim();
            String bankCard = AppUtils.formatCardNumber(editable.toString().trim(), 1, 19);
            getView().showCardNumber(bankCard);
        }
    }


    public void setFromWithdraw(boolean fromWithdraw) {
        this.fromWithdraw = fromWithdraw;
    }



}
