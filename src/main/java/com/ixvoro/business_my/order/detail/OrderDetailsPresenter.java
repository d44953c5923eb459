/*
 * Loads one order's details, turns the response into a flat list of adapter rows for the detail
 * screen, and runs the order's actions: confirm delivery, buy again, cancel, coupon-return check,
 * account lookup, and payment by Alipay, WeChat, wallet, or wallet followed by Alipay. A
 * successful getData stores the response in orderDetailResp, and most actions read that field and
 * return early while it is still null. Each request shows loading, runs through
 * RxRequest.subscribeIoMain, and checks isViewBind in its callbacks before touching the view.
 * Payment outcomes go to one result route with a bundle of paymentMode, a JSON list of order codes
 * and a payState. The Alipay and WeChat controllers are kept in fields so the query methods can
 * reach them later.
 */
package com.ixvoro.business_my.order.detail;

import analytics.event.PageName;
import analytics.event.ZhugeTracker;
import app.analytics.event.CancelOrderEvent;
import app.analytics.event.FailureReasonEvent;
import app.analytics.event.PlainTitleEvent;
import app.log.AppLogger;
import app.network.callback.NetworkSubscriber;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.settings.AppSettings;
import app.util.AppUtils;
import app.util.GsonUtils;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixvoro.business_my.order.MyOrderActivity;
import com.ixvoro.business_my.search.OrderSearchResultActivity;
import com.ixvoro.msgbus.business.pay.AlipayProcess;
import com.ixvoro.msgbus.business.pay.Navigator;
import com.ixvoro.msgbus.business.pay.PayConfig;
import com.ixvoro.msgbus.business.pay.PayController;
import com.ixvoro.msgbus.business.pay.PageView;
import com.ixvoro.msgbus.business.pay.RequestCallback;
import com.ixvoro.msgbus.business.pay.WalletPayProcess;
import com.ixvoro.msgbus.business.pay.WeChatPayProcess;
import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.AccountAmountInfoModel;
import com.ixvoro.reslibrary.resp.AffirmOrderCouponResp;
import com.ixvoro.reslibrary.resp.CartAdapterItem;
import com.ixvoro.reslibrary.resp.CartPromotionResp;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.OrderCancelResp;
import com.ixvoro.reslibrary.resp.OrderDetailAdapterModel;
import com.ixvoro.reslibrary.resp.OrderDetailResp;
import com.ixvoro.reslibrary.resp.OrderDetailSkuResp;
import com.ixvoro.reslibrary.resp.OrderFinishResp;
import com.ixvoro.reslibrary.resp.OrderReBuyResp;

import okhttp3.ResponseBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class OrderDetailsPresenter extends BasePresenter<OrderDetailView> {
    public final static String EXPRESS_DETAIL_AVAILABLE_TIME = "2020-08-27 06:00";

    /**
     * Order loaded by the most recent successful getData, and the same object passed to the view's
     * initData. It is null until then. affirmDeliver, buyAgain, cancel, getSkuList and the payment
     * methods read it, and the payment callbacks read it again when they fire.
     */
    private OrderDetailResp orderDetailResp;

    /**
     * Sends the stored orderCode to confirmDeliver. On success it passes the result to the view
     * and then tells both order list screens to refresh. On failure it only hides loading and
     * shows no message.
     */
    public void affirmDeliver() {
        if (!isViewBind()) return;

        if (null == orderDetailResp) return;

        showLoading();

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("orderCode", orderDetailResp.orderCode);

        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().confirmDeliver(paramsMap))
                .subscribe(new NetworkSubscriber<OrderFinishResp, NetworkFailure>() {
                    @Override
                    public void onSuccess(OrderFinishResp data) {
                        // If the screen was unbound while the request ran, this returns before
                        // hideLoading and before any view call.
                        if (!isViewBind()) return;

                        hideLoading();

                        // A null body hides loading but sends no result and no refresh message to
                        // the list screens.
                        if (null == data) return;

                        getView().affirmDeliverResult(data);



                        //发广播数据 通知订单展示列表 去掉本条
                        Bundle bundle = new Bundle();
                        // The same bundle, holding only refresh=true, is delivered to both the
                        // order list and the search result screen so that each can reload.
                        bundle.putBoolean("refresh", true);
                        ActivityStack.getInstance().deliverMessageTo(MyOrderActivity.class, bundle);
                        ActivityStack.getInstance().deliverMessageTo(OrderSearchResultActivity.class, bundle);
                    }

                    @Override
                    public void onFailure(NetworkFailure failure) {
                        hideLoading();
                    }
                });
    }

    /**
     * Calls reBuyOrder for the stored order and then opens the cart. A warning in the response is
     * shown as a toast first. Failures either open the cart-count dialog or show the failure
     * detail.
     */
    public void buyAgain() {
        if (!isViewBind()) return;

        if (null == orderDetailResp) return;

        showLoading();

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("orderCode", orderDetailResp.orderCode);

        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().reBuyOrder(paramsMap))
                .subscribe(new NetworkSubscriber<OrderReBuyResp, NetworkFailure>() {
                    @Override
                    public void onSuccess(OrderReBuyResp data) {
                        if (!isViewBind()) return;

                        hideLoading();

                        // A null body, or one without a warning, still falls through to the cart
                        // navigation below.
                        if (null != data && !TextUtils.isEmpty(data.warning)) {
                            AppUtils.showBottomToast(data.warning);
                        }

                        Bundle cartBundle = new Bundle();
                        cartBundle.putString("source", PageName.ORDERDETAILS.label);
                        // The source label tells the cart page that it was opened from the order
                        // details page.
                        ActivityStack.getInstance().navigate("/cart/framework/activity", cartBundle);
                    }

                    @Override
                    public void onFailure(NetworkFailure failure) {
                        if (!isViewBind()) return;

                        hideLoading();

                        // One specific failure type gets the cart-count dialog instead of a toast.
                        // The isEmpty check keeps a null type from reaching equals.
                        if (!TextUtils.isEmpty(failure.type) && failure.type.equals("10131030")) {
                            getView().showCartNumCheckDlg();
                            return;
                        }

                        AppUtils.showBottomToast(failure.detail);
                    }
                });
    }

    /**
     * Cancels the stored order. Success records a cancel event, lets the view update, and asks
     * both list screens to refresh. Failure records a failure event and shows the failure detail
     * as a toast.
     */
    public void cancel() {
        if (!isViewBind()) return;

        if (null == orderDetailResp) return;

        showLoading();

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("orderCode", orderDetailResp.orderCode);

        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().cancelOrder(paramsMap))
                .subscribe(new NetworkSubscriber<OrderCancelResp, NetworkFailure>() {
                    @Override
                    public void onSuccess(OrderCancelResp data) {
                        if (!isViewBind()) return;

                        hideLoading();

                        if (null == data) return;

                        //订单取消成功  上传取消事件
                        ZhugeTracker tracker = ZhugeTracker.create(null);
                        // The event is built from the stored order, not from the cancel response,
                        // so it describes the order as it was last loaded.
                        tracker.setEventParams(new CancelOrderEvent(orderDetailResp));
                        tracker.track();

                        getView().cancelOrder(data);
                        //发广播数据 通知订单展示列表 去掉本条
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("refresh", true);
                        ActivityStack.getInstance().deliverMessageTo(MyOrderActivity.class, bundle);
                        ActivityStack.getInstance().deliverMessageTo(OrderSearchResultActivity.class, bundle);
                    }

                    @Override
                    public void onFailure(NetworkFailure failure) {
                        hideLoading();

                        //订单取消失败  上传失败事件
                        ZhugeTracker tracker = ZhugeTracker.create(null);
                        // Failure event pairing the server's detail text with a fixed label for
                        // this action.
                        tracker.setEventParams(new FailureReasonEvent(failure.detail, "\u53d6\u6d88\u8ba2\u5355\u5931\u8d25"));
                        tracker.track();

                        AppUtils.showBottomToast(failure.detail);
                    }
                });
    }

    //校验是否能返回优惠券
    public void checkReturnCoupon(OrderDetailResp orderDetailResp) {
        // Asks the server whether the order's coupon can be returned, sending the order id rather
        // than its code, then asks the view to show the cancel tip. The parameter shadows the
        // field, so the flag is written onto whatever object the caller passes in.
        showLoading();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("orderId", orderDetailResp.id); // 订单id
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().checkReturnCoupon(paramsMap))
                .subscribe(new NetworkSubscriber<ResponseBody, NetworkFailure>() {
                    @Override
                    public void onSuccess(ResponseBody data) {
                        try {
                            // The body is read as raw text and parsed here, because the response
                            // type is a plain ResponseBody rather than a model.
                            String string = data.string();
                            JSONObject jsonObject = new JSONObject(string);
                            // A missing key yields true. For example, {"returnCoupon":false} gives
                            // false and {} gives true. If reading or parsing throws, the flag
                            // keeps its previous value and the tip is still shown.
                            boolean returnCoupon = jsonObject.optBoolean("returnCoupon", true);
                            orderDetailResp.returnCoupon = returnCoupon;   //是否可以退回优惠券
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Only the view call is guarded; hideLoading below runs whether or not the
                        // screen is still bound.
                        if (isViewBind()) {
                            getView().showCancelTip(orderDetailResp);
                        }
                        hideLoading();
                    }

                    @Override
                    public void onFailure(NetworkFailure failure) {
                        hideLoading();
                        // This toast uses the failure title, while the other failures in this
                        // class show the detail.
                        AppUtils.showBottomToast(failure.title);
                    }
                });
    }

    /**
     * Fetches the order by code, stores it in the field, applies a local expiry rule, then builds
     * the row list and hands it and the order to the view.
     */
    public void getData(String orderCode) {
        if (!isViewBind()) return;

        showLoading();

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("orderCode", orderCode);

        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getOrderDetail(paramsMap))
                .subscribe(new NetworkSubscriber<OrderDetailResp, NetworkFailure>() {
                    @Override
                    public void onSuccess(OrderDetailResp data) {
                        if (!isViewBind()) return;

                        hideLoading();

                        if (null == data) return;

                        // Stored before any rows are built because getSkuList, called below, reads
                        // the field rather than the local data.
                        orderDetailResp = data;

                        // 自动关闭订单后端没有回执目前前端处理
                        if (orderDetailResp.orderProgress == 0
                                && orderDetailResp.serverCurrentTime > orderDetailResp.unpaidOrderExpireTime) {
                            orderDetailResp.orderProgress = 6;
                            orderDetailResp.orderProgressName = "\u8ba2\u5355\u5df2\u5173\u95ed";
                            //订单详情状态取消状态
                            orderDetailResp.cancelStatus = 2;
                        }

                        //订单状态
                        List<Object> rows = new ArrayList<>();
                        // rows is a mixed adapter list, shown in the order rows are added.
                        // itemType selects the row: 1 progress, 13 carrier, 2 delivery, 3/4/5/6
                        // goods, 7 fee header, 8 amount paid, 12 returned points, 9 address, 10
                        // remark. Fee rows are marked with adapterType 11 instead.
                        OrderDetailResp progressModel = new OrderDetailResp();
                        // Progress row, always first. It copies only the fields the progress cell
                        // reads, not the whole response.
                        progressModel.itemType = 1;
                        progressModel.ifDirectDelivery = data.ifDirectDelivery;     //是否商品直发
                        progressModel.orderProgress = data.orderProgress;
                        progressModel.deliverTime = data.deliverTime;
                        progressModel.driverScanOrderTime = data.driverScanOrderTime;
                        progressModel.orderProgressName = data.orderProgressName;
                        progressModel.warehouseCode = data.warehouseCode;       //仓库编码
                        rows.add(progressModel);

                        //运输信息
                        if (data.orderProgress > 2
                                && !TextUtils.isEmpty(data.warehouseCode)
                                && !AppUtils.isListEmpty(data.orderExpressVOList)
                        ) {
                            OrderDetailResp carrierModel = new OrderDetailResp();
                            carrierModel.itemType = 13;
                            carrierModel.orderExpressVOList = data.orderExpressVOList;
                            rows.add(carrierModel);
                        }

                        //配送信息
                        OrderDetailResp deliveryModel = new OrderDetailResp();
                        // Delivery row, always added. It carries order, payment, invoice, driver,
                        // supplier, warehouse and salesman fields for the delivery cell.
                        deliveryModel.itemType = 2;
                        deliveryModel.orderCode = data.orderCode;
                        deliveryModel.createTime = data.createTime;
                        deliveryModel.paymentMode = data.paymentMode;   //支付方式
                        deliveryModel.needDeliverGoodsToFloor = data.needDeliverGoodsToFloor;   // 是否送货上门
                        deliveryModel.ifDirectDelivery = data.ifDirectDelivery;  //是否商品直发
                        deliveryModel.sendTime = data.sendTime;     //约定送达时间
                        deliveryModel.supplierName = data.supplierName;
                        deliveryModel.phoneNumber = data.phoneNumber;   // 客服电话
                        deliveryModel.invoiceSerialNumber = data.invoiceSerialNumber;
                        deliveryModel.invoiceFrontStatus = data.invoiceFrontStatus;  // 前端判断显示发票流水号的状态
                        deliveryModel.orderProgress = data.orderProgress;     //订单进度值
                        deliveryModel.adviceStatus = data.adviceStatus;      //建议退货状态值
                        deliveryModel.deliverName = data.deliverName;        //司机姓名
                        deliveryModel.deliverMobile = data.deliverMobile;    //司机电话
                        deliveryModel.deliverCarNumber = data.deliverCarNumber;//司机车牌
                        //供应商code supplierCode  orderInvoiceId
                        deliveryModel.supplierCode = data.supplierCode;
                        deliveryModel.orderInvoiceId = data.orderInvoiceId;
                        //多仓关联字段
                        deliveryModel.warehouseCode = data.warehouseCode;       //仓库编码
                        //订单来源
                        deliveryModel.orderSource = data.orderSource;
                        deliveryModel.salesmanContactInfo = data.salesmanContactInfo;    //联系方式
                        deliveryModel.salesmanName = data.salesmanName;
                        rows.add(deliveryModel);

                        //商品信息
                        if (!AppUtils.isListEmpty(getSkuList(true))) {
                            rows.addAll(getSkuList(true));
                        }

                        //费用信息
                        OrderDetailAdapterModel feeDetailTagModel = new OrderDetailAdapterModel();
                        // Header row with no data of its own, placed ahead of the fee rows.
                        feeDetailTagModel.itemType = 7;
                        rows.add(feeDetailTagModel);

                        List<CartPromotionResp> feeModels = new ArrayList<>();


                        //订单金额
                        CartPromotionResp orderPriceModel = new CartPromotionResp("\u8ba2\u5355\u539f\u91d1\u989d", "\u00a5" + data.totalAmount);
                        feeModels.add(orderPriceModel);
                        if (!AppUtils.isListEmpty(data.promots)) {
                            for (CartPromotionResp cartPromotionResp : data.promots) {
                                // This rewrites the warning text on the response's own promotion
                                // objects, prefixing a minus sign and the symbol, so those objects
                                // stay changed after this call.
                                cartPromotionResp.warning = "-" + "\u00a5" + cartPromotionResp.warning;
                                feeModels.add(cartPromotionResp);
                            }
                        }
                        List<AffirmOrderCouponResp> couponDeductList = data.couponDeductList;  // 优惠券抵扣金额
                        if (couponDeductList != null && !couponDeductList.isEmpty()) {
                            for (AffirmOrderCouponResp affirmOrderCouponResp : data.couponDeductList) {
                                // One fee row per coupon. It uses the coupon name as the label and
                                // the deduction amount, negated in text, as the value.
                                CartPromotionResp couponPriceModel = new CartPromotionResp(affirmOrderCouponResp.couponName,
                                        "-" + "\u00a5" + affirmOrderCouponResp.couponDeductAmount);
                                feeModels.add(couponPriceModel);
                            }
                        }
                        //积分抵扣优惠金额
                        if (!TextUtils.isEmpty(data.pointDeductAmount) && Float.parseFloat(data.pointDeductAmount) > 0) {
                            CartPromotionResp pointPriceModel = new CartPromotionResp("\u79ef\u5206\u62b5\u6263", "-" + "\u00a5" + data.pointDeductAmount);
                            feeModels.add(pointPriceModel);
                        }

                        // Fee rows are tagged through adapterType 11 rather than itemType, and
                        // this includes the original amount row.
                        for (CartAdapterItem cartAdapterItem : feeModels) {
                            cartAdapterItem.adapterType = 11;
                            rows.add(cartAdapterItem);
                        }


                        //实付款
                        OrderDetailResp realPriceModel = new OrderDetailResp();
                        // Paid-amount row. It carries the wallet and other-method split, the pay
                        // status and the amount fields for that cell.
                        realPriceModel.itemType = 8;
                        realPriceModel.orderProgress = data.orderProgress;
                        realPriceModel.actualAmount = data.actualAmount;
                        realPriceModel.paymentMode = data.paymentMode;      //支付方式
                        realPriceModel.walletPayment = data.walletPayment;  //部分钱包支付金额
                        realPriceModel.otherPayment = data.otherPayment;    //其他支付方式金额
                        //订单钱包状态
                        realPriceModel.payStatus = data.payStatus;
                        realPriceModel.finishedAmountStr = data.finishedAmountStr;
                        realPriceModel.shortageAmount = data.shortageAmount;

                        rows.add(realPriceModel);

                        //返还积分
                        if (data.feedbackPoint > 0) {
                            OrderDetailResp feedbackPointModel = new OrderDetailResp();
                            feedbackPointModel.itemType = 12;
                            feedbackPointModel.feedbackPoint = data.feedbackPoint;
                            rows.add(feedbackPointModel);
                        }

                        //地址信息
                        OrderDetailResp addressModel = new OrderDetailResp();
                        // Address row, always added. It copies receiver, phones and address parts
                        // for the address cell.
                        addressModel.itemType = 9;
                        addressModel.receiver = data.receiver;         // 收货人
                        addressModel.mobilePhone = data.mobilePhone;     // 手机号码
                        addressModel.telephone = data.telephone;
                        addressModel.province = data.province;
                        addressModel.city = data.city;
                        addressModel.county = data.county;
                        addressModel.township = data.township;
                        addressModel.street = data.street;
                        rows.add(addressModel);


                        //买家留言
                        OrderDetailResp remarkModel = new OrderDetailResp();
                        // Remark row, always last. It also carries progress and advice status,
                        // which the remark cell receives alongside the buyer's remark.
                        remarkModel.itemType = 10;
                        remarkModel.orderProgress = data.orderProgress;
                        remarkModel.buyerRemark = data.buyerRemark;          //用户备注
                        remarkModel.adviceStatus = data.adviceStatus;        //建议退货状态值
                        rows.add(remarkModel);

                        // The rows are set before initData, which receives the same object that is
                        // now stored in the field.
                        getView().setList(rows);
                        getView().initData(data);
                    }

                    @Override
                    public void onFailure(NetworkFailure failure) {
                        if (!isViewBind()) return;

                        hideLoading();
                        AppUtils.showBottomToast(failure.detail);
                        // The failure screen appears only when the detail contains a fixed
                        // substring. Other failures just show a toast and keep whatever the screen
                        // already shows.
                        if (!TextUtils.isEmpty(failure.detail) && failure.detail.contains("\u7f51\u7edc")) {
                            getView().initFail();
                        }
                    }
                });
    }

    /**
     * 点加账户金额查询接口
     *
     * @param source 来源
     */
    public void getDianjiaAccountInfo(final String source) {
        // Fetches the wallet account balance and forwards it to the view with the caller's source
        // unchanged. A null body hides loading and does nothing else.
        if (!isViewBind()) return;
        showLoading();
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getAccountAmountInfo())
                .subscribe(new NetworkSubscriber<AccountAmountInfoModel, NetworkFailure>() {
                    @Override
                    public void onSuccess(AccountAmountInfoModel data) {
                        if (!isViewBind()) return;

                        hideLoading();
                        if (data == null) return;
                        getView().toAccount(data, source);
                    }

                    @Override
                    public void onFailure(NetworkFailure failure) {
                        // Unlike onSuccess, this failure path hides loading and shows a toast
                        // without checking whether the view is bound.
                        hideLoading();
                        AppUtils.showBottomToast(failure.detail);
                    }
                });
    }

    /**
     * Builds goods rows from the stored order. An item with isDonation 3 becomes a type 4 row
     * followed by each of its packageItems as type 5 rows. Every other item is type 3. Each item,
     * and each package child, gets the order's ifDirectDelivery copied onto it. Returns an empty
     * list when no order or no items are loaded.
     */
    public List<Object> getSkuList(boolean isMaxThree) {
        List<Object> rows = new ArrayList<>();
        List<Object> skuList = new ArrayList<>();
        if (null == orderDetailResp || AppUtils.isListEmpty(orderDetailResp.orderItem))
            return rows;

        for (int i = 0; i < orderDetailResp.orderItem.size(); i++) {
            OrderDetailSkuResp orderDetailSkuResp = orderDetailResp.orderItem.get(i);
            // The flag is written onto the shared item objects, so they keep it after this method
            // returns.
            orderDetailSkuResp.ifDirectDelivery = orderDetailResp.ifDirectDelivery;

            if (orderDetailSkuResp.isDonation == 3) {
                orderDetailSkuResp.itemType = 4;
                skuList.add(orderDetailSkuResp);

                for (OrderDetailSkuResp packageItem : orderDetailSkuResp.packageItems) {
                    packageItem.itemType = 5;
                    packageItem.ifDirectDelivery = orderDetailResp.ifDirectDelivery;
                    skuList.add(packageItem);
                }
            } else {
                orderDetailSkuResp.itemType = 3;
                skuList.add(orderDetailSkuResp);
            }
        }

        // The cap counts package child rows too. For example, a bundle with three children plus
        // one plain item makes five rows; with the cap, the result is the bundle head, its first
        // two children, then the type 6 marker. Four or more rows without the cap, or three or
        // fewer with it, return the full list.
        if (skuList.size() > 3 && isMaxThree) {
            for (int i = 0; i < 3; i++) {
                rows.add(skuList.get(i));
            }

            OrderDetailAdapterModel orderDetailAdapterModel = new OrderDetailAdapterModel();
            orderDetailAdapterModel.itemType = 6;
            rows.add(orderDetailAdapterModel);

            return rows;
        } else {
            return skuList;
        }
    }

    /**
     * Latest Alipay controller, set by payByAlipay and by the Alipay step of the wallet flow. It
     * stays null until one of them runs, and queryPayStatus uses it.
     */
    private PayController payByAliPay;

    /**
     * 支付宝支付
     */
    public void payByAlipay(Activity activity) {
        // Starts an Alipay payment for the stored order and routes the outcome to the payment
        // result page. On success it clears the amount saved in AppSettings. Otherwise it saves
        // the order total there, and the WeChat and wallet success paths later compare against
        // that value.
        if (!isViewBind()) return;

        if (null == orderDetailResp) {
            AppLogger.logErrorWithTag("pay", "\u8ba2\u5355orderDetailResp\u4e3a\u7a7a");
            return;
        }

        showLoading();

        List<String> orderCodes = new ArrayList<>();
        orderCodes.add(orderDetailResp.orderCode);

        payByAliPay = new PayController(new AlipayProcess(activity, orderCodes, new Navigator() {
            @Override
            public void navigate(Bundle data) {
                // Loading stays visible if the view is gone, because hideLoading runs only after
                // this check.
                if (!isViewBind()) return;

                hideLoading();
                String state;
                // A null result bundle is treated as an empty status, which falls into the
                // non-success branch below.
                if (data != null) {
                    state = data.getString("status");
                } else {
                    state = "";
                }

                Bundle bundle = new Bundle();
                LinkedList<String> orderCodes = new LinkedList<>();
                orderCodes.add(orderDetailResp.orderCode);
                bundle.putString("paymentMode", "alipay");
                // Order codes travel as JSON text because the bundle takes the list as a string.
                bundle.putString("orderCode", GsonUtils.toJson(orderCodes));

                // Only this exact status string counts as paid. It sets payState 1 and a
                // payment_success entry. Any other status, including empty, gives payState 2.
                if ("\u5df2\u4ed8\u6b3e".equals(state)) {
                    AppLogger.logInfoWithTag("pay", "\u652f\u4ed8\u5b9d\u652f\u4ed8\u5df2\u4ed8\u6b3e");
                    bundle.putString("payment_success", orderDetailResp.orderCode);

                    bundle.putInt("payState", 1);

                    AppSettings.getInstance().setAlipay(""); // 支付宝支付成功则置空
                } else {
                    AppLogger.logInfoWithTag("pay", "\u652f\u4ed8\u5b9d\u652f\u4ed8\u5176\u4ed6\u7ed3\u679c");
                    bundle.putInt("payState", 2);

                    // 支付宝未确认付款，记录支付金额
                    AppSettings.getInstance().setAlipay(orderDetailResp.totalAmount);
                }

                ActivityStack.getInstance().navigateToRoute("/cart/confirm/payresult/result", bundle, true);
            }

            @Override
            public void onError(int code, String message) {
                AppLogger.logErrorWithTag("pay", "\u652f\u4ed8\u5b9d\u652f\u4ed8\u5931\u8d25\uff1a" + code + "," + message);
                // Here loading is hidden before the bound check, so it is cleared even when the
                // screen is gone.
                hideLoading();
                if (!isViewBind()) return;
                // Codes 1 to 3 only show the message. Code 4 opens the result page with payState
                // 3. Any other code does nothing beyond the log and hiding loading.
                switch (code) {
                    case 1:
                    case 2:
                    case 3:
                        AppUtils.showBottomToast(message);
                        break;
                    case 4:
                        Bundle resultBundle = new Bundle();
                        LinkedList<String> orderCodes = new LinkedList<>();
                        orderCodes.add(orderDetailResp.orderCode);
                        resultBundle.putString("paymentMode", "alipay");
                        resultBundle.putString("orderCode", GsonUtils.toJson(orderCodes));
                        resultBundle.putInt("payState", 3);
                        ActivityStack.getInstance().navigateToRoute("/cart/confirm/payresult/result", resultBundle, true);
                        break;
                }
            }
        }));

        payByAliPay.startPayment();
    }

    /**
     * Latest WeChat controller, set by PayByWx and read by queryWxStatus. It stays null until
     * PayByWx runs.
     */
    private PayController payByWechat;

    /**
     * 微信支付
     */
    public void PayByWx(Activity activity) {
        // Starts a WeChat payment for the stored order. start() records this page as the payment
        // source and hides loading. onSuccess and onError route to the result page in the same way
        // as Alipay.
        if (!isViewBind()) return;

        if (null == orderDetailResp) return;

        showLoading();

        LinkedList<String> orderCodes = new LinkedList<>();
        orderCodes.add(orderDetailResp.orderCode);

        payByWechat = new PayController(new WeChatPayProcess(activity, orderCodes, new RequestCallback() {
            @Override
            public void start() {
                PayConfig.sourcePage = "OrderDetail";
                hideLoading();
            }

            @Override
            public void onSuccess(String data) {
                if (!isViewBind()) return;
                hideLoading();

                Bundle bundle = new Bundle();
                LinkedList<String> orderCodes = new LinkedList<>();
                orderCodes.add(orderDetailResp.orderCode);
                bundle.putString("paymentMode", "wxpay");
                bundle.putString("orderCode", GsonUtils.toJson(orderCodes));

                // payState 1 and payment_success are set only for the exact paid string. Any other
                // returned text gives payState 2.
                if ("\u5df2\u4ed8\u6b3e".equals(data)) {
                    bundle.putString("payment_success", orderDetailResp.orderCode);
                    bundle.putInt("payState", 1);
                    //微信支付成功上传
                    ZhugeTracker tracker = ZhugeTracker.create(null);
                    tracker.setEventParams(new PlainTitleEvent("\u4ed8\u6b3e\u6210\u529f"));
                    tracker.track();
                    // A saved Alipay amount equal to this order's total means an earlier Alipay
                    // attempt on the same amount did not confirm, so an extra typed log entry is
                    // written.
                    if (AppSettings.getInstance().getAlipay().equals(orderDetailResp.totalAmount)) {
                        AppLogger.logTypeInfo("alipayError", "\u5f53\u9762\u4ed8\u5f02\u5e38\uff0c\u6700\u7ec8\u652f\u4ed8\u65b9\u5f0f\u5fae\u4fe1");
                    }
                } else {
                    bundle.putInt("payState", 2);
                }

                ActivityStack.getInstance().navigateToRoute("/cart/confirm/payresult/result", bundle, true);

                AppLogger.logInfoWithTag("pay", "\u5fae\u4fe1\u652f\u4ed8\u6210\u529f\uff1a" + data);
            }

            @Override
            public void onError(int code, String message) {
                AppLogger.logErrorWithTag("pay", "\u5fae\u4fe1\u652f\u4ed8\u5931\u8d25\uff1a" + code + "," + message);
                // The failure is logged before the bound check, but tracking, toasts and
                // navigation happen only while the view is bound.
                if (!isViewBind()) return;

                hideLoading();

                //微信支付失败上传
                ZhugeTracker tracker = ZhugeTracker.create(null);
                tracker.setEventParams(new FailureReasonEvent(message, "\u4ed8\u6b3e\u5931\u8d25"));
                tracker.track();

                switch (code) {
                    case 1:
                    case 2:
                    case 3:
                        // Codes 1 to 3 show a toast only when the message is not empty.
                        if (!TextUtils.isEmpty(message)) {
                            AppUtils.showBottomToast(message);
                        }
                        break;
                    case 4:
                        // Code 4 uses the order's own paymentMode rather than a fixed WeChat
                        // label. It reuses the order codes list built when the payment started.
                        jumpToCartPay(orderCodes, 3, "", null, orderDetailResp.paymentMode);
                        break;
                }
            }
        }));

        payByWechat.startPayment();
    }

    // 钱包支付
    public void payByDianjia(Activity activity, String payPasswd) {
        // Pays from the wallet with the saved phone, the order code and the given password. If the
        // order's paymentMode is aliDianjiaPay, a successful wallet step marks the order as partly
        // paid, tells the list screens, and then starts Alipay for the rest. Otherwise success
        // goes straight to the result page.
        if (!isViewBind()) return;
        if (null == orderDetailResp) return;

        showLoading();

        // This controller is not kept in a field, so neither query method can reach the wallet
        // step. The follow-on Alipay controller is stored in payByAliPay.
        new PayController(new WalletPayProcess(activity,
                AppSettings.getInstance().getPhone(),
                orderDetailResp.orderCode,
                payPasswd,
                new PageView() {
                    // Left empty; loading for the wallet step is driven through setRefreshing
                    // instead.
                    @Override
                    public void showLoading() {
                    }

                    @Override
                    public void setRefreshing(boolean refreshing) {
                        if (!isViewBind()) return;
                        if (refreshing) {
                            // The qualified call is needed because PageView declares its own
                            // showLoading, which would otherwise be the one called here.
                            OrderDetailsPresenter.this.showLoading();
                        } else {
                            OrderDetailsPresenter.this.hideLoading();
                        }
                    }

                    @Override
                    public void onSuccess(String message) {
                        if (!isViewBind()) return;
                        if ("aliDianjiaPay".equals(orderDetailResp.paymentMode)) {
                            // The stored order's payStatus is overwritten locally with a fixed
                            // label before the Alipay step, and the same value is sent to the list
                            // screens and the title.
                            orderDetailResp.payStatus = "\u90e8\u5206\u4ed8\u6b3e";

                            // 通知订单列表更新付款状态
                            Bundle bundle = new Bundle();
                            bundle.putString("orderCode", orderDetailResp.orderCode);
                            bundle.putString("payStatus", orderDetailResp.payStatus);
                            ActivityStack.getInstance().deliverMessageTo(MyOrderActivity.class, bundle);
                            ActivityStack.getInstance().deliverMessageTo(OrderSearchResultActivity.class, bundle);

                            getView().refreshWalletTitle(orderDetailResp.payStatus);

                            List<String> orderCodes = new ArrayList<>();
                            orderCodes.add(orderDetailResp.orderCode);

                            payByAliPay = new PayController(new AlipayProcess(activity, orderCodes, new Navigator() {
                                @Override
                                public void navigate(Bundle data) {
                                    // When the view is gone, this branch still clears loading
                                    // before returning.
                                    if (!isViewBind()) {
                                        hideLoading();
                                        return;
                                    }

                                    String state;
                                    if (data != null) {
                                        state = data.getString("status");
                                    } else {
                                        state = "";
                                    }

                                    Bundle bundle = new Bundle();
                                    LinkedList<String> orderCodes = new LinkedList<>();
                                    orderCodes.add(orderDetailResp.orderCode);
                                    bundle.putString("paymentMode", "aliDianjiaPay");
                                    bundle.putString("orderCode", GsonUtils.toJson(orderCodes));

                                    // Same rule as the plain Alipay path: only the exact paid
                                    // string gives payState 1 plus payment_success, and a saved
                                    // amount matching the total adds an extra log entry.
                                    if ("\u5df2\u4ed8\u6b3e".equals(state)) {
                                        bundle.putString("payment_success", orderDetailResp.orderCode);

                                        bundle.putInt("payState", 1);

                                        if (AppSettings.getInstance().getAlipay().equals(orderDetailResp.totalAmount)) {
                                            AppLogger.logTypeInfo("alipayError", "\u5f53\u9762\u4ed8\u5f02\u5e38\uff0c\u6700\u7ec8\u652f\u4ed8\u65b9\u5f0f\u94b1\u5305");
                                        }
                                    } else {
                                        bundle.putInt("payState", 2);
                                    }
                                    ActivityStack.getInstance().navigateToRoute("/cart/confirm/payresult/result", bundle, true);

                                    AppLogger.logInfoWithTag("pay", "\u652f\u4ed8\u6210\u529f\uff1a" + state);
                                }

                                @Override
                                public void onError(int code, String message) {
                                    AppLogger.logErrorWithTag("pay", "\u652f\u4ed8\u5931\u8d25\uff1a" + code + "," + message);
                                    if (!isViewBind()) {
                                        hideLoading();
                                        return;
                                    }
                                    // Only codes 1 to 3 hide loading here. Code 4 navigates to the
                                    // result page with payState 3, and other codes leave loading
                                    // as it is.
                                    switch (code) {
                                        case 1:
                                        case 2:
                                        case 3:
                                            hideLoading();
                                            AppUtils.showBottomToast(message);
                                            break;
                                        case 4:
                                            Bundle bundle = new Bundle();
                                            LinkedList<String> orderCodes = new LinkedList<>();
                                            orderCodes.add(orderDetailResp.orderCode);
                                            bundle.putString("paymentMode", "aliDianjiaPay");
                                            bundle.putString("orderCode", GsonUtils.toJson(orderCodes));
                                            bundle.putInt("payState", 3);

                                            ActivityStack.getInstance().navigateToRoute("/cart/confirm/payresult/result", bundle, true);
                                            break;
                                    }
                                }
                            }));

                            payByAliPay.startPayment();
                        } else {
                            // A wallet-only payment that succeeds goes straight to payState 1
                            // without waiting for any further status.
                            Bundle bundle = new Bundle();
                            LinkedList<String> orderCodes = new LinkedList<>();
                            orderCodes.add(orderDetailResp.orderCode);
                            bundle.putString("paymentMode", "dianjiaPay");
                            bundle.putString("orderCode", GsonUtils.toJson(orderCodes));
                            bundle.putInt("payState", 1);
                            bundle.putString("payment_success", orderDetailResp.orderCode);

                            ActivityStack.getInstance().navigateToRoute("/cart/confirm/payresult/result", bundle, true);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        // Any wallet error opens the result page with payState 4 and the error
                        // message. It uses the order's paymentMode, not a fixed label.
                        if (!isViewBind()) return;

                        hideLoading();

                        Bundle bundle = new Bundle();
                        LinkedList<String> orderCodes = new LinkedList<>();
                        orderCodes.add(orderDetailResp.orderCode);
                        bundle.putString("paymentMode", orderDetailResp.paymentMode);
                        bundle.putString("orderCode", GsonUtils.toJson(orderCodes));
                        bundle.putInt("payState", 4);
                        bundle.putString("failMsg", message);

                        ActivityStack.getInstance().navigateToRoute("/cart/confirm/payresult/result", bundle, true);
                    }
                }))
                .startPayment();
    }

    /**
     * 重新查询支付状态
     */
    public void queryPayStatus() {
        // Does nothing until an Alipay controller exists, and then acts on the most recent one,
        // which may come from the plain or the wallet flow.
        if (!isViewBind()) return;

        if (payByAliPay != null) {
            payByAliPay.onBackPressed();
        }
    }

    /**
     * Does nothing until PayByWx has run. Loading is shown before the controller call, and the
     * WeChat callbacks hide it if they fire.
     */
    public void queryWxStatus() {
        if (!isViewBind()) return;

        if (payByWechat != null) {
            showLoading();
            payByWechat.onBackPressed();
        }
    }

    /**
     * Shared route to the payment result page. A null bundle gets a new one, and the order codes
     * are written as JSON text, as in the inline routes. In the shown code the failMsg argument is
     * not put into the bundle.
     */
    private void jumpToCartPay(LinkedList<String> orderCodes, int payState, String failMsg, Bundle bundle, String paymentMode) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString("orderCode", GsonUtils.toJson(orderCodes));
        bundle.putInt("payState", payState);
        bundle.putString("paymentMode", paymentMode);
        ActivityStack.getInstance().navigateToRoute("/cart/confirm/payresult/result", bundle, true);
    }
}
