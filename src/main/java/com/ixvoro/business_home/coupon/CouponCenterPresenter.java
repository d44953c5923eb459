/*
 * Loads the coupon-center list and claims single coupons on behalf of a bound CouponCenterView.
 * init prepares the view and starts the first load. loadCoupons and takeCoupon each show a loading
 * state and run their request through RxRequest.subscribeIoMain. Both callbacks hide the loading
 * state before they touch the view. Every callback checks isViewBind first, so a view that
 * detached while a request was in flight is not called.
 */
package com.ixvoro.business_home.coupon;

import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.util.AppUtils;
import app.network.callback.NetworkSubscriber;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.reslibrary.resp.CouponCenterItemResp;
import com.ixvoro.reslibrary.resp.CouponCenterListResp;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.TakeCouponResp;

import java.util.HashMap;

public class CouponCenterPresenter extends BasePresenter<CouponCenterView> {

    /**
     * With no bound view this returns early, so the list request is never sent when nothing could
     * receive the result.
     */
    public void init() {
        if (!isViewBind()) {
            return;
        }
        getView().initView();
        loadCoupons();
    }

    public void loadCoupons() {
        showLoading();
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().couponCenter())
                .subscribe(new NetworkSubscriber<CouponCenterListResp, NetworkFailure>() {
                    @Override
                    public void onFailure(NetworkFailure failure) {
                        hideLoading();
                        // The toast call comes before the bind check, so the failure message is
                        // shown even when the view has already detached.
                        AppUtils.showBottomToast(failure.detail);
                        if (!isViewBind()) {
                            return;
                        }
                        getView().finishLoading();
                    }

                    @Override
                    public void onSuccess(CouponCenterListResp response) {
                        hideLoading();
                        if (!isViewBind()) {
                            return;
                        }
                        // A null response leaves the view's current list unchanged. In this class,
                        // finishLoading is only reached from the failure path.
                        if (response != null) {
                            getView().setData(response.list);
                        }
                    }
                });
    }

    /**
     * A null item returns before any loading state is shown. Otherwise the item's regulationId is
     * the only request parameter, and on success the same item object is updated in place.
     */
    public void takeCoupon(final CouponCenterItemResp item) {
        if (item == null) {
            return;
        }
        showLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("regulationId", item.regulationId);
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().takeCoupon(params))
                .subscribe(new NetworkSubscriber<TakeCouponResp, NetworkFailure>() {
                    @Override
                    public void onFailure(NetworkFailure failure) {
                        hideLoading();
                        if (!isViewBind()) {
                            return;
                        }
                        getView().showError(failure.detail);
                    }

                    @Override
                    public void onSuccess(TakeCouponResp response) {
                        hideLoading();
                        if (!isViewBind()) {
                            return;
                        }
                        if (response != null) {
                            // Marks the passed item as no longer takeable (canTake 0) and copies
                            // canUse from the response. The same instance is then handed back to
                            // the view. A null response skips all three steps.
                            item.canTake = 0;
                            item.canUse = response.canUse;
                            getView().showCouponTaken(item);
                        }
                    }
                });
    }
}
