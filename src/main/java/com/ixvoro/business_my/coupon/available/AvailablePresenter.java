/*
 * Loads the user's coupons from the network and turns the mixed result list into recycler cells
 * for the view. init shows loading, fetches coupons on an IO-to-main subscription, ends the view's
 * refresh, and replaces an empty list with an "empty" marker. It then passes the list to the view,
 * which calls back into getCells and getLayoutHelpers. Each successful, non-null load with a bound
 * view also sends a route message carrying the new-coupon flag. When that flag is set, it also
 * asks the server to clear the flags.
 */
package com.ixvoro.business_my.coupon.available;

import app.network.callback.NetworkSubscriber;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.util.AppUtils;

import android.os.Bundle;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.ixvoro.business_my.coupon.cell.CouponCellAdapter;
import com.ixvoro.business_my.coupon.cell.CouponExchangeCell;
import com.ixvoro.business_my.coupon.cell.EmptyCouponAdapter;
import com.ixvoro.business_my.coupon.cell.TitleCell;
import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.framework.rv_base.RVAdapter;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.CouponDetailResp;
import com.ixvoro.reslibrary.resp.CouponResp;
import com.ixvoro.reslibrary.resp.NetworkFailure;

import okhttp3.ResponseBody;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class AvailablePresenter extends BasePresenter<AvailableView> {

    /**
     * Keeps the last successful response; the flag-clearing callback resets hasNewCoupon on this
     * object.
     */
    private CouponResp coupon;

    /**
     * Picks a cell by each item's runtime type. The string "empty" becomes the empty-state cell
     * and any other string a title cell. A CouponDetailResp with type 1, 2 or 3 becomes a coupon
     * cell, and any other type an exchange cell. Items of other classes get no cell. For example,
     * ["Title", detail type 2, detail type 5] gives TitleCell, CouponCellAdapter and
     * CouponExchangeCell.
     */
    public List<RVAdapter> getCells(List<Object> items) {
        List<RVAdapter> adapters = new LinkedList<>();
            for (Object item : items) {
            if (item instanceof String) {
                String str = (String) item;
                if ("empty".equals(str)) {
                    adapters.add(new EmptyCouponAdapter(str));
                } else {
                    TitleCell titleCell = new TitleCell(str);
                    adapters.add(titleCell);
                }
            } else if (item instanceof CouponDetailResp) {
                CouponDetailResp couponDetailResp = (CouponDetailResp) item;
                if (couponDetailResp.type == 1 || couponDetailResp.type == 2 || couponDetailResp.type == 3) {
                    CouponCellAdapter couponDetailCell = new CouponCellAdapter(couponDetailResp);
                    adapters.add(couponDetailCell);
                } else {
                    CouponExchangeCell couponExchangeCell = new CouponExchangeCell(couponDetailResp);
                    adapters.add(couponExchangeCell);
                }
            }
        }
        return adapters;
    }

    /**
     * The helper count is items.size(), not the number of cells built, so the counts match when
     * every item is a String or CouponDetailResp.
     */
    public List<LayoutHelper> getLayoutHelpers(List<Object> items) {
        List<LayoutHelper> helpers = new LinkedList<>();
        for (int i = 0; i < items.size(); i++) {
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            helpers.add(layoutHelper);
        }
        return helpers;
    }

    public void init() {
        showLoading();
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getMyCoupons()).subscribe(
                new NetworkSubscriber<CouponResp, NetworkFailure>() {
                    @Override
                    public void onSuccess(CouponResp resp) {
                        // Loading is hidden before the view-bound check, so it is hidden even when
                        // the view has gone.
                        hideLoading();
                        if (!isViewBind()) {
                            return;
                        }
                        // The refresh indicator stops before the null check, so an empty response
                        // still ends pull-to-refresh.
                        getView().refreshComplete();
                        if (resp == null) {
                            return;
                        }
                        coupon = resp;
                        if (coupon != null) {
                            List<Object> items = coupon.getCouponModelObjectList();
                            // 处理空数据
                            if (items.size() == 0) {
                                // With this marker, getCells yields an EmptyCouponAdapter, so the
                                // list shows an empty state rather than no rows.
                                items.add(new String("empty"));
                            }
                            getView().getCells(items);
                        }
                        // With new coupons, the route message carries true and both server flags
                        // are sent as 1. The local flag is cleared only when that request
                        // succeeds; on failure, the failure detail appears as a bottom toast.
                        if (coupon.hasNewCoupon) {
                            navigateToMyCoupon(true);
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("hasNewRedCoupon", 1);
                            map.put("hasNewConditionCoupon", 1);
                            RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().updateNewCouponFlags(map)).subscribe(new NetworkSubscriber<ResponseBody, NetworkFailure>() {
                                @Override
                                public void onSuccess(ResponseBody response) {
                                    coupon.hasNewCoupon = false;
                                }

                                @Override
                                public void onFailure(NetworkFailure reason) {
                                    AppUtils.showBottomToast(reason.detail);
                                }
                            });
                        } else {
                            navigateToMyCoupon(false);
                        }
                    }

                    @Override
                    public void onFailure(NetworkFailure reason) {
                        hideLoading();
                        if (!isViewBind()) {
                            return;
                        }
                        getView().refreshComplete();
                    }
                }
        );
    }

    /**
     * Delivers the new-coupon flag and position 0 to the "/my/coupon/mycoupon" route as a message,
     * not as navigation.
     */
    private void navigateToMyCoupon(boolean isCouponArrives) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("hasNewCoupon", isCouponArrives);
        bundle.putInt("position", 0);
        ActivityStack.getInstance().
                deliverMessageToRoute("/my/coupon/mycoupon", bundle);
    }
}
