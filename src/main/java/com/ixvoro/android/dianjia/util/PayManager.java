package com.ixvoro.android.dianjia.util;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.ixvoro.android.dianjia.model.request.GetAlipayParamModel;
import com.ixvoro.android.dianjia.model.response.AlipayPayParamModel;
import com.ixvoro.android.dianjia.model.response.ChargeByAliPayResponse;
import com.ixvoro.android.dianjia.service.ChargeAccountService;
import com.ixvoro.android.dianjia.service.ChargeByAliPayService;
import com.ixvoro.android.dianjia.service.GetAlipayParamService;
import com.ixvoro.android.dianjia.service.GetChargeStatusService;
import com.ixvoro.android.dianjia.service.GetOrderPayStatusByCodeService;

import java.util.List;
import java.util.Map;

/**
 * Alipay payments of orders and wallet charges. The server hands out the order string, Alipay's
 * SDK pays it, then the server is asked for the result, either when the SDK returns or when the
 * paying screen shows again (queryOrderStatus / queryChargeResult), whichever comes first.
 * onFail types: 1 the server refused to start the payment, 2 the charge could not be handed to
 * Alipay, 3 the order's result is unknown, 4 Alipay did not pay, 5 the charge's result is unknown.
 */
public class PayManager {

    private static final int PAY_TYPE_ALIPAY = 1;

    private static PayManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private Activity activity;
    private OnPayResultListener listener;
    private List<String> orderCodes;
    private String sequenceId;
    /**
     * True from the hand-over to Alipay until the result is asked for.
     */
    private boolean waitingResult;

    public interface OnPayResultListener {
        void onSuccess(Bundle data);

        void onFail(int type, String msg);
    }

    public static PayManager getInstance() {
        if (instance == null) {
            instance = new PayManager();
        }
        return instance;
    }

    public void payByAlipay(Activity activity, List<String> orderCodes, OnPayResultListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.orderCodes = orderCodes;
        this.sequenceId = null;
        GetAlipayParamModel request = new GetAlipayParamModel();
        request.orderCodeList = orderCodes;
        request.payType = PAY_TYPE_ALIPAY;
        new GetAlipayParamService(new GetAlipayParamService.GetAlipayParamListener() {
            @Override
            public void onSuccess(AlipayPayParamModel model) {
                startAlipay(model.dataStr);
            }

            @Override
            public void onFail(String msg) {
                fail(1, msg);
            }
        }).sendRequest(request);
    }

    public void chargeByAlipay(Activity activity, String amount, String formId, OnPayResultListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.orderCodes = null;
        new ChargeAccountService(new ChargeAccountService.ChargeAccountListener() {
            @Override
            public void onSuccess(String id) {
                sequenceId = id;
                new ChargeByAliPayService(new ChargeByAliPayService.ChargeByAliPayListener() {
                    @Override
                    public void onFail(String error) {
                        fail(2, error);
                    }

                    @Override
                    public void onSuccess(ChargeByAliPayResponse response) {
                        startAlipay(response.content);
                    }
                }).sendRequest(sequenceId);
            }

            @Override
            public void onFail(String msg) {
                fail(1, msg);
            }
        }).sendRequest(amount, formId);
    }

    /**
     * Alipay's SDK blocks while it pays, so it runs on its own thread; its answer comes back on
     * the main thread.
     */
    private void startAlipay(final String orderInfo) {
        final Activity payActivity = activity;
        if (payActivity == null) {
            return;
        }
        waitingResult = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask(payActivity).payV2(orderInfo, true);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onAlipayResult(result);
                    }
                });
            }
        }).start();
    }

    /**
     * 9000 paid, 8000 and 6004 still being processed: the server tells the result. Any other
     * status (6001 cancelled, 4000 failed, ...) did not pay.
     */
    private void onAlipayResult(Map<String, String> result) {
        if (!waitingResult) {
            return;
        }
        String status = result == null ? null : result.get("resultStatus");
        if ("9000".equals(status) || "8000".equals(status) || "6004".equals(status)) {
            if (orderCodes != null) {
                queryOrderStatus();
            } else {
                queryChargeResult();
            }
        } else {
            waitingResult = false;
            String memo = result == null ? null : result.get("memo");
            fail(4, StringUtil.isEmpty(memo) ? "支付失败" : memo);
        }
    }

    public void queryOrderStatus() {
        if (!waitingResult || orderCodes == null || orderCodes.isEmpty()) {
            return;
        }
        waitingResult = false;
        new GetOrderPayStatusByCodeService(new GetOrderPayStatusByCodeService.GetOrderPayStatusByCodeListener() {
            @Override
            public void onSuccess(String payStatus) {
                Bundle bundle = new Bundle();
                bundle.putString("payStatus", payStatus);
                succeed(bundle);
            }

            @Override
            public void onFail(String errorMessage) {
                fail(3, errorMessage);
            }
        }).sendRequest(orderCodes.get(0));
    }

    public void queryChargeResult() {
        if (!waitingResult || sequenceId == null) {
            return;
        }
        waitingResult = false;
        new GetChargeStatusService(new GetChargeStatusService.GetChargeStatusListener() {
            @Override
            public void onSuccess(String status) {
                Bundle bundle = new Bundle();
                bundle.putString("status", status);
                succeed(bundle);
            }

            @Override
            public void onFail(String msg) {
                fail(5, msg);
            }
        }).sendRequest(sequenceId);
    }

    /**
     * Drops the paying screen and its listener; a result that comes later is not delivered.
     */
    public void cleanConnect() {
        activity = null;
        listener = null;
        waitingResult = false;
    }

    private void succeed(Bundle bundle) {
        if (listener != null) {
            listener.onSuccess(bundle);
        }
    }

    private void fail(int type, String msg) {
        if (listener != null) {
            listener.onFail(type, msg);
        }
    }
}
