/*
 * Drives the express screen. loadExpressList fetches the parcels of an order and shows them with
 * the first one selected, along with its tracking nodes. restoreExpress switches to a parcel
 * passed back as JSON. Each view call is guarded by isViewBind, since the screen may be gone when
 * a response arrives.
 */
package com.ixvoro.business_my.order.detail.express;

import app.network.callback.NetworkSubscriber;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.util.AppUtils;
import app.util.GsonUtils;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.reslibrary.resp.ExpressPackageResp;
import com.ixvoro.reslibrary.resp.NetworkFailure;

import java.util.List;

public class OrderExpressPresenter extends BasePresenter<OrderExpressView> {
    public void restoreExpress(String expressJson) {
        if (!isViewBind())
            return;

        // The JSON comes from the package chip click, so its fields match the parcel the list was
        // built from.
        ExpressPackageResp pkg = GsonUtils.fromJson(expressJson, ExpressPackageResp.class);
        getView().showExpressInfo(pkg.expressCompanyName, pkg.expressNumber);
        getView().selectPackage(pkg.expressNumber);
        getView().showNodes(pkg.trackingInfoList);
    }

    public void loadExpressList(String orderCode) {
        if (!isViewBind())
            return;

        getView().initView();
        showLoading();
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService()
                .getExpressPackages(orderCode)).subscribe(new NetworkSubscriber<List<ExpressPackageResp>, NetworkFailure>() {
            @Override
            public void onSuccess(List<ExpressPackageResp> packages) {
                hideLoading();
                // An empty list leaves the screen without parcels and shows no message.
                if (!AppUtils.isListEmpty(packages)) {
                    // Marking the first parcel before showPackages makes its chip render as
                    // selected, matching the info and nodes shown with it.
                    packages.get(0).isSelected = true;
                    if (isViewBind()) {
                        getView().showPackages(packages);
                        getView().showExpressInfo(packages.get(0).expressCompanyName, packages.get(0).expressNumber);
                        getView().showNodes(packages.get(0).trackingInfoList);
                    }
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
