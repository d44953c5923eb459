/*
 * Presenter for a paged order list and the actions on each order. Every network call goes through
 * RxRequest.subscribeIoMain, so callbacks run on the main thread and hand their results to the
 * bound OrderFragmentView. Payments are wrapped in a PayController around a WeChat, Alipay or
 * wallet process, and each outcome is turned into a Bundle for the
 * "/cart/confirm/payresult/result" route. That Bundle holds a JSON list of order codes, an int
 * payState and a paymentMode. The Alipay and WeChat controllers are kept in fields so that
 * queryPayStatus and queryWxStatus can later ask them for a result. The pageNumber and mOrderResp
 * fields carry paging and "has anything loaded" state across sendRequest calls. Most entry points
 * return at once when no view is bound.
 */
package com.ixvoro.business_my.order.order_fragment;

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

public class OrderFragmentPresenter extends BasePresenter<OrderFragmentView> {
    private int reqType;
    private int fragmentType;
    /**
     * Last Alipay controller started, either by payByAlipay or by the Alipay step of an
     * aliDianjiaPay wallet payment; queryPayStatus works on whichever one was set last.
     */
    private PayController payByAliPay;
    /**
     * Last WeChat controller started by PayByWx, read by queryWxStatus; null until the first
     * WeChat payment.
     */
    private PayController payByWechat;
    /**
     * Single-code list of the order most recently paid through PayByWx.
     */
    LinkedList<String> orderCodes;
    /**
     * Most recent non-null list response; onFailure shows the full-page error panel only while
     * this is still null, i.e. before any load has succeeded.
     */
    private OrderResp mOrderResp;

    /**
     * type 1 reloads from page 1 with the loading indicator, type 2 loads the next page, any other
     * type re-requests the current page. orderProgress 0 sends no filter, 1 sends orderProgress=5
     * and 2 sends adviceStatus=[0]. Example: a refresh followed by two load-mores requests pages
     * 1, 2 and 3, each with 20 rows sorted by createTime descending.
     */
    public void sendRequest(int type, final int orderProgress) {
        if (!isViewBind()) return;
        reqType = type;
        fragmentType = orderProgress;
        if (type == 1) {
            pageNumber = 1;
            showLoading();
        } else if (type == 2) {
            pageNumber++;
        }
        Map<String, Object> req = new HashMap<>();
        if (orderProgress == 1) {
            req.put("orderProgress", 5);
        } else if (orderProgress == 2) {
            List<Integer> intList = new ArrayList<>();
            intList.add(0);
            req.put("adviceStatus", intList);
        }
        req.put("pageNumber", pageNumber);
        req.put("objectsPerPage", 20);
        req.put("orderField", "createTime");
        req.put("orderType", "DESC");

        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance()
                .getDefaultService()
                .queryOrderList(req)).subscribe(new NetworkSubscriber<OrderResp, NetworkFailure>() {
            @Override
            public void onSuccess(OrderResp bean) {
                // The view may have been unbound while the request was in flight, so it is checked
                // again before touching it.
                if (!isViewBind()) return;
                List<Object> datas = new ArrayList<>();
                // Empty-state text chosen by tab: 0 gives "no orders", 1 gives "no completed
                // orders", and any other value gives the "no pending reviews" text.
                String tip = orderProgress == 0 ? "暂无订单记录" :
                        (orderProgress == 1 ? "暂无成交订单记录" : "暂无待评价订单");
                if (bean != null) {
                    // Recorded before any branching, so even an empty list counts as loaded and
                    // later failures will not show the error panel.
                    mOrderResp = bean;
                    if (1 == type) {
                        if (orderProgress == 1) {
                            if (!AppUtils.isListEmpty(bean.list)) {
                                // On a refresh of tab 1 with orders, the whole OrderResp goes in
                                // first as a header item, so the list is [OrderResp,
                                // OrderVOResp...].
                                datas.add(bean);
                            }
                        }
                        if (!AppUtils.isListEmpty(bean.list)) {
                            for (OrderVOResp orderVO : bean.list) {
                                // Every row gets the response's server time so the rows can
                                // compare against the server clock instead of the device clock.
                                orderVO.servertime = bean.serverCurrentTime;
                            }
                            datas.addAll(bean.list);
                        } else {
                            // An empty first page becomes a single String item, which the view
                            // shows as the empty-state tip.
                            datas.add(tip);
                        }
                        getView().setData(datas);
                    } else {
                        if (!AppUtils.isListEmpty(bean.list)) {
                            for (OrderVOResp orderVO : bean.list) {
                                orderVO.servertime = bean.serverCurrentTime;
                            }
                            datas.addAll(bean.list);
                            getView().addData(datas);
                        } else {
                            // An empty later page appends nothing and only shows a "last page"
                            // toast.
                            AppUtils.showBottomToast("已经是最后一页了!");
                        }
                    }
                } else {
                    // A null body replaces the list with the tip whatever the request type, so a
                    // null on load-more also clears the rows already shown.
                    datas.add(tip);
                    getView().setData(datas);
                }
                // Every success path hides the error panel, stops the loading indicator and ends
                // the pull-to-refresh.
                getView().setErrorVisibility(View.GONE);
                hideLoading();
                getView().refreshComplete();
            }

            @Override
            public void onFailure(NetworkFailure error) {
                // The loading indicator and toast are handled before the bind check, so they run
                // even if the view has gone.
                hideLoading();
                AppUtils.showBottomToast(error.detail);
                if (!isViewBind()) return;
                if (type == 2) {
                    // Undoes the increment made for load-more. Example: a failed request for page
                    // 3 resets pageNumber to 2, so the next load-more asks for page 3 again.
                    pageNumber--;
                }

                getView().refreshComplete();
                // Once any page has loaded, a failure keeps the existing rows and only toasts; the
                // error panel is only for a list that never loaded.
                if (mOrderResp == null) {
                    getView().setErrorVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * One-based page counter shared by refresh, load-more and the failure rollback.
     */
    private int pageNumber = 1;

    /**
     * 跳转到购物车确认支付结果页
     */
    private void jumpToCartPay(LinkedList<String> orderCode, int type, String failMsg,
                               Bundle jumpBundle, String paymentMode) {
        // Callers may pass null; a fresh Bundle is then used.
        if (jumpBundle == null) {
            jumpBundle = new Bundle();
        }
        // Order codes are stored as a JSON array string, the same format every other pay-result
        // bundle in this class uses.
        jumpBundle.putString("orderCode", GsonUtils.toJson(orderCode));
        jumpBundle.putInt("payState", type);
        jumpBundle.putString("paymentMode", paymentMode);
        ActivityStack.getInstance().navigateToRoute("/cart/confirm/payresult/result", jumpBundle, true);
    }

    /**
     * 微信支付
     */
    public void PayByWx(final Activity activity, final OrderVOResp orderVO) {
        // A missing view or order starts nothing and leaves the loading indicator untouched.
        if (!isViewBind()) return;
        if (orderVO == null) return;
        showLoading();
        // Built once and shared by both callbacks below and the orderCodes field.
        final LinkedList<String> orderCode = new LinkedList<>();
        orderCode.add(orderVO.orderCode);
        this.orderCodes = orderCode;
        payByWechat =
                new PayController(new WeChatPayProcess(activity, orderCode, new RequestCallback() {
                    @Override
                    public void onError(int type, String failMsg) {
                        hideLoading();
                        ZhugeTracker tracker = ZhugeTracker.create(null);
                        tracker.setEventParams(new FailureReasonEvent(failMsg, "付款失败"));
                        tracker.track();
                        if (1 == type || 3 == type || 2 == type) {
                            AppUtils.showBottomToast(failMsg);
                        } else if (4 == type) {
                            if (!isViewBind()) return;
                            // Uses the order's own paymentMode, unlike the success path, which
                            // always sends "wxpay".
                            jumpToCartPay(orderCode, 3, "", null, orderVO.paymentMode);
                        }
                    }

                    @Override
                    public void onSuccess(String paymentStatus) {
                        hideLoading();
                        if (!isViewBind()) return;
                        Bundle bundle = new Bundle();
                        bundle.putString("paymentMode", "wxpay");
                        bundle.putString("orderCode", GsonUtils.toJson(orderCode));
                        if ("已付款".equals(paymentStatus)) {
                            bundle.putString("payment_success", orderVO.orderCode);
                            bundle.putInt("payState", 1);
                            ZhugeTracker tracker = ZhugeTracker.create(null);
                            tracker.setEventParams(new PlainTitleEvent("付款成功"));
                            tracker.track();
                        } else {
                            bundle.putInt("payState", 2);
                        }
                        ActivityStack.getInstance()
                                .navigateToRoute("/cart/confirm/payresult/result", bundle, true);
                    }

                    @Override
                    public void start() {
                        hideLoading();
                        PayConfig.sourcePage = "OrderList";
                        PayConfig.orderCode = orderVO.orderCode;
                        PayConfig.orderAmount = orderVO.actualAmount;
                    }
                }));
        // The controller stays in payByWechat after this call so queryWxStatus can query it later.
        payByWechat.startPayment();
    }

    /**
     * 确认收货
     */
    public void affirmDeliver(final OrderVOResp orderVO) {
        // A null order returns before the loading indicator is shown.
        if (!isViewBind()) return;
        if (orderVO == null) return;
        showLoading();
        Map<String, Object> req = new HashMap<>();
        req.put("orderCode", orderVO.orderCode);
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance()
                .getDefaultService()
                .confirmDeliver(req)).subscribe(new NetworkSubscriber<OrderFinishResp, NetworkFailure>() {
            @Override
            public void onSuccess(OrderFinishResp bean) {
                hideLoading();
                if (!isViewBind()) return;
                // A null result only hides loading, and the view is not told anything.
                if (bean == null) return;
                // The original order is passed back along with the result so the view can update
                // that row.
                getView().affirmDeliverResult(orderVO, bean);
            }

            @Override
            public void onFailure(NetworkFailure error) {
                hideLoading();
                // Failure only toasts; there is no bind check because the view is not touched.
                AppUtils.showBottomToast(error.detail);
            }
        });
    }

    /**
     * 查询支付宝支付状态
     */
    public void queryPayStatus() {
        if (!isViewBind()) return;
        // Does nothing if no Alipay payment has been started; otherwise the controller's
        // onBackPressed is used to resolve the pending payment.
        if (payByAliPay != null) {
            payByAliPay.onBackPressed();
        }
    }

    /**
     * 取消订单
     */
    public void cancel(final String orderCode) {
        if (!isViewBind()) return;
        showLoading();
        Map<String, Object> req = new HashMap<>();
        req.put("orderCode", orderCode);
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance()
                .getDefaultService()
                .cancelOrder(req)).subscribe(new NetworkSubscriber<OrderCancelResp, NetworkFailure>() {
            @Override
            public void onSuccess(OrderCancelResp bean) {
                hideLoading();
                if (!isViewBind()) return;
                if (bean == null) return;
                // The requested code is passed back so the view knows which row was cancelled.
                getView().cancelOrder(orderCode, bean);
            }

            @Override
            public void onFailure(NetworkFailure error) {
                hideLoading();
                // Failed cancellations are logged as a failure event before the toast.
                ZhugeTracker tracker = ZhugeTracker.create(null);
                tracker.setEventParams(new FailureReasonEvent(error.detail, "取消订单失败"));
                tracker.track();
                AppUtils.showBottomToast(error.detail);
            }
        });
    }

    /**
     * Fire-and-forget request: both callbacks are empty, there is no bind check, and the response
     * is ignored.
     */
    public void cancelHasNewAdviceOrder() {
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance()
                .getDefaultService()
                .cancelHasNewAdviceOrder()).subscribe(new NetworkSubscriber<ResponseBody, NetworkFailure>() {
            @Override
            public void onSuccess(ResponseBody bean) {

            }

            @Override
            public void onFailure(NetworkFailure error) {

            }
        });
    }

    /**
     * 查询微信支付状态
     */
    public void queryWxStatus() {
        if (!isViewBind()) return;
        if (payByWechat != null) {
            // Loading is shown here and hidden again by the WeChat callbacks when the controller
            // reports back.
            showLoading();
            payByWechat.onBackPressed();
        }
    }

    /**
     * 再次购买
     */
    public void buyAgain(String orderCode) {
        if (!isViewBind()) return;
        showLoading();
        Map<String, Object> req = new HashMap<>();
        req.put("orderCode", orderCode);
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance()
                .getDefaultService()
                .reBuyOrder(req)).subscribe(new NetworkSubscriber<OrderReBuyResp, NetworkFailure>() {
            @Override
            public void onSuccess(OrderReBuyResp bean) {
                // A non-empty warning from the server is shown as a toast, but navigation to the
                // cart still happens, with no bind check.
                hideLoading();
                if (bean != null) {
                    if (!TextUtils.isEmpty(bean.warning)) {
                        AppUtils.showBottomToast(bean.warning);
                    }
                }
                Bundle bundle = new Bundle();
                // Marks the order list as the source page for the cart screen.
                bundle.putString("source", PageName.ORDER_LIST.label);
                ActivityStack.getInstance().navigate("/cart/framework/activity", bundle);
            }

            @Override
            public void onFailure(NetworkFailure error) {
                hideLoading();
                // Only an error whose type equals "10131030" opens the view's cart-count dialog;
                // every other failure just toasts its detail.
                if (!TextUtils.isEmpty(error.type)
                        && error.type.equals("10131030")) {
                    if (!isViewBind()) return;
                    getView().showCartNumCheckDlg();
                } else {
                    AppUtils.showBottomToast(error.detail);
                }
            }
        });
    }

    /**
     * 支付宝支付
     */
    public void payByAlipay(final Activity activity, final OrderVOResp orderVO) {
        if (!isViewBind()) return;
        if (orderVO == null) return;
        showLoading();
        // Single-element list holding only this order's code.
        List<String> orderLists = new ArrayList<>();
        orderLists.add(orderVO.orderCode);
        // Stored in the field, replacing any earlier Alipay controller, so queryPayStatus targets
        // this payment.
        payByAliPay = new PayController(
                new AlipayProcess(activity, orderLists, new Navigator() {
                    @Override
                    public void navigate(Bundle bundle) {
                        hideLoading();
                        if (!isViewBind()) return;
                        String status = "";
                        if (bundle != null) {
                            status = bundle.getString("status");
                        }
                        Bundle successBundle = new Bundle();
                        LinkedList<String> orderCodes = new LinkedList<>();
                        orderCodes.add(orderVO.orderCode);
                        successBundle.putString("paymentMode", "alipay");
                        successBundle.putString("orderCode", GsonUtils.toJson(orderCodes));
                        if ("已付款".equals(status)) {
                            successBundle.putString("payment_success", orderVO.orderCode);
                            successBundle.putInt("payState", 1);
                        } else {
                            successBundle.putInt("payState", 2);
                        }
                        ActivityStack.getInstance().navigateToRoute(
                                "/cart/confirm/payresult/result", successBundle, true);
                    }

                    @Override
                    public void onError(int type, String failMsg) {
                        hideLoading();
                        if (2 == type || 3 == type || 1 == type) {
                            AppUtils.showBottomToast(failMsg);
                        } else if (4 == type) {
                            if (!isViewBind()) return;
                            Bundle bundle = new Bundle();
                            LinkedList<String> orderCodes = new LinkedList<>();
                            orderCodes.add(orderVO.orderCode);
                            bundle.putString("paymentMode", "alipay");
                            bundle.putString("orderCode", GsonUtils.toJson(orderCodes));
                            bundle.putInt("payState", 3);
                            ActivityStack.getInstance()
                                    .navigateToRoute("/cart/confirm/payresult/result", bundle, true);
                        }
                    }
                }));
        payByAliPay.startPayment();
    }

    /**
     * 点加支付
     */
    public void payByDianjia(final Activity activity, final OrderVOResp orderVO, String password) {
        // Pays from the wallet using the stored user phone, the order code and the password the
        // caller collected.
        if (!isViewBind()) return;
        if (orderVO == null) return;
        showLoading();
        // Kept in a local variable only, so neither query method can reach this wallet controller.
        PayController payByDianjia =
                new PayController(new WalletPayProcess(activity, AppSettings.getInstance().getUserPhone(),
                        orderVO.orderCode, password, new PageView() {
                    @Override
                    public void setRefreshing(boolean refreshing) {
                        if (refreshing) {
                            OrderFragmentPresenter.this.showLoading();
                        } else {
                            OrderFragmentPresenter.this.hideLoading();
                        }
                    }

                    @Override
                    public void showLoading() {
                    }

                    @Override
                    public void onSuccess(String paymentStatus) {
                        if (!isViewBind()) return;
                        // For aliDianjiaPay orders the wallet step is only part of the payment.
                        // The order is marked "部分付款" in place, MyOrderActivity is sent the new
                        // status, and an Alipay payment is then started for the rest.
                        if ("aliDianjiaPay".equals(orderVO.paymentMode)) {
                            orderVO.payStatus = "部分付款";

                            Bundle bundle = new Bundle();
                            bundle.putString("orderCode", orderVO.orderCode);
                            bundle.putString("payStatus", orderVO.payStatus);
                            ActivityStack.getInstance()
                                    .deliverMessageTo(MyOrderActivity.class, bundle);

                            List<String> orderLists = new ArrayList<>();
                            orderLists.add(orderVO.orderCode);
                            // Replaces payByAliPay, so a later queryPayStatus asks about this
                            // second step.
                            payByAliPay = new PayController(
                                    new AlipayProcess(activity, orderLists, new Navigator() {
                                        @Override
                                        public void navigate(Bundle bundle) {
                                            // Same status mapping as payByAlipay, but it reports
                                            // paymentMode "aliDianjiaPay".
                                            if (!isViewBind()) return;
                                            String status = "";
                                            if (bundle != null) {
                                                status = bundle.getString("status");
                                            }
                                            Bundle successBundle = new Bundle();
                                            LinkedList<String> orderCodes = new LinkedList<>();
                                            orderCodes.add(orderVO.orderCode);
                                            successBundle.putString("paymentMode", "aliDianjiaPay");
                                            successBundle.putString("orderCode", GsonUtils.toJson(orderCodes));
                                            if ("已付款".equals(status)) {
                                                successBundle.putString("payment_success",
                                                        orderVO.orderCode);
                                                successBundle.putInt("payState", 1);
                                            } else {
                                                successBundle.putInt("payState", 2);
                                            }
                                            ActivityStack.getInstance().navigateToRoute(
                                                    "/cart/confirm/payresult/result", successBundle,
                                                    true);
                                        }

                                        @Override
                                        public void onError(int type, String failMsg) {
                                            // Same error mapping as payByAlipay, again with
                                            // paymentMode "aliDianjiaPay".
                                            if (2 == type
                                                    || 3 == type
                                                    || 1 == type) {
                                                AppUtils.showBottomToast(failMsg);
                                            } else if (4 == type) {
                                                if (!isViewBind()) return;
                                                Bundle bundle = new Bundle();
                                                LinkedList<String> orderCodes = new LinkedList<>();
                                                orderCodes.add(orderVO.orderCode);
                                                bundle.putString("paymentMode",
                                                        "aliDianjiaPay");
                                                bundle.putString("orderCode",
                                                        GsonUtils.toJson(orderCodes));
                                                bundle.putInt("payState", 3);
                                                ActivityStack.getInstance()
                                                        .navigateToRoute("/cart/confirm/payresult/result",
                                                                bundle, true);
                                            }
                                        }
                                    }));
                            payByAliPay.startPayment();
                        } else {
                            // A wallet-only order goes straight to payState 1 with
                            // payment_success, whatever paymentStatus says.
                            Bundle bundle = new Bundle();
                            LinkedList<String> orderCodes = new LinkedList<>();
                            orderCodes.add(orderVO.orderCode);
                            bundle.putString("paymentMode", "dianjiaPay");
                            bundle.putString("orderCode",
                                    GsonUtils.toJson(orderCodes));
                            bundle.putInt("payState", 1);
                            bundle.putString("payment_success", orderVO.orderCode);

                            ActivityStack.getInstance().navigateToRoute("/cart/confirm/payresult/result",
                                    bundle, true);
                        }
                    }

                    @Override
                    public void onError(int type, String failMsg) {
                        // Every wallet error, of any type, opens the result page with payState 4
                        // and carries failMsg in the bundle.
                        hideLoading();
                        if (!isViewBind()) return;
                        Bundle bundle = new Bundle();
                        LinkedList<String> orderCodes = new LinkedList<>();
                        orderCodes.add(orderVO.orderCode);
                        bundle.putString("orderCode",
                                GsonUtils.toJson(orderCodes));
                        bundle.putInt("payState", 4);
                        bundle.putString("failMsg", failMsg);
                        bundle.putString("paymentMode", orderVO.paymentMode);
                        ActivityStack.getInstance()
                                .navigateToRoute("/cart/confirm/payresult/result", bundle, true);
                    }
                }));
        payByDianjia.startPayment();
    }

    /**
     * 获取点加余额
     */
    public void getDianjiaAccountInfo(final OrderVOResp orderVO, final String accountReason) {
        // accountReason and orderVO are not used in the request; they are handed unchanged to
        // toAccount with the balance.
        if (!isViewBind()) return;
        showLoading();
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance()
                .getDefaultService()
                .getAccountAmountInfo()).subscribe(new NetworkSubscriber<AccountAmountInfoModel, NetworkFailure>() {
            @Override
            public void onSuccess(AccountAmountInfoModel bean) {
                hideLoading();
                if (!isViewBind()) return;
                if (bean == null) return;
                getView().toAccount(bean, accountReason, orderVO);
            }

            @Override
            public void onFailure(NetworkFailure error) {
                hideLoading();
                AppUtils.showBottomToast(error.detail);
            }
        });
    }

    public void checkReturnCoupon(final OrderVOResp orderVO) {
        // There is no bind check before the request, and orderVO must be non-null because its id
        // is read at once.
        showLoading();
        Map<String, Object> req = new HashMap<>();
        req.put("orderId", orderVO.id);
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance()
                .getDefaultService()
                .checkReturnCoupon(req)).subscribe(new NetworkSubscriber<ResponseBody, NetworkFailure>() {
            @Override
            public void onSuccess(ResponseBody bean) {
                try {
                    // The raw body is read as a string and parsed. A missing "returnCoupon" key
                    // defaults to true, and any read or parse error leaves the order's existing
                    // value.
                    String result = bean.string();
                    JSONObject jsonObject = new JSONObject(result);
                    orderVO.returnCoupon = jsonObject.optBoolean("returnCoupon", true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The cancel tip is shown even if parsing failed, using whatever returnCoupon now
                // holds.
                if (isViewBind()) {
                    getView().showCancelTip(orderVO);
                }
                hideLoading();
            }

            @Override
            public void onFailure(NetworkFailure error) {
                hideLoading();
                // Shows the failure's title rather than its detail.
                AppUtils.showBottomToast(error.title);
            }
        });
    }
}
