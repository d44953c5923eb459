/*
 * Loads pages of past coupons and turns them into list cells for OverdueView. loadCoupons keeps
 * the page in the pageNumber field and sends a paged request. On reply it either replaces the list
 * (type 1) or appends to it (type 2). An empty first page becomes a single empty-state cell, while
 * an empty later page or a failure steps the page number back.
 */
package com.ixvoro.business_my.coupon.overdue;

import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.network.callback.NetworkSubscriber;
import app.util.AppUtils;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.ixvoro.business_my.coupon.cell.CouponCellAdapter;
import com.ixvoro.business_my.coupon.cell.CouponExchangeCell;
import com.ixvoro.business_my.coupon.cell.OverdueEmptyCell;
import com.ixvoro.business_my.coupon.cell.TitleCell;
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

public class OverduePresenter extends BasePresenter<OverdueView> {

    private CouponPastResp pastResp;
    /**
     * Page last requested, counted from 1; a reload resets it and each load-more raises it.
     */
    private int pageNumber = 1;

    public List<RVAdapter> getCells(List<Object> passObjects) {
        List<RVAdapter> cells = new LinkedList<>();

        // A String becomes a title cell, or the empty-state cell when it equals "empty". A
        // CouponDetailResp becomes a CouponCellAdapter for type 1, 2 or 3 and a CouponExchangeCell
        // otherwise. Any other object is skipped and yields no cell.
        for (Object object : passObjects) {
            if (object instanceof String) {
                String title = (String) object;
                if ("empty".equals(title)) {
                    cells.add(new OverdueEmptyCell(title));
                } else {
                    cells.add(new TitleCell(title));
                }
            } else if (object instanceof CouponDetailResp) {
                CouponDetailResp couponDetailResp = (CouponDetailResp) object;
                if (couponDetailResp.type == 1 || couponDetailResp.type == 2 || couponDetailResp.type == 3) {
                    cells.add(new CouponCellAdapter(couponDetailResp));
                } else {
                    cells.add(new CouponExchangeCell(couponDetailResp));
                }
            }
        }
        return cells;
    }

    public List<LayoutHelper> getLayoutHelpers(List<Object> list) {
        List<LayoutHelper> layoutHelpers = new LinkedList<>();
        // One helper per input element, so the counts match getCells only while every element is a
        // String or a CouponDetailResp.
        for (int i = 0; i < list.size(); i++) {
            layoutHelpers.add(new LinearLayoutHelper());
        }
        return layoutHelpers;
    }

    // type 1 reloads from the first page, type 2 loads the next page
    public void loadCoupons(int type) {
        // While the view is unbound, nothing is requested and pageNumber is left alone. A type
        // other than 1 or 2 reuses pageNumber and is handled like a load-more in the reply.
        if (!isViewBind()) return;
        switch (type) {
            case 1:
                pageNumber = 1;
                showLoading();
                break;
            case 2:
                // The page is raised before the request, so a load-more that yields nothing has to
                // step it back.
                pageNumber++;
                break;
        }
        List<Integer> statusList = new LinkedList<>();
        statusList.add(-1);

        Map<String, Object> map = new HashMap<>();
        map.put("pageNumber", pageNumber);
        // Pages hold 20 coupons; type and status carry constant filter values.
        map.put("objectsPerPage", 20);
        map.put("type", 1);
        map.put("status", statusList);

        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getPastCoupons(map))
                .subscribe(new NetworkSubscriber<CouponPastResp, NetworkFailure>() {
                    @Override
                    public void onSuccess(CouponPastResp response) {
                        if (!isViewBind()) return;
                        if (response != null) {
                            pastResp = response;
                            List<Object> couponPastModelList = response.getCouponPastModelObjectList();

                            if (type == 1) {
                                // An empty first page is passed on as the single string "empty",
                                // which getCells maps to OverdueEmptyCell.
                                if (AppUtils.isListEmpty(couponPastModelList)) {
                                    List<Object> objects = new ArrayList<>();
                                    objects.add(new String("empty"));
                                    getView().getCells(objects);
                                } else {
                                    getView().getCells(couponPastModelList);
                                }
                            } else {
                                if (AppUtils.isListEmpty(couponPastModelList)) {
                                    // Example: after a reload and two load-mores, pageNumber is 3.
                                    // If page 3 comes back empty it returns to 2, so the next
                                    // load-more asks for page 3 again.
                                    if(pageNumber > 1) pageNumber--;
                                    AppUtils.showBottomToast("已经是最后一页了!");
                                } else {
                                    getView().appendCells(couponPastModelList);
                                }
                            }
                        }
                        // The indicators are stopped on every reply that reaches a bound view,
                        // including a null response.
                        hideLoading();
                        getView().refreshComplete();
                    }

                    @Override
                    public void onFailure(NetworkFailure error) {
                        if (!isViewBind()) return;
                        // A failed reload leaves pageNumber at 1, and a failed load-more undoes
                        // its increment.
                        if (pageNumber > 1) pageNumber--;
                        AppUtils.showBottomToast(error.detail);
                        hideLoading();
                        getView().refreshComplete();
                    }
                });
    }
}
