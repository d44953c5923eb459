/*
 * Runs an Alipay payment for a list of order codes and then swaps the current page for the payment
 * result route. startPay builds a PayController around an AlipayProcess. The Navigator callback
 * turns the outcome into a payState in the caller's Bundle: 1 when the returned status matches the
 * fixed paid string, otherwise 2. Error codes 1 to 3 give 2 and code 4 gives 3. Both paths finish
 * the top activity before navigating. cancelPay forwards a back press to the stored controller.
 */
package com.ixvoro.business_cart.ui.confirm.payresult;

import app.util.AppUtils;
import app.util.GsonUtils;

import android.os.Bundle;

import com.ixvoro.msgbus.business.pay.AlipayProcess;
import com.ixvoro.msgbus.business.pay.Navigator;
import com.ixvoro.msgbus.business.pay.PayController;
import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;

import java.util.LinkedList;

/**
 * 支付结果
 */
public class PayResultPresenter extends BasePresenter<PayResultView> {

    /**
     * 支付任务
     */
    private PayController payTask;

    /**
     * Error paths pass null here, so a fresh Bundle is built. The order list travels as JSON, and
     * the top page is finished before the result route is opened.
     */
    private void jumpToCartPay(LinkedList<String> orderCodes, int payState, String payMode, Bundle bundle) {
        //结束当前页面
        ActivityStack.getInstance().finishTop();

        if (bundle == null) bundle = new Bundle();
        bundle.putString("orderCode", GsonUtils.toJson(orderCodes));
        bundle.putInt("payState", payState);
        bundle.putString("paymentMode", "aliDianjiaPay");

        //跳转到支付结果页
        ActivityStack.getInstance().navigateToRoute("/cart/confirm/payresult/result", bundle, true);
    }

    /**
     * 发起支付，结束后跳转到支付结果页
     */
    public void startPay(final LinkedList<String> orderCodes, final Bundle bundle, String sign) {
        // Returns before any loading indicator appears when no view is bound or the list is null
        // or empty, so AlipayProcess never gets an empty order list.
        if (!isViewBind()) return;
        if (AppUtils.isListEmpty(orderCodes)) return;

        showLoading();
        // The controller is kept in payTask so cancelPay can reach the running payment later.
        payTask = new PayController(new AlipayProcess(getView().getContext(), orderCodes, new Navigator() {
            @Override
            public void navigate(Bundle result) {
                hideLoading();
                if (!isViewBind()) return;

                String tradingStatus = "";
                // A null result leaves the status empty, which falls through to payState 2.
                if (result != null) {
                    tradingStatus = result.getString("status");
                }
                // Writes into the caller's bundle, so startPay needs a non-null bundle on this
                // path, unlike jumpToCartPay.
                bundle.putString("paymentMode", "aliDianjiaPay");
                bundle.putString("orderCode", GsonUtils.toJson(orderCodes));

                //返回成功状态,已付款，未付款
                if ("\u5df2\u4ed8\u6b3e".equals(tradingStatus)) {
                    //支付宝支付成功
                    bundle.putInt("payState", 1);
                } else {
                    //支付宝查询到未付款
                    bundle.putInt("payState", 2);
                }

                ActivityStack.getInstance().finishTop();
                ActivityStack.getInstance().navigateToRoute("/cart/confirm/payresult/result", bundle, true);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                hideLoading();
                if (!isViewBind()) return;

                // Codes 1, 2 and 3 toast the message and report payState 2. Code 4 reports 3 with
                // no toast. Any other code only hides the loading indicator and stays on the page.
                switch (errorCode) {
                    case 2:
                    case 3:
                    case 1:
                        AppUtils.showBottomToast(errorMsg);
                        jumpToCartPay(orderCodes, 2, "", null);
                        break;
                    case 4:
                        jumpToCartPay(orderCodes, 3, "", null);
                        break;
                }
            }
        }));

        payTask.startPayment();
    }

    /**
     * 点击系统返回键，支付中
     */
    public void cancelPay() {
        if (!isViewBind()) return;

        // Nothing happens before startPay has created a controller.
        if (payTask != null) {
            payTask.onBackPressed();
        }
    }

}
