/*
 * Fetches a supplier's certificate data by supplier code and passes it to
 * BusinessCertificationView. It also builds the phone-call intent that the view starts. Both the
 * request and its failure handling wrap the call in showLoading and hideLoading.
 */
package com.ixvoro.business_home.detail.businesscertification;

import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.util.AppUtils;
import app.network.callback.NetworkSubscriber;

import android.content.Intent;
import android.net.Uri;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.SupplierCertificateResp;

import java.util.HashMap;
import java.util.Map;

public class BusinessCertificationPresenter extends BasePresenter<BusinessCertificationView> {
    public void call(String number) {
        // Builds an ACTION_CALL intent on a tel: URI. For example, number 12345 becomes tel:12345,
        // flagged to start in a new task, and the view then starts it.
        Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + number));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.getView().call(intent);
    }

    public void getSupplierCertification(String supplierCode) {
        this.showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("supplierCode", supplierCode);
        // The request takes the supplier code as its only parameter.
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().supplierCertificate(params)).subscribe(new NetworkSubscriber<SupplierCertificateResp, NetworkFailure>() {
            @Override
            public void onSuccess(SupplierCertificateResp supplierCertificateModel) {
                BusinessCertificationPresenter.this.hideLoading();
                if (BusinessCertificationPresenter.this.isViewBind()) {
                    // A null response leaves the view untouched. On failure only a toast is shown
                    // and the view is not called.
                    if (supplierCertificateModel == null) {
                    } else {
                        BusinessCertificationPresenter.this.getView().initData(supplierCertificateModel);
                    }
                }
            }

            @Override
            public void onFailure(NetworkFailure failure) {
                BusinessCertificationPresenter.this.hideLoading();
                AppUtils.showBottomToast(failure.detail);
            }
        });
    }
}
