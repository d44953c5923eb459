/*
 * Drives one Alipay payment through three asynchronous steps, keeping its state in static fields
 * shared by all callers. pay stores the order and listener, then asks the server for the payment
 * parameters. On success, AlipayService starts the payment, and when it reports success a handler
 * waits five seconds before asking the server for the order's pay status. The status reply, or its
 * failure, opens CartPayActivity with a bundle describing the outcome. reset then clears the
 * fields, so only one payment can be tracked at a time.
 */
package com.ixvoro.android.dianjia.util;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ixvoro.android.dianjia.service.AlipayService;
import com.ixvoro.android.dianjia.service.GetOrderPayStatusByCodeService;
import com.ixvoro.android.dianjia.service.PayOrderByAlipayService;
import com.ixvoro.android.dianjia.view.cart.CartPayActivity;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.widget.WaitingView;

public class AliPayUtil {
    private static PayStatusListener mListener;
    /**
     * The static references to the activity and waiting view are held until reset runs at the end
     * of a payment flow.
     */
    private static Activity mActivity;
    private static String mOrderCode;
    /**
     * reset does not clear this, so setOrderId must be called before the status reply arrives, or
     * the previous order's id goes into the bundle.
     */
    private static long mOrderId;
    private static WaitingView waitingView;
    private static String mAccount;

    public static void pay(Activity activity, String orderCode, String account, PayStatusListener listener) {
        mListener = listener;
        mActivity = activity;
        mOrderCode = orderCode;
        mAccount = account;
        // Only created here, not displayed; it is shown once the payment reports success.
        waitingView = new WaitingView(mActivity);
        PayOrderByAlipayService service = new PayOrderByAlipayService(payOrderByAlipayListener);
        service.sendRequest(mOrderCode);
    }

    public static void setOrderId(long id) {
        mOrderId = id;
    }

    /**
     * The message content is ignored; any message posted here starts one status query for the
     * current order code.
     */
    private static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            GetOrderPayStatusByCodeService service = new GetOrderPayStatusByCodeService(getOrderPayStatusByCodeListener);
            service.sendRequest(mOrderCode);
        }
    };

    public interface PayStatusListener {
        void onSuccess();
    }

    private static PayOrderByAlipayService.PayOrderByAlipayListener payOrderByAlipayListener = new PayOrderByAlipayService.PayOrderByAlipayListener() {

        @Override
        public void onSuccess(String sParamText) {
            AlipayService service = new AlipayService(mActivity);
            // Passes the parameter string exactly as the server returned it; the flow continues in
            // responseListener.
            service.pay(sParamText, responseListener);
            waitingView.hide();
        }

        @Override
        public void onFail(String msg) {
            CommonTools.showToast(msg);
            waitingView.hide();
            // reset ends the flow, so a failed parameter request never reaches the status query.
            reset();
        }

    };

    private static AlipayService.ResponseListener responseListener = new AlipayService.ResponseListener() {

        @Override
        public void onSuccess() {
            // Shows the waiting view, then schedules the status check for 5 * 1000 = 5000 ms
            // later.
            waitingView.display();
            // 成功，开始倒计时
            handler.sendEmptyMessageDelayed(0, 5 * 1000);
        }

        @Override
        public void onFail(String errorMsg) {
            CommonTools.showToast(errorMsg);
            // On payment failure the state is cleared without opening CartPayActivity.
            reset();
        }
    };

    private static GetOrderPayStatusByCodeService.GetOrderPayStatusByCodeListener getOrderPayStatusByCodeListener = new GetOrderPayStatusByCodeService.GetOrderPayStatusByCodeListener() {
        @Override
        public void onSuccess(String payStatus) {
            Bundle bundle = new Bundle();
            bundle.putString("orderCode", mOrderCode);
            // Only the exact paid status string counts as success; any other value, null included,
            // leads to payState 2.
            if ("已付款".equals(payStatus)) {
                bundle.putLong("id", mOrderId);
                bundle.putInt("payState", 1);
                // point is the account with anything from the first dot onward cut off, as
                // getPoint shows.
                bundle.putString("point", getPoint(mAccount));
                bundle.putString("type", "alipay");
                // mListener is called before the jump and before reset, while the fields still
                // hold this order.
                mListener.onSuccess();
            } else {
                bundle.putInt("payState", 2);
            }
            ActivityManager.getInstance().junmpTo(CartPayActivity.class, false, bundle);
            waitingView.hide();
            reset();
        }

        @Override
        public void onFail(String msg) {
            // A failed status query is handled like an unpaid order: payState 2 with only the
            // order code.
            waitingView.hide();
            Bundle bundle = new Bundle();
            bundle.putString("orderCode", mOrderCode);
            bundle.putInt("payState", 2);
            ActivityManager.getInstance().junmpTo(CartPayActivity.class, false, bundle);
            reset();
        }
    };

    /**
     * mOrderId and mAccount are left as they are, as are the handler and the static listener
     * objects.
     */
    private static void reset() {
        mListener = null;
        mActivity = null;
        mOrderCode = null;
        waitingView = null;
    }

    /**
     * Returns the text before the first dot, e.g. "128.50" gives "128" and "75" stays "75"; a null
     * account throws NullPointerException.
     */
    private static String getPoint(String account) {
        return account.contains(".") ? account.substring(0, account.indexOf(".")) : account;
    }
}
