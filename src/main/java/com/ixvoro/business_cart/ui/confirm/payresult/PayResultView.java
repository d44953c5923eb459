package com.ixvoro.business_cart.ui.confirm.payresult;

import android.app.Activity;

/**
 * 支付结果
 */
public interface PayResultView {
    /**
     * Must be an Activity, because startPay hands it to AlipayProcess as the context.
     */
    Activity getContext();
}
