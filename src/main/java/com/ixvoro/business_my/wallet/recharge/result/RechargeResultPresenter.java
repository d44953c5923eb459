/*
 * Handles navigation and network calls for the recharge result page. submitRecharge posts the
 * amount and serial number. When the reply carries a non-empty activeDescribe, it tells the view
 * to show that text with a coupon button, and any failure is silent. recharge fetches a new formId
 * and replaces the result page with the recharge page, while goToBalance and onToPageHome leave
 * the result flow.
 */
package com.ixvoro.business_my.wallet.recharge.result;

import app.network.client.RxRequest;
import app.network.client.ServiceManager;

import android.os.Bundle;
import android.text.TextUtils;

import app.network.callback.NetworkSubscriber;
import app.util.AppUtils;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.RechargeSuccessResultResp;

import okhttp3.ResponseBody;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RechargeResultPresenter extends BasePresenter<RechargeResultView> {

    /**
     * 去我的优惠看看
     */
    public void goToMyCoupon() {
        ActivityStack.getInstance().navigate("/my/coupon/mycoupon", null);
    }

    /**
     * 跳转到首页
     */
    public void onToPageHome() {
        Bundle bundle = new Bundle();
        // Tab index 0 is passed under SelectedTab to the main route.
        bundle.putInt("SelectedTab", 0);
        ActivityStack.getInstance().navigateToRoute("/app/main", bundle, true);
    }

    /**
     * 查看余额信息
     */
    public void goToBalance() {
        // The result page is finished first so the balance page does not open on top of it.
        ActivityStack.getInstance().finishTop();
        ActivityStack.getInstance().navigateToRoute("/my/wallet/balance", null, true);
    }

    /**
     * 再试一次
     */
    public void recharge() {
        // Skips the request when no view is bound; the callback checks again because the view may
        // unbind while the request is in flight.
        if (!isViewBind())
            return;

        showLoading();
        RxRequest.subscribeIoMain(
                ServiceManager.getDefaultInstance().getDefaultService().getFormId()
        ).subscribe(new NetworkSubscriber<ResponseBody, NetworkFailure>() {
            @Override
            public void onSuccess(ResponseBody body) {
                if (!isViewBind())
                    return;

                hideLoading();

                try {
                    String data = body.string();

                    JSONObject jsonObject = new JSONObject(data);
                    Bundle bundle = new Bundle();
                    // optString gives an empty string when formId is missing, so navigation still
                    // happens; only a read or parse error shows the retry toast.
                    bundle.putString("formId", jsonObject.optString("formId"));//充值单号
                    // Finishing before navigating replaces the result page instead of stacking a
                    // new recharge page above it.
                    ActivityStack.getInstance().finishTop();
                    ActivityStack.getInstance().navigate("/my/wallet/recharge", bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.showBottomToast("获取充值单号失败，请重试");
                }
            }

            @Override
            public void onFailure(NetworkFailure error) {
                // The server's failure detail is shown as it is in a bottom toast, and the page
                // stays open.
                hideLoading();
                AppUtils.showBottomToast(error.detail);
            }
        });
    }

    /**
     * 提交充值金额
     */
    public void submitRecharge(double amount, String serialNumber) {
        if (!isViewBind())
            return;

        // amount is boxed to a Double, and both values go out as the request parameters.
        Map<String, Object> params = new HashMap<>();
        params.put("amount", amount);
        params.put("serialNumber", serialNumber);
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getRechargeSuccessResult(params)).subscribe(new NetworkSubscriber<RechargeSuccessResultResp, NetworkFailure>() {
            @Override
            public void onSuccess(RechargeSuccessResultResp result) {
                if (!isViewBind())
                    return;

                // A null result or an empty activeDescribe leaves the page as it is, so the coupon
                // button appears only with campaign text.
                if (result == null)
                    return;
                if (TextUtils.isEmpty(result.activeDescribe))
                    return;
                getView().showResultTip(result.activeDescribe);
                getView().showCouponButton();
            }

            // Errors are ignored; the page keeps the success state, just without the tip or coupon
            // button.
            @Override
            public void onFailure(NetworkFailure failure) {

            }
        });
    }

}
