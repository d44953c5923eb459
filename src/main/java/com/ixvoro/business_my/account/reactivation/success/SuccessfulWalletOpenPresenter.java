/*
 * Loads account info for the success page, storing the phone number and account status from the
 * response and showing a toast with the failure detail if the request fails.
 */
package com.ixvoro.business_my.account.reactivation.success;

import app.network.callback.NetworkSubscriber;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.util.AppUtils;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.reslibrary.resp.AccountInfoResp;
import com.ixvoro.reslibrary.resp.NetworkFailure;

/**
 * 开启余额交易功能成功页的 Presenter
 */
public class SuccessfulWalletOpenPresenter extends BasePresenter<Object> {
    private String phoneNumber;
    private int qbAccountStatus;

    public void loadAccountInfo() {
        showLoading();
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService()
                .getAccountInfo()).subscribe(new NetworkSubscriber<AccountInfoResp, NetworkFailure>() {
            @Override
            public void onSuccess(AccountInfoResp data) {
                hideLoading();
                // A null body just ends the loading state and leaves both fields unchanged.
                if (data == null) {
                    return;
                }
                // qbAccountStatus stays 0, the int default, until a response arrives.
                phoneNumber = data.phoneNumber;
                qbAccountStatus = data.qbAccountStatus;
            }

            @Override
            public void onFailure(NetworkFailure failure) {
                hideLoading();
                AppUtils.showBottomToast(failure.detail);
            }
        });
    }
}
