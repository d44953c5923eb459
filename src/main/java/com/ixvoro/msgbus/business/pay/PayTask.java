package com.ixvoro.msgbus.business.pay;

import android.app.Activity;

import java.util.List;

/**
 * The callers' name for the Alipay flow (AlipayProcess): an order payment or a charge, begun by
 * start(). resume() is called when the page returns, and completes the web flow as the back key
 * does (a status query); the SDK flow reports through its handler instead.
 */
public class PayTask extends AlipayProcess {

    public PayTask(Activity activity, List<String> orderCodes, Navigator navigator) {
        super(activity, orderCodes, navigator);
    }

    public PayTask(Activity activity, String chargeAmount, String chargeId, Navigator navigator) {
        super(activity, chargeAmount, chargeId, navigator);
    }

    public void start() {
        startPayment();
    }

    public void resume() {
        onBackPressed();
    }
}
