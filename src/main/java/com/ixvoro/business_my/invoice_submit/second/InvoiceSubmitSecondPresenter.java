/*
 * Drives the second invoice step: asks the server to confirm the chosen orders, shows the answer
 * on the bound view, and navigates through ActivityStack to the third step or to the invoice info
 * page. loadInvoiceOrders shows a loading state and hides it on both success and failure. The
 * response reaches the view only while a view is bound. goToThird hands the codes string, amount
 * and count on as Bundle extras.
 */
package com.ixvoro.business_my.invoice_submit.second;

import app.network.callback.NetworkSubscriber;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.util.AppUtils;
import app.util.GsonUtils;

import android.os.Bundle;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.InvoiceOrderResp;
import com.ixvoro.reslibrary.resp.NetworkFailure;

import java.util.HashMap;
import java.util.Map;

/**
 * Confirms the chosen orders with the server and passes codes, amount and invoice count on to the
 * third step.
 */
public class InvoiceSubmitSecondPresenter extends BasePresenter<InvoiceSubmitSecondView> {

    public void onDestroyPage() {
        ActivityStack.getInstance().finishTop();
    }

    public void openInvoiceInfo() {
        ActivityStack.getInstance().navigate("/my/account/invoice_info", null);
    }

    /**
     * codes is the JSON array of order codes that the first step sent under "orderList".
     */
    public void loadInvoiceOrders(String codes) {
        Map<String, Object> req = new HashMap<>();
        // The JSON string is parsed into a list of strings before it is sent under "orderCodes".
        req.put("orderCodes", GsonUtils.parseList(codes, String.class));
        showLoading();
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().confirmInvoiceInfo(req))
                .subscribe(new NetworkSubscriber<InvoiceOrderResp, NetworkFailure>() {
                    @Override
                    public void onSuccess(InvoiceOrderResp response) {
                        hideLoading();
                        // The response is dropped if the page was unbound before the request
                        // returned, or if it is null.
                        if (isViewBind() && response != null) {
                            getView().showInvoiceOrders(response);
                        }
                    }

                    @Override
                    public void onFailure(NetworkFailure error) {
                        hideLoading();
                        // On failure only the toast is shown; the view is not told.
                        AppUtils.showBottomToast(error.detail);
                    }
                });
    }

    /**
     * codes is passed on as the same string it came in as, without parsing.
     */
    public void goToThird(String codes, String amount, int count) {
        Bundle bundle = new Bundle();
        bundle.putString("orderCodes", codes);
        bundle.putString("amount", amount);
        bundle.putInt("count", count);
        ActivityStack.getInstance().navigate("/my/invoice_submit/third", bundle);
    }
}
