/*
 * Lets OrderStatisticsPresenter pass the loaded statistic models to its screen, which
 * OrderCompleteStatisticsActivity shows as list rows.
 */
package com.ixvoro.business_my.order.statistics;

import com.ixvoro.reslibrary.resp.OrderFinishStatisticModel;

import java.util.List;

public interface OrderStatisticsView {

    void setList(List<OrderFinishStatisticModel> list);
}
