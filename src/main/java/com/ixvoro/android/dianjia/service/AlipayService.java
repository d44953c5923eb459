package com.ixvoro.android.dianjia.service;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.ixvoro.android.dianjia.util.StringUtil;

import java.util.Map;

/**
 * Hands an order string from the server to Alipay's SDK and tells the listener, on the main
 * thread, whether Alipay took the payment: 9000 paid, 8000 and 6004 still being processed (the
 * server tells the result), anything else did not pay.
 */
public class AlipayService {

    public interface ResponseListener {
        void onSuccess();

        void onFail(String errorMsg);
    }

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AlipayService(Activity activity) {
        this.activity = activity;
    }

    public void pay(final String orderInfo, final ResponseListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        String status = result == null ? null : result.get("resultStatus");
                        if ("9000".equals(status) || "8000".equals(status) || "6004".equals(status)) {
                            listener.onSuccess();
                        } else {
                            String memo = result == null ? null : result.get("memo");
                            listener.onFail(StringUtil.isEmpty(memo) ? "支付失败" : memo);
                        }
                    }
                });
            }
        }).start();
    }
}
