/*
 * Runs the two network calls of the rating screen: fetching labels for an order and submitting the
 * finished rating. Each call shows loading first and hides it on success or failure. Results reach
 * the screen only through the OrderEvaluationView callbacks, and failures are shown as a toast.
 */
package com.ixvoro.business_my.order.evaluation;

import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.util.AppUtils;
import app.network.callback.NetworkSubscriber;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.reslibrary.req.EvaluationReq;
import com.ixvoro.reslibrary.resp.EvaluationLabelResp;
import com.ixvoro.reslibrary.resp.EvaluationResultResp;
import com.ixvoro.reslibrary.resp.NetworkFailure;

import java.util.HashMap;
import java.util.Map;

public class OrderEvaluationPresenter extends BasePresenter<OrderEvaluationView> {
    /**
     * Sends the order code as the single "orderCode" parameter, and showLabels receives the
     * response.
     */
    public void loadLabels(String orderCode) {
        showLoading();

        Map<String, Object> params = new HashMap<>();
        params.put("orderCode", orderCode);
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getEvaluationLabels(params)).subscribe(new NetworkSubscriber<EvaluationLabelResp, NetworkFailure>() {
            @Override
            public void onSuccess(EvaluationLabelResp resp) {
                hideLoading();
                // A null response or a detached view drops the result, but loading is hidden
                // either way.
                if (resp != null && isViewBind()) {
                    getView().showLabels(resp);
                }
            }

            @Override
            public void onFailure(NetworkFailure failure) {
                hideLoading();
                // On failure, the view is not called, so the screen keeps whatever it showed
                // before.
                AppUtils.showBottomToast(failure.detail);
            }
        });
    }

    /**
     * Sends the request built by the activity as is, and showResult receives the response.
     */
    public void submitEvaluation(EvaluationReq req) {
        showLoading();
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().submitEvaluation(req)).subscribe(new NetworkSubscriber<EvaluationResultResp, NetworkFailure>() {
            @Override
            public void onSuccess(EvaluationResultResp resp) {
                hideLoading();
                // A null response or a detached view drops the result, so the screen then stays
                // open.
                if (resp != null && isViewBind()) {
                    getView().showResult(resp);
                }
            }

            @Override
            public void onFailure(NetworkFailure failure) {
                hideLoading();
                AppUtils.showBottomToast(failure.detail);
            }
        });
    }
}
