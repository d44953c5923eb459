/*
 * Sends a coupon code to the default network service and reports the outcome to
 * ExchangeCouponView. A success status opens the success dialog, any other status shows the server
 * message as a tip, and a network failure shows a bottom toast with the failure detail. The class
 * also closes the page by finishing the top entry of ActivityStack.
 */
package com.ixvoro.business_my.coupon.exchange;

import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.network.callback.NetworkSubscriber;
import app.util.AppUtils;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.ExchangeCouponResp;
import com.ixvoro.reslibrary.resp.NetworkFailure;

import java.util.HashMap;
import java.util.Map;

public class ExchangeCouponPresenter extends BasePresenter<ExchangeCouponView> {

    public void exchangeCoupon(String exchangeCode) {
        showLoading();
        Map<String, Object> map = new HashMap<>();
        // The request body is a map with the single key exchangeCode, holding the code exactly as
        // the activity passed it.
        map.put("exchangeCode", exchangeCode);

        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().exchangeCoupon(map)).subscribe(new NetworkSubscriber<ExchangeCouponResp, NetworkFailure>() {
            @Override
            public void onSuccess(ExchangeCouponResp response) {
                // hideLoading runs before the view check, so it is reached even when the view is
                // no longer bound.
                hideLoading();
                if (!isViewBind()) return;
                // status 6 means the coupon was exchanged
                if (response.status == 6) {
                    getView().showExchangeSuccess(response.message);
                } else {
                    getView().showDlgTip(response.message);
                }
            }

            @Override
            public void onFailure(NetworkFailure error) {
                hideLoading();
                // This path does not check the view binding; it only uses a toast.
                AppUtils.showBottomToast(error.detail);
            }
        });
    }

    /**
     * Finishes whatever activity ActivityStack holds on top, rather than working through a
     * reference to this page.
     */
    public void closePage() {
        ActivityStack.getInstance().finishTop();
    }
}
