/*
 * Fetches the service code from the default service and gives it to the bound SeverCodeView. The
 * view receives a bitmap decoded from the base64 "qr" field, or null when the response is null,
 * the field is empty or the request fails.
 */
package com.ixvoro.business_my.severcode;

import app.network.client.RxRequest;
import app.network.client.ServiceManager;

import android.text.TextUtils;

import app.network.callback.NetworkSubscriber;
import app.log.AppLogger;
import app.util.AppUtils;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.SeverCodeResp;

/**
 * 服务码
 */
public class SeverCodePresenter extends BasePresenter<SeverCodeView> {
    /**
     * 获取服务码图片
     */
    public void loadServiceCode() {
        showLoading();
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getSeverCode()).subscribe(new NetworkSubscriber<SeverCodeResp, NetworkFailure>() {
            @Override
            public void onSuccess(SeverCodeResp severCodeResp) {
                // Loading is hidden before the view check, so it is dismissed even if the view was
                // unbound while the request ran.
                hideLoading();
                if(!isViewBind()) {
                    return;
                }
                if(severCodeResp != null && !TextUtils.isEmpty(severCodeResp.getQr())) {
                    getView().showQrCode(AppUtils.base64ToBitmap(severCodeResp.getQr()));
                }else {
                    getView().showQrCode(null);
                }
            }

            @Override
            public void onFailure(NetworkFailure failure) {
                hideLoading();
                // The toast and the log entry come before the view check; only the view callback
                // is skipped when the view is unbound.
                AppUtils.showBottomToast(failure.detail);
                AppLogger.logError("获取服务码错误：" + failure.detail);
                if(!isViewBind()) {
                    return;
                }
                getView().showQrCode(null);
            }
        });
    }
}
