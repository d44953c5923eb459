/*
 * Exposes the switch state and inputs that the presenter reads.
 */
package com.ixvoro.business_my.wallet.greenway;

public interface GreenWayView {
    boolean isSwitchOn();
    String getQuota();
    String getTradeCode();
}
