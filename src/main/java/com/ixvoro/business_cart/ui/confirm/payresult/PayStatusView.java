/*
 * Callbacks the status presenter drives: pay state 1 or 2, failure, coupon reminder or empty
 * state.
 */
package com.ixvoro.business_cart.ui.confirm.payresult;

import com.ixvoro.reslibrary.resp.CouponRemindModel;

/**
 * @des 支付成功
 */
public interface PayStatusView {
    void showEmpty();

    void showCouponRemind(CouponRemindModel result);

    void showPayState(int state);

    void showPayFailure();
}
