/*
 * Drives the withdraw screen: it loads account info and member identity side by side, submits the
 * withdraw request, and routes to the forgot-password, bank-edit and success pages. Both loads
 * share loadCount, accountInfo and identity; each callback bumps the counter, and
 * dispatchLoadedData pushes data to the view only once two replies have arrived. Every callback
 * first checks isViewBind, so replies that arrive after the view is detached are dropped. An
 * amount typed with a trailing dot is padded before it is shown or sent.
 */
package com.ixvoro.business_my.wallet.withdraw;

import app.network.callback.NetworkSubscriber;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.util.AppUtils;
import app.settings.AppSettings;

import android.os.Bundle;
import android.text.TextUtils;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.req.ExtractAccountReq;
import com.ixvoro.reslibrary.resp.MemberIdentityResp;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.SimpleAccountInfoModel;

import okhttp3.ResponseBody;

public class WithdrawPresenter extends BasePresenter<WithdrawView> {

    /**
     * Number of replies received for the current load, success or failure; it is reset to 0 only
     * on reaching 2.
     */
    private int loadCount;
    /**
     * Reused by onForgetPasswordClick for the phone number; null after a failed load.
     */
    private SimpleAccountInfoModel accountInfo;
    private MemberIdentityResp identity;

    /**
     * Closes the top page of the activity stack.
     */
    public void onDestroyPage() {
        ActivityStack.getInstance().finishTop();
    }

    //两个请求都返回后再统一展示
    private void dispatchLoadedData() {
        // Example: account info succeeds (count 1) and identity fails (count 2), so loading is
        // hidden and only account info is shown, because identity is null.
        if (loadCount == 2) {
            hideLoading();
            // Reset so that a later loadAccountInfo call counts from zero again.
            loadCount = 0;
            if (accountInfo != null) {
                getView().showAccountInfo(accountInfo);
            }
            if (identity != null) {
                getView().showIdentity(identity);
            }
        }
    }

    public void onForgetPasswordClick() {
        if (!isViewBind()) return;
        // Uses the cached phone number when there is one; otherwise it fetches account info just
        // to get the number.
        if (accountInfo != null && !TextUtils.isEmpty(accountInfo.phoneNumber)) {
            Bundle bundle = new Bundle();
            bundle.putString("phoneNumber", accountInfo.phoneNumber);
            ActivityStack.getInstance().navigate("/my/wallet/forget_psd", bundle);
        }else {
            showLoading();
            //获取手机号
            RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getSimpleAccountInfo()).subscribe(new NetworkSubscriber<SimpleAccountInfoModel, NetworkFailure>() {
                @Override
                public void onSuccess(SimpleAccountInfoModel data) {
                    if (!isViewBind()) return;
                    hideLoading();
                    // Null data leaves the user on this page with the spinner hidden and no
                    // navigation.
                    if (data == null) return;
                    Bundle bundle = new Bundle();
                    bundle.putString("phoneNumber", data.phoneNumber);
                    ActivityStack.getInstance().navigate("/my/wallet/forget_psd", bundle);
                }

                @Override
                public void onFailure(NetworkFailure failure) {
                    if (!isViewBind()) return;
                    hideLoading();
                    AppUtils.showBottomToast(failure.detail);
                    // After a failed lookup the password dialog is opened again, but only when the
                    // view's isShowing returns false.
                    if (!getView().isShowing()) {
                        getView().showPasswordDialog();
                    }
                }
            });
        }
    }

    public void onSubmitWithdraw() {
        if (!isViewBind()) return;
        String amount = getView().getWithdrawAmount();
        // Empty input sends nothing and never shows the spinner.
        if (TextUtils.isEmpty(amount)) {
            return;
        }
        showLoading();
        // Example: "12." becomes "12.00", while "12.5" is sent unchanged.
        if (amount.endsWith(".")) {
            amount = amount + "00";
        }
        //调用提现接口
        ExtractAccountReq req = new ExtractAccountReq();
        req.extractAmount = amount;
        // The password leaves only in the form returned by encryptWithSalt, salted with the stored
        // user phone.
        req.paymentPassword = AppUtils.encryptWithSalt(AppSettings.getInstance().getUserPhone(), getView().getPaymentPassword());
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().extractAccount(getView().getMemberId(), req)).subscribe(new NetworkSubscriber<ResponseBody, NetworkFailure>() {
            @Override
            public void onSuccess(ResponseBody data) {
                if (!isViewBind()) return;
                hideLoading();
                // The withdraw page is closed first, then the success page is opened with no
                // extras.
                ActivityStack.getInstance().finishTop();

                ActivityStack.getInstance().navigate("/my/wallet/withdraw/success", null);

            }

            @Override
            public void onFailure(NetworkFailure failure) {
                if (!isViewBind()) return;
                hideLoading();
                // On failure the detail goes into a dialog tip and the page stays open.
                getView().showDlgTip(failure.detail);
            }
        });
    }

    public void onEditBankClick() {
        Bundle bundle = new Bundle();
        bundle.putString("fromWithdraw", "");
        ActivityStack.getInstance().navigate("/my/wallet/edit_bank", bundle);
    }

    public void loadAccountInfo() {
        if (!isViewBind()) return;
        // One spinner covers both requests; it is hidden in dispatchLoadedData after the second
        // reply, whichever way each request ends.
        showLoading();
        //获取用户的账户信息
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getSimpleAccountInfo()).subscribe(new NetworkSubscriber<SimpleAccountInfoModel, NetworkFailure>() {
            @Override
            public void onSuccess(SimpleAccountInfoModel data) {
                if (!isViewBind()) return;
                loadCount++;
                accountInfo = data;
                dispatchLoadedData();

            }

            @Override
            public void onFailure(NetworkFailure failure) {
                if (!isViewBind()) return;
                // A failure still counts, or loadCount would never reach 2 and the spinner would
                // stay.
                loadCount++;
                // Cleared so that account info from an earlier load is not shown.
                accountInfo = null;
                dispatchLoadedData();
                getView().showDlgTip(failure.detail);
            }
        });
        //获取用户的认证状态
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getMemberIdentity()).subscribe(new NetworkSubscriber<MemberIdentityResp, NetworkFailure>() {
            @Override
            public void onSuccess(MemberIdentityResp data) {
                if (!isViewBind()) return;
                loadCount++;
                identity = data;
                dispatchLoadedData();
            }

            @Override
            public void onFailure(NetworkFailure failure) {
                if (!isViewBind()) return;
                loadCount++;
                identity = null;
                dispatchLoadedData();
                AppUtils.showBottomToast(failure.detail);
            }
        });
    }

    /**
     * Runs before the password dialog: it stops when canSubmit is false or the amount is empty,
     * writes the padded amount back into the input, then opens the dialog.
     */
    public void ensureAmountFormat() {
        if (!isViewBind()) return;
        if (!getView().canSubmit()) return;
        String amount = getView().getWithdrawAmount();
        if (TextUtils.isEmpty(amount)) {
            return;
        }
        if (amount.endsWith(".")) {
            amount = amount + "00";
            getView().setWithdrawAmount(amount);
        }
        getView().showPasswordDialog();
    }
}
