/*
 * Loads finished-order statistics for a bound view and hands the list to it through setList, with
 * a loading state shown while the request runs.
 */
package com.ixvoro.business_my.order.statistics;

import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.network.callback.NetworkSubscriber;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.OrderFinishStatisticsResp;

public class OrderStatisticsPresenter extends BasePresenter<OrderStatisticsView> {

    public void loadStatistics(){

        if(!isViewBind())return;

        showLoading();

        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance()
        .getDefaultService().getOrderFinishStatistics()).subscribe(new NetworkSubscriber<OrderFinishStatisticsResp,NetworkFailure>() {
            @Override
            public void onSuccess(OrderFinishStatisticsResp orderFinishStatisticsResp) {
                hideLoading();
                // The view may have been unbound while the request ran, so binding is checked
                // again after loading is hidden; a null response changes nothing.
                if(!isViewBind())return;
                if(orderFinishStatisticsResp == null)return;

                getView().setList(orderFinishStatisticsResp.list);
            }

            @Override
            public void onFailure(NetworkFailure failure) {

                // Failure only ends loading; the view keeps whatever it already showed.
                hideLoading();
            }
        });
    }
}
