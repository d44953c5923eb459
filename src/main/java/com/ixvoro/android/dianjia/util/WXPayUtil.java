/*
 * Starts a WeChat payment for one or more pay ids and reports the outcome through WXpayCallback.
 * The app id is registered with the IWXAPI first. PayOrderByWXpayService then fetches the payment
 * parameters from the server. Its reply is turned into a PayReq and passed to the SDK. Failures
 * carry a type code from 1 to 3.
 */
package com.ixvoro.android.dianjia.util;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ixvoro.android.dianjia.model.response.WXpayDataModel;
import com.ixvoro.android.dianjia.model.response.WXpayResp;
import com.ixvoro.android.dianjia.service.PayOrderByWXpayService;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.List;

/**
 * 微信支付帮助类
 */

public class WXPayUtil {

    public static void startWXpay(final Context context, final List<String> payIds, IWXAPI wxapi, @NonNull final WXpayCallback listener) {
        // Fails with type 1 before any request when context is null or there are no pay ids;
        // listener must not be null because it is called here.
        if (context == null || CommonTools.isListEmpty(payIds)) {
            listener.onFail(1, "微信支付异常，请重试");
            return;
        }
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        PayOrderByWXpayService payService = new PayOrderByWXpayService(new PayOrderByWXpayService.PayOrderByWXpayListener() {
            @Override
            public void onSuccess(WXpayResp model) {
                if (model == null) {
                    listener.onFail(1, "微信支付异常，请重试");
                    return;
                }
                // A reply the server marked unsuccessful becomes type 3 with the server's own
                // message.
                if (!model.success) {
                    listener.onFail(3, model.message);
                } else {
                    try {
                        // model.data is parsed into WXpayDataModel; any exception while parsing or
                        // reading its fields, including one from a null parse result, is caught
                        // below and reported as type 3.
                        WXpayDataModel data = JsonUtil.fromJson(model.data, WXpayDataModel.class);
                        PayReq request = new PayReq();
                        request.appId = data.appid;
                        request.partnerId = data.partnerid;
                        request.prepayId = data.prepayid;
                        request.packageValue = data.packageStr;
                        request.timeStamp = data.timestamp;
                        request.sign = data.sign;
                        request.nonceStr = data.noncestr;
                        // 调用微信支付sdk支付方法
                        wxapi.sendReq(request);
                        //微信成功
                        listener.onSuccess();
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onFail(3, e.getMessage());
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                // A failed service request is reported as type 2 with the service's message.
                listener.onFail(2, msg);
            }
        });
        // Several ids go through the list overload and exactly one through the single-id overload;
        // an empty list already returned above.
        if (payIds.size() > 1) {
            payService.sendRequest(payIds);
        } else if (payIds.size() == 1) {
            payService.sendRequest(payIds.get(0));
        }
    }

    public interface WXpayCallback {
        /**
         * 微信支付失败 type 1：参数或返回为空 2：请求失败 3：后台返回失败或支付数据处理失败
         */
        void onFail(int type, String msg);

        void onSuccess();
    }
}
