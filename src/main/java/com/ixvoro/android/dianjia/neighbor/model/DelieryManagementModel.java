/*
 * Total and same-day counts alongside the list of waiting express orders.
 */
package com.ixvoro.android.dianjia.neighbor.model;

import java.util.List;

public class DelieryManagementModel {

    /**
     * 所有件数
     */
    public int allCount;

    /**
     * 当日新增
     */
    public int todayCount;

    public List<DeliveryWaitTakeAwayModel> expressOrderList;
}
