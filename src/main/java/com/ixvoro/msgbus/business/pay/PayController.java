/*
 * Forwards reset, start and back-press calls to the PayStartable given at construction, with reset
 * mapped to clear; it adds no logic of its own.
 */
package com.ixvoro.msgbus.business.pay;

/**
 * 付款控制类
 */
public class PayController {
    private PayStartable payment;

    public PayController(PayStartable payStartable) {
        this.payment = payStartable;
    }

    public void reset(){
        payment.clear();
    }

    public void startPayment() {
        payment.startPayment();
    }

    public boolean onBackPressed() {
        return payment.onBackPressed();
    }
}
