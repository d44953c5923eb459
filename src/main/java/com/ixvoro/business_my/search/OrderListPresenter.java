/*
 * Runs a searchable, paged order list and the actions on each order: paying by WeChat, Alipay or
 * wallet, confirming delivery, cancelling, checking whether a coupon is returned on cancel,
 * reordering and reading the account balance. Most public methods first return early when no view
 * is bound, then show loading and start either a network call through RxRequest.subscribeIoMain or
 * a PayController wrapping one payment process. Their callbacks hide loading, check the view
 * again, then update the view or route to the pay-result page with a bundle holding payState,
 * paymentMode and a JSON list of order codes. The two stored pay controllers are shared with
 * queryPayStatus and queryWxStatus, which can only act after a payment has been started. The page
 * counter and the last order response are shared between loadOrders and its callbacks.
 */
package com.ixvoro.business_my.search;

import analytics.event.PageName;
import analytics.event.ZhugeTracker;
import app.analytics.event.FailureReasonEvent;
import app.analytics.event.PlainTitleEvent;
import app.network.callback.NetworkSubscriber;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.settings.AppSettings;
import app.util.AppUtils;
import app.util.GsonUtils;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixvoro.business_my.order.MyOrderActivity;
import com.ixvoro.msgbus.business.pay.AlipayProcess;
import com.ixvoro.msgbus.business.pay.Navigator;
import com.ixvoro.msgbus.business.pay.PageView;
import com.ixvoro.msgbus.business.pay.PayConfig;
import com.ixvoro.msgbus.business.pay.PayController;
import com.ixvoro.msgbus.business.pay.RequestCallback;
import com.ixvoro.msgbus.business.pay.WalletPayProcess;
import com.ixvoro.msgbus.business.pay.WeChatPayProcess;
import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.AccountAmountInfoModel;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.OrderCancelResp;
import com.ixvoro.reslibrary.resp.OrderFinishResp;
import com.ixvoro.reslibrary.resp.OrderReBuyResp;
import com.ixvoro.reslibrary.resp.OrderResp;
import com.ixvoro.reslibrary.resp.OrderVOResp;

import okhttp3.ResponseBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Every view call goes through getView() only after isViewBind(), because network and payment
 * callbacks can arrive after the view is gone.
 */
public class OrderListPresenter extends BasePresenter<OrderSearchResultView> {
    /**
     * Hold the most recently started WeChat and Alipay controllers so the status query methods can
     * reach them later; each new payment of the same kind replaces the earlier controller.
     */
    private PayController wxPayTask, alipayTask;
    /**
     * Last non-null order list response; on a failed load, the error view is shown only while this
     * is still null, i.e. until one load has succeeded.
     */
    private OrderResp lastOrderResp;
    /**
     * One-based page counter: reset to 1 on refresh, raised by one on load-more, and lowered again
     * when a load-more fails.
     */
    private int pageNumber = 1;


    /**
     * Routes to the pay-result page, reusing the caller's bundle when one is given and otherwise
     * starting an empty one, then writes the order code list as JSON, payState and paymentMode
     * into it.
     */
    private void jumpToCartPay(LinkedList<String> orderCodes, int payState, String failMsg, Bundle bundleWithOrders, String paymentMode) {
        Bundle bundle = bundleWithOrders == null ? new Bundle() : bundleWithOrders;
        bundle.putString("orderCode", GsonUtils.toJson(orderCodes));
        bundle.putInt("payState", payState);
        bundle.putString("paymentMode", paymentMode);
        ActivityStack.getInstance().navigateToRoute("/cart/confirm/payresult/result", bundle, true);
    }

    /**
     * Pays one order by WeChat: wraps its code in a one-element list, builds a WeChatPayProcess
     * with a callback, stores the controller in wxPayTask and starts it.
     */
    public void PayByWx(Activity activity, final OrderVOResp orderVO) {
        if (!isViewBind()) {
            return;
        }
        if (orderVO == null) return;
        showLoading();
        final LinkedList<String> orderCodes = new LinkedList<>();
        orderCodes.add(orderVO.orderCode);
        // Stored in the field rather than a local so queryWxStatus can call onBackPressed on this
        // controller after the payment has begun.
        wxPayTask = new PayController(new WeChatPayProcess(activity, orderCodes, new RequestCallback() {
            @Override
            public void start() {
                hideLoading();
                // These PayConfig fields are static, so each WeChat payment overwrites the values
                // left by the one before.
                PayConfig.sourcePage = "OrderList";//微信支付特有数据
                PayConfig.orderCode = orderVO.orderCode;
                PayConfig.orderAmount = orderVO.actualAmount;
            }

            @Override
            public void onSuccess(String responseMessage) {
                hideLoading();
                if (!isViewBind()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("paymentMode", "wxpay");
                bundle.putString("orderCode", GsonUtils.toJson(orderCodes));
                // A response message equal to the fixed paid-status string yields payState 1, a
                // payment_success entry and a tracked event; any other message yields payState 2.
                if ("已付款".equals(responseMessage)) {
                    bundle.putString("payment_success", orderVO.orderCode);
                    bundle.putInt("payState", 1);
                    ZhugeTracker tracker = ZhugeTracker.create(null);
                    tracker.setEventParams(new PlainTitleEvent("付款成功"));
                    tracker.track();
                } else {
                    bundle.putInt("payState", 2);
                }
                ActivityStack.getInstance().navigateToRoute("/cart/confirm/payresult/result", bundle, true);
            }

            @Override
            public void onError(int errorCode, String message) {
                hideLoading();
                // The failure is tracked for every error code, before the code decides what the
                // user sees.
                ZhugeTracker tracker = ZhugeTracker.create(null);
                tracker.setEventParams(new FailureReasonEvent(message, "付款失败"));
                tracker.track();
                // Codes 1, 2 and 3 only show a toast, code 4 routes to the result page with
                // payState 3, and any other code shows nothing beyond the tracked event.
                if (errorCode == 1 || errorCode == 3 || errorCode == 2) {
                    AppUtils.showBottomToast(message);
                } else if (errorCode == 4) {
                    if (!isViewBind()) {
                        return;
                    }
                    // Passing null makes jumpToCartPay start a fresh bundle; the empty failMsg
                    // argument is not written into it.
                    jumpToCartPay(orderCodes, 3, "", null, orderVO.paymentMode);
                }
            }
        }));
        wxPayTask.startPayment();
    }


    /**
     * Confirms delivery of one order by posting its code to confirmDeliver; a null order returns
     * before the loading indicator is shown.
     */
    public void affirmDeliver(final OrderVOResp orderVO) {
        if (!isViewBind()) {
            return;
        }
        if (orderVO == null) return;
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("orderCode", orderVO.orderCode);
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().confirmDeliver(map)).subscribe(new NetworkSubscriber<OrderFinishResp, NetworkFailure>() {
            @Override
            public void onSuccess(OrderFinishResp data) {
                hideLoading();
                if (!isViewBind()) {
                    return;
                }
                if (data == null) return;
                // The view updates the row first; then a refresh flag is delivered to
                // MyOrderActivity so that screen reloads its own list.
                getView().affirmDeliverResult(orderVO, data);
                Bundle bundle = new Bundle();
                bundle.putBoolean("refresh", true);
                ActivityStack.getInstance().deliverMessageTo(MyOrderActivity.class, bundle);
            }

            @Override
            public void onFailure(NetworkFailure failure) {
                // A failed confirmation only hides loading; no message is shown and the row is
                // left unchanged.
                hideLoading();
            }
        });
    }

    /**
     * Reorders the items of an order and then opens the cart page, tagging the page source as the
     * order list.
     */
    public void buyAgain(final String orderCode) {
        if (!isViewBind()) {
            return;
        }
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("orderCode", orderCode);
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().reBuyOrder(map)).subscribe(new NetworkSubscriber<OrderReBuyResp, NetworkFailure>() {
            @Override
            public void onSuccess(OrderReBuyResp data) {
                hideLoading();
                // A server warning is shown but does not stop navigation; a null response also
                // falls through and still opens the cart.
                if (data != null && !TextUtils.isEmpty(data.warning)) {
                    AppUtils.showBottomToast(data.warning);
                }

                Bundle argBundle = new Bundle();
                argBundle.putString("source", PageName.ORDER_LIST.label);
                ActivityStack.getInstance().navigate("/cart/framework/activity", argBundle);
            }

            @Override
            public void onFailure(NetworkFailure failure) {
                hideLoading();
                // One specific failure type makes the view show its cart quantity check dialog;
                // every other failure shows the failure detail as a toast.
                if (!TextUtils.isEmpty(failure.type) && failure.type.equals("10131030")) {
                    if (!isViewBind()) {
                        return;
                    }
                    getView().showCartNumCheckDlg();
                } else {
                    AppUtils.showBottomToast(failure.detail);
                }
            }
        });
    }

    /**
     * Cancels an order by code; on success the view removes or updates the row and MyOrderActivity
     * is told to refresh, as in affirmDeliver.
     */
    public void cancel(final String orderCode) {
        if (!isViewBind()) {
            return;
        }
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("orderCode", orderCode);
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().cancelOrder(map)).subscribe(new NetworkSubscriber<OrderCancelResp, NetworkFailure>() {
            @Override
            public void onSuccess(OrderCancelResp data) {
                hideLoading();
                if (!isViewBind()) {
                    return;
                }
                if (data == null) return;
                getView().cancelOrder(orderCode, data);
                Bundle bundle = new Bundle();
                bundle.putBoolean("refresh", true);
                ActivityStack.getInstance().deliverMessageTo(MyOrderActivity.class, bundle);
            }

            @Override
            public void onFailure(NetworkFailure failure) {
                hideLoading();
                // Failures are tracked with the server detail before the same text is shown as a
                // toast.
                ZhugeTracker tracker = ZhugeTracker.create(null);
                tracker.setEventParams(new FailureReasonEvent(failure.detail, "取消订单失败"));
                tracker.track();
                AppUtils.showBottomToast(failure.detail);
            }
        });
    }

    /**
     * Asks the server whether cancelling this order returns its coupon, stores the answer on the
     * passed order object, and then lets the view show the cancel prompt.
     */
    public void checkReturnCoupon(final OrderVOResp orderVO) {
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderVO.id);

        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().checkReturnCoupon(map)).subscribe(new NetworkSubscriber<ResponseBody, NetworkFailure>() {
            @Override
            public void onSuccess(ResponseBody data) {
                try {
                    // The body is read as a raw string and parsed here rather than mapped to a
                    // model; ResponseBody.string() can be read only once.
                    String object = data.string();
                    JSONObject jsonObject = new JSONObject(object);
                    // optBoolean with a default of true means a missing or non-boolean key counts
                    // as returning the coupon; if parsing throws, returnCoupon keeps its earlier
                    // value and the prompt is still shown.
                    orderVO.returnCoupon = jsonObject.optBoolean("returnCoupon", true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (isViewBind()) {
                    getView().showCancelTip(orderVO);
                }
                hideLoading();
            }

            @Override
            public void onFailure(NetworkFailure failure) {
                hideLoading();
                // This failure path shows failure.title, while the other requests here show
                // failure.detail.
                AppUtils.showBottomToast(failure.title);
            }
        });
    }

    /**
     * Loads the account balance and hands it, together with the chosen payment mode and the order,
     * to the view so it can start the wallet step.
     */
    public void getDianjiaAccountInfo(final OrderVOResp orderVO, final String paymentMode) {
        if (!isViewBind()) return;
        showLoading();
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getAccountAmountInfo()).subscribe(new NetworkSubscriber<AccountAmountInfoModel, NetworkFailure>() {
            @Override
            public void onSuccess(AccountAmountInfoModel data) {
                hideLoading();
                if (!isViewBind()) {
                    return;
                }
                if (data == null) return;
                getView().toAccount(data, paymentMode, orderVO);
            }

            @Override
            public void onFailure(NetworkFailure failure) {
                hideLoading();
                AppUtils.showBottomToast(failure.detail);
            }
        });
    }

    /**
     * Lets the view set up its widgets only while it is bound.
     */
    public void init() {
        if (!isViewBind()) {
            return;
        }
        getView().initView();
    }

    /**
     * Pays one order by Alipay; the controller goes into alipayTask so queryPayStatus can reach it
     * later.
     */
    public void payByAlipay(Activity activity, final OrderVOResp orderVO) {
        if (!isViewBind()) {
            return;
        }
        if (orderVO == null) return;
        showLoading();
        List<String> list = new ArrayList<>();
        list.add(orderVO.orderCode);
        alipayTask = new PayController(new AlipayProcess(activity, list, new Navigator() {
            @Override
            public void navigate(Bundle args) {
                hideLoading();
                if (!isViewBind()) {
                    return;
                }
                // With null args the status stays empty, which fails the paid check below and
                // gives payState 2.
                String status = "";
                if (args != null) {
                    status = args.getString("status");
                }
                Bundle bundle = new Bundle();
                LinkedList<String> orderCodes = new LinkedList<>();
                orderCodes.add(orderVO.orderCode);
                bundle.putString("paymentMode", "alipay");
                bundle.putString("orderCode", GsonUtils.toJson(orderCodes));
                if ("已付款".equals(status)) {
                    bundle.putString("payment_success", orderVO.orderCode);
                    bundle.putInt("payState", 1);

                } else {
                    bundle.putInt("payState", 2);

                }
                ActivityStack.getInstance().navigateToRoute("/cart/confirm/payresult/result", bundle, true);
            }

            @Override
            public void onError(int errorCode, String responseMessage) {
                hideLoading();
                // Same error handling as the WeChat path: codes 1 to 3 toast, code 4 routes with
                // payState 3, other codes do nothing visible.
                if (errorCode == 2 || errorCode == 3 || errorCode == 1) {
                    AppUtils.showBottomToast(responseMessage);
                } else if (errorCode == 4) {
                    if (!isViewBind()) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    LinkedList<String> orderCodes = new LinkedList<>();
                    orderCodes.add(orderVO.orderCode);
                    bundle.putString("paymentMode", "alipay");
                    bundle.putString("orderCode", GsonUtils.toJson(orderCodes));
                    bundle.putInt("payState", 3);
                    ActivityStack.getInstance().navigateToRoute("/cart/confirm/payresult/result", bundle, true);
                }
            }
        }));
        alipayTask.startPayment();
    }

    /**
     * Pays from the wallet using the stored user phone, the order code and the entered password;
     * the PageView adapter maps the process's loading and result events back onto this presenter.
     */
    public void payByDianjia(Activity activity, final OrderVOResp orderVO, String pwd) {
        if (!isViewBind()) {
            return;
        }
        if (orderVO == null) return;
        showLoading();
        PayController task = new PayController(new WalletPayProcess(activity, AppSettings.getInstance().getUserPhone(), orderVO.orderCode, pwd, new PageView() {
            @Override
            public void showLoading() {

            }

            @Override
            public void setRefreshing(boolean refreshing) {
                if (refreshing) {
                    // Qualified with OrderListPresenter.this because inside this anonymous
                    // PageView an unqualified call would resolve to the adapter's own empty
                    // showLoading.
                    OrderListPresenter.this.showLoading();
                } else {
                    OrderListPresenter.this.hideLoading();
                }
            }

            @Override
            public void onSuccess(String responseMessage) {
                if (!isViewBind()) {
                    return;
                }
                // For the aliDianjiaPay mode, wallet success marks the order's status locally,
                // sends the order code and new status to MyOrderActivity, and then starts an
                // Alipay payment for the same order.
                if ("aliDianjiaPay".equals(orderVO.paymentMode)) {
                    orderVO.payStatus = "部分付款";
                    Bundle bundle = new Bundle();
                    bundle.putString("orderCode", orderVO.orderCode);
                    bundle.putString("payStatus", orderVO.payStatus);
                    ActivityStack.getInstance().deliverMessageTo(MyOrderActivity.class, bundle);
                    List<String> list = new ArrayList<>();
                    list.add(orderVO.orderCode);
                    // Stored in alipayTask, replacing any earlier Alipay controller, so
                    // queryPayStatus works for this chained payment too.
                    alipayTask = new PayController(new AlipayProcess(activity, list, new Navigator() {
                        @Override
                        public void navigate(Bundle args) {
                            if (!isViewBind()) {
                                return;
                            }
                            String status = "";
                            if (args != null) {
                                status = args.getString("status");
                            }
                            Bundle bundle = new Bundle();
                            LinkedList<String> orderCodes = new LinkedList<>();
                            orderCodes.add(orderVO.orderCode);
                            bundle.putString("paymentMode", "aliDianjiaPay");
                            bundle.putString("orderCode", GsonUtils.toJson(orderCodes));
                            if ("已付款".equals(status)) {
                                bundle.putString("payment_success", orderVO.orderCode);
                                bundle.putInt("payState", 1);
                            } else {
                                bundle.putInt("payState", 2);
                            }
                            ActivityStack.getInstance().navigateToRoute("/cart/confirm/payresult/result", bundle, true);

                        }

                        @Override
                        public void onError(int errorCode, String responseMessage) {
                            // Mirrors payByAlipay's error handling, but the result bundle carries
                            // the aliDianjiaPay mode.
                            if (errorCode == 2 || errorCode == 3 || errorCode == 1) {
                                AppUtils.showBottomToast(responseMessage);
                            } else if (errorCode == 4) {
                                if (!isViewBind()) {
                                    return;
                                }
                                Bundle bundle = new Bundle();
                                LinkedList<String> orderCodes = new LinkedList<>();
                                orderCodes.add(orderVO.orderCode);
                                bundle.putString("paymentMode", "aliDianjiaPay");
                                bundle.putString("orderCode", GsonUtils.toJson(orderCodes));
                                bundle.putInt("payState", 3);
                                ActivityStack.getInstance().navigateToRoute("/cart/confirm/payresult/result", bundle, true);
                            }
                        }
                    }));
                    alipayTask.startPayment();
                } else {
                    // Any other payment mode treats wallet success as final and routes straight to
                    // the result page with payState 1.
                    Bundle bundle = new Bundle();
                    LinkedList<String> orderCodes = new LinkedList<>();
                    orderCodes.add(orderVO.orderCode);
                    bundle.putString("paymentMode", "dianjiaPay");
                    bundle.putString("orderCode", GsonUtils.toJson(orderCodes));
                    bundle.putInt("payState", 1);
                    bundle.putString("payment_success", orderVO.orderCode);
                    ActivityStack.getInstance().navigateToRoute("/cart/confirm/payresult/result", bundle, true);
                }
            }

            @Override
            public void onError(int errorCode, String responseMessage) {
                // Every wallet error, whatever its code, routes to the result page with payState
                // 4, the server message as failMsg and the order's own payment mode.
                hideLoading();
                if (!isViewBind()) {
                    return;
                }
                Bundle bundle = new Bundle();
                LinkedList<String> orderCodes = new LinkedList<>();
                orderCodes.add(orderVO.orderCode);
                bundle.putString("orderCode", GsonUtils.toJson(orderCodes));
                bundle.putInt("payState", 4);
                bundle.putString("failMsg", responseMessage);
                bundle.putString("paymentMode", orderVO.paymentMode);
                ActivityStack.getInstance().navigateToRoute("/cart/confirm/payresult/result", bundle, true);
            }
        }));
        task.startPayment();
    }

    /**
     * Forwards to the stored Alipay controller's onBackPressed; does nothing when no Alipay
     * payment has been started by this presenter.
     */
    public void queryPayStatus() {
        if (!isViewBind()) {
            return;
        }
        if (alipayTask != null) {
            alipayTask.onBackPressed();
        }
    }

    /**
     * Like queryPayStatus but for WeChat, and shows loading first; the WeChat callbacks hide it
     * again.
     */
    public void queryWxStatus() {
        if (!isViewBind()) {
            return;
        }
        if (wxPayTask != null) {
            showLoading();
            wxPayTask.onBackPressed();
        }
    }

    /**
     * Passes the text to the view's setKeyword; no toast is shown.
     */
    public void showToast(String toast) {
        if (!isViewBind()) {
            return;
        }
        getView().setKeyword(toast);
    }


    public void onQueryChanged(String newText) {

    }

    /**
     * Loads a page of orders for a keyword: pageType 1 refreshes from page 1 with a loading
     * indicator, 2 loads the next page without one, and any other value re-requests the current
     * page.
     */
    public void loadOrders(final int pageType, String keyWord) {
        if (!isViewBind()) {
            return;
        }
        switch (pageType) {
            case 1:
                pageNumber = 1;
                showLoading();
                break;
            case 2:
                pageNumber += 1;

                break;
            default:
        }

        // Requests pageNumber with a fixed page size of 20 and the keyword as given.
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getOrderList(pageNumber, 20, keyWord)).subscribe(new NetworkSubscriber<OrderResp, NetworkFailure>() {
            @Override
            public void onSuccess(OrderResp data) {
                if (!isViewBind()) {
                    return;
                }
                // The list is typed Object because an empty result is shown as a single
                // placeholder string instead of order rows.
                List<Object> list = new ArrayList<>();
                if (data == null) {
                    // A null response replaces the list with the placeholder even for load-more,
                    // and does not change lastOrderResp.
                    list.add("暂无相关订单");
                    getView().setData(list);
                } else {
                    // Saved before the branch so any non-null response, even an empty page, stops
                    // the error view from showing on later failures.
                    lastOrderResp = data;
                    switch (pageType) {
                        case 1:
                            if (AppUtils.isListEmpty(data.list)) {
                                list.add("暂无相关订单");
                            } else {
                                for (OrderVOResp order : data.list) {
                                    // Every order in the page gets the response's server time, so
                                    // each row carries the server clock.
                                    order.servertime = data.serverCurrentTime;
                                }
                                list.addAll(data.list);
                            }
                            getView().setData(list);
                            break;
                        // Every pageType other than 1 appends. An empty page only shows a toast
                        // and leaves the counter raised: after page 3 comes back empty, pageNumber
                        // stays 3 and the next load-more asks for page 4.
                        default:
                            if (AppUtils.isListEmpty(data.list)) {
                                AppUtils.showBottomToast("已经是最后一页了!");
                            } else {
                                for (OrderVOResp order : data.list) {
                                    order.servertime = data.serverCurrentTime;
                                }
                                list.addAll(data.list);
                                getView().addData(list);
                            }
                            break;
                    }
                }
                // Runs after every successful response, including null and empty ones, so the
                // error view is hidden and the pull-to-refresh state ends.
                getView().setErrorVisibility(View.GONE);
                hideLoading();
                getView().refreshComplete();
            }

            @Override
            public void onFailure(NetworkFailure failure) {
                // Loading is hidden and the toast shown even when the view is gone; only the view
                // calls below need the bound check.
                hideLoading();
                AppUtils.showBottomToast(failure.detail);
                if (!isViewBind()) {
                    return;
                }
                // A failed load-more steps the counter back by one. For example, a failed load
                // of page 3 leaves pageNumber at 2, so a retry asks for page 3 again.
                if (pageType == 2) {
                    pageNumber -= 1;
                }
                getView().refreshComplete();
                // Once any page has loaded, a failure keeps the existing rows visible and only
                // shows the toast.
                if (lastOrderResp == null) {
                    getView().setErrorVisibility(View.VISIBLE);
                }
            }
        });
    }
}
