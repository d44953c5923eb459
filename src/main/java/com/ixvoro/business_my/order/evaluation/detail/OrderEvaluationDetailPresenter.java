/*
 * Loads the evaluation detail for one order and hands it to the bound view. getDetail sends the
 * order code as the only request parameter through the default network service and shows a loading
 * state until a success or failure callback arrives.
 */
package com.ixvoro.business_my.order.evaluation.detail;

import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.util.AppUtils;
import app.network.callback.NetworkSubscriber;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.reslibrary.resp.EvaluationOrderDetailResp;
import com.ixvoro.reslibrary.resp.NetworkFailure;

import java.util.HashMap;
import java.util.Map;

public class OrderEvaluationDetailPresenter extends BasePresenter<OrderEvaluationDetailView> {

    public void getDetail(String orderCode) {
        // Without a bound view, nothing is requested and no loading state is shown.
        if (!isViewBind())
            return;
        showLoading();
        Map<String, Object> param = new HashMap<>();
        param.put("orderCode", orderCode);
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getOrderEvaluationDetail(param))
                .subscribe(new NetworkSubscriber<EvaluationOrderDetailResp, NetworkFailure>() {
                    @Override
                    public void onSuccess(EvaluationOrderDetailResp orderDetailResp) {
                        hideLoading();
                        // The view may have detached while the request was running, so it is
                        // checked again before use; loading is hidden first in either case.
                        if (!isViewBind())
                            return;
                        if (orderDetailResp == null) {
                            return;
                        }
                        getView().showOrderDetail(orderDetailResp);
                    }

                    @Override
                    public void onFailure(NetworkFailure networkFailure) {
                        hideLoading();
                        // A failure is reported only as a toast with the failure's detail text.
                        AppUtils.showBottomToast(networkFailure.detail);
                    }
                });
    }
}
