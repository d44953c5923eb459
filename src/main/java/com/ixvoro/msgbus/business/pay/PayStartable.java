/*
 * Contract for a payment flow: start it, handle back presses, release its state.
 */
package com.ixvoro.msgbus.business.pay;

public interface PayStartable {
    void startPayment();
    boolean onBackPressed();
    void clear();
}
