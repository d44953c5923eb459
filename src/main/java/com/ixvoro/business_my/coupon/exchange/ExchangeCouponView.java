/*
 * Callbacks the exchange presenter uses to show a redemption result.
 */
package com.ixvoro.business_my.coupon.exchange;

public interface ExchangeCouponView {
    void showExchangeSuccess(String message);

    void showDlgTip(String message);
}
