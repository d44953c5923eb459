/*
 * Loads one return order and turns it into the ordered rows of the detail list. getReturn queries
 * the default service with the return code and keeps the response in orderReturnResp. It then
 * builds rows tagged by itemType: status 1, order info 2, products 3 to 5 with an optional
 * see-more row 6, reason 7, receipt 8 and remark 9. getSkuList reads orderReturnResp, so it
 * returns an empty list until a response has arrived. The activity calls it again, uncollapsed,
 * when see-more is tapped.
 */
package com.ixvoro.business_my.order.returns.detail;

import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.util.AppUtils;
import app.network.callback.NetworkSubscriber;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.OrderDetailAdapterModel;
import com.ixvoro.reslibrary.resp.OrderDetailSkuResp;
import com.ixvoro.reslibrary.resp.OrderReturnResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderReturnDetailPresenter extends BasePresenter<OrderReturnDetailView> {

    /**
     * Last successful response. getSkuList reads it, and each call rewrites itemType on its order
     * items.
     */
    private OrderReturnResp orderReturnResp;

    public void getReturn(String returnCode) {
        // Both callbacks call hideLoading, including when the response is null.
        showLoading();
        Map<String, Object> body = new HashMap<>();
        body.put("returnCode", returnCode);

        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().queryOrderReturn(body))
                .subscribe(new NetworkSubscriber<OrderReturnResp, NetworkFailure>() {

                    @Override
                    public void onSuccess(OrderReturnResp response) {
                        hideLoading();
                        if (response == null)
                            return;

                        // Stored before the rows are built, because getSkuList reads this field.
                        orderReturnResp = response;

                        List<Object> objects = new ArrayList<>();

                        //订单退款节点
                        OrderReturnResp statusItem = new OrderReturnResp();
                        // Each row is a fresh OrderReturnResp that holds only the fields its row
                        // type displays, tagged with its itemType.
                        statusItem.status = response.status;
                        statusItem.refundNode = response.refundNode;
                        statusItem.orderRefundStatus = response.orderRefundStatus;
                        statusItem.refundEndTime = response.refundEndTime;
                        statusItem.itemType = 1;
                        objects.add(statusItem);

                        //订单退货信息
                        OrderReturnResp returnsOrderInfo = new OrderReturnResp();
                        returnsOrderInfo.orderCode = response.orderCode;
                        returnsOrderInfo.returnCode = response.returnCode;
                        returnsOrderInfo.createTime = response.createTime;
                        returnsOrderInfo.status = response.status;
                        returnsOrderInfo.refundNode = response.refundNode;
                        returnsOrderInfo.returnPayMentType = response.returnPayMentType;
                        returnsOrderInfo.itemType = 2;
                        objects.add(returnsOrderInfo);

                        //订单退货商品详情
                        if (!AppUtils.isListEmpty(getSkuList(true))) {
                            // With more than three product rows, this list ends with the itemType
                            // 6 see-more row.
                            objects.addAll(getSkuList(true));
                        }

                        //退货原因
                        OrderReturnResp reasonItem = new OrderReturnResp();
                        reasonItem.reason = response.reason;
                        reasonItem.reasonDesc = response.reasonDesc;
                        reasonItem.reasonImage = response.reasonImage;
                        // The activity's see-more handler looks for itemType 7 to find where the
                        // tail rows begin.
                        reasonItem.itemType = 7;
                        objects.add(reasonItem);

                        //收货信息
                        OrderReturnResp orderVOItem = new OrderReturnResp();
                        orderVOItem.orderVO = response.orderVO;
                        orderVOItem.itemType = 8;
                        objects.add(orderVOItem);

                        //留言
                        OrderReturnResp mark4UserItem = new OrderReturnResp();
                        mark4UserItem.reMark4User = response.reMark4User;
                        mark4UserItem.status = response.status;
                        mark4UserItem.itemType = 9;
                        objects.add(mark4UserItem);
                        // The view may be gone by the time the response arrives, so it is used
                        // only while bound. initData runs before setList.
                        if (isViewBind()) {
                            getView().initData(response);
                            getView().setList(objects);
                        }
                    }

                    @Override
                    public void onFailure(NetworkFailure failed) {
                        hideLoading();
                        // The failure's detail text is shown as is.
                        AppUtils.showBottomToast(failed.detail);
                    }
                });
    }

    /**
     * Flattens the order items into product rows. A bundle (isDonation 3) becomes an itemType 4
     * row followed by one itemType 5 row per package item, and any other item becomes itemType 3.
     * Every row gets the response's ifDirectDelivery.
     */
    public List<Object> getSkuList(boolean isReduce) {
        List<Object> skuList = new ArrayList<>();
        List<Object> list = new ArrayList<>();
        if (orderReturnResp == null || AppUtils.isListEmpty(orderReturnResp.orderItem)) {
            return skuList;
        }
        int size = orderReturnResp.orderItem.size();
        for (int i = 0; i < size; i++) {
            OrderDetailSkuResp skuResp = orderReturnResp.orderItem.get(i);
            skuResp.ifDirectDelivery = orderReturnResp.ifDirectDelivery;
            // isDonation 为 3 时带有子商品列表
            if (skuResp.isDonation == 3) {
                skuResp.itemType = 4;
                list.add(skuResp);

                // packageItems must be non-null when isDonation is 3.
                for (OrderDetailSkuResp packageSku : skuResp.packageItems) {
                    packageSku.itemType = 5;
                    packageSku.ifDirectDelivery = orderReturnResp.ifDirectDelivery;
                    list.add(packageSku);
                }
            } else {
                skuResp.itemType = 3;
                list.add(skuResp);
            }

        }
        // 折叠时只显示前 3 个, 末尾加查看更多
        if (list.size() > 3 && isReduce) {
            // Collapsing counts rows, not items. One bundle with three package items gives four
            // rows, so the bundle and two of its children are kept, plus the see-more row. Exactly
            // three rows, or isReduce false, returns every row.
            for (int i = 0; i < 3; i++) {
                skuList.add(list.get(i));
            }

            OrderDetailAdapterModel noticeModel = new OrderDetailAdapterModel();
            noticeModel.itemType = 6;
            skuList.add(noticeModel);
            return skuList;
        } else {
            return list;
        }
    }

}
