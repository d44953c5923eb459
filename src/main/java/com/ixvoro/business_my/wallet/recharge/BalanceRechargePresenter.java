/*
 * Drives the recharge screen through the view interface. It checks for an amount and starts a
 * PayTask with the amount, formId and host activity. It then routes the task's result by status
 * string or error code to the result page, the change record page or a dialog. The started task is
 * kept so that onResume can resume it. The presenter also fetches the banner URL and opens the
 * rule page.
 */
package com.ixvoro.business_my.wallet.recharge;

import app.network.client.RxRequest;
import app.network.client.ServiceManager;

import android.os.Bundle;
import android.text.TextUtils;

import app.network.callback.NetworkSubscriber;
import com.ixvoro.msgbus.business.pay.Navigator;
import com.ixvoro.msgbus.business.pay.PayTask;
import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.ImageUrlResp;
import com.ixvoro.reslibrary.resp.NetworkFailure;

public class BalanceRechargePresenter extends BasePresenter<BalanceRechargeView> {
    /**
     * Holds the most recently started task so resumePay can reach it; each submit replaces it.
     */
    private PayTask payTask;

    /**
     * The argument is not read; the check uses the view's trimmed input, so any non-empty text,
     * such as "0", counts as valid.
     */
    public boolean isAmountValid(String amountText) {
        return !TextUtils.isEmpty(getView().getAmountInput());
    }

    public void submitRecharge() {
        // Loading is shown here and hidden again in both navigate and onError.
        showLoading();
        PayTask task = new PayTask(getView().getHostActivity(), getView().getAmountInput(), getView().getFormId(), new Navigator() {
            @Override
            public void navigate(Bundle bundle) {
                String status;
                hideLoading();
                Bundle resultBundle = new Bundle();
                // With no "status" key, status becomes "" and no page opens, but loading is still
                // hidden.
                if (bundle.containsKey("status")) {
                    status = bundle.getString("status");
                } else {
                    status = "";
                }
                if (!TextUtils.isEmpty(status)) {
                    // Status "1" opens the result page with the serial number and an amount parsed
                    // from the input as it reads at callback time.
                    if (status.equals("1")) {
                        resultBundle.putString("payStatus", "1");
                        resultBundle.putString("serialNumber", bundle.getString("mSequenceId"));
                        resultBundle.putDouble("amount", Double.valueOf(getView().getAmountInput()));
                        ActivityStack.getInstance().navigate("/my/wallet/recharge/result", resultBundle);
                    } else if (status.equals("2")) {
                        resultBundle.putString("payStatus", "2");
                        ActivityStack.getInstance().navigate("/my/wallet/recharge/result", resultBundle);
                    } else {
                        onDestroyPage();
                        ActivityStack.getInstance().navigate("/my/wallet/change_record", null);
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                // Codes 1, 2 and 3 show the message in a dialog, and code 5 closes the page and
                // opens the change record. Any other code only hides loading.
                if (2 == code || 1 == code || 3 == code) {
                    getView().showDlgTip(message);
                } else if (5 == code) {
                    onDestroyPage();
                    ActivityStack.getInstance().navigate("/my/wallet/change_record", null);
                }
                hideLoading();
            }
        });
        // The task is stored before start, so a resume that arrives after start can find it.
        this.payTask = task;
        task.start();
    }

    public void resumePay() {
        PayTask task = this.payTask;
        if (task != null) {
            task.resume();
        }
    }

    public void loadBanner() {
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getImageUrl()).subscribe(new NetworkSubscriber<ImageUrlResp, NetworkFailure>() {
            @Override
            public void onSuccess(ImageUrlResp imageUrlResp) {
                // A null response or an empty banner URL leaves the banner unset. Failures are
                // also ignored below.
                if (imageUrlResp != null) {
                    if (!TextUtils.isEmpty(imageUrlResp.appBannerUrl)) {
                        getView().showBannerImage(imageUrlResp.appBannerUrl);
                    }
                }
            }

            @Override
            public void onFailure(NetworkFailure networkFailure) {
            }
        });
    }

    public void openRechargeRule() {
        ActivityStack.getInstance().navigate("/my/wallet/recharge/active_rule", null);
    }

    /**
     * Closes this page by finishing the top entry of the activity stack.
     */
    public void onDestroyPage() {
        ActivityStack.getInstance().finishTop();
    }
}
