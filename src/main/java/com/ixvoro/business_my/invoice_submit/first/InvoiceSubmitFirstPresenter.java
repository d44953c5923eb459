/*
 * loadOrders keeps pageNumber in step with the list: it asks for one page per call, parses the
 * orders out of the raw body, and either replaces or appends the view's rows. goToSubmit reads the
 * selection back from the view and opens the second step. onDestroyPage closes the top page, and
 * openInvoiceNotice opens the explain route for the invoice notice.
 */
package com.ixvoro.business_my.invoice_submit.first;

import app.network.callback.NetworkSubscriber;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.util.AppUtils;
import app.util.GsonUtils;

import android.os.Bundle;
import android.view.View;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.OrderForInvoiceFirstResp;

import okhttp3.ResponseBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Loads the orders that can be invoiced, 20 per page, and hands the chosen codes to the second
 * step under "orderList" as a JSON array.
 */
public class InvoiceSubmitFirstPresenter extends BasePresenter<InvoiceSubmitFirstView> {
    /**
     * Last requested page, counted from 1. An empty or failed load-more rolls it back.
     */
    private int pageNumber;

    public void onDestroyPage() {
        ActivityStack.getInstance().finishTop();
    }

    public void openInvoiceNotice() {
        Bundle bundle = new Bundle();
        bundle.putString("channel", "invoice_notice");
        ActivityStack.getInstance().navigate("/my/explain", bundle);
    }

    public void goToSubmit() {
        // When the view reports no selection, a toast appears and the second step is not opened.
        if (!getView().isNextSelected()) {
            AppUtils.showBottomToast("请至少选择1个订单");
            return;
        }
        Bundle bundle = new Bundle();
        // The codes are serialised to JSON text here; the second step keeps that text as it is.
        bundle.putString("orderList", GsonUtils.toJson(getView().getSelectedOrderCodes()));
        ActivityStack.getInstance().navigate("/my/invoice_submit/second", bundle);
    }

    /**
     * loadType 1 is a refresh and 2 is load-more. The first page gets the title marker in front;
     * an empty first page hides the content.
     */
    public void loadOrders(final int loadType) {
        // Example: a refresh sets page 1, and two load-mores ask for 2 and 3. If page 3 comes back
        // empty, the number drops to 2, so the next load-more asks for 3 again.
        if (loadType == 1) {
            pageNumber = 1;
        } else {
            pageNumber++;
        }
        Map<String, Object> req = new HashMap<>();
        req.put("objectsPerPage", 20);
        req.put("pageNumber", pageNumber);

        showLoading();
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getInvoiceOrderList(req))
                .subscribe(new NetworkSubscriber<ResponseBody, NetworkFailure>() {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        hideLoading();
                        if (!isViewBind())
                            return;
                        // The spinner stops before parsing, so it also stops when the body cannot
                        // be read.
                        getView().stopRefreshOrLoadMore();
                        // The orders sit under "list" in the body.
                        List<OrderForInvoiceFirstResp> orders = null;
                        // A body that is not JSON, or has no "list", leaves orders null after the
                        // toast; the steps below treat that as an empty page.
                        try {
                            orders = GsonUtils.parseList(new JSONObject(response.string()).getString("list"), OrderForInvoiceFirstResp.class);
                        } catch (Exception e) {
                            AppUtils.showBottomToast("服务器返回异常");
                        }
                        if (loadType == 1) {
                            if (AppUtils.isListEmpty(orders)) {
                                getView().setParentVisibility(View.GONE);
                            } else {
                                getView().setParentVisibility(View.VISIBLE);
                                List<Object> items = new ArrayList<>();
                                // The list holds Objects, so a plain string can go first, ahead of
                                // the order rows.
                                items.add("title");
                                items.addAll(orders);
                                getView().setData(items);
                            }
                        } else if (AppUtils.isListEmpty(orders)) {
                            // Rolling back means the next load-more asks for the same page again.
                            if (pageNumber > 1)
                                pageNumber--;
                            AppUtils.showBottomToast("已经是最后一页啦");
                        } else {
                            getView().setParentVisibility(View.VISIBLE);
                            getView().addData(new ArrayList<Object>(orders));
                        }
                    }

                    @Override
                    public void onFailure(NetworkFailure error) {
                        hideLoading();
                        // A failed refresh stays at page 1; a failed load-more steps back, for
                        // example from 3 to 2.
                        if (pageNumber > 1)
                            pageNumber--;
                        if (isViewBind())
                            getView().stopRefreshOrLoadMore();
                        // The toast shows whether or not the view is still bound.
                        AppUtils.showBottomToast(error.detail);
                    }
                });
    }
}
