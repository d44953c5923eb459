/*
 * Contract the presenter uses to deliver cells and end the refresh indicator.
 */
package com.ixvoro.business_my.coupon.available;

import com.ixvoro.msgbus.framework.rv_base.CellsProvider;

public interface AvailableView extends CellsProvider {
    void refreshComplete();
}
