/*
 * Backs the invoice info page. It fetches the invoice on an IO thread, delivers the result on the
 * main thread, keeps the last response for the edit page, and forwards results to the view only
 * while one is bound. All navigation goes through ActivityStack.
 */
package com.ixvoro.business_my.account.invoice_info;

import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.util.AppUtils;
import app.util.GsonUtils;
import app.network.callback.NetworkSubscriber;

import android.os.Bundle;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.InvoiceInfoResp;
import com.ixvoro.reslibrary.resp.NetworkFailure;

public class InvoiceInfoPresenter extends BasePresenter<InvoiceInfoView> {
    /**
     * Last successful response. It stays null until the first load succeeds, so openEditPage does
     * nothing before then.
     */
    private InvoiceInfoResp invoiceInfo;

    public void onDestroyPage() {
        ActivityStack.getInstance().finishTop();
    }

    public void openEditPage() {
        if (null == invoiceInfo) {
            return;
        }
        Bundle bundle = new Bundle();
        // The edit page gets the whole invoice serialized to JSON under the key
        // "InvoiceInfoModel".
        bundle.putString("InvoiceInfoModel", GsonUtils.toJson(invoiceInfo));
        ActivityStack.getInstance().navigate("/my/account/invoice_edit", bundle);
    }

    public void loadInvoiceInfo() {
        showLoading();
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getInvoiceInfo())
                .subscribe(new NetworkSubscriber<InvoiceInfoResp, NetworkFailure>() {
                    @Override
                    public void onSuccess(InvoiceInfoResp invoiceInfo) {
                        hideLoading();
                        // On a null response the loading indicator is still hidden, but the view
                        // is not updated and the cached invoice is kept.
                        if (null == invoiceInfo) {
                            return;
                        }
                        InvoiceInfoPresenter.this.invoiceInfo = invoiceInfo;
                        if (isViewBind()) {
                            getView().showInvoiceInfo(invoiceInfo);
                        }
                    }

                    @Override
                    public void onFailure(NetworkFailure error) {
                        hideLoading();
                        if (isViewBind()) {
                            getView().hideContent();
                        }
                        // The toast appears even when no view is bound.
                        AppUtils.showBottomToast(error.detail);
                    }
                });
    }

    public void previewPicture(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("path", url);
        // The flag is sent as the string "true", not as a boolean.
        bundle.putString("goneDeleteBtn", "true");
        ActivityStack.getInstance().navigate("/my/account/see_picture", bundle);
    }
}
