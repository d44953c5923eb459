/*
 * Validates the trade password read from the view and sends it, salted with the stored user phone,
 * to the payment-password service. On success it routes according to the page recorded in
 * comeFrom. The checks run in a fixed order and stop at the first failure with a message. The
 * loading indicator is shown before the request and hidden on both success and failure.
 */
package com.ixvoro.business_my.account.reactivation;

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

public class ConfigAccountPresenter extends BasePresenter<ConfigAccountView> {
    private String comeFrom;//页面标识
    /**
     * Origins that comeFrom is compared with after success; any other value, or none, leads to the
     * success page.
     */
    public static String orderListPage = "OrderListOrDetailOrH5";
    public static String confirmOrderPage = "ConfirmOrderActivity";

    public void submit() {
        String tradeCode = getView().getTradeCode();
        if (TextUtils.isEmpty(tradeCode)) {
            getView().showMessage("请输入正确的交易密码");
            return;
        }
        // Emptiness is checked first, so an empty entry gets its own message before the format
        // rule in AppUtils.isValidPassword is applied.
        if (!AppUtils.isValidPassword(tradeCode)) {
            getView().showMessage("密码由6-20位字符组成");
            return;
        }
        String confirmCode = getView().getConfirmTradeCode();
        if (TextUtils.isEmpty(confirmCode)) {
            getView().showMessage("请再次确认交易密码");
            return;
        }
        // Both values were trimmed by the view, so "123456 " and "123456" count as equal.
        if (!tradeCode.equals(confirmCode)) {
            getView().showMessage("两次密码输入不一致");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        // Only the result of encryptWithSalt, keyed by the stored phone, is put into params; the
        // plain code is not.
        params.put("paymentPassword", AppUtils.encryptWithSalt(AppSettings.getInstance().getUserPhone(), tradeCode));
        showLoading();
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().configPaymentPassword(params))
                .subscribe(new NetworkSubscriber<ResponseBody, NetworkFailure>() {
                    @Override
                    public void onSuccess(ResponseBody result) {
                        hideLoading();
                        // The page may have closed while the request ran. Navigation is then
                        // skipped, but the loading state was already hidden above.
                        if (!isViewBind()) {
                            return;
                        }
                        // Came from order confirmation: tell that route to open the balance
                        // option, then close this page.
                        if (confirmOrderPage.equals(comeFrom)) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("isOpenBalance", true);
                            ActivityStack.getInstance().deliverMessageToRoute("/cart/confirm/order", bundle);
                            ActivityStack.getInstance().finishTop();
                        } else if (orderListPage.equals(comeFrom)) {
                            ActivityStack.getInstance().finishTop();
                        } else {
                            // Default path, including a null comeFrom: open the success page; this
                            // page is not closed here.
                            ActivityStack.getInstance().navigate("/my/account/reactivation/success",
                                    null);
                        }

                    }

                    @Override
                    public void onFailure(NetworkFailure errorMessage) {
                        hideLoading();
                        // The failure's detail text goes to a bottom toast rather than to the
                        // view's dialog.
                        AppUtils.showBottomToast(errorMessage.detail);
                    }
                });
    }

    public void setComeFrom(String comeFrom) {
        this.comeFrom = comeFrom;
    }
}
