/*
 * Holds the logic behind the return-item selection page: building the summary text, loading the
 * order detail and the return calculation through the default service, building and reshaping the
 * adapter's row list, and opening the second return step. Several methods share state.
 * makeCountText records the last count and amount; loadOrderDetail stores the detail that
 * buildSkuList and toggleDonationPackage read; calculateReturn stores the item list that
 * submitReturn forwards. So the row builders need a successful detail load first, and submitReturn
 * depends on the last makeCountText count being non-zero.
 */
package com.ixvoro.business_my.order.return_first;

import app.util.AppUtils;
import app.util.GsonUtils;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.network.callback.NetworkSubscriber;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.req.ReturnSkuCalculationReq;
import com.ixvoro.reslibrary.req.ReturnSkuReq;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.OrderDetailResp;
import com.ixvoro.reslibrary.resp.OrderDetailSkuResp;
import com.ixvoro.reslibrary.resp.ReturnSkuCalculationResp;
import com.ixvoro.reslibrary.resp.ReturnSkuResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReturnFirstPresenter extends BasePresenter<ReturnFirstView> {

    /**
     * Written only by makeCountText. submitReturn reads it to block submission when it is zero, so
     * the count last shown on screen decides.
     */
    private int selectedCount;
    /**
     * Also written by makeCountText, and forwarded as orderAmount, so the next page gets exactly
     * the string shown, such as "0.00".
     */
    private String refundAmount;

    private OrderDetailResp orderDetail;

    /**
     * As a side effect, this records count and amount for submitReturn, so every call changes what
     * a submit sends, the reset to zero included. With count 2 and amount "12.50", the number span
     * covers offsets 3 to 4 of "已选择2件退货商品", and the amount span covers offsets 3 to 8 of
     * ",退款12.50元".
     */
    public SpannableStringBuilder makeCountText(int count, String amount) {
        selectedCount = count;
        refundAmount = amount;
        StringBuilder builder = new StringBuilder();
        builder.append("已选择");
        // Offsets are measured around each append so a span covers exactly the number.
        // amountBuilder's offsets count from its own start, so it is spanned on its own before
        // being joined.
        int firstStart = builder.length();
        builder.append(String.valueOf(count));
        int firstEnd = builder.length();
        builder.append("件退货商品");

        StringBuilder amountBuilder = new StringBuilder();
        amountBuilder.append(",退款");
        int secondStart = amountBuilder.length();
        amountBuilder.append(amount);
        int secondEnd = amountBuilder.length();
        amountBuilder.append("元");

        SpannableString countText = new SpannableString(builder);
        // Both spans use the same parsed colour string and the inclusive flags, so text inserted
        // at either edge of a span would take its colour too.
        countText.setSpan(new ForegroundColorSpan(Color.parseColor("#e94746")), firstStart, firstEnd
                , Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        SpannableString amountText = new SpannableString(amountBuilder);
        amountText.setSpan(new ForegroundColorSpan(Color.parseColor("#e94746")), secondStart, secondEnd
                , Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // Appending the SpannableString to the builder keeps its span, shifted to where the amount
        // now sits in the joined text.
        SpannableStringBuilder sb = new SpannableStringBuilder(countText);
        sb.append(amountText);
        return sb;

    }

    public void onDestroyPage() {
        ActivityStack.getInstance().finishTop();
    }

    public void loadOrderDetail(String orderCode) {
        // With no bound view, nothing is requested and no loading indicator is shown.
        if (!isViewBind()) {
            return;
        }

        Map<String, Object> param = new HashMap<>();
        param.put("orderCode", orderCode);

        showLoading();
        RxRequest.subscribeIoMain(
                ServiceManager.getDefaultInstance().getDefaultService().queryOrderDetail(param))
                .subscribe(new NetworkSubscriber<OrderDetailResp, NetworkFailure>() {

                    @Override
                    public void onSuccess(OrderDetailResp detail) {
                        // hideLoading runs before the bind check, so the indicator is dismissed
                        // even if the page is gone.
                        hideLoading();
                        if (!isViewBind()) {
                            return;
                        }
                        // A null body is dropped without any message, and any earlier stored
                        // detail is kept.
                        if (detail == null) {
                            return;
                        }
                        orderDetail = detail;
                        getView().showOrderDetail(orderDetail);
                    }

                    @Override
                    public void onFailure(NetworkFailure error) {
                        hideLoading();
                        AppUtils.showBottomToast(error.detail);
                    }

                });
    }

    /**
     * Set by a successful calculateReturn; it stays null until a calculation returns SKUs.
     */
    private List<OrderDetailSkuResp> orderItems;

    public void calculateReturn(String orderCode, List<ReturnSkuReq> returnSkuList, List<ReturnSkuReq> packageItems) {
        if (!isViewBind()) {
            return;
        }
        showLoading();
        ReturnSkuCalculationReq req = new ReturnSkuCalculationReq();
        req.orderCode = orderCode;
        req.returnSkuList = returnSkuList;
        req.packageItems = packageItems;
        RxRequest.subscribeIoMain(
                ServiceManager.getDefaultInstance().getDefaultService().calculateReturnSku(req))
                .subscribe(new NetworkSubscriber<ReturnSkuCalculationResp, NetworkFailure>() {

                    @Override
                    public void onSuccess(ReturnSkuCalculationResp calculation) {
                        hideLoading();
                        if (!isViewBind()) {
                            return;
                        }
                        // A null response or an empty returnSkuList leaves the view untouched, so
                        // the summary keeps its previous count and amount.
                        if (calculation == null || AppUtils.isListEmpty(calculation.returnSkuList)) {
                            return;
                        }
                        // An absent or empty appItemList still replaces orderItems, with an empty
                        // list.
                        if (!AppUtils.isListEmpty(calculation.appItemList)) {
                            orderItems = calculation.appItemList;
                        } else {
                            orderItems = new ArrayList<>();
                        }
                        // For example, SKUs with returnNum 1 and 3 give a total of 4, which is
                        // passed to showCalculation as the count.
                        int total = 0;
                        for (ReturnSkuResp sku : calculation.returnSkuList) {
                            total += sku.returnNum;
                        }

                        getView().showCalculation(calculation, total);
                    }

                    @Override
                    public void onFailure(NetworkFailure error) {
                        hideLoading();
                        AppUtils.showBottomToast(error.detail);
                    }
                });
    }

    public void submitReturn(String fromWhere, String packageItems) {
        // selectedCount comes from the last makeCountText call, not from the adapter, so the check
        // follows what the summary shows.
        if (selectedCount == 0) {
            AppUtils.showBottomToast("请至少选择1件退货商品");
            return;
        }
        Bundle bundle = new Bundle();
        // The detail is serialised to JSON so that it can travel in the bundle as a string.
        bundle.putString("OrderDetailResp", GsonUtils.toJson(orderDetail));
        bundle.putString("orderAmount", refundAmount);
        bundle.putString("packageItems", packageItems);
        bundle.putString("fromWhere", fromWhere);
        bundle.putString("orderItemList", GsonUtils.toJson(orderItems));
        ActivityStack.getInstance().navigate("/my/order/return_second", bundle);
    }

    /**
     * Appends rows to baseObserve and returns that same list, so the caller's list is changed;
     * every row is then also added to expandedObserve. A new row of type 1 comes first, and
     * orderDetail must already be loaded. Plain items get type 2. Items with isDonation 3 get type
     * 3, then a type 4 row when they have package items, and always a type 5 row carrying id,
     * returnItem and packageItems. For example, one plain item plus one isDonation 3 item with
     * package items give rows of types 1, 2, 3, 4, 5.
     */
    public List<OrderDetailSkuResp> buildSkuList(List<OrderDetailSkuResp> baseObserve, List<OrderDetailSkuResp> expandedObserve) {
        List<OrderDetailSkuResp> itemList = baseObserve;
        OrderDetailSkuResp obj = new OrderDetailSkuResp();
        obj.itemType = 1;
        itemList.add(obj);
        if (!AppUtils.isListEmpty(orderDetail.orderItem)) {
            for (OrderDetailSkuResp osr : orderDetail.orderItem) {
                // This stamps the order's ifDirectDelivery onto each order item object itself.
                osr.ifDirectDelivery = orderDetail.ifDirectDelivery;
                if (osr.isDonation == 3) {
                    osr.itemType = 3;
                    itemList.add(osr);
                    if (!AppUtils.isListEmpty(osr.packageItems)) {
                        // row that toggles the package items
                        OrderDetailSkuResp detailSkuResp = new OrderDetailSkuResp();
                        detailSkuResp.id = osr.id;
                        detailSkuResp.itemType = 4;
                        itemList.add(detailSkuResp);
                    }
                    OrderDetailSkuResp detailSkuResp = new OrderDetailSkuResp();
                    detailSkuResp.id = osr.id;
                    detailSkuResp.returnItem = osr.returnItem;
                    detailSkuResp.packageItems = osr.packageItems;
                    detailSkuResp.itemType = 5;
                    itemList.add(detailSkuResp);
                } else {
                    osr.itemType = 2;
                    itemList.add(osr);
                }
            }
        }
        expandedObserve.addAll(itemList);
        return itemList;
    }

    /**
     * Rebuilds the rows for one package, matched by skuResp.id: if skuResp.isShow is false it
     * expands, and if true it collapses. expandedSkuList is cleared and used as scratch space. The
     * result is copied back into skuDataSource, and that list is returned. orderDetail must be
     * loaded, since expanding reads it.
     */
    public List<OrderDetailSkuResp> toggleDonationPackage(OrderDetailSkuResp skuResp, List<OrderDetailSkuResp> skuDataSource,
                                                          List<OrderDetailSkuResp> expandedSkuList) {
        List<OrderDetailSkuResp> expandedObserve = expandedSkuList;
        long id = skuResp.id;
        if (!skuResp.isShow) { // 展开
            expandedObserve.clear();
            for (OrderDetailSkuResp osr : skuDataSource) {
                osr.ifDirectDelivery = orderDetail.ifDirectDelivery;
                expandedObserve.add(osr);
                // Right after the matching type 3 row, expanding inserts a new type 6 row carrying
                // the package code, then each package item retagged as type 7. For example, rows
                // 1, 2, 3, 4, 5 with two package items become 1, 2, 3, 6, 7, 7, 4, 5.
                if (osr.id == id && osr.isDonation == 3 && osr.itemType == 3) { // 目标子品
                    OrderDetailSkuResp detailSkuResp = new OrderDetailSkuResp();
                    detailSkuResp.id = osr.id;
                    detailSkuResp.packageCode = osr.packageCode;
                    detailSkuResp.itemType = 6;
                    expandedObserve.add(detailSkuResp);
                    // packageItems is iterated with no null check, so the matching item must have
                    // a package list.
                    for (OrderDetailSkuResp pd : osr.packageItems) {
                        pd.itemType = 7;
                        expandedObserve.add(pd);
                    }
                }
            }
        } else { // 收起
            expandedObserve.clear();
            OrderDetailSkuResp target = null;
            // Rows before the matching type 3 row are always kept, and that row becomes target.
            // After it, rows of types 6 and 7 that share target's packageCode are dropped, and all
            // others are kept. For example, 1, 2, 3, 6, 7, 7, 4, 5 goes back to 1, 2, 3, 4, 5.
            for (int i = 0; i < skuDataSource.size(); i++) {
                OrderDetailSkuResp osr = skuDataSource.get(i);
                if (osr.id != id || osr.isDonation != 3 || osr.itemType != 3) {
                    if (target != null) {
                        if (target.packageCode.equals(skuDataSource.get(i).packageCode)) {
                            if (skuDataSource.get(i).itemType != 7 && skuDataSource.get(i).itemType != 6) {
                                expandedObserve.add(skuDataSource.get(i));
                            }
                        } else {
                            expandedObserve.add(skuDataSource.get(i));
                        }
                    } else {
                        expandedObserve.add(skuDataSource.get(i));
                    }
                } else {
                    target = skuDataSource.get(i);
                    expandedObserve.add(skuDataSource.get(i));
                }
            }
        }

        // The first type 4 row with the same id gets isShow set to the opposite of the clicked
        // row's state, so the next toggle goes the other way.
        for (OrderDetailSkuResp osr : skuDataSource) {
            if (osr.itemType == 4 && osr.id == id) {
                osr.isShow = !skuResp.isShow;
                break;
            }
        }

        // skuDataSource and expandedObserve must be different lists; if they were the same, this
        // clear would empty the result before the copy.
        skuDataSource.clear();
        skuDataSource.addAll(expandedObserve);

        return skuDataSource;
    }

}
