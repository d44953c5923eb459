/*
 * View contract: replace cells via getCells, append via showCells, then stop refreshing.
 */
package com.ixvoro.business_my.coupon.used;

import com.ixvoro.msgbus.framework.rv_base.CellsProvider;

import java.util.List;

public interface UsedCouponView extends CellsProvider {
    void showCells(List<Object> cells);

    void refreshComplete();
}
