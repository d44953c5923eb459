/*
 * Callbacks the result presenter uses to add campaign text and a coupon link.
 */
package com.ixvoro.business_my.wallet.recharge.result;

public interface RechargeResultView {
    void showResultTip(String activeDescribe);

    void showCouponButton();
}
