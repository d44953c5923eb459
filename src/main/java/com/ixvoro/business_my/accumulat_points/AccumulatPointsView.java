/*
 * Points page view contract, adding nothing to CellsProvider.
 */
package com.ixvoro.business_my.accumulat_points;

import com.ixvoro.msgbus.framework.rv_base.CellsProvider;

public interface AccumulatPointsView extends CellsProvider {
}
