/*
 * Adds appending and indicator stopping to the CellsProvider contract for the overdue list.
 */
package com.ixvoro.business_my.coupon.overdue;

import com.ixvoro.msgbus.framework.rv_base.CellsProvider;

import java.util.List;

public interface OverdueView extends CellsProvider {

    void appendCells(List<Object> cells);

    void refreshComplete();
}
