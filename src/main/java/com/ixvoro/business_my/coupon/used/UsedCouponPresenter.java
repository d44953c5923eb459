/*
 * Loads the user's used coupons in pages of 20 and turns the response into list cells for the
 * fragment. loadCoupons type 1 restarts at page 1 and hands the full list to the view's getCells,
 * which calls back into getCells and getLayoutHelpers here to rebuild the adapter. Type 2 fetches
 * the next page and hands it to showCells to append. pageIndex is the only paging state and is
 * rolled back whenever a later page fails or is empty.
 */
package com.ixvoro.business_my.coupon.used;

import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.util.AppUtils;
import app.network.callback.NetworkSubscriber;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.ixvoro.business_my.coupon.cell.CouponCellAdapter;
import com.ixvoro.business_my.coupon.cell.CouponExchangeCell;
import com.ixvoro.business_my.coupon.cell.TitleCell;
import com.ixvoro.business_my.coupon.cell.UsedEmptyCell;
import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.framework.rv_base.RVAdapter;
import com.ixvoro.reslibrary.resp.CouponDetailResp;
import com.ixvoro.reslibrary.resp.CouponPastResp;
import com.ixvoro.reslibrary.resp.NetworkFailure;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class UsedCouponPresenter extends BasePresenter<UsedCouponView> {

    private int pageIndex = 1;
    private CouponPastResp pastCoupon;

    /**
     * Strings become title cells, except "empty", which becomes the placeholder. Coupons of type
     * 1, 2 or 3 use the standard coupon cell and every other coupon type uses the exchange cell.
     * Objects of any other class add no cell, so the result can be shorter than the input.
     */
    public List<RVAdapter> getCells(List<Object> cells) {
        List<RVAdapter> adapters = new LinkedList<>();
        for (Object cell : cells) {
            if (cell instanceof String) {
                String status = (String) cell;
                //没有优惠券数据时的占位
                if ("empty".equals(status)) {
                    adapters.add(new UsedEmptyCell("empty"));
                    continue;
                }
                adapters.add(new TitleCell(status));
            } else if (cell instanceof CouponDetailResp) {
                CouponDetailResp couponDetail = (CouponDetailResp) cell;
                int type = couponDetail.type;
                if (type == 1 || type == 2 || type == 3) {
                    adapters.add(new CouponCellAdapter(couponDetail));
                } else {
                    adapters.add(new CouponExchangeCell((couponDetail)));
                }
            }
        }

        return adapters;
    }

    /**
     * Adds one linear helper per input object, counted from the raw list. The count matches
     * getCells only when every object is a String or a coupon.
     */
    public List<LayoutHelper> getLayoutHelpers(List<Object> cells) {
        List<LayoutHelper> helpers = new LinkedList<>();
        for (int i = 0; i < cells.size(); i++) {
            helpers.add(new LinearLayoutHelper());
        }
        return helpers;
    }

    public void loadCoupons(final int type) {
        if (!isViewBind()) {
            return;
        }
        switch (type) {
            case 1:
                pageIndex = 1;
                // Only a first load shows the loading indicator.
                showLoading();
                break;
            case 2:
                pageIndex++;

                break;
        }
        // The status filter and the type are sent as the same fixed values on every request.
        List<Object> list = new ArrayList<>();
        list.add(0);
        Map<String, Object> map = new HashMap<>();
        map.put("pageNumber", pageIndex);
        map.put("objectsPerPage", 20);
        map.put("type", 1);
        map.put("status", list);
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getPastCoupons(map)).subscribe(new NetworkSubscriber<CouponPastResp, NetworkFailure>() {

            @Override
            public void onSuccess(CouponPastResp resp) {
                if (!isViewBind()) {
                    return;
                }

                if (null != resp) {
                    pastCoupon = resp;
                    List<Object> usedList = pastCoupon.getCouponPastModelObjectList();
                    switch (type) {
                        case 1:
                            if (AppUtils.isListEmpty(usedList)) {
                                List<Object> list = new ArrayList<>();
                                // A first page with no coupons is replaced by the "empty" marker,
                                // which getCells turns into the placeholder cell. getCells
                                // compares with equals, so a new String instance still matches.
                                list.add(new String("empty"));
                                getView().getCells(list);
                            } else {
                                getView().getCells(usedList);
                            }
                            break;
                        default:
                            // Going from page 2 to page 3 and getting nothing back sets pageIndex
                            // to 2 again, so the next load-more retries page 3.
                            if (AppUtils.isListEmpty(usedList)) {
                                if (pageIndex > 1) {
                                    pageIndex--;
                                }
                                AppUtils.showBottomToast("已经是最后一页了!");
                            } else {
                                getView().showCells(usedList);
                            }
                            break;
                    }
                }
                // These also run for a null response, so the loading and swipe indicators still
                // stop.
                hideLoading();
                getView().refreshComplete();
            }

            @Override
            public void onFailure(NetworkFailure failure) {
                if (!isViewBind()) {
                    return;
                }
                hideLoading();
                getView().refreshComplete();
                // Same rollback as for an empty page; page 1 stays at 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                AppUtils.showBottomToast(failure.detail);
            }
        });
    }


}
