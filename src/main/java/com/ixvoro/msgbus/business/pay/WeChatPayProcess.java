/*
 * Starts a WeChat payment for one or more order codes: it asks the backend to create a payment
 * order, copies the returned signing data into a PayReq, hands it to the WeChat SDK, then reports
 * start through the listener. The payment outcome is not received here; onBackPressed instead
 * waits one second and queries the status of the first order code. Errors reach the listener as
 * numeric codes: 1 for no codes or an empty response, 2 for a failed order request, 3 for a
 * rejected response or bad pay data, 4 for a failed status query. Error and status results are
 * followed by clear(), which nulls the codes and listener so later callbacks do nothing.
 */
package com.ixvoro.msgbus.business.pay;

import android.app.Activity;
import android.os.Handler;

import androidx.annotation.NonNull;

import app.log.AppLogger;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.util.AppUtils;
import app.util.GsonUtils;
import app.network.callback.NetworkSubscriber;

import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.WXPayDataModel;
import com.ixvoro.reslibrary.resp.WXPayResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 发起微信支付
 */
public class WeChatPayProcess extends ActivityPresenter {

    /**
     * Must be non-empty for startPayment to proceed; with more than one code the create request
     * carries the whole list, while the status query uses only the first.
     */
    private List<String> orderCodes;

    /**
     * Nulled by clear(); every callback checks it before reporting.
     */
    private RequestCallback listener = null;

    public WeChatPayProcess(Activity activity, List<String> orderCodes, @NonNull RequestCallback callback) {


        // A null activity leaves activityRef unset, which the delayed status check tests for.
        if (activity != null) {
            this.activityRef = new WeakReference<>(activity);
        }
        this.orderCodes = orderCodes;
        this.listener = callback;


    }


    @Override
    public void clear() {
        this.orderCodes = null;
        this.listener = null;
    }

    @Override
    public void startPayment() {
        super.startPayment();
        //发起微信支付
        IWXAPI wxApi = WXAPIFactory.createWXAPI(activityRef.get(), null);

        // With no codes and a listener set, error 1 is reported and the method stops before
        // registering the app or sending any request.
        if (AppUtils.isListEmpty(orderCodes)) {
            if (listener != null) {
                listener.onError(1, "微信支付异常，请重试");
                clear();
                return;
            }
        }
        wxApi.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        //先向后台提交订单
        Observable<WXPayResp> resultRequest = null;
        Map<String, Object> param = new HashMap<>();
        // Several codes use the list field with payType 2, e.g. [A, B] gives orderCodeList=[A, B]
        // and payType=2; a single code uses orderCode with payType 1.
        if (orderCodes.size() > 1) {
            param.put("orderCodeList", orderCodes);
            param.put("payType", 2);
        } else if (orderCodes.size() == 1) {
            param.put("orderCode", orderCodes.get(0));
            param.put("payType", 1);
        }
        resultRequest = ServiceManager.getDefaultInstance().getDefaultService().createWeChatPayOrder(param);
        NetworkSubscriber<WXPayResp, NetworkFailure> paramRequestSubscriber = new NetworkSubscriber<WXPayResp, NetworkFailure>() {

            @Override
            public void onSuccess(WXPayResp resp) {
                // A null response is reported as error 1, and an unsuccessful one as error 3 with
                // the server's message.
                if (resp == null) {
                    if (listener != null) {
                        listener.onError(1, "微信支付异常，请重试");
                        clear();
                    }
                    return;
                }

                if (!resp.success){
                    if (listener != null) {
                        listener.onError(3, resp.message);
                        clear();
                    }
                    return;
                }

                try {
                    // Any exception while parsing data or filling the request, including a null
                    // parse result, is reported as error 3.
                    WXPayDataModel payInfo = GsonUtils.fromJson(resp.data, WXPayDataModel.class);
                    PayReq pay = new PayReq();
                    pay.appId = payInfo.appid;
                    pay.partnerId = payInfo.partnerid;
                    pay.prepayId = payInfo.prepayid;
                    pay.packageValue = payInfo.packageStr;
                    pay.timeStamp = payInfo.timestamp;
                    pay.sign = payInfo.sign;
                    pay.nonceStr = payInfo.noncestr;

                    // sendReq only hands the request to the WeChat app. The listener is not
                    // cleared here, so a later onBackPressed can still report the status.
                    wxApi.sendReq(pay);

                    AppLogger.logInfoWithTag("微信付款", "认为唤起微信，此刻用户可能在付款");
                    if (listener != null) {
                        listener.start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onError(3, e.getMessage());
                        clear();
                    }
                }
            }


            @Override
            public void onFailure(NetworkFailure failure) {
                if (listener != null) {
                    // Failures to create the order use code 2.
                    listener.onError(2, failure.detail);
                    clear();
                }

            }
        };
        RxRequest.subscribeIoMain(resultRequest).subscribe(paramRequestSubscriber);
    }

    /**
     * 是否拦截返回键
     */
    @Override
    public boolean onBackPressed() {
        if (AppUtils.isListEmpty(orderCodes)) {//需要判断一下，否则，会出现列表为空
            if (listener != null) {
                listener.onError(1, "微信支付异常，请重试");
                clear();
            }
            return true;
        }

        //根据订单进行查询
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skipped when the activity is gone or finishing, or after clear().
                if (orderCodes == null || activityRef == null || activityRef.get() == null || activityRef.get().isFinishing()) {
                    return;
                }
                Map<String, Object> param = new HashMap<>();
                // Only the first order code is queried, even when several were paid together.
                param.put("orderCode", orderCodes.get(0));
                Observable<ResponseBody> resultRequest = ServiceManager.getDefaultInstance().getDefaultService().queryPayStatus(param);
                NetworkSubscriber<ResponseBody, NetworkFailure> paramRequestSubscriber = new NetworkSubscriber<ResponseBody, NetworkFailure>() {

                    @Override
                    public void onSuccess(ResponseBody response) {
                        // payStatus stays null when the body is missing or lacks the key, and
                        // onSuccess is still called with that null.
                        String payStatus = null;
                        if (response != null) {
                            try {
                                String result = response.string();
                                JSONObject dataObject = new JSONObject(result);
                                payStatus = dataObject.getString("payStatus");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (listener != null) {
                            listener.onSuccess(payStatus);
                            clear();
                        }
                    }

                    @Override
                    public void onFailure(NetworkFailure failure) {
                        if (listener != null) {
                            // Failures of the status query use code 4.
                            listener.onError(4, failure.detail);
                            clear();
                        }
                    }
                };
                RxRequest.subscribeIoMain(resultRequest).subscribe(paramRequestSubscriber);
            }
        }, 1000);

        // Both branches return true, so the back press is always consumed.
        return true;
    }
}
