/*
 * Loads the life-service list from the default network service, filters it and hands it to the
 * bound ServiceView, and fetches the detail of one chosen service for onRechargeInfo. Each request
 * calls showLoading first and hideLoading in both callbacks. Each callback re-checks isViewBind
 * before using getView, because the response can arrive after the view has detached. The list
 * shown is built from two sources: pinned entries whose code is "new_1", followed by regular
 * entries filtered by baseProjectId.
 */
package com.ixvoro.business_service;

import app.network.callback.NetworkSubscriber;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.util.AppUtils;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.reslibrary.resp.LifeServiceModel;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.OfServiceModel;
import com.ixvoro.reslibrary.resp.ServiceModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceListPresenter extends BasePresenter<ServiceView> {

    public void loadList() {
        // With no view bound, no request is sent and no loading state is shown.
        if (!isViewBind()) return;

        showLoading();
        RxRequest.create(ServiceManager.getDefaultInstance().getDefaultService().getLifeServices())
                .execute(new NetworkSubscriber<LifeServiceModel, NetworkFailure>() {
                    @Override
                    public void onSuccess(LifeServiceModel resp) {
                        hideLoading();
                        // hideLoading runs before the bind check, so the loading state is cleared
                        // even when the view has gone away.
                        if (!isViewBind()) return;

                        getView().refreshComplete();
                        List<ServiceModel> serviceList = new ArrayList<>();
                        if (!AppUtils.isListEmpty(resp.pinnedList)) {
                            for (ServiceModel model : resp.pinnedList) {
                                // The literal is on the left, so a pinned entry with a null code
                                // is skipped instead of throwing.
                                if ("new_1".equals(model.code)) {
                                    serviceList.add(model);
                                }
                            }
                        }
                        if (!AppUtils.isListEmpty(resp.list)) {
                            for (ServiceModel model : resp.list) {
                                // Keeps ids below 7 except 4. For example, 3 and 6 pass, 4 and 7
                                // are dropped, and any negative id passes.
                                if (model.baseProjectId != 4 && model.baseProjectId < 7) {
                                    serviceList.add(model);
                                }
                            }
                        }

                        // Pinned matches come first, then regular ones in response order. An empty
                        // list is still passed when nothing matches.
                        getView().setData(serviceList);
                    }

                    @Override
                    public void onFailure(NetworkFailure resp) {
                        hideLoading();
                        if (!isViewBind()) return;

                        getView().refreshComplete();
                        getView().showError();
                        AppUtils.showBottomToast(resp.detail);
                    }
                });
    }

    public void loadDetail(ServiceModel serviceModel) {
        if (!isViewBind()) return;
        if (serviceModel == null) return;

        Map<String, Object> params = new HashMap<>();
        // The chosen service's baseProjectId is sent under the key "payType".
        params.put("payType", serviceModel.baseProjectId);

        showLoading();
        RxRequest.create(ServiceManager.getDefaultInstance().getDefaultService().getServiceDetail(params))
                .execute(new NetworkSubscriber<OfServiceModel, NetworkFailure>() {
                    @Override
                    public void onSuccess(OfServiceModel resp) {
                        hideLoading();
                        if (!isViewBind()) return;

                        getView().onRechargeInfo(resp);
                    }

                    @Override
                    public void onFailure(NetworkFailure resp) {
                        // Failure only shows the server's detail text as a toast and makes no view
                        // call, so no bind check is made here.
                        hideLoading();
                        AppUtils.showBottomToast(resp.detail);
                    }
                });
    }
}
