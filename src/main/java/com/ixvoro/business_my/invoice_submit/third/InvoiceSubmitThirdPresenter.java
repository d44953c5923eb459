/*
 * Holds the logic behind the invoice submission screen: navigation to the notice, invoice info and
 * success pages, checks on the form read through InvoiceSubmitThirdView, and two network calls.
 * loadInvoiceInfo fetches the invoice title and keeps it in invoiceInfo. submitInvoice refuses to
 * send until that is set, then builds an InvoiceApplyReq from the view's fields and the title id.
 * The view calls canSubmit after each form change and stores the result, and submitInvoice reads
 * that result first.
 */
package com.ixvoro.business_my.invoice_submit.third;

import app.network.callback.NetworkSubscriber;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.util.AppUtils;
import app.util.GsonUtils;

import android.os.Bundle;
import android.text.TextUtils;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.req.InvoiceApplyReq;
import com.ixvoro.reslibrary.resp.InvoiceInfoResp;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.ReceiverInfoResp;

import okhttp3.ResponseBody;

public class InvoiceSubmitThirdPresenter extends BasePresenter<InvoiceSubmitThirdView> {
    /**
     * Set only by a successful load whose invoiceTitleId is at least 1; otherwise it stays null,
     * which blocks submission.
     */
    private InvoiceInfoResp invoiceInfo;

    public void openExplain() {
        Bundle bundle = new Bundle();
        bundle.putString("channel", "invoice_notice");
        ActivityStack.getInstance().navigate("/my/explain", bundle);
    }

    /**
     * Only address text with exactly three space-separated pieces presets the picker, so "A B C"
     * gives A, B and C. Empty text, or any other number of pieces, opens the picker with empty
     * strings.
     */
    public void onAddressClick() {
        String text = getView().getAddressText();
        if (!TextUtils.isEmpty(text)) {
            String[] split = text.split(" ");
            if (split.length == 3) {
                getView().showAddressPicker(split[0], split[1], split[2]);
                return;
            }
        }
        getView().showAddressPicker("", "", "");
    }

    public void loadInvoiceInfo() {
        showLoading();
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getInvoiceInfo())
                .subscribe(new NetworkSubscriber<InvoiceInfoResp, NetworkFailure>() {
                    @Override
                    public void onSuccess(InvoiceInfoResp response) {
                        hideLoading();
                        // A response whose invoiceTitleId is below 1 counts as no invoice info:
                        // nothing is stored or shown, and a toast appears instead.
                        if (response != null && response.invoiceTitleId >= 1) {
                            invoiceInfo = response;
                            getView().showInvoiceInfo(response);
                            return;
                        }
                        AppUtils.showBottomToast("未维护发票信息请确认");
                    }

                    @Override
                    public void onFailure(NetworkFailure error) {
                        hideLoading();
                        AppUtils.showBottomToast(error.detail);
                    }
                });
    }

    public void onDestroyPage() {
        ActivityStack.getInstance().finishTop();
    }

    public void openInvoiceInfo() {
        Bundle bundle = new Bundle();
        bundle.putString("fromApply", "fromApply");
        ActivityStack.getInstance().navigate("/my/account/invoice_info", bundle);
    }

    /**
     * True only when the name, detailed address, phone and displayed address text are all
     * non-empty after trimming and a type has been picked; the default of -1 fails the >= 0 test.
     * The remark is optional and is not checked.
     */
    public boolean canSubmit() {
        return !TextUtils.isEmpty(getView().getName())
                && !TextUtils.isEmpty(getView().getDetailAddress())
                && !TextUtils.isEmpty(getView().getTel())
                && !TextUtils.isEmpty(getView().getAddressText())
                && getView().getSelectedType() >= 0;
    }

    /**
     * The checks run in order and stop at the first failure. They are the enabled state, a type of
     * at least 1, emoji checks on the name, detailed address, phone and remark (each with its own
     * toast), and last the loaded invoice info.
     */
    public void submitInvoice(String orderCodes) {
        if (!getView().isSubmitSelected()) {
            return;
        }

        if (getView().getSelectedType() < 1) {
            return;
        }

        String name = getView().getName();
        if (AppUtils.containsEmoji(name)) {
            AppUtils.showBottomToast("收件人姓名不能包含特殊字符");
            return;
        }

        String detailAddress = getView().getDetailAddress();
        if (AppUtils.containsEmoji(detailAddress)) {
            AppUtils.showBottomToast("详细地址不能包含特殊字符");
            return;
        }

        String tel = getView().getTel();
        if (AppUtils.containsEmoji(tel)) {
            AppUtils.showBottomToast("联系方式不能包含特殊字符");
            return;
        }

        String remark = getView().getRemark();
        if (AppUtils.containsEmoji(remark)) {
            AppUtils.showBottomToast("备注不能包含特殊字符");
            return;
        }

        // invoice info was never loaded, so there is no title id to submit
        if (invoiceInfo == null) {
            AppUtils.showBottomToast("未维护发票信息请确认");
            return;
        }

        InvoiceApplyReq req = new InvoiceApplyReq();

        // orderCodes is parsed as a JSON string array. A parse exception is swallowed, and the
        // request is still built and sent.
        try {
            req.orderCodes = GsonUtils.parseList(orderCodes, String.class);
        } catch (Exception e) {
        }

        req.invoiceContentType = getView().getSelectedType();
        req.invoiceTitleInfoId = invoiceInfo.invoiceTitleId;
        req.address = new ReceiverInfoResp();
        // The region parts and the detailed address are joined with no separators, so A, B, C and
        // 12 Road become ABC12 Road.
        req.address.receiverAddress = getView().getProvince() + getView().getCity() + getView().getCounty() + detailAddress;
        req.address.receiverName = name;
        req.address.receiverTel = tel;
        // An empty remark leaves the request's remark field unset.
        if (!TextUtils.isEmpty(remark)) {
            req.remark = remark;
        }

        showLoading();
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().applyInvoice(req))
                .subscribe(new NetworkSubscriber<ResponseBody, NetworkFailure>() {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        hideLoading();
                        ActivityStack.getInstance().navigate("/my/invoice_submit/invoice_success", null);
                    }

                    @Override
                    public void onFailure(NetworkFailure error) {
                        hideLoading();
                        // Unlike a failed load, which shows a toast, a failed submission shows the
                        // server's detail in a dialog.
                        getView().showDlgTip(error.detail);
                    }
                });

    }

}
