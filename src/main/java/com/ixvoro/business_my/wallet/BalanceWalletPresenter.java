/*
 * Loads the wallet screen's data and carries out its actions. init starts two requests, account
 * info and member info, and counts each answer. Once both have answered, it hides the loading
 * indicator, copies nameCN from member info into the stored user and refreshes the view from
 * account info. Password, green-way, recharge and withdraw read the cached accountInfo and do
 * nothing while it is null. Recharge and withdraw chain further requests before routing, keeping
 * the loading indicator up until the last of them ends.
 */
package com.ixvoro.business_my.wallet;

import analytics.event.ZhugeTracker;
import app.analytics.event.PlainTitleEvent;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.util.AppUtils;
import app.util.GsonUtils;
import app.settings.AppSettings;
import app.network.callback.NetworkSubscriber;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.AccountInfoResp;
import com.ixvoro.reslibrary.resp.MemberInfoResp;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.UserResp;
import com.ixvoro.reslibrary.resp.ValidateExtractTimesResp;

import okhttp3.ResponseBody;

import java.util.HashMap;

import org.json.JSONObject;

public class BalanceWalletPresenter extends BasePresenter<BalanceWalletView> {

    // number of the two requests started by init() that have finished
    private int loadedCount;

    // incremented by init() so answers to an earlier pair of requests are ignored
    private int loadGeneration;

    /**
     * Latest account info of the current generation, or null when that request failed or has not
     * answered.
     */
    private AccountInfoResp accountInfo;

    /**
     * Used only to copy nameCN into the stored user once both requests have answered.
     */
    private MemberInfoResp memberInfo;


    private void loadAccountInfo() {
        // The generation is captured when the request starts and compared when it answers.
        // Example: if onResume calls init twice, the generation goes 1 then 2; a late answer
        // tagged 1 returns before touching loadedCount, so the count reaches 2 only from the two
        // generation-2 answers.
        final int generation = loadGeneration;
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance()
                .getDefaultService().getAccountInfo()).subscribe(new NetworkSubscriber<AccountInfoResp, NetworkFailure>() {

            @Override
            public void onSuccess(AccountInfoResp resp) {
                if (generation != loadGeneration) {
                    return;
                }
                loadedCount++;
                accountInfo = resp;
                checkAllLoaded();
            }

            @Override
            public void onFailure(NetworkFailure respErr) {
                if (generation != loadGeneration) {
                    return;
                }
                // A failure still counts as an answer, so the loading indicator is hidden even
                // when one or both requests fail.
                loadedCount++;
                AppUtils.showBottomToast(respErr.detail);
                accountInfo = null;
                checkAllLoaded();
            }
        });
    }

    private void loadMemberInfo() {
        final int generation = loadGeneration;
        HashMap<String, Object> map = new HashMap<>();
        map.put("contactId", 1);

        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance()
                .getDefaultService().getMemberInfo(map)).subscribe(new NetworkSubscriber<MemberInfoResp, NetworkFailure>() {

            @Override
            public void onSuccess(MemberInfoResp resp) {
                if (generation != loadGeneration) {
                    return;
                }
                loadedCount++;
                memberInfo = resp;
                checkAllLoaded();
            }

            @Override
            public void onFailure(NetworkFailure respErr) {
                if (generation != loadGeneration) {
                    return;
                }
                loadedCount++;
                AppUtils.showBottomToast(respErr.detail);
                memberInfo = null;
                checkAllLoaded();
            }
        });
    }

    private void checkAllLoaded() {
        // With one answer still pending the count is 1 and nothing happens yet.
        if (loadedCount == 2) {
            hideLoading();

            if (memberInfo != null) {

                // Re-reads the stored user JSON, changes only nameCN and writes it back; when no
                // user is stored nothing is saved.
                UserResp user = GsonUtils.fromJson(AppSettings.getInstance().getUser(), UserResp.class);

                if (user != null) {
                    user.nameCN = memberInfo.nameCN;
                    AppSettings.getInstance().setUser(GsonUtils.toJson(user));
                }

                // The view is refreshed only when account info arrived; if it failed the screen
                // keeps its previous contents, and if both failed only the loading indicator is
                // hidden.
                if (accountInfo != null) {
                    refreshUi(1);
                }
            } else {
                if (accountInfo != null) {
                    refreshUi(2);
                }
            }
        }
    }

    public void openEditBankCard() {
        // Opens the bank card page with no extras.
        ActivityStack.getInstance().navigate("/my/wallet/edit_bank", null);
    }

    public void forgetPassword() {
        // Both password actions share openPasswordPage: 1 opens the modify page, any other value
        // the forget page.
        openPasswordPage(2);
    }

    public void modifyPassword() {
        openPasswordPage(1);
    }

    public void recharge() {

        // The presenter has no context to pass.
        ZhugeTracker tracker = ZhugeTracker.create(null);
        tracker.setEventParams(new PlainTitleEvent("余额充值"));
        tracker.track();

        // 1 selects the recharge branch of checkAndNavigate.
        checkAndNavigate(1);
    }

    public void withdraw() {

        ZhugeTracker tracker = ZhugeTracker.create(null);
        tracker.setEventParams(new PlainTitleEvent("余额提现"));
        tracker.track();

        // 2 selects the withdraw branch of checkAndNavigate.
        checkAndNavigate(2);
    }

    public void init() {
        // The generation is bumped before the count is reset, so answers from an earlier pair
        // still in flight are ignored and cannot add to the new count.
        loadGeneration++;
        loadedCount = 0;
        showLoading();
        loadMemberInfo();
        loadAccountInfo();
    }

    public void goBack() {
        // Called from the toolbar's back arrow.
        ActivityStack.getInstance().finishTop();
    }

    public void openChangeRecord() {

        ZhugeTracker tracker = ZhugeTracker.create(null);
        tracker.setEventParams(new PlainTitleEvent("余额变动记录"));
        tracker.track();

        // The tap is tracked before navigating; the record page gets no extras.
        ActivityStack.getInstance().navigate("/my/wallet/change_record", null);
    }

    public void onConfirm() {
    }

    @Deprecated
    private void checkAndNavigate(int page) {

        if (accountInfo == null) {
            return;
        }

        switch (accountInfo.qbAccountStatus) {
            case 0:
                getView().showConfirmDialog("", "", "");
                break;

            case 1:
                getView().showConfirmDialog("发现您有未完成的激活流程，是否继续？", "关闭", "继续");
                break;

            case 2:
            {
                if (page == 1) {//充值
                    // The loading indicator stays up until the form-id request answers and its
                    // callback hides it, whether that request succeeds or fails.
                    showLoading();
                    RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance()
                            .getDefaultService().getFormId()).subscribe(new NetworkSubscriber<ResponseBody, NetworkFailure>() {

                        @Override
                        public void onSuccess(ResponseBody data) {
                            hideLoading();
                            try {
                                String body = data.string();
                                // A body that cannot be read or is not JSON lands in the catch and
                                // shows a toast instead of navigating; a missing formId key does
                                // not throw, because optString returns a default.
                                JSONObject jsonObject = new JSONObject(body);

                                Bundle bundle = new Bundle();
                                bundle.putString("formId", jsonObject.optString("formId"));
                                ActivityStack.getInstance().navigate("/my/wallet/recharge", bundle);
                            } catch (Exception e) {
                                e.printStackTrace();
                                AppUtils.showBottomToast("数据异常，请稍后重试");
                            }
                        }

                        @Override
                        public void onFailure(NetworkFailure respErr) {
                            hideLoading();
                            AppUtils.showBottomToast(respErr.detail);
                        }
                    });
                } else if (page == 2) {//提现
                    showLoading();
                    RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance()
                            .getDefaultService().validateExtractTimes()).subscribe(new NetworkSubscriber<ValidateExtractTimesResp, NetworkFailure>() {

                        @Override
                        public void onSuccess(ValidateExtractTimesResp resp) {
                            // If the view is no longer bound when the check answers, the chain
                            // stops here.
                            if (!isViewBind()) {
                                return;
                            }
                            if (resp == null) {
                                hideLoading();
                                return;
                            }

                            // Only a positive check leads to the form-id request; loading is not
                            // hidden in between, so a single indicator covers both requests.
                            if (resp.result) {
                                RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance()
                                        .getDefaultService().getFormId()).subscribe(new NetworkSubscriber<ResponseBody, NetworkFailure>() {

                                    @Override
                                    public void onSuccess(ResponseBody data) {
                                        hideLoading();
                                        try {
                                            String body = data.string();
                                            JSONObject jsonObject = new JSONObject(body);

                                            Bundle bundle = new Bundle();
                                            bundle.putString("formId", jsonObject.optString("formId"));
                                            ActivityStack.getInstance().navigate("/my/wallet/withdraw", bundle);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            AppUtils.showBottomToast("数据异常，请稍后重试");
                                        }
                                    }

                                    @Override
                                    public void onFailure(NetworkFailure respErr) {
                                        hideLoading();
                                        AppUtils.showBottomToast(respErr.detail);
                                    }
                                });

                            } else {
                                // A refused check hides loading and shows the server's remark in a
                                // tip dialog.
                                hideLoading();
                                getView().showDlgTip(resp.remark);
                            }
                        }

                        @Override
                        public void onFailure(NetworkFailure respErr) {
                            hideLoading();
                            AppUtils.showBottomToast(respErr.detail);
                        }
                    });
                }
            }
            break;
        }
    }

    private void openPasswordPage(int openPage) {
        if (accountInfo == null) {
            return;
        }

        Bundle data = new Bundle();

        // The phone number is chosen as follows: the account's phoneNumber when it is set;
        // otherwise memberName, if it passes the phone-number check; otherwise the bundle carries
        // no phoneNumber at all.
        if (TextUtils.isEmpty(accountInfo.phoneNumber)) {
            if (!TextUtils.isEmpty(accountInfo.memberName) && AppUtils.isPhoneNumber(accountInfo.memberName)) {
                data.putString("phoneNumber", accountInfo.memberName);
            }
        } else {
            data.putString("phoneNumber", accountInfo.phoneNumber);
        }

        if (openPage == 1) {
            ActivityStack.getInstance().navigate("/my/wallet/modify_psd", data);
        } else {
            ActivityStack.getInstance().navigate("/my/wallet/forget_psd", data);
        }
    }

    public void openGreenWay() {
        if (accountInfo == null) {
            return;
        }

        Bundle data = new Bundle();
        // The switch state and the quota are passed exactly as they arrived on the account info.
        data.putInt("greenWayState", accountInfo.passwordSwitch);
        data.putString("greenWayQuota", accountInfo.noPasswordAmount);
        ActivityStack.getInstance().navigate("/my/wallet/balance/greenway", data);
    }

    private void refreshUi(int state) {
        // Returns without touching the view when it is no longer bound, for example when an answer
        // arrives after the screen has closed; callers have already ensured accountInfo is
        // non-null.
        if (!isViewBind()) {
            return;
        }

        //账户余额
        getView().showBalance(accountInfo.accountAmount);

        // The bank card row is hidden in every state.
        getView().setCardInfoVisible(View.GONE);

        // Status 0 hides both the trader-info and config rows. Otherwise trader info shows only
        // for qbAccountStatus 2 and config only for 1, so the two rows are never shown together.
        if (accountInfo.status == 0) {
            getView().setTraderInfoVisible(View.GONE);
            getView().setConfigVisible(View.GONE);
        } else {

            if (accountInfo.qbAccountStatus == 2) {
                getView().setTraderInfoVisible(View.VISIBLE);
            } else {
                getView().setTraderInfoVisible(View.GONE);
            }

            if (accountInfo.qbAccountStatus == 1) {
                getView().setConfigVisible(View.VISIBLE);
            } else {
                getView().setConfigVisible(View.GONE);
            }
        }

        // A null or empty orgName becomes an empty string before it reaches the view.
        getView().showGroupName(TextUtils.isEmpty(accountInfo.orgName) ? "" : accountInfo.orgName);
    }

}
