/*
 * Loads the return orders for one order code and pushes the result to the bound page. Each call
 * shows the loading state and sends the code as the only request parameter. On a reply it hides
 * loading, ends the refresh spinner and replaces the rows; a failure also shows the failure's
 * detail as a toast. The page is checked for being bound before the call and again in each
 * callback.
 */
package com.ixvoro.business_my.order.return_list;

import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.util.AppUtils;
import app.network.callback.NetworkSubscriber;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.OrderReturnListResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OrderReturnListPresenter extends BasePresenter<OrderReturnListView> {

    public void onDestroyPage() {
        ActivityStack.getInstance().finishTop();
    }

    /**
     * 加载退货单列表
     */
    public void loadOrderReturnList(String orderCode) {
        // With no page bound nothing is requested, and no loading state is shown.
        if (!isViewBind()) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("orderCode", orderCode);
        showLoading();
        RxRequest.subscribeIoMain(
                ServiceManager.getDefaultInstance().getDefaultService()
                        .fetchReturnOrderList(params))
                .subscribe(new NetworkSubscriber<OrderReturnListResp, NetworkFailure>() {
                    @Override
                    public void onSuccess(OrderReturnListResp data) {
                        hideLoading();
                        if (!isViewBind()) {
                            return;
                        }
                        getView().stopRefresh();
                        // A null reply keeps the rows already shown.
                        if (data == null) {
                            return;
                        }

                        // Anything setData throws is printed and swallowed, so the callback itself
                        // never fails from it.
                        try {
                            // An empty or missing list clears the rows already shown.
                            if (!AppUtils.isListEmpty(data.returnOrderList)) {
                                getView().setData(data.returnOrderList);
                            } else {
                                getView().setData(new ArrayList<>());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(NetworkFailure response) {
                        hideLoading();
                        // The toast is shown even when the page is no longer bound.
                        AppUtils.showBottomToast(response.detail);
                        if (!isViewBind()) {
                            return;
                        }

                        getView().stopRefresh();
                    }
                });
    }
}
