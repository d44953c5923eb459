/*
 * Backs the payment status page. It starts or probes an Alipay controller handed in by the page,
 * asks the server for an order's payment status, and loads the coupon reminder shown after a
 * successful payment. Both status queries send only the first order code, parse the raw response
 * body as JSON and compare its payStatus field with a fixed paid string. A match reports state 1
 * to the view and chains into loadCouponRemind with the same code. setPayTask must run before
 * queryPayStatus can return anything but false.
 */
package com.ixvoro.business_cart.ui.confirm.payresult;

import android.annotation.SuppressLint;

import com.ixvoro.msgbus.business.pay.PayController;
import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.reslibrary.resp.CouponRemindModel;
import com.ixvoro.reslibrary.resp.NetworkFailure;

import app.log.AppLogger;
import app.network.callback.NetworkSubscriber;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.util.AppUtils;

import okhttp3.ResponseBody;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * @des 支付成功Presenter
 */
public class PayStatusPresenter extends BasePresenter<PayStatusView> {

    /**
     * Set only by setPayTask and null until then.
     */
    private PayController payTask;

    /**
     * 查询调用支付SDK是否成功
     *
     * @return
     */
    public boolean queryPayStatus() {
        // Returns false when no view is bound or no controller has been set; otherwise it returns
        // whatever the controller's back press handler returns.
        if (!isViewBind()) return false;

        if (payTask != null) {
            return payTask.onBackPressed();//查询支付状态
        }
        return false;
    }

    /**
     * 根据订单编号,获取下单返现
     */
    public void loadCouponRemind(String orderCode) {
        if (!isViewBind()) return;
        // The request takes its parameters as a plain map with the single key orderCode.
        @SuppressLint("UseSparseArrays")
        Map<String, Object> paramsUrl = new HashMap<>();
        paramsUrl.put("orderCode", orderCode);

        showLoading();
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getCouponRemind(paramsUrl)).subscribe(new NetworkSubscriber<CouponRemindModel, NetworkFailure>() {

            @Override
            public void onSuccess(CouponRemindModel result) {
                hideLoading();
                // Loading is hidden before the bind check, so it is cleared even if the page has
                // gone.
                if (!isViewBind()) return;

                // A null model shows the empty state instead of the reminder.
                if (result != null) {
                    getView().showCouponRemind(result);
                } else {
                    getView().showEmpty();
                }
            }

            @Override
            public void onFailure(NetworkFailure error) {
                // Unlike onSuccess, the toast and log run even when the view is unbound; only
                // showEmpty waits for a bound view.
                hideLoading();
                AppUtils.showBottomToast(error.detail);
                AppLogger.logErrorWithTag(mTag, "\u83b7\u53d6\u4e0b\u5355\u8fd4\u5f02\u5e38\uff1a" + error);
                if (isViewBind()) {
                    getView().showEmpty();
                }
            }
        });

    }

    /**
     * 重试支付前，查询订单状态
     *
     * @param orderCodes 订单编号列表
     */
    public void retryPayQuery(final List<String> orderCodes) {
        // Only the first code is queried. A null or empty list returns before any loading
        // indicator appears.
        if (AppUtils.isListEmpty(orderCodes)) return;
        String orderCode = orderCodes.get(0);

        showLoading();
        Map<String, Object> paramsUrl = new HashMap<>();
        paramsUrl.put("orderCode", orderCode);
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().queryPayStatus(paramsUrl)).subscribe(new NetworkSubscriber<ResponseBody, NetworkFailure>() {
            @Override
            public void onSuccess(ResponseBody result) {
                try {
                    // result.string() reads the body once. A non-JSON body or a missing payStatus
                    // key throws JSONException and lands in the catch below.
                    JSONObject object = new JSONObject(result.string());
                    String payStatus = object.getString("payStatus");
                    // On a match, loading is hidden and state 1 is shown; loadCouponRemind then
                    // shows loading again for its own request.
                    if ("\u5df2\u4ed8\u6b3e".equals(payStatus)) {
                        hideLoading();
                        if (isViewBind())
                            getView().showPayState(1);
                        AppLogger.logInfoWithTag(mTag, "\u91cd\u8bd5\u652f\u4ed8\u524d\uff0c\u67e5\u8be2\u8ba2\u5355\u72b6\u6001\u652f\u4ed8\u6210\u529f");
                        loadCouponRemind(orderCodes.get(0));
                    } else {
                        AppLogger.logErrorWithTag(mTag, "\u91cd\u8bd5\u652f\u4ed8\u524d\uff0c\u67e5\u8be2\u8ba2\u5355\u72b6\u6001\u652f\u4ed8\u5931\u8d25");
                        // With a bound view only showPayFailure is called; hideLoading runs on
                        // this branch only when the view is unbound.
                        if (isViewBind())
                            getView().showPayFailure();
                        else
                            hideLoading();

                    }
                } catch (Exception e) {
                    // A parse error hides the loading indicator and logs, with no change to the
                    // view.
                    hideLoading();
                    AppLogger.logErrorWithTag(mTag, "\u91cd\u8bd5\u652f\u4ed8\u524d\uff0c\u67e5\u8be2\u8ba2\u5355\u72b6\u6001\u89e3\u6790\u8fd4\u56de\u7ed3\u679c\u5f02\u5e38\uff1a" + e);
                }
            }

            @Override
            public void onFailure(NetworkFailure error) {
                hideLoading();
                AppUtils.showBottomToast(error.detail);
                AppLogger.logErrorWithTag(mTag, "\u91cd\u8bd5\u652f\u4ed8\u524d\uff0c\u67e5\u8be2\u8ba2\u5355\u72b6\u6001\u8fd4\u56de\u7ed3\u679c\u5f02\u5e38\uff1a" + error);
            }
        });

    }

    /**
     * 设置支付任务
     *
     * @param payTask 支付任务
     */
    public void setPayTask(PayController payTask) {
        // Payment starts at once; a later call replaces the stored controller and starts another
        // payment.
        this.payTask = payTask;
        payTask.startPayment();//启动支付
    }

    /**
     * 跳转到结果页或重试支付后，查询支付宝支付结果
     *
     * @param orderCodes 订单编号列表
     */
    public void queryPayStatusAfterJump(final List<String> orderCodes) {
        // Unlike retryPayQuery, this shows no loading indicator itself, though each result path
        // still calls hideLoading.
        if (AppUtils.isListEmpty(orderCodes)) return;

        Map<String, Object> paramsUrl = new HashMap<>();
        paramsUrl.put("orderCode", orderCodes.get(0));
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().queryPayStatus(paramsUrl)).subscribe(new NetworkSubscriber<ResponseBody, NetworkFailure>() {
            @Override
            public void onSuccess(ResponseBody result) {
                hideLoading();
                //重新校验支付宝状态
                try {
                    JSONObject object = new JSONObject(result.string());
                    String payStatus = object.getString("payStatus");
                    if ("\u5df2\u4ed8\u6b3e".equals(payStatus)) {
                        if (isViewBind())
                            getView().showPayState(1);
                        AppLogger.logInfoWithTag(mTag, "\u8df3\u8f6c\u5230\u7ed3\u679c\u9875/\u91cd\u8bd5\u652f\u4ed8\u540e\uff0c\u67e5\u8be2\u8ba2\u5355\u72b6\u6001\u652f\u4ed8\u5b9d\u652f\u4ed8\u6210\u529f");
                        loadCouponRemind(orderCodes.get(0));
                    } else {
                        if (isViewBind()) {
                            getView().showPayState(2);
                            getView().showEmpty();
                        }
                        AppLogger.logErrorWithTag(mTag, "\u8df3\u8f6c\u5230\u7ed3\u679c\u9875/\u91cd\u8bd5\u652f\u4ed8\u540e\uff0c\u67e5\u8be2\u8ba2\u5355\u72b6\u6001\u652f\u4ed8\u5b9d\u652f\u4ed8\u5931\u8d25");
                    }
                } catch (Exception e) {
                    if (isViewBind()) {
                        getView().showPayState(2);
                        getView().showEmpty();
                    }
                    AppLogger.logErrorWithTag(mTag, "\u8df3\u8f6c\u5230\u7ed3\u679c\u9875/\u91cd\u8bd5\u652f\u4ed8\u540e\uff0c\u652f\u4ed8\u5b9d\u67e5\u8be2\u8ba2\u5355\u72b6\u6001\u89e3\u6790\u8fd4\u56de\u7ed3\u679c\u5f02\u5e38\uff1a" + e);
                }
            }

            @Override
            public void onFailure(NetworkFailure error) {
                // A network failure toasts and logs but leaves the view's pay state unchanged.
                hideLoading();
                AppUtils.showBottomToast(error.detail);
                AppLogger.logErrorWithTag(mTag, "\u8df3\u8f6c\u5230\u7ed3\u679c\u9875/\u91cd\u8bd5\u652f\u4ed8\u540e\uff0c\u652f\u4ed8\u5b9d\u67e5\u8be2\u8ba2\u5355\u72b6\u6001\u8fd4\u56de\u7ed3\u679c\u5f02\u5e38\uff1a" + error);
            }
        });
    }
}
